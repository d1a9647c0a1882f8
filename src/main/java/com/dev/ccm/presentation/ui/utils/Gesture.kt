/*
 * Lists the horizontal swipe results reported by MicGestureDetector, plus a no-gesture case.
 */
package com.dev.ccm.presentation.ui.utils

enum class Gesture {
    SwipeRight,
    SwipeLeft,
    NoGesture
}
