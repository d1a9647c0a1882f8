/*
 * Horizontal direction of a mic touch, or NoGesture inside the dead band.
 */
package com.elnorel.v2complaint.presentation.reportcomplaint.fragments.description

enum class Gesture {
    SwipeRight, SwipeLeft,NoGesture
}
