/*
 * Voice recording and playback states as singletons; only Progress carries data, the elapsed
 * recorded time as an Int.
 */
package com.elnorel.v2complaint.presentation.reportcomplaint.state

sealed class VoiceState {
    object Idle : VoiceState()
    object Recording : VoiceState()
    object Recorded : VoiceState()
    object Playing : VoiceState()
    object Paused : VoiceState()
    object Deleted : VoiceState()
    object Stop : VoiceState()
    data class Progress(val currentRecordedTime: Int) : VoiceState()
}
