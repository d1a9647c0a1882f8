package com.elnorel.shared.extensions

import android.graphics.Rect
import android.view.MotionEvent
import android.view.View

fun MotionEvent.fiIsInsideBounds(view: View): Boolean {
    val outRect = Rect()
    view.getGlobalVisibleRect(outRect)
    val windowOrigin = IntArray(2)
    view.rootView.getLocationOnScreen(windowOrigin)
    outRect.offset(windowOrigin[0], windowOrigin[1])
    // Raw coordinates are in screen space, matching the rect once shifted by the window origin.
    return outRect.contains(this.rawX.toInt(), this.rawY.toInt())
}
