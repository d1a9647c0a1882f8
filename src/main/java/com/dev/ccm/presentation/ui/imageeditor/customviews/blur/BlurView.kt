package com.dev.ccm.presentation.ui.imageeditor.customviews.blur

import android.content.Context
import android.util.AttributeSet

/** This package's name for the SDK's [com.elnorel.v2complaint.presentation.imageeditor.customviews.blur.BlurView]. */
class BlurView(context: Context, attrs: AttributeSet?) :
    com.elnorel.v2complaint.presentation.imageeditor.customviews.blur.BlurView(context, attrs)
