/*
 * Small string checks used across the app.
 */
package cn.velneria.children.utils;

/**
 * 字符串工具
 */
public class MyStringUtils {

    /**
     * 不为 null 且不为空串
     */
    public static boolean isNotNull(String str) {
        // Whitespace counts as empty: "  " gives false.
        return str != null && str.trim().length() > 0;
    }

    /**
     * 不足两位时前面补 0，如 5 变为 05
     */
    public static String strFormat2(String str) {
        // Pads only to two characters: 5 becomes 05, and 12 or 123 stay as they are.
        return str.length() < 2 ? "0" + str : str;
    }
}
