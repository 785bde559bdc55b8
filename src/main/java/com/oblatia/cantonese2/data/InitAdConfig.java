/*
 * Static settings lookups: a fixed filing text and a recommendation switch read from shared
 * preferences.
 */
package com.oblatia.cantonese2.data;

import com.blankj.utilcode.util.SPUtils;

public class InitAdConfig {

    //备案号
    public static String isUserFiling() {
        return "粤ICP备20240001号-3A";
    }

    //个性化推荐开关："0" 开启，"1" 关闭，默认开启
    public static boolean isOpenRecommendFlag() {
        // Any stored value other than exactly "1", such as "" or "2", counts as on.
        return !"1".equals(SPUtils.getInstance().getString("app.recommend.switch", "0"));
    }
}
