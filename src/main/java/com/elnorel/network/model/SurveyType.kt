/*
 * Fixed set of survey kinds, each carrying a string value such as "app-rating".
 */
package com.elnorel.network.model

sealed class SurveyType(val value: String) {
    object Nps : SurveyType("nps")
    object Custom : SurveyType("custom")
    object AppRating : SurveyType("app-rating")
    object NewFeature : SurveyType("new-feature")
}
