/*
 * Closed set of rating-screen actions: the objects carry no data, while the data classes carry a
 * list position, comment text or star count.
 */
package com.elnorel.v2complaint.presentation.ratingengine.intent

sealed class RatingIntent {
    object Options : RatingIntent()
    object Clear : RatingIntent()
    object SubmitFeedback : RatingIntent()

    data class OptionToggle(val position: Int) : RatingIntent()
    data class OnConsumerComments(val consumerComments: String) : RatingIntent()
    data class OnRatingChanged(val rating: Int) : RatingIntent()
    data class SubmitStars(val rating: Int) : RatingIntent()
}
