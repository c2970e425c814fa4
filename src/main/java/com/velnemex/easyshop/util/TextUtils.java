/*
 * Null-safe emptiness checks: a null or zero-length string, or a null or empty collection, counts
 * as empty.
 */
package com.velnemex.easyshop.util;

import java.util.Collection;

/**
 * 字符串和集合判空工具
 */
public class TextUtils {

    public static boolean isNotEmpty(String string) {
        return string != null && string.length() > 0;
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return collection != null && !collection.isEmpty();
    }
}
