/*
 * Sealed audio playback actions, including a separate readiness signal; none carry data.
 */
package com.elnorel.v2.presentation.mybugs.intent

sealed class VoiceIntent {
    object OnPlay : VoiceIntent()
    object OnPause : VoiceIntent()
    object OnStop : VoiceIntent()
    object OnPrepared : VoiceIntent()
}
