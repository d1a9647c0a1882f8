package com.veldarex.shared.analytics

/**
 * The UI events sent through [Analytics.sendUIEvents]: each is the event's group and its name.
 */
object FirebaseEvents {

    object ZenvonixDK {
        val ZENVONIX_SDK_INITIALIZED = "ZenvonixDK" to "ZENVONIX_SDK_INITIALIZED"
        val ZENVONIX_SDK_SUCCESS = "ZenvonixDK" to "ZENVONIX_SDK_SUCCESS"
        val ZENVONIX_SDK_FAILURE = "ZenvonixDK" to "ZENVONIX_SDK_FAILURE"
    }

    object SideMenu {
        val VERIFY_ACCOUNT = "SideMenu" to "VERIFY_ACCOUNT"
    }
}
