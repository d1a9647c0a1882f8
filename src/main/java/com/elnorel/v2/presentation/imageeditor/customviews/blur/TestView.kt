/*
 * Builds a FrameLayout that, during construction, adds one CustomView child sized getDp(30) square
 * and positioned getDp(20) from the top-left, then calls fiIncreaseHitArea on it.
 */
package com.elnorel.v2.presentation.imageeditor.customviews.blur

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.elnorel.shared.extensions.fiIncreaseHitArea
import com.elnorel.shared.extensions.getDp

@SuppressLint("CustomViewStyleable")
class TestView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {



    init {
        val view = CustomView(context)
        val viewParams = LayoutParams(
            getDp(30).toInt(),
            getDp(30).toInt(),
        )
        view.layoutParams = viewParams
        view.x = getDp(20)
        view.y = getDp(20)
        // The child is inserted at index 0, behind any existing children, so bringToFront below is
        // what moves it to the top of the drawing order.
        addView(view, 0)
        view.fiIncreaseHitArea()
        view.bringToFront()
    }


}
