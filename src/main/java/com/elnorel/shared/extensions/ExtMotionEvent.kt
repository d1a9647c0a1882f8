package com.elnorel.shared.extensions

import android.graphics.Rect
import android.view.MotionEvent
import android.view.View

fun MotionEvent.fiIsInsideBounds(view: View): Boolean {
    val outRect = Rect()
    view.getGlobalVisibleRect(outRect)
    // Raw coordinates are in screen space, matching the rect from getGlobalVisibleRect.
    return outRect.contains(this.rawX.toInt(), this.rawY.toInt())
}
