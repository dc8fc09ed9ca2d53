/*
 * Converts between date strings, Date objects and epoch millisecond values, and builds display
 * labels such as Chinese relative-time text ("N分钟前"), weekday names and countdown seconds. Most
 * methods create a fresh SimpleDateFormat per call. Shared formatters live either in per-thread
 * ThreadLocal slots or in a static array of GMT parsers that callers lock on before use. The
 * relative-time methods derive whole minutes and hours from the difference of two millisecond
 * values, then fall back to calendar-day checks (isYesterday, isQianTian) and finally to a date
 * formatted by TimeUtil. Several methods catch parse failures and return the input string or false
 * instead of throwing.
 */
package com.normevio.common.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.normevio.common.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * UI uniform time processing
 */
public class DateUtils {

    /**
     * Pattern for the per-thread date-time formatter below.
     */
    public static final String DEFAULT_DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /**
     * Date-only pattern, shared by the per-thread date formatter and isSameDate.
     */
    public static final String DEFAULT_FORMAT_DATE = "yyyy-MM-dd";

    /**
     * One formatter per thread, created lazily on the first get(), because a SimpleDateFormat
     * keeps mutable state while formatting and parsing. dateSimpleFormat uses it when no formatter
     * is passed.
     */
    public static final ThreadLocal<SimpleDateFormat> defaultDateTimeFormat = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat(DEFAULT_DATE_TIME_FORMAT);
        }
    };

    /**
     * Date-only counterpart, reached through getDateFormat(Date) and so through getOtherDay.
     */
    public static final ThreadLocal<SimpleDateFormat> defaultDateFormat = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat(DEFAULT_FORMAT_DATE);
        }
    };

    private DateUtils() {
    }

    /**
     * Maps the Calendar.DAY_OF_WEEK value from getDayofWeek (1 = Sunday through 7 = Saturday) to a
     * Chinese weekday label; for example, 2 gives "周一". Any other value leaves the empty string.
     */
    public static String Week(String sdate) {

        int w = getDayofWeek(sdate);
        String s = "";
        switch (w) {
            case 1:
                s = "周日";
                break;
            case 2:
                s = "周一";
                break;
            case 3:
                s = "周二";
                break;
            case 4:
                s = "周三";
                break;
            case 5:
                s = "周四";
                break;
            case 6:
                s = "周五";
                break;
            case 7:
                s = "周六";
                break;
        }
        return s;
    }

    /**
     * Get the return result ("1 minute ago",
     * "N minutes ago", "1 hour ago") by the following parameters
     *
     * @param endDate      End time
     * @param nowDate      Current time
     * @param lessSecond   Less than minute mark
     */
    private static String getRelativeTimeText(long endDate, long nowDate, long lessSecond) {
        // The three branches are tested in order and the first match wins; if none matches, the
        // result is "". Example: endDate 5, nowDate 10, lessSecond 0 fails the first test (10 < 1
        // is false) and passes the second, giving "10分钟前".
        String dateStr = "";
        if (0 < endDate && nowDate < 1) {
            dateStr = "1分钟前";
        } else if (1 < endDate && nowDate < 59) {
            dateStr = nowDate + "分钟前";
        } else if ((59 < endDate && nowDate < 60) || lessSecond == 1) {
            dateStr = "1小时前";
        }
        return dateStr;

    }

    /**
     * Get "3 to 365 days ago (January 05)"
     * and "365 days ago (Less than 1 year) (yyyy-MM-dd)"
     *
     * @param endDate      End time
     * @param nowDate      Current time
     */
    private static String formatDateByDays(long endDate, long nowDate) {
        // nowDate is treated as a day count and endDate as epoch milliseconds. Fewer than 3 days
        // returns "", 3 to 364 gives month and day, and 365 or more adds the year; both patterns
        // end with a space.
        String dateStr = "";
        if (nowDate >= 3 && nowDate < 365) {
            SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日 ");
            dateStr = sdf.format(new Date(endDate));
        }
        if (nowDate >= 365) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 ");
            dateStr = sdf.format(new Date(endDate));
        }
        return dateStr;
    }

    /**
     * Only counts days when both dates fall in the same year and month; otherwise it returns 0.
     * Example: the 15th against the 3rd of the same month gives 12, which is positive when d1 is
     * the later date.
     */
    private static int getDayDifference(Date d1, Date d2) {
        int days = 0;
        Calendar c1 = Calendar.getInstance();
        c1.setTime(d1);
        Calendar c2 = Calendar.getInstance();
        c2.setTime(d2);
        if (c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR) && c1.get(Calendar.MONTH) == c2.get(Calendar.MONTH)) {
            days = c1.get(Calendar.DAY_OF_MONTH) - c2.get(Calendar.DAY_OF_MONTH);
        }
        return days;
    }

    public static String dateSimpleFormat(Date date, SimpleDateFormat sdf) {
        // The null formatter is replaced before the null-date check, so a null date always yields
        // "" whatever formatter was given.
        if (sdf == null) sdf = defaultDateTimeFormat.get();
        if (date == null) return "";
        return sdf.format(date);
    }

    /**
     * Parses both strings as dates at local midnight, then divides the millisecond gap by
     * 86,400,000 and rounds. Rounding keeps a 23- or 25-hour daylight-saving day counted as one. A
     * negative gap (bdate before smdate) gives 0, and a bad string throws ParseException.
     */
    public static int daysBetween(String smdate, String bdate) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();
        cal.setTime(sdf.parse(smdate));
        long time1 = cal.getTimeInMillis();
        cal.setTime(sdf.parse(bdate));
        long time2 = cal.getTimeInMillis();
        long between_days = (time2 - time1) >= 0 ? Math.round((time2 - time1) / (24d * 3600 * 1000)) : 0;
        return Integer.parseInt(String.valueOf(between_days));
    }

    /**
     * Same computation as daysBetween, but it catches the parse error. If smdate fails, time1
     * stays 0 and cal still holds the current time. If only bdate fails, cal keeps smdate's time,
     * so the result is 0.
     */
    public static int daysBetweens(String smdate, String bdate) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();
        long time1 = 0, time2 = 0;
        try {
            cal.setTime(sdf.parse(smdate));
            time1 = cal.getTimeInMillis();
            cal.setTime(sdf.parse(bdate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Read after the try block so time2 is set whether or not parsing succeeded.
        time2 = cal.getTimeInMillis();
        long between_days = (time2 - time1) >= 0 ? Math.round((time2 - time1) / (24d * 3600 * 1000)) : 0;
        return Integer.parseInt(String.valueOf(between_days));
    }

    /**
     * Selects "yyyy-MM-dd'T'HH:mm:ssZ" from the parser array for formatDate(Date).
     */
    private static final int DEFAULT_FORMAT_INDEX = 2;
    /**
     * Ten shared parsers, filled in the order of the pattern list below. parseDate tries them in
     * that order, so an earlier pattern wins when several could match. Every user synchronizes on
     * this array.
     */
    private static final SimpleDateFormat[] parseFormats = new SimpleDateFormat[10];

    static {
        String[] parseFormatStrings = { "EEE, dd MMM yyyy HH:mm:ss z", "EEE, dd MMM yyyy HH:mm zzzz", "yyyy-MM-dd'T'HH:mm:ssZ", "yyyy-MM-dd'T'HH:mm:ss.SSSzzzz", "yyyy-MM-dd'T'HH:mm:sszzzz", "yyyy-MM-dd'T'HH:mm:ss z", "yyyy-MM-dd'T'HH:mm:ssz", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd'T'HHmmss.SSSz", "yyyy-MM-dd" };
        // All parsers use GMT and the English locale, so names like "Mon" or "Jan" parse on any
        // device locale, and a string without a zone is read as GMT.
        TimeZone gmt = TimeZone.getTimeZone("GMT");
        for (int i = 0; i < parseFormatStrings.length; i++) {
            SimpleDateFormat sdf = new SimpleDateFormat(parseFormatStrings[i], Locale.ENGLISH);
            parseFormats[i] = sdf;
            sdf.setTimeZone(gmt);
        }
    }


    /**
     * Format date.
     *
     * @return the date in GMT
     */
    public static String formatDate(Date date) {
        // Locks the shared array because parseDate uses the same formatter instances. The output
        // offset is always "+0000", since the formatter is set to GMT.
        synchronized (parseFormats) {
            return parseFormats[DEFAULT_FORMAT_INDEX].format(date);
        }
    }

    /**
     * Live time presentation
     *
     * @param mDateTime date and time to present
     */
    public static String formatLiveDate(String mDateTime){
        // Parses with TimeUtil's year-month-day-hour-minute pattern and re-renders the same
        // instant with TimeUtil's Chinese weekday pattern. A parse failure returns the input
        // unchanged.
        SimpleDateFormat dateFormatYMDHMS = new SimpleDateFormat(TimeUtil.dateFormatYMDHM);
        Calendar inputDate = Calendar.getInstance();
        Calendar curDate = Calendar.getInstance();
        try {
            inputDate.setTime(dateFormatYMDHMS.parse(mDateTime));
            curDate.setTime(new Date());
            TimeUtil.getOffectDay(curDate.getTimeInMillis(), inputDate
                    .getTimeInMillis());

            SimpleDateFormat dateFormat = new SimpleDateFormat(TimeUtil.dateFormatYMDWofChinese);
            return dateFormat.format(new Date(inputDate.getTimeInMillis()));
        } catch (ParseException e) {
            e.printStackTrace();
            return mDateTime;
        }
    }

    public static String getArticleData(String articleData){
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // Converts the parsed time to whole epoch seconds before handing it to TimeUtil; on
            // failure the method logs and returns the original string.
            long longTime = formatter.parse(articleData).getTime()/1000;
            return TimeUtil.getStringByFormat(longTime,TimeUtil.dateFormatYMDHMSPoint);//解析Unix时间戳
        } catch (ParseException e) {
            Logger.d("articlelistitem解析日期时间失败");
        }
        return articleData;

    }

    /**
     * return such as 04-18
     */
    public static String getArticleDetailType(String source){
        // For a "yyyy-MM-dd HH:mm:ss" string in the current year, it takes the text from index 5
        // up to the last colon, so "yyyy-04-18 10:30:00" becomes "04-18 10:30". A string from
        // another year comes back unchanged, and a non-numeric first segment gives "".
        String dateStr=source;
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        String[] split = source.split("-");
        if(isNumeric(split[0])){
            Integer integer = Integer.valueOf(split[0]);
            if(integer == year){
                //年份和当前年份相同，仅仅返回月份-日-时-分
                int end = source.lastIndexOf(":");
                // With no colon, lastIndexOf returns -1, so the text after the year and dash is
                // kept whole; "yyyy-04-18" becomes "04-18".
                dateStr = end > 5 ? source.substring(5, end) : source.substring(5);
            }
        } else {
            dateStr = "";
        }
        return dateStr;
    }

    //Regular expression judgment
    public static boolean isNumeric(String str) {
        // A null or empty string is false. Otherwise only one or more ASCII digits match, so a
        // sign, a space or a decimal point fails.
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        Pattern pattern = Pattern.compile("^[0-9]+$");
        Matcher isNum = pattern.matcher(str);
        if( !isNum.matches() ){
            return false;
        }
        return true;
    }


    /**
     * Get calendar by date string
     */
    public static Calendar getCalendar(String dateStr) {
        // Reads fixed positions of a "yyyy-MM-dd HH:mm:ss" layout, so separators are never
        // checked. An input shorter than 19 characters throws StringIndexOutOfBoundsException, and
        // non-digits throw NumberFormatException.
        int year = Integer.parseInt(dateStr.substring(0,4));
        int month = Integer.parseInt(dateStr.substring(5, 7));
        int day = Integer.parseInt(dateStr.substring(8, 10));
        int hour = Integer.parseInt(dateStr.substring(11, 13));
        int minute = Integer.parseInt(dateStr.substring(14, 16));
        int second = Integer.parseInt(dateStr.substring(17, 19));

        // The calendar starts at the current instant and only six fields are set, so the
        // millisecond field keeps the current clock's value.
        Calendar ca = Calendar.getInstance();
        ca.set(Calendar.YEAR, year);
        // Calendar months are zero-based, so "04" becomes 3.
        ca.set(Calendar.MONTH, month - 1);
        ca.set(Calendar.DATE, day);
        ca.set(Calendar.HOUR_OF_DAY, hour);
        ca.set(Calendar.MINUTE, minute);
        ca.set(Calendar.SECOND, second);
        return ca;
    }

    /**
     * Get the current date
     */
    public static String getCurrentDay() {
        Date now = new Date();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return dateFormat.format(now);
    }


    /**
     * Get current time
     */
    public static String getCurrentTime() {
        Date now = new Date();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return dateFormat.format(now);
    }


    /**
     * Checks are ordered: under 1 minute, then under 1 hour, then under 24 hours, then calendar
     * yesterday or the day before, then a TimeUtil date. Example: a 90-minute gap gives minute 90
     * and hour 1, so "1小时前". A future time makes the interval negative and lands in the first
     * branch. A zero timestamp returns " 无", with a leading space.
     */
    public static String getCustomDateType(long mDateTime, long mNow){
        String result = "";
        if (mDateTime != 0) {
            Date mDate = new Date(mDateTime);
            long intervalMilli = new Date(mNow).getTime() - mDate.getTime();
            long minute = intervalMilli / 1000 / 60;// minute
            long hour = intervalMilli / 1000 / 60 / 60;// hour

            if (minute < 1) {// 1minute
                result = "1分钟前";
            } else if (minute >= 1 && hour < 1) {//N minute
                result = minute + "分钟前";
            } else if (hour >= 1 && hour < 24) {//N hour
                result = hour + "小时前";
            } else if (isYesterday(mDateTime,mNow)) {//yesterday
                result = "昨天";
            } else if (isQianTian(mDateTime,mNow)) {
                result = "前天";
            }else {
                result = TimeUtil.getStringByFormat(mDateTime, TimeUtil.dateFormatNewYMD);
            }

        } else {
            result = " 无";
        }
        return result;
    }

    /**
     * Takes a 10-digit seconds timestamp, scales it to milliseconds and compares it with the
     * current clock.
     */
    public static String getReplyDetailTime(long timestamp_10){
        return getReplyDetailType(timestamp_10*1000,System.currentTimeMillis());
    }

    /**
     * Follows the same decision ladder as getCustomDateType(long, long).
     */
    public static String getReplyDetailType(long mDateTime, long mNow){
        String result = "";
        if (mDateTime != 0) {
            Date mDate = new Date(mDateTime);
            long intervalMilli = new Date(mNow).getTime() - mDate.getTime();
            long minute = intervalMilli / 1000 / 60;// minute
            long hour = intervalMilli / 1000 / 60 / 60;// hour


            if (minute < 1) {// 1minute
                result = "1分钟前";
            } else if (minute >= 1 && hour < 1) {//N minute
                result = minute + "分钟前";
            } else if (hour >= 1 && hour < 24) {//N hour
                result = hour + "小时前";
            } else if (isYesterday(mDateTime,mNow)) {//yesterday
                result = "昨天";
            } else if (isQianTian(mDateTime,mNow)) {
                result = "前天";
            } else {
                result = TimeUtil.getStringByFormat(mDateTime, TimeUtil.dateFormatNewYMD);
            }

        } else {
            result = " 无";
        }
        return result;
    }

    /**
     * Compares DAY_OF_YEAR only when both instants fall in the same calendar year; any year
     * difference returns false. Example: day 100 against a current day 101 returns true.
     */
    public static boolean isYesterday(long mDateTime, long mNow){
        boolean isTime = false;

        Calendar now = Calendar.getInstance();
        now.setTime(new Date(mNow));
        Calendar subjectTime = Calendar.getInstance();
        subjectTime.setTime(new Date(mDateTime));

        int preYear = now.get(Calendar.YEAR);
        int newsYear = subjectTime.get(Calendar.YEAR);
        int nowDay = now.get(Calendar.DAY_OF_YEAR);
        int newsDay = subjectTime.get(Calendar.DAY_OF_YEAR);

        if(newsYear == preYear){
            if(newsDay - nowDay == -1){
                isTime = true;
            }
        }
        return isTime;
    }
    /**
     * Same comparison as isYesterday, but it requires the subject to be exactly two days of the
     * year earlier.
     */
    public static boolean isQianTian(long mDateTime, long mNow){
        boolean isTime = false;

        Calendar now = Calendar.getInstance();
        now.setTime(new Date(mNow));
        Calendar subjectTime = Calendar.getInstance();
        subjectTime.setTime(new Date(mDateTime));

        int preYear = now.get(Calendar.YEAR);
        int newsYear = subjectTime.get(Calendar.YEAR);
        int nowDay = now.get(Calendar.DAY_OF_YEAR);
        int newsDay = subjectTime.get(Calendar.DAY_OF_YEAR);

        if(newsYear == preYear){
            if(newsDay - nowDay == -2){
                isTime = true;
            }
        }
        return isTime;
    }

    /**
     * True when the subject is three or more days of the year earlier within the same calendar
     * year.
     */
    public static boolean isOver(long mDateTime, long mNow){
        boolean isTime = false;

        Calendar now = Calendar.getInstance();
        now.setTime(new Date(mNow));
        Calendar subjectTime = Calendar.getInstance();
        subjectTime.setTime(new Date(mDateTime));

        int preYear = now.get(Calendar.YEAR);
        int newsYear = subjectTime.get(Calendar.YEAR);
        int nowDay = now.get(Calendar.DAY_OF_YEAR);
        int newsDay = subjectTime.get(Calendar.DAY_OF_YEAR);

        if(newsYear == preYear){
            if(newsDay - nowDay <= -3){
                isTime = true;
            }
        }
        return isTime;
    }


    public static String getTime(long timestamp_10){
        // Converts seconds to milliseconds, then delegates with the current clock.
        return getCustomDateType(timestamp_10*1000,System.currentTimeMillis());
    }


    public static SimpleDateFormat getDateFormat() {
        // Fills this thread's slot on first use with a China-locale date formatter, then reuses it
        // on later calls from the same thread.
        if (chinaDateFormat.get() == null) {
            chinaDateFormat.set(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA));
        }
        return chinaDateFormat.get();
    }

    public static String getDayOrHours(String sour) throws ParseException {
        // Re-renders a full date-time string as day of month plus hour, using the device's default
        // locale.
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        Date date = sdf1.parse(sour);
        SimpleDateFormat sdf2 = new SimpleDateFormat("dd日HH时", Locale.getDefault());
        return sdf2.format(date);
    }


    /**
     * Returns the seconds from now until one hour before the given time, and a negative value once
     * that point has passed. Example: a target three hours ahead gives 7200.
     */
    public static long getDateDays(String sour) throws ParseException {
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        Date date = sdf1.parse(sour);
        date.setHours(date.getHours() - 1);

        Date curDate = new Date(System.currentTimeMillis());
        long diff = date.getTime() - curDate.getTime();
        return diff / 1000;
    }

    /**
     * Moves back two calendar days and sets the clock to 09:00:00, then returns the seconds from
     * now until that moment. The parsed pattern has no milliseconds, so that field is already 0.
     */
    public static long getDateTwoDays(String sour) throws ParseException {
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        Date date = sdf1.parse(sour);
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.add(Calendar.DATE, -2);
        c.set(Calendar.HOUR_OF_DAY, 9);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);

        Date newdate = c.getTime();

        Date curDate = new Date(System.currentTimeMillis());
        long diff = newdate.getTime() - curDate.getTime();
        return diff / 1000;
    }

    /**
     * Starts empty for every thread; getDateFormat() fills it.
     */
    private static ThreadLocal<SimpleDateFormat> chinaDateFormat = new ThreadLocal<SimpleDateFormat>();

    /**
     * An empty string uses the current time. A parse failure also leaves the calendar at the
     * current time, because date stays null. A null argument throws on equals.
     */
    public static int getDayofWeek(String time) {
        Calendar cal = Calendar.getInstance();
        if (time.equals("")) {
            cal.setTime(new Date(System.currentTimeMillis()));
        } else {
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            Date date = null;
            try {
                date = sdf1.parse(time);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (date != null) {
                cal.setTime(new Date(date.getTime()));
            }
        }

        int w = cal.get(Calendar.DAY_OF_WEEK);
        return w;
    }

    /**
     * SimpleDateFormat.parse(String) stops once the pattern is satisfied, so any trailing text
     * such as a time of day is ignored. Only year, month and day are compared.
     */
    public static boolean isSameDate(String time1, String time2) throws ParseException {
        SimpleDateFormat sdf1 = new SimpleDateFormat(DEFAULT_FORMAT_DATE, Locale.getDefault());
        Date date1 = sdf1.parse(time1);
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(date1);

        SimpleDateFormat sdf2 = new SimpleDateFormat(DEFAULT_FORMAT_DATE, Locale.getDefault());
        Date date2 = sdf2.parse(time2);
        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(date2);

        return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)
                && cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH)
                && cal1.get(Calendar.DAY_OF_MONTH) == cal2.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Whole minutes are taken by integer division, so a gap of 4 min 59 s counts as 4 and returns
     * false. If time2 is earlier than time1, the result is negative and also false.
     */
    public static boolean getFiveMinutes(String time1, String time2) throws ParseException {
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d1 = sdf1.parse(time1);
        Calendar cal = Calendar.getInstance();
        cal.setTime(d1);
        long ltime = cal.getTimeInMillis();

        d1 = sdf1.parse(time2);
        cal.setTime(d1);
        long ltime2 = cal.getTimeInMillis();
        long day = (ltime2 - ltime) / 1000 / 60;
        if (day >= 5) {
            return true;
        }
        return false;
    }

    /**
     * Returns false only when the gap from mDateTime to mNow reaches a full 24 hours. Example: 30
     * hours gives day 1, so false. A zero timestamp, a future time or anything under a day keeps
     * true.
     */
    public static boolean getOneDay(long mDateTime, long mNow) {
        boolean isTime = true;
        if (mDateTime != 0) {
            Date mDate = new Date(mDateTime);
            long intervalMilli = new Date(mNow).getTime() - mDate.getTime();
            long minute = intervalMilli / 1000 / 60;// minute
            long hour = intervalMilli / 1000 / 60 / 60;// hour
            long day = intervalMilli / 1000 / 60 / 60 / 24;// day

            if (minute < 1) {// 1minute

            } else if (minute >= 1 && hour < 1) {//N minute

            } else if (hour >= 1 && hour < 24) {//N hour

            } else if (day >= 1) {
                isTime = false;
            }
        }
        return isTime;
    }

    /**
     * Shifts today by i days (negative goes back) and formats the result as "yyyy-MM-dd" using
     * this thread's formatter.
     */
    public static String getOtherDay(int i) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, i);
        return getDateFormat(c.getTime());
    }

    public static String getDateFormat(Date date) {
        return dateSimpleFormat(date, defaultDateFormat.get());

    }

    public static long getTimeInMillis(String dateStr) {

        // Depends on the fixed 19-character layout that getCalendar reads.
        return getCalendar(dateStr).getTimeInMillis();
    }

    public static String getWeekOfDate(Date dt, Activity activity) {
        String[] weekDays = {activity.getString(R.string.sunday), activity.getString(R.string.monday),
                activity.getString(R.string.tuesday), activity.getString(R.string.wednesday),
                activity.getString(R.string.thursday), activity.getString(R.string.friday),
                activity.getString(R.string.saturday)};
        Calendar cal = Calendar.getInstance();
        cal.setTime(dt);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting 1 indexes the Sunday-first array
        // of strings read from the Activity's resources.
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (w < 0) {
            w = 0;
        }
        return weekDays[w];
    }

    /**
     * Returns true when endTime is at least max days after startTime. Across years, it adds the
     * length of each year from the first year up to the second, then adds the day-of-year
     * difference. For example, day 365 of a non-leap year to day 1 of the next gives
     * 365 + (1 - 365) = 1. A parse failure returns false.
     */
    public static boolean isDateMistiming(String startTime, String endTime, int max) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date date1 = sdf.parse(startTime);
            Date date2 = sdf.parse(endTime);
            Calendar startYear = Calendar.getInstance();
            startYear.setTime(date1);
            int startDayOfA = startYear.get(Calendar.DAY_OF_YEAR);
            Calendar endYear = Calendar.getInstance();
            endYear.setTime(date2);
            int endDayOfA = endYear.get(Calendar.DAY_OF_YEAR);
            int startYearA = startYear.get(Calendar.YEAR);
            int endYearA = endYear.get(Calendar.YEAR);
            if (startYearA != endYearA) //不同年
            {
                int temp = 0;
                //temp是previous year有多少天
                for (int i = Math.min(startYearA, endYearA); i < Math.max(startYearA, endYearA); i++) {
                    // Gregorian leap-year rule: divisible by 4 but not by 100, or divisible by
                    // 400.
                    if (i % 4 == 0 && i % 100 != 0 || i % 400 == 0) {  //闰年
                        temp += 366;
                    } else {  //不是闰年 
                        temp += 365;
                    }
                }
                if (endYearA < startYearA) {
                    // When the end year comes first, the summed year lengths count backwards, so
                    // the total turns negative and stays below any positive max.
                    temp = -temp;
                }
                int DaLong = temp + (endDayOfA - startDayOfA); //两个日期相差的总天数

                Logger.d("DaLongDateAAA" + DaLong);
                if (DaLong >= max) {
                    return true;
                }
            } else  //同年
            {
                int DaLong = endDayOfA - startDayOfA;

                Logger.d("DaLongDateAAA" + DaLong);
                if (DaLong >= max) {
                    return true;
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
        return false;
    }

    public static Date parseDate(String dateStr) {
        String s = dateStr.trim();
        // Strings of 10 characters or fewer, such as "yyyy-MM-dd", skip normalization; for longer
        // strings this guard keeps the later substring(length - 9) in range.
        if (s.length() > 10) {
            // pad a single-digit hour in a trailing "+h:mm" / "-h:mm" offset
            if ((s.substring(s.length() - 5).indexOf("+") == 0 || s.substring(s.length() - 5).indexOf("-") == 0)
                    && s.substring(s.length() - 5).indexOf(":") == 2) {
                String sign = s.substring(s.length() - 5, s.length() - 4);
                // Example: a tail of "+8:00" has its colon at index 2, so it is rebuilt as
                // "+08:00". The next step can then shorten it to "+0800".
                s = s.substring(0, s.length() - 5) + sign + "0" + s.substring(s.length() - 4);
                Logger.d("CASE1 : new date " + s + " ? " + s.substring(0, s.length() - 5));
            }
            // turn a trailing "+hh:mm" offset into "+hhmm" unless it follows "GMT"
            String zone = s.substring(s.length() - 6);
            if ((zone.indexOf("-") == 0 || zone.indexOf("+") == 0) && zone.indexOf(":") == 3) {
                // A "GMT+hh:mm" tail is left alone because the z patterns parse that general
                // time-zone form directly.
                if ("GMT".equals(s.substring(s.length() - 9, s.length() - 6))) {
                    Logger.d("General time zone with offset, no change");
                } else {
                    String offset = zone.substring(0, 3) + zone.substring(4);
                    s = s.substring(0, s.length() - 6) + offset;
                    Logger.d("!!modifying string ->" + s);
                }
            }
        }
        Date date = null;
        synchronized (parseFormats) {
            for (int i = 0; i < parseFormats.length; i++) {
                try {
                    // Returns on the first pattern that parses. If all ten throw, date stays null
                    // and null is returned.
                    date = parseFormats[i].parse(s);
                    Logger.d("******Parsing Success " + s + "->" + date + " with " + parseFormats[i].toPattern());
                    return date;
                } catch (ParseException e) {
                    // try the next format
                }
            }
        }
        return date;
    }

    public static String formatDate(String format, long millis) {
        // The pattern receives six integers in this order: year, 1-based month, day, hour, minute,
        // second, all in the default time zone. The default has no zero padding, so 5 March at
        // 09:07:02 renders as "Y-3-5 9:7:2".
        String pattern = format == null ? "%d-%d-%d %d:%d:%d" : format;
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(millis);
        return String.format(pattern, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1,
                cal.get(Calendar.DAY_OF_MONTH), cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE),
                cal.get(Calendar.SECOND));
    }

    public static String getCustomDateType(String dateTime, long mNow){
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // The string is parsed twice, once for the millisecond value TimeUtil formats and once
            // for the Date the comparisons use. The decision ladder matches the long version. A
            // parse failure returns the input string unchanged.
            long time = formatter.parse(dateTime).getTime();
            Date mDate = formatter.parse(dateTime);
            long intervalMilli = new Date(mNow).getTime() - mDate.getTime();
            long minute = intervalMilli / 1000 / 60;// minute
            long hour = intervalMilli / 1000 / 60 / 60;// hour

            if (minute < 1) {// 1minute
                dateTime = "1分钟前";
            } else if (minute >= 1 && hour < 1) {//N minute
                dateTime = minute + "分钟前";
            } else if (hour >= 1 && hour < 24) {//N hour
                dateTime = hour + "小时前";
            } else if (isYesterday(mDate.getTime(),mNow)) {//yesterday
                dateTime = "昨天";
            } else if (isQianTian(mDate.getTime(),mNow)) {
                dateTime = "前天";
            } else {
                dateTime = TimeUtil.getStringByFormat(time, TimeUtil.dateFormatNewYMD);
            }
        } catch (ParseException e) {
            Logger.d("articlelistitem解析日期时间失败");
        }
        return dateTime;
    }

}
