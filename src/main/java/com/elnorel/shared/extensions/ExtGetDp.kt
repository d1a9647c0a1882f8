package com.elnorel.shared.extensions

import android.view.View

/** The given number of dp in pixels for this view's display. */
fun View.getDp(dp: Int): Float = fiDpToPx(dp)
