/*
 * Closed set of voice playback states covering download, preparation, playback, pausing, stopping
 * and failure; none of them carry data.
 */
package com.elnorel.v2complaint.presentation.mycomplaints.state

sealed class VoiceViewState {
    object Init : VoiceViewState()
    object Paused : VoiceViewState()
    object Playing : VoiceViewState()
    object Stop : VoiceViewState()
    object Downloading : VoiceViewState()
    object Failed : VoiceViewState()
    object Prepared: VoiceViewState()
}
