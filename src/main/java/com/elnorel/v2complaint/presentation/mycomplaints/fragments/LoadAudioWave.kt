/*
 * Sets up the waveform view from a voice state. The amplitudes become its samples, both the
 * maximum and the visible range are set to the duration, and progress is reset to zero.
 */
package com.elnorel.v2complaint.presentation.mycomplaints.fragments

import com.elnorel.v2complaint.presentation.mycomplaints.state.VoiceState

class LoadAudioWave(
    private val state: VoiceState,
    private val fragment: MyComplaintsDetailsFragmentNew
) {
    fun load() {
        val chunks = state.amps
        val duration = state.duration
        fragment.binding.playerVisualizer.apply {
            maxProgress = duration
            visibleProgress = duration
            progress = 0f
            setSampleFrom(chunks.toMutableList())
        }

    }
}
