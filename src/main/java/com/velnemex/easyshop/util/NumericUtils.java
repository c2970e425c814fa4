/*
 * Checks that a string passes TextUtils.isNotEmpty and consists only of the ASCII digits 0 to 9.
 */
package com.velnemex.easyshop.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 纯数字工具
 */
public class NumericUtils {

    /**
     * 判断是否为非空的纯数字字符串
     */
    public static boolean isNumeric(String string) {
        if (TextUtils.isNotEmpty(string)) {
            Pattern pattern = Pattern.compile("[0-9]*");
            Matcher matcher = pattern.matcher(string);
            // matches needs the whole string to fit, so 123 passes while 12a, -1 and 1.5 fail.
            if ((matcher != null) && matcher.matches()) {
                return true;
            }
        }
        return false;
    }

}
