/*
 * Holds compile-time string constants naming event categories, such as crash logs, screenshots,
 * taps, navigation, network, environment and system events.
 */
package com.elnorel.logging.constants

/**
 * Event type constants
 */
object EventType {
    
    const val CRASH_LOG = "crash-log"
    const val APP_SCREEN_SHOT = "screenshots"
    const val SYSTEM = "system"
    const val NETWORK_STATS = "network-stats"
    const val EVENT_TAP = "interactions"
    const val EVENT_NAVIGATION = "navigation"
    const val NETWORK = "network"
    const val ENVIRONMENT = "environment"
    const val SOURCE_SCREEN = "source_screen"
}
