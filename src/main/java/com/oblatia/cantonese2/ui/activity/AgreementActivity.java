/*
 * Copies the "keyword" extra into "configKey" before the base web-view activity's onCreate runs,
 * so the base class reads the key the caller chose.
 */
package com.oblatia.cantonese2.ui.activity;

import android.os.Bundle;

import com.zsxf.framework.ui.BaseWebViewActivity;

/**
 * Document page for the config key passed as "keyword".
 */
public class AgreementActivity extends BaseWebViewActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getIntent().putExtra("configKey", getIntent().getStringExtra("keyword"));
        super.onCreate(savedInstanceState);
    }
}
