/*
 * Phases of recording and playing back a voice note; the sealed class lets a when expression cover
 * every phase.
 */
package com.dev.ccm.presentation.ui.voice.complaintvoicemodel

sealed class VoiceState {
    object Idle : VoiceState()
    object Recording : VoiceState()
    object Paused : VoiceState()
    object Stopped : VoiceState()
    object Recorded : VoiceState()
    object Playing : VoiceState()
    object PlaybackPaused : VoiceState()
    object Deleted : VoiceState()

}
