package com.elnorel.logging.constants

/**
 * Constants used by the logging module
 */
object LoggingConstants {

    const val SCREEN_REFERENCE = "screen_reference"

    /**
     * Usable only with LoggingConstants in scope; e.g. "Main".viewFormatted() returns "Main
     * [Activity]".
     */
    fun String.viewFormatted(): String {
        return "$this [Activity]"
    }
    
    // Stack trace keys
    const val STACK_TRACE = "stackTrace"
    const val FAMILY_SIGNATURE = "familySignature"
    const val CAUSE = "cause"
    
    // Tap event keys
    const val VIEW = "view"
    const val FRAGMENT = "fragment"
    const val X = "x"
    const val Y = "y"
}
