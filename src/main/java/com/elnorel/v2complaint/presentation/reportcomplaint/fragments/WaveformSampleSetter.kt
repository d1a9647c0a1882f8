/*
 * Configures a waveform seek bar for a recording: the full duration becomes both the maximum and
 * the visible range, progress starts at zero, and the amplitude samples are loaded.
 */
package com.elnorel.v2complaint.presentation.reportcomplaint.fragments

import com.elnorel.v2complaint.presentation.imageeditor.customviews.wave.WaveformSeekBarComplaint

class WaveformSampleSetter(
    private val durationInMillis: Float,
    private val amps: List<Int>
) : (WaveformSeekBarComplaint) -> Unit {
    override fun invoke(view: WaveformSeekBarComplaint) {
        view.apply {
            maxProgress = durationInMillis
            visibleProgress = durationInMillis
            progress = 0f
            setSampleFrom(amps.toMutableList())
        }
    }
}
