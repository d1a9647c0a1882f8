/*
 * Holds a voice file, its playback state, an amplitude list and a duration; it starts as
 * Downloading with no file.
 */
package com.elnorel.v2complaint.presentation.mycomplaints.state

import java.io.File

data class VoiceState(
    val voiceFile: File? = null,
    val mVoiceState: VoiceViewState = VoiceViewState.Downloading,
    val amps : MutableList<Int> = mutableListOf(),
    val duration: Float = 0f
)
