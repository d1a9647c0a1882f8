/*
 * Closed set of video player states; only Seek and ToggleControls carry data, a position or a
 * visibility flag.
 */
package com.elnorel.v2complaint.presentation.mycomplaints.state

sealed class  VideoViewState {
    object Playing : VideoViewState()
    object Paused : VideoViewState()
    object Stop : VideoViewState()
    data class Seek(val position: Long) : VideoViewState()
    data class ToggleControls(val visible: Boolean) : VideoViewState()
}
