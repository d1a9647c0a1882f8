/*
 * Holds string constants for system event kinds: screen state, battery, network change,
 * orientation, app state and theme.
 */
package com.elnorel.logging.constants

/**
 * System event type constants
 */
object SystemEventType {
    
    const val SCREEN_STATE = "screen_state"
    const val BATTERY_STATUS = "battery_status"
    const val NETWORK_CHANGE = "network_change"
    const val ORIENTATION_CHANGE = "orientation_change"
    const val APP_STATE = "app_state"
    const val THEME = "theme"
}
