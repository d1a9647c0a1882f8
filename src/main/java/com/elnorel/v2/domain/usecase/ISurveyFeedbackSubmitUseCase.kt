/*
 * Contract for submitting one survey question's rating and comment with a token; the call returns
 * nothing.
 */
package com.elnorel.v2.domain.usecase

interface ISurveyFeedbackSubmitUseCase {

    suspend operator fun invoke(
        surveyId: String,
        questionId: String,
        rating: String,
        comment: String,
        token: String
    )
}
