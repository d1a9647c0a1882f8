/*
 * Holds the rating screen's data (rating, threshold, page texts, comments and issue options) and a
 * nested closed set of screen stages.
 */
package com.elnorel.v2complaint.presentation.ratingengine.state

import com.elnorel.v2complaint.presentation.ratingengine.model.Option

/**
 * Most fields are var, so an instance can be changed in place as well as through copy().
 */
data class RatingState(
    var rating: Int = 0,
    val unhappyThreshold: Int = 0,
    val storeRatingPageUrl: String = "",
    var issue: String = "",
    var state: State = State.Rating,
    var allowCustomInput: Boolean = false,
    var consumerComments: String = "",
    var options: List<Option> = listOf(),

    val ratingTitle: String = "",
    val ratingDesc: String = "",
    val feedbackTitle: String = "",
    val feedbackDesc: String = "",
) {
    sealed class State {
        object Rating : State()
        object Options : State()
        object OptionToggle : State()
        object SubmitFeedback : State()
    }
}
