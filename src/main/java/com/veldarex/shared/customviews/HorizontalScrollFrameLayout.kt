/*
 * A FrameLayout that reports it can scroll horizontally in either direction whatever its content,
 * so views that query canScrollHorizontally treat it as scrollable.
 */
package com.veldarex.shared.customviews

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class HorizontalScrollFrameLayout(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    override fun canScrollHorizontally(direction: Int): Boolean {
        return true
    }
}
