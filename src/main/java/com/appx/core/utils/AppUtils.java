/*
 * Treats a string as empty when it is null or has length zero.
 */
package com.appx.core.utils;

public final class AppUtils {
    public static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
