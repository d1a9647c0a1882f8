/*
 * Holds one process-wide, reassignable AppPreferences, initialized to RealAppPreferences on first
 * access.
 */
package com.veldarex.shared.utils

object AppPreferencesProvider {
    var appPreferences: AppPreferences

    init {
        appPreferences = RealAppPreferences() // default impl
    }
}
