/*
 * Wraps the app's default SharedPreferences with typed getters, a single store call and a
 * clear-all. The store call picks the matching SharedPreferences putter from the value's runtime
 * type and falls back to Gson JSON for anything else.
 */
package com.elnorel.cache

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.google.gson.Gson

class PrefsHelper(context: Context) {
    companion object {
        const val KEY_CFR_TOKEN = "KEY_CFR_TOKEN"
    }

    /**
     * Resolved once at construction, so every instance built from the same app context reads and
     * writes the same default preferences file.
     */
    private val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)


    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean {
        return sharedPreferences.getBoolean(key, defaultValue)
    }

    fun getString(key: String, defaultValue: String? = null): String? {
        return sharedPreferences.getString(key, defaultValue)
    }

    fun getInt(key: String, defaultValue: Int = 0): Int {
        return sharedPreferences.getInt(key, defaultValue)
    }

    /**
     * With apply true the write is queued asynchronously. With false it is committed synchronously
     * on the calling thread.
     */
    fun storeDataInLocal(key: String, value: Any, apply: Boolean = true) {
        sharedPreferences.putAny(key, value, apply)
    }

    /**
     * Removes every key in the default preferences file, not just those written through this
     * class, and writes asynchronously.
     */
    fun clearAll() {
        sharedPreferences.edit().clear().apply()
    }

    /**
     * Types without a branch are stored as JSON strings, so they must be read back with getString
     * and parsed. A Double 1.5, for example, is saved as the string "1.5".
     */
    fun SharedPreferences.putAny(
        key: String,
        value: Any,
        apply: Boolean = true
    ) {
        with(edit()) {
            when (value) {
                is String -> putString(key, value)
                is Int -> putInt(key, value)
                is Float -> putFloat(key, value)
                is Boolean -> putBoolean(key, value)
                is Long -> putLong(key, value)
                else -> putString(key, Gson().toJson(value))
            }
            // The Boolean that commit returns is discarded, so a failed synchronous write goes
            // unreported.
            if (apply) apply() else commit()
        }
    }
}
