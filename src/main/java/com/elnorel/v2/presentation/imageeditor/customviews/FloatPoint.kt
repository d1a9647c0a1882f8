/*
 * A mutable x, y float pair, updated in place by set.
 */
package com.elnorel.v2.presentation.imageeditor.customviews

data class FloatPoint(
    var x: Float = 0.0f,
    var y: Float = 0.0f
) {
    fun set(x: Float, y: Float) {
        this.x = x
        this.y = y
    }
}
