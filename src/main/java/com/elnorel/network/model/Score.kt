/*
 * Minimum and maximum score bounds.
 */
package com.elnorel.network.model

data class Score(
    val min: Int = -1,
    val max: Int = -1
) {
    /**
     * Inclusive range; defaults give -1..-1, and min above max gives an empty range.
     */
    fun getRange() = IntRange(start = this.min, endInclusive = this.max)
}
