package com.elnorel.shared.extensions

/** Runs the action with this string when it is neither null nor empty. */
inline fun String?.fiIfNotNullOrEmpty(action: (String) -> Unit) {
    if (!this.isNullOrEmpty()) action(this)
}
