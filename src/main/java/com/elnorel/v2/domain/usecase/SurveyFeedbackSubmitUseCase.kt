/*
 * Builds a survey feedback submission from the caller's rating, ticket text, campaign and
 * response, adds device readings, sends it through the repo, and then acts on the Resource result.
 * On an Invalid result it logs only in dev builds and clears sign-in when the error reports
 * unauthorized access. On a Valid result it switches off two APIHelper engine flags and stores the
 * returned token.
 */
package com.elnorel.v2.domain.usecase

import android.content.Context
import android.util.Log
import com.elnorel.cache.PrefsHelper
import com.elnorel.network.utils.APIHelper
import com.elnorel.network.utils.Resource
import com.elnorel.shared.extensions.fiOrDefault
import com.elnorel.shared.session.AuthHelper
import com.elnorel.utility.DeviceInfoUtility
import com.elnorel.utility.FusionUtils
import com.elnorel.utility.ScreenUtility
import com.elnorel.v2.data.model.SurveyFeedbackSubmitModel
import com.elnorel.v2.domain.repo.ISurveyFeedbackSubmitRepo

class SurveyFeedbackSubmitUseCase(
    private val context: Context,
    private val prefsHelper: PrefsHelper,
    private val authHelper: AuthHelper,
    private val surveyFeedbackSubmit: ISurveyFeedbackSubmitRepo,
) : ISurveyFeedbackSubmitUseCase {

    override suspend fun invoke(
        rating: String, ticketTitle: String, ticketDescription: String, campaignId: String, surveyResponse: String
    ) {
        // A null APIHelper.token is sent as an empty string, and disk space and RAM use the second
        // element of the pair that DeviceInfoUtility returns.
        val model = surveyFeedbackSubmit.submit(
            SurveyFeedbackSubmitModel(
                cfrPushToken = APIHelper.token ?: "",
                ticketTitle = ticketTitle,
                ticketDescription = ticketDescription,
                freeDiskSpace = DeviceInfoUtility.getFreeDiskSpace().second,
                screenSize = ScreenUtility.getScreenSizeFormatted(context),
                ramInGbs = DeviceInfoUtility.getRamSize(context).second,
                battery = DeviceInfoUtility.getBatteryLevelAsPercentage(context),
                appPushRating = rating,
                appPushRatingSentBy = "code_trigger",
                campaignId = campaignId,
                surveyResponse = surveyResponse,
            )
        )

        when (model) {
            is Resource.Invalid -> {
                if (FusionUtils.isDevBuildSDK()) Log.e(SurveyFeedbackSubmitUseCase::class.simpleName ?: "TAG", model.errorModel?.description ?: "")
                if (model.errorModel?.isUnauthorizedAccess().fiOrDefault()) authHelper.clearSignIn()
            }

            is Resource.Valid -> {
                // After a successful submit, both the rating and survey engines are turned off.
                // The cfrToken is saved under KEY_CFR_TOKEN, which SurveyFeedbackUseCase reads
                // back later.
                APIHelper.ratingEngineEnabled = false
                APIHelper.surveyEngineEnabled = false

                prefsHelper.storeDataInLocal(
                    "KEY_CFR_TOKEN", model.data.cfrToken
                )
            }
        }
    }
}
