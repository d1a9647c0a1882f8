/*
 * Called on every progress change; fromUser is true only for touch.
 */
package com.elnorel.v2complaint.presentation.imageeditor.customviews.wave

interface SeekBarOnProgressChanged {
    fun onProgressChanged(waveformSeekBarComplaint: WaveformSeekBarComplaint, progress: Float, fromUser: Boolean)
}
