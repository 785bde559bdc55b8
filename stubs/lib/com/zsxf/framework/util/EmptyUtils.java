// Stand-in for the maker's text helper (com.zsxf.framework).
package com.zsxf.framework.util;

public class EmptyUtils {
    public static boolean isNotEmpty(String s) {
        return s != null && s.length() > 0;
    }
}
