/*
 * User actions sent from the rating screen: star changes and submission, option toggles by list
 * position, free-text comments, feedback submission and clearing.
 */
package com.elnorel.v2.presentation.ratingengine.intent

sealed class RatingIntent {

    object Options : RatingIntent()
    data class SubmitStars(val rating: Int) : RatingIntent()
    data class OnRatingChanged(val rating: Int) : RatingIntent()
    object SubmitFeedback : RatingIntent()
    data class OptionToggle(val position: Int) : RatingIntent()
    data class OnConsumerComments(val consumerComments: String) : RatingIntent()
    object Clear : RatingIntent()
}
