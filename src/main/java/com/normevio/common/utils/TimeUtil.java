package com.normevio.common.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Date patterns and timestamp formatting of the newer generation.
 */
public class TimeUtil {

    public static final String dateFormatYMDHM = "yyyy-MM-dd HH:mm";
    public static final String dateFormatYMDWofChinese = "yyyy年MM月dd日 EEEE";
    public static final String dateFormatYMDHMSPoint = "yyyy.MM.dd HH:mm:ss";
    public static final String dateFormatNewYMD = "yyyy.MM.dd";

    /**
     * Formats a time in milliseconds with the given pattern.
     */
    public static String getStringByFormat(long milliseconds, String format) {
        return new SimpleDateFormat(format).format(new Date(milliseconds));
    }

    /**
     * Formats a stamp in seconds with the given pattern; 0 gives "".
     */
    public static String formatData(String dataFormat, long timeStamp) {
        if (timeStamp == 0) {
            return "";
        }
        return new SimpleDateFormat(dataFormat).format(new Date(timeStamp * 1000));
    }

    /**
     * Whole days from the second time to the first (negative when the second is later).
     */
    public static int getOffectDay(long milliseconds1, long milliseconds2) {
        return (int) ((milliseconds1 - milliseconds2) / (24L * 60 * 60 * 1000));
    }

    /**
     * A live item's time ("yyyy-MM-dd HH:mm") shown as its date with the weekday.
     */
    public static String getLiveDate(String dateTime) {
        return DateUtils.formatLiveDate(dateTime);
    }
}
