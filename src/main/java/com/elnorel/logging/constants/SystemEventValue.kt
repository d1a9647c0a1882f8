/*
 * Holds string constants for system event values, such as on or off, user present, wifi or
 * cellular, landscape or portrait, foreground or background, and dark or light.
 */
package com.elnorel.logging.constants

/**
 * System event value constants
 */
object SystemEventValue {
    
    const val ON = "on"
    const val OFF = "off"
    const val USER_PRESENT = "user_present"
    const val WIFI = "wifi"
    const val CELLULAR = "cellular"
    const val LANDSCAPE = "landscape"
    const val PORTRAIT = "portrait"
    const val BACKGROUND = "background"
    const val FOREGROUND = "foreground"
    const val DARK = "dark"
    const val LIGHT = "light"
}
