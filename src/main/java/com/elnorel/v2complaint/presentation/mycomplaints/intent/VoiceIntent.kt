/*
 * Voice playback actions; each is a singleton object carrying no data.
 */
package com.elnorel.v2complaint.presentation.mycomplaints.intent

sealed class VoiceIntent {
    object OnPlay : VoiceIntent()
    object OnPause : VoiceIntent()
    object OnStop : VoiceIntent()
    object OnPrepared : VoiceIntent()
}
