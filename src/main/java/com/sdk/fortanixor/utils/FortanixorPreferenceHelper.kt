/*
 * Keeps a signature counter, the current user id, a login flag and a per-day call counter in one
 * private SharedPreferences file, which every method opens through getPrefs. clear wipes all of
 * these at once. The daily count is only valid for the date stored beside it: reads ignore a count
 * saved on another day, and writes store today's date with the count.
 */
package com.sdk.fortanixor.utils

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object FortanixorPreferenceHelper {

    private const val PREF_NAME = "Fido2Prefs"
    private const val SIGN_COUNT = "sdfas_dfasx"
    private const val KEY_USER_ID = "userId"
    private const val KEY_LOGIN_IN = "isLogin"
    private const val KEY_DAILY_CALL_COUNT = "daily_call_count"
    private const val KEY_LAST_CALL_DATE = "last_call_date"


    private fun getPrefs(context: Context): SharedPreferences {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
    }

    fun saveCount(context: Context, signCount: Int) {
        with(getPrefs(context).edit()) {
            putInt(SIGN_COUNT, signCount)
            apply()
        }
    }

    fun getCount(context: Context): Int {
        // Returns -1 when nothing has been saved, so callers can tell an unset counter from a real
        // zero.
        return getPrefs(context).getInt(SIGN_COUNT, -1)
    }

    fun getUserId(context: Context): String? {
        return getPrefs(context).getString(KEY_USER_ID, null)
    }

    fun saveUserId(context: Context, userId: String) {
        getPrefs(context).edit { putString(KEY_USER_ID, userId) }
    }

    fun putLoginIn(context: Context, isLogin: Boolean) {
        getPrefs(context).edit(commit = false) { putBoolean(KEY_LOGIN_IN, isLogin) }
    }

    fun isLoggedIn(context: Context): Boolean? {
        // getBoolean falls back to false when the flag is absent, so this never returns null in
        // practice.
        return getPrefs(context).getBoolean(KEY_LOGIN_IN, false)
    }

    fun clear(context: Context) {
        getPrefs(context).edit { clear() }
    }

    /**
     * Uses the default locale and time zone, so the day boundary follows the device settings.
     */
    private fun getTodayDate(): String =
        SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())

    fun getDailyCallCount(context: Context): Int {
        val prefs = getPrefs(context)
        val lastDate = prefs.getString(KEY_LAST_CALL_DATE, "")
        // Example: a count of 5 stored for yesterday reads as 0 today, and the stored value stays
        // until the next write.
        return if (lastDate != getTodayDate()) 0 else prefs.getInt(KEY_DAILY_CALL_COUNT, 0)
    }

    fun incrementDailyCallCount(context: Context) {
        val prefs = getPrefs(context)
        val today = getTodayDate()
        // Reading through getDailyCallCount makes a count from an earlier day restart at 1. The
        // read and the write are separate steps, so two concurrent callers can write the same
        // value.
        val count = getDailyCallCount(context)
        prefs.edit {
            putInt(KEY_DAILY_CALL_COUNT, count + 1)
            putString(KEY_LAST_CALL_DATE, today)
        }
    }

    fun resetDailyCallCount(context: Context) {
        val today = getTodayDate()
        getPrefs(context).edit {
            putInt(KEY_DAILY_CALL_COUNT, 0)
            putString(KEY_LAST_CALL_DATE, today)
        }
    }

}
