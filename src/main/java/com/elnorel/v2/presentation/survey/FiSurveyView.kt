/*
 * Integer codes for the survey's steps, with extension checks that test a code by exact equality.
 */
package com.elnorel.v2.presentation.survey

object FiSurveyView {
    const val VIEW_OPTIONS = 18
    /**
     * Infix shl and or share precedence and group left to right, so this is 16 or 4 or 2 = 22.
     */
    const val VIEW_INFO = 1 shl 4 or (1 shl 2) or (1 shl 1)
    const val VIEW_COMMENTS = 1 shl 3
    const val VIEW_RATING = 0
    const val VIEW_RECOMMENDATION = 1 shl 2

    /**
     * Equality, not bit tests: VIEW_INFO (22) contains VIEW_RECOMMENDATION's bit 4, yet
     * isRecommendationView is false for it.
     */
    internal fun Int.isRatingView(): Boolean = this == VIEW_RATING
    internal fun Int.isRecommendationView(): Boolean = this == VIEW_RECOMMENDATION
    internal fun Int.isInfoView(): Boolean = this == VIEW_INFO
    internal fun Int.isCommentsView(): Boolean = this == VIEW_COMMENTS
    internal fun Int.isOptionsView(): Boolean = this == VIEW_OPTIONS

}
