package com.elnorel.fusioninspect.model

/**
 * Model class that holds the configuration of the rating screens.
 */
data class RatingPayload(
    val unhappyThreshold: Int = 0,
    val knownIssuesList: List<String>,
    val allowCustomInput: Int = 0,
    val shouldHappyRate: Int = 0,
    val storeRatingPageUrl: String = "",
    val uiMode: String? = "",
    val screen1Title: String? = "",
    val screen1SubText: String? = "",
    val screen2Title: String? = "",
    val screen2SubText: String? = "",
)
