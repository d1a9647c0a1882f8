package com.elnorel.v2.presentation.mybugs.customviews

import android.content.Context
import android.util.AttributeSet
import com.elnorel.v2complaint.presentation.mycomplaints.customviews.DotsIndicator

/** The bug-report screens' page dots: the same row of dots as the complaint screens' [DotsIndicator]. */
class DotsIndicatorBugReport @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : DotsIndicator(context, attrs, defStyleAttr)
