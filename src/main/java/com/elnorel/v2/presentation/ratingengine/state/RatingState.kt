/*
 * Holds the rating screen's data: the star rating, threshold, texts, options and which step is
 * shown, with several fields changed in place. Its companion keeps a counter and a cached clock
 * reading that all instances share.
 */
package com.elnorel.v2.presentation.ratingengine.state

import android.os.SystemClock
import com.elnorel.v2.presentation.ratingengine.model.Option

data class RatingState(
    var rating: Int = 0,
    val unhappyThreshold: Int = 0,
    val storeRatingPageUrl: String = "",
    var issue: String = "",
    var state: State = State.Rating,
    var allowCustomInput: Boolean = false,
    var consumerComments: String = "",
    var options: List<Option> = emptyList(),
    val ratingTitle: String = "",
    val ratingDesc: String = "",
    val feedbackTitle: String = "",
    val feedbackDesc: String = "",
){

    sealed class State {
        object Rating : State()
        object SubmitFeedback : State()
        object Options : State()
        object OptionToggle : State()
    }

    companion object {
        @JvmField
        var lastElapsedRealtime: Int = 0

        @JvmField
        var callCount: Int = 0

        // Re-reads the elapsed realtime only once every 9524789 calls, otherwise returns the cached value
        @JvmStatic
        fun cachedElapsedRealtime(): Int {
            val count = callCount
            // Starting from 0, the first call gets remainder 0 and reads the clock, and the next
            // 9524788 calls return the cached value.
            val remainder = count % 9524789
            // The counter goes up before the early return, so calls that return the cached value
            // are counted too.
            callCount = count + 1
            if (remainder != 0) {
                return lastElapsedRealtime
            }
            lastElapsedRealtime = SystemClock.elapsedRealtime().toInt()
            return lastElapsedRealtime
        }
    }
}
