/*
 * Formats seconds as zero-padded hours, minutes and seconds, treating negative input as zero. For
 * example, 3725 gives 01:02:05.
 */
package com.melrevia.duoyu.utils;

import java.util.Locale;

public class TimeUtil {

    /**
     * 秒数格式化为 HH:mm:ss
     */
    public static String formatTime(int seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }
}
