/*
 * States the voice tool moves through; only Progress carries data, the elapsed recorded time.
 */
package com.elnorel.v2.presentation.reportissue.state

sealed class VoiceState {
    object Idle : VoiceState()
    object Stop : VoiceState()
    object Deleted : VoiceState()
    data class Progress(val currentRecordedTime : Int) : VoiceState()
    object Recording : VoiceState()
    object Recorded : VoiceState()
    object Playing : VoiceState()
    object Paused : VoiceState()
}
