package com.veldarex.shared.utils

/**
 * The languages that the app's screens can be shown in.
 */
enum class AppSupportedLanguages {
    ENGLISH,
    URDU
}
