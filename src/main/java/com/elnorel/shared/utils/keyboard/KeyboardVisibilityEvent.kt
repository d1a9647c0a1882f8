package com.elnorel.shared.utils.keyboard

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/** Undoes one [KeyboardVisibilityEvent.registerEventListener]. */
fun interface Unregistrar {
    fun unregister()
}

/**
 * Tells a listener when the soft keyboard opens or closes, judged by how much of the activity's
 * content the window leaves visible.
 */
object KeyboardVisibilityEvent {

    fun registerEventListener(activity: Activity?, listener: (isOpen: Boolean) -> Unit): Unregistrar {
        val root = requireNotNull(activity) { "activity" }.findViewById<View>(android.R.id.content)
        var wasOpen = false
        val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            val visible = Rect().also { root.getWindowVisibleDisplayFrame(it) }
            val isOpen = root.rootView.height - visible.height() > root.rootView.height * 0.15
            if (isOpen != wasOpen) {
                wasOpen = isOpen
                listener(isOpen)
            }
        }
        root.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        return Unregistrar { root.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener) }
    }
}
