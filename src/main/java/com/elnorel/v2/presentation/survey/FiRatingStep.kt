/*
 * Source-only IntDef lets lint check that annotated Int values are one of the five FiSurveyView
 * step codes.
 */
package com.elnorel.v2.presentation.survey

import androidx.annotation.IntDef

@IntDef(
    FiSurveyView.VIEW_OPTIONS,
    FiSurveyView.VIEW_INFO,
    FiSurveyView.VIEW_COMMENTS,
    FiSurveyView.VIEW_RATING,
    FiSurveyView.VIEW_RECOMMENDATION
)
@Retention(AnnotationRetention.SOURCE)
internal annotation class FiRatingStep
