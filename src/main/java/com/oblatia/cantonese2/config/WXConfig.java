/*
 * Holds one app ID constant for other code to reference.
 */
package com.oblatia.cantonese2.config;

public class WXConfig {
    //微信开放平台 AppID
    public static final String WECHAT_APP_ID = "wx5c2a9e7f1d3b4a60";
}
