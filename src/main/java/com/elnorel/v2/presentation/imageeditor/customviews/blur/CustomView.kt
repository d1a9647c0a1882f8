package com.elnorel.v2.presentation.imageeditor.customviews.blur

import android.content.Context
import android.view.View

/**
 * The small view that TestView places at its top-left corner (30 dp, its touch area widened): written from TestView,
 * the only file that names it; it draws nothing of its own.
 */
class CustomView(context: Context) : View(context)
