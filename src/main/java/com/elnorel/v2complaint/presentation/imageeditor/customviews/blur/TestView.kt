/*
 * Builds a FrameLayout holding one CustomView, 30 by 30 dp at a 20 dp offset, added at index 0 and
 * then moved to the top of the drawing order.
 */
package com.elnorel.v2complaint.presentation.imageeditor.customviews.blur

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.elnorel.shared.extensions.fiIncreaseHitArea
import com.elnorel.shared.extensions.getDp

class TestView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    init {
        val v = CustomView(context)
        v.layoutParams = LayoutParams(getDp(30).toInt(), getDp(30).toInt())
        v.x = getDp(20)
        v.y = getDp(20)
        addView(v, 0)
        // Runs after addView, so v already has a parent here.
        v.fiIncreaseHitArea()
        v.bringToFront()
    }
}
