/*
 * Reports whether a string is non-null and has at least one character.
 */
package com.oblatia.cantonese2.util;

public class EmptyUtils {

    public static boolean isNotEmpty(String s) {
        return s != null && s.length() > 0;
    }
}
