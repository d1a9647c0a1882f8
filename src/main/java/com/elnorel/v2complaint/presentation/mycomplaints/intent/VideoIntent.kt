/*
 * Closed set of video player actions; seek carries a Long position, and the controls action takes
 * an explicit visibility flag.
 */
package com.elnorel.v2complaint.presentation.mycomplaints.intent

sealed class VideoIntent {
    object OnPlay : VideoIntent()
    object OnPause : VideoIntent()
    data class OnSeek(val position: Long) : VideoIntent()
    data class ToggleControls(val visible: Boolean) : VideoIntent()
    object OnStop : VideoIntent()
}
