/*
 * Pulls the digits out of a string.
 */
package com.torteren.smallwoldproject.utils;

/**
 * 文本提取
 */
public class TextExtractUtils {

    /**
     * 取出字符串里的数字，例如 "120钻" 得到 "120"；没有数字时返回 "0"
     */
    public static String getNumbers(String content) {
        if (content == null) {
            return "0";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < content.length(); i++) {
            char c = content.charAt(i);
            // Only ASCII digits are kept, so signs and decimal points are dropped: "-1.5" gives
            // "15" and "a1b2" gives "12".
            if (c >= '0' && c <= '9') {
                sb.append(c);
            }
        }
        return sb.length() == 0 ? "0" : sb.toString();
    }
}
