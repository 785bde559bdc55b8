package com.oblatia.cantonese2.ui.activity;

import com.zsxf.framework.ui.BaseWebViewActivity;

/**
 * Document page for the "configKey" and "title" extras.
 */
public class WebViewActivity extends BaseWebViewActivity {
}
