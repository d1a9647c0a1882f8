/*
 * Sealed video playback actions; seeking carries a Long position, and toggling controls carries a
 * visibility flag.
 */
package com.elnorel.v2.presentation.mybugs.intent

sealed class VideoIntent {
    object OnPlay : VideoIntent()
    object OnPause : VideoIntent()
    data class OnSeek(val position: Long) : VideoIntent()
    object OnStop : VideoIntent()
    data class ToggleControls(val visible: Boolean) : VideoIntent()
}
