/*
 * Closed set of video states; Seek carries a position and ToggleControls carries a visibility
 * flag.
 */
package com.elnorel.v2.presentation.mybugs.state

sealed class VideoViewState {
    object Stop: VideoViewState()
    object Playing: VideoViewState()
    object Paused: VideoViewState()
    data class Seek(val position: Long): VideoViewState()
    data class ToggleControls(val visible: Boolean): VideoViewState()
}
