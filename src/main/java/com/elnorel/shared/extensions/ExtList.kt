/*
 * Looks up the first index whose element is a T, giving -1 if none, and the second element or
 * null.
 */
package com.elnorel.shared.extensions

inline fun <reified T> List<Any?>.fiFindIndexByType(): Int {
    for (i in indices) {
        if (get(i) is T) {
            return i
        }
    }
    return -1
}

fun <T> List<T>.fiSecondOrNull(): T? {
    if (size < 2) return null
    return get(1)
}
