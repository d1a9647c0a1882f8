/*
 * Adds small Fragment and TextView helpers for system-bar insets, dimension lookup, a transparent
 * status bar and fonts, mostly by forwarding to the fragment's context or activity.
 */
@file:JvmName("AnimationsKt")

package com.veldarex.shared.extensions

import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import com.elnorel.shared.extensions.setTransparentStatusBar

fun Fragment.getWindowInsets(onInsets: (Insets) -> Unit) {
    // requireView throws if the fragment has no view yet. Returning CONSUMED stops these insets
    // from being passed on to child views.
    ViewCompat.setOnApplyWindowInsetsListener(requireView()) { _, windowInsets ->
        val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
        onInsets(insets)
        return@setOnApplyWindowInsetsListener WindowInsetsCompat.CONSUMED
    }
}


fun Fragment.getDimen(dimenId: Int): Float? {
    // Returns null when the fragment is not attached to a context.
    return context?.getDimen(dimenId)
}

fun Fragment.setTransparentStatusBar() {
  requireActivity().setTransparentStatusBar()
}

fun TextView.setFont(fontId: Int) {
    this.typeface = ResourcesCompat.getFont(this.context, fontId)
}
