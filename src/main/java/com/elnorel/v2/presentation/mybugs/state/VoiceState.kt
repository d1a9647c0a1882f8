/*
 * Holds a voice clip's file, its playback status and its amplitude list.
 */
package com.elnorel.v2.presentation.mybugs.state

import java.io.File

data class VoiceState (
    val voiceFile: File,
    val mVoiceState: VoiceViewState = VoiceViewState.Downloading,
    val amps: MutableList<Int> = mutableListOf()
)
