/*
 * Turns a millisecond timestamp into a short display label, choosing the form by comparing its
 * calendar day with today's in the default time zone. formatTime picks the pattern, and isSameDay
 * and isYesterday make the day comparisons.
 */
package com.dallevex.wolf.utils;

import android.annotation.SuppressLint;

import com.dallevex.wolf.R;
import com.dallevex.wolf.WolfApplication;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class TimeUtils {

    @SuppressLint("SimpleDateFormat")
    public static String formatTime(long msTime) {
        // A fresh formatter is made each call; further down it is swapped for a date pattern for
        // older stamps.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");

        if (msTime <= 0) {
            return sdf.format(System.currentTimeMillis());
        }

        Calendar nowCalendar = Calendar.getInstance();
        nowCalendar.setTimeInMillis(System.currentTimeMillis());

        Calendar currentCalendar = Calendar.getInstance();
        currentCalendar.setTimeInMillis(msTime);
        int nowYear = nowCalendar.get(Calendar.YEAR);
        int currentYear = currentCalendar.get(Calendar.YEAR);
        if (isSameDay(nowCalendar.getTimeInMillis(), currentCalendar.getTimeInMillis())) {
            //是同一天
            return sdf.format(currentCalendar.getTime());
        } else if (isYesterday(nowCalendar.getTimeInMillis(), currentCalendar.getTimeInMillis())) {
            return WolfApplication.getContext().getString(R.string.common_yesterday) + " " + sdf.format(currentCalendar.getTime());
        } else {
            if (nowYear == currentYear) {
                sdf = new SimpleDateFormat("MM-dd");
            } else {
                sdf = new SimpleDateFormat("yyyy-MM-dd");
            }
        }
        return sdf.format(currentCalendar.getTime());
    }

    /**
     * Compares the YEAR and DAY_OF_YEAR values of the two instants.
     */
    public static boolean isSameDay(long nowTime, long currentTime) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(nowTime);
        int nowYear = calendar.get(Calendar.YEAR);
        int nowDay = calendar.get(Calendar.DAY_OF_YEAR);
        calendar.setTimeInMillis(currentTime);
        int currentDay = calendar.get(Calendar.DAY_OF_YEAR);
        return calendar.get(Calendar.YEAR) == nowYear && (currentDay - nowDay) == 0;
    }

    /**
     * True when currentTime falls on the calendar day immediately before nowTime.
     */
    public static boolean isYesterday(long nowTime, long currentTime) {
        // Calendar.add rolls the year as well, so on the first day of a year the target day is the
        // last day of the prior year and the year check still matches.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(nowTime);
        calendar.add(Calendar.DAY_OF_YEAR, -1);
        int nowYear = calendar.get(Calendar.YEAR);
        int nowDay = calendar.get(Calendar.DAY_OF_YEAR);
        calendar.setTimeInMillis(currentTime);
        int currentDay = calendar.get(Calendar.DAY_OF_YEAR);
        return calendar.get(Calendar.YEAR) == nowYear && currentDay == nowDay;
    }
}
