package com.elnorel.fusioninspect.model

/**
 * Model class that represents consumer rating and feedback
 * This class contains all the values required to submit the consumer feedback
 *
 * @property consumerRating The rating submitted by consumer
 * @property consumerIssues The issues selected by consumer
 * @property consumerComments The comments entered by consumer
 */
data class RatingSubmitModel(
    val consumerRating: Int,
    val consumerIssues: List<String>,
    val consumerComments: String,
)
