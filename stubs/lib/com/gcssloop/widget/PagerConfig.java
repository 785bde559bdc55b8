// Stand-in for pager-layoutmanager's PagerConfig (com.gcssloop.widget): turns on logging of page changes.
package com.gcssloop.widget;

public class PagerConfig {
    static boolean showLog;

    public static void setShowLog(boolean show) {
        showLog = show;
    }
}
