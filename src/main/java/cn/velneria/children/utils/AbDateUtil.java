/*
 * Converts between Dates and formatted strings and answers calendar questions about a formatted
 * date. getWeek, getLastDay and getWeekNumber all parse through getDateByFormat into a Calendar in
 * the default time zone and then read one field. WEEK_NAMES is indexed by getWeek's 0-based
 * weekday.
 */
package cn.velneria.children.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期工具
 */
public class AbDateUtil {

    /**
     * Index 0 is Sunday, matching getWeek's DAY_OF_WEEK minus 1.
     */
    private static final String[] WEEK_NAMES = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    /**
     * 按格式把日期转成字符串
     */
    public static String getStringByFormat(Date date, String format) {
        // A new SimpleDateFormat on each call means no formatter is shared between threads.
        return new SimpleDateFormat(format).format(date);
    }

    /**
     * 按格式把字符串转成日期，不合格式时返回 null
     */
    public static Date getDateByFormat(String strDate, String format) {
        try {
            // SimpleDateFormat.parse may stop before the end of the text, so 2020-01-02 08:00
            // parsed with yyyy-MM-dd yields 2 January 2020.
            return new SimpleDateFormat(format).parse(strDate);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * 当前时间按格式转成的字符串
     */
    public static String getCurrentDate(String format) {
        return getStringByFormat(new Date(), format);
    }

    /**
     * 该日期是星期几，星期日为 0；按 yyyy-MM 传入时即当月第一天是星期几
     */
    public static int getWeek(String strDate, String format) {
        // DAY_OF_WEEK runs from SUNDAY = 1 to SATURDAY = 7, so the result runs 0 to 6.
        return getCalendar(strDate, format).get(Calendar.DAY_OF_WEEK) - 1;
    }

    /**
     * 该日期所在月份的天数，即最后一天
     */
    public static int getLastDay(String strDate, String format) {
        // Example: 2024-02 with yyyy-MM gives 29; 2023-02 gives 28.
        return getCalendar(strDate, format).getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * 该日期是星期几，如 星期一
     */
    public static String getWeekNumber(String strDate, String format) {
        return WEEK_NAMES[getWeek(strDate, format)];
    }

    private static Calendar getCalendar(String strDate, String format) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(getDateByFormat(strDate, format));
        return calendar;
    }
}
