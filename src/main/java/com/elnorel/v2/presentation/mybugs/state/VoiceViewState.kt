/*
 * Closed set of voice clip states covering download, failure, preparation and playback; none carry
 * data.
 */
package com.elnorel.v2.presentation.mybugs.state

sealed class VoiceViewState {
    object Stop: VoiceViewState()
    object Playing: VoiceViewState()
    object Paused: VoiceViewState()
    object Init: VoiceViewState()
    object Prepared: VoiceViewState()
    object Downloading: VoiceViewState()
    object Failed: VoiceViewState()
}
