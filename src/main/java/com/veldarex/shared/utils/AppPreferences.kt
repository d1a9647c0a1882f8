/*
 * Declares a single SharedPreferences accessor that implementations must supply.
 */
package com.veldarex.shared.utils

import android.content.SharedPreferences

interface AppPreferences {
    val preferences: SharedPreferences
}
