package com.dev.ccm.presentation.ui.voice.customviews.recorder

import android.content.Context
import android.util.AttributeSet

/** This package's name for the SDK's [com.elnorel.v2complaint.presentation.imageeditor.customviews.recorder.RecorderVisualizer]. */
class RecorderVisualizer(context: Context, attrs: AttributeSet?) :
    com.elnorel.v2complaint.presentation.imageeditor.customviews.recorder.RecorderVisualizer(context, attrs)
