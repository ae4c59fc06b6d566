/*
 * Returns the text between the first start token and the next end token after it, or an empty
 * string when src is null or either token is missing. For example, "a[b]c" with "[" and "]" gives
 * "b".
 */
package com.melrevia.duoyu.utils;

public class StringFormatUtil {

    /**
     * 截取 start 与其后第一个 end 之间的内容，找不到时返回 ""
     */
    public static String cutString(String src, String start, String end) {
        if (src == null) {
            return "";
        }
        int from = src.indexOf(start);
        if (from < 0) {
            return "";
        }
        from += start.length();
        int to = src.indexOf(end, from);
        if (to < 0) {
            return "";
        }
        return src.substring(from, to);
    }
}
