/*
 * Prepares a waveform seek bar for a clip. It sets the max and visible range to the clip length,
 * rewinds progress to 0 and loads the amplitude samples.
 */
package com.elnorel.v2.presentation.reportissue.fragments

import com.elnorel.v2.presentation.imageeditor.customviews.wave.WaveformSeekBar

private class WaveformSampleSetter(private val durationInMillis: Float, private val amps: List<Int>) :
    (WaveformSeekBar) -> Unit {
    override fun invoke(playerVisualizer: WaveformSeekBar) {
        playerVisualizer.apply {
            setMaxProgress(durationInMillis)
            setVisibleProgress(durationInMillis)
            setProgress(0f)
            // The samples are handed over as a new mutable list, so the bar does not receive the
            // list this setter was given.
            setSampleFrom(amps.toMutableList())
        }
    }
}
