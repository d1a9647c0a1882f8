/*
 * Visibility helpers that act on a binding's root view, showing, hiding or querying the whole
 * inflated layout at once.
 */
package com.elnorel.shared.extensions

import android.view.View
import androidx.viewbinding.ViewBinding

internal fun ViewBinding.fiGone() {
    this.root.visibility = View.GONE
}


internal fun ViewBinding.fiIsVisible() = this.root.visibility == View.VISIBLE


internal fun ViewBinding.fiVisible() {
    this.root.visibility = View.VISIBLE
}


internal fun ViewBinding.fiInvisible() {
    this.root.visibility = View.INVISIBLE
}


/**
 * False yields GONE, so the root also frees its layout space.
 */
internal fun ViewBinding.fiVisibility(isVisible: Boolean) {
    root.visibility = if (isVisible) View.VISIBLE else View.GONE
}
