/*
 * Calls the callback once, on the first global layout pass where the view has nonzero width and
 * height.
 */
package com.veldarex.shared.extensions

import android.view.View
import android.view.ViewTreeObserver

class ExtViewAfterMeasuredListener(
    private val view: View,
    private val callback: (View) -> Unit
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        if (view.measuredWidth > 0 && view.measuredHeight > 0) {
            // Unregistered first so later layouts don't run the callback again.
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            callback(view)
        }
    }
}
