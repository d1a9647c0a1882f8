/*
 * Checks an Int against RecyclerView.NO_POSITION, and turns a null Int into zero.
 */
package com.veldarex.shared.extensions

import androidx.recyclerview.widget.RecyclerView

fun Int.chooserItemNotSelected() = this == RecyclerView.NO_POSITION

fun Int.chooserItemSelected() = this != RecyclerView.NO_POSITION

/**
 * Being inline, the lambda is not allocated and may return from the caller.
 */
inline fun Int.takeIfValid(action: (Int) -> Unit) {
    if (this != RecyclerView.NO_POSITION) {
        action(this)
    }
}

fun Int?.orZero(): Int {
    return this ?: 0
}

fun Int.isValidPosition(): Boolean {
    return this != RecyclerView.NO_POSITION
}
