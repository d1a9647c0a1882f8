package com.dev.ccm.presentation.ui.voice.customviews.wave

import android.content.Context
import android.util.AttributeSet

/** This package's name for the SDK's [com.elnorel.v2complaint.presentation.imageeditor.customviews.wave.WaveformSeekBarComplaint]. */
class WaveformSeekBarComplaint(context: Context, attrs: AttributeSet?) :
    com.elnorel.v2complaint.presentation.imageeditor.customviews.wave.WaveformSeekBarComplaint(context, attrs)
