/*
 * Enforces an optional daily cap on SDK use, keeping the counter, the cap and the last reset time
 * in the private "sdk_preferences" store. isUnderLimit only reads the count, clearing it when the
 * calendar day has changed. The count rises only through incrementUsage, so throttling takes a
 * call to each.
 */
package com.example.siminfoextractorsdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Calendar;

class ThrottlingManager {
    public ThrottlingManager() {}

    public static void incrementUsage(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("sdk_preferences", Context.MODE_PRIVATE);
        int currentUsage = prefs.getInt("current_usage", 0);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("current_usage", currentUsage + 1);
        editor.apply();
    }

    public static void resetUsage(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("sdk_preferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("current_usage", 0);
        editor.putLong("last_reset_time", System.currentTimeMillis());
        editor.apply();
    }

    public static void setThrottleLimit(Context context, int limit) {
        SharedPreferences prefs = context.getSharedPreferences("sdk_preferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("throttle_limit", limit);
        editor.apply();
    }

    /**
     * With no stored reset time, the default 0 falls in 1970, so the first check with a nonzero
     * limit counts as a new day and resets. Example: with limit 3, usage 3 on the same day returns
     * false; the next day, usage resets to 0 and the check returns true.
     */
    public static boolean isUnderLimit(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("sdk_preferences", Context.MODE_PRIVATE);
        int throttleLimit = prefs.getInt("throttle_limit", 0);
        int currentUsage = prefs.getInt("current_usage", 0);
        long lastResetTime = prefs.getLong("last_reset_time", 0);

        // A limit of 0 means no throttling
        if(throttleLimit == 0) {
            return true;
        }

        if (isNewDay(lastResetTime)) {
            resetUsage(context);
            currentUsage = 0;
        }

        return currentUsage < throttleLimit;
    }

    /**
     * Compares year and day of year in the device's default time zone, so the day turns at local
     * midnight rather than 24 hours after the last reset.
     */
    public static boolean isNewDay(long lastResetTime) {
        Calendar lastCalendar = Calendar.getInstance();
        lastCalendar.setTimeInMillis(lastResetTime);
        Calendar today = Calendar.getInstance();

        return today.get(Calendar.YEAR) != lastCalendar.get(Calendar.YEAR) ||
                today.get(Calendar.DAY_OF_YEAR) != lastCalendar.get(Calendar.DAY_OF_YEAR);
    }
}
