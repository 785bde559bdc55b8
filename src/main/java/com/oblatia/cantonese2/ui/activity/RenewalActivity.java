/*
 * Sets a fixed title and the "app.renewal.protocol" config key on the intent before the base
 * web-view activity's onCreate reads them.
 */
package com.oblatia.cantonese2.ui.activity;

import android.os.Bundle;

import com.zsxf.framework.ui.BaseWebViewActivity;

/**
 * Automatic renewal terms.
 */
public class RenewalActivity extends BaseWebViewActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getIntent().putExtra("title", "自动续费协议").putExtra("configKey", "app.renewal.protocol");
        super.onCreate(savedInstanceState);
    }
}
