/*
 * Moves the caller's "txtTitle" extra into "title" and fixes "configKey" to "app.vip.protocol".
 * Both happen before super.onCreate so the base web-view activity sees them.
 */
package com.oblatia.cantonese2.ui.activity;

import android.os.Bundle;

import com.zsxf.framework.ui.BaseWebViewActivity;

/**
 * VIP service terms, titled by the "txtTitle" extra.
 */
public class ServicerProtocolActivity extends BaseWebViewActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getIntent().putExtra("title", getIntent().getStringExtra("txtTitle")).putExtra("configKey", "app.vip.protocol");
        super.onCreate(savedInstanceState);
    }
}
