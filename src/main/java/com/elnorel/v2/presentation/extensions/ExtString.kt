/*
 * Wraps each string in an Option, keeping the list's order.
 */
package com.elnorel.v2.presentation.extensions

import com.elnorel.v2.presentation.ratingengine.model.Option

fun List<String>.asOptions(): List<Option> {
    return map { Option(it) }
}
