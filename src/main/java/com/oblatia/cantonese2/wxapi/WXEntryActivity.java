/*
 * Screen that WeChat opens to deliver callbacks, with all handling inherited.
 */
package com.oblatia.cantonese2.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
