/*
 * Sets the night mode for the whole app through AppCompatDelegate.
 */
package app.com.brd.utils.extensions

import androidx.appcompat.app.AppCompatDelegate

/**
 * Light theme, whatever the system setting.
 */
fun setDayTheme() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

/**
 * Dark theme, whatever the system setting.
 */
fun setNightTheme() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)

/**
 * Follows the system's dark-mode setting.
 */
fun setAutoTheme() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
