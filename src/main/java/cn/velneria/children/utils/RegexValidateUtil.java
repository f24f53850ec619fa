/*
 * Validates input formats with precompiled patterns.
 */
package cn.velneria.children.utils;

import java.util.regex.Pattern;

/**
 * 格式校验
 */
public class RegexValidateUtil {

    private static final Pattern CELLPHONE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * 是否为大陆手机号：1 开头，第二位 3 到 9，共 11 位
     */
    public static boolean checkCellphone(String cellphone) {
        // null gives false. 13912345678 matches, while 12912345678 (second digit 2) and 1391234567
        // (10 digits) do not.
        return cellphone != null && CELLPHONE.matcher(cellphone).matches();
    }
}
