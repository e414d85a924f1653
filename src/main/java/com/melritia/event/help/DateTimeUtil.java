package com.melritia.event.help;

import java.util.Date;

import org.apache.commons.lang.time.DateFormatUtils;

/**
 * 时间格式.
 */
public final class DateTimeUtil {

    private static final String S_DATE_PATTERN = "yyyy-MM-dd HH:mm:ss";

    private DateTimeUtil() {
    }

    /**
     * Formats as yyyy-MM-dd HH:mm:ss; null gives an empty string.
     */
    public static String dateToString(Date date) {
        return date == null ? "" : DateFormatUtils.format(date, S_DATE_PATTERN);
    }
}
