/*
 * Submits a rating through IRatingEngineSubmitRepo and acts on the result instead of returning it.
 * On Invalid, it logs in dev builds and clears sign-in when the error reports unauthorized access.
 * On Valid, it sets APIHelper.ratingEngineEnabled to false and stores the returned cfrToken under
 * KEY_CFR_TOKEN, which RatingEngineFeedbackUseCase reads.
 */
package com.elnorel.v2complaint.domain.usecase

import android.util.Log
import com.elnorel.cache.PrefsHelper
import com.elnorel.network.utils.APIHelper
import com.elnorel.network.utils.Resource
import com.elnorel.shared.extensions.fiOrDefault
import com.elnorel.shared.session.AuthHelper
import com.elnorel.utility.FusionUtils
import com.elnorel.v2complaint.domain.repo.IRatingEngineSubmitRepo

class RatingEngineSubmitUseCase(
    private val prefsHelper: PrefsHelper,
    private val authHelper: AuthHelper,
    private val ratingSubmit: IRatingEngineSubmitRepo
) {
    suspend operator fun invoke(
        hubCommandId: Int,
        uniqueId: Int,
        cfrToken: String,
        ratingFeedback: String,
        source: String = "code_trigger",
    ) {
        // Any Resource state other than Invalid or Valid falls into the empty else branch and
        // changes nothing.
        when (val result = ratingSubmit.submit(hubCommandId, uniqueId, cfrToken, ratingFeedback, source)) {
            is Resource.Invalid -> {
                val meg = result.errorModel?.description.orEmpty()
                if (FusionUtils.isDevBuildSDK()) {
                    Log.e(RatingEngineSubmitUseCase::class.simpleName ?: "TAG", meg)
                }
                // With no errorModel, the safe call yields null, and fiOrDefault decides the
                // result from there.
                if (result.errorModel?.isUnauthorizedAccess().fiOrDefault()) authHelper.clearSignIn()
            }

            is Resource.Valid -> {
                APIHelper.ratingEngineEnabled = false
                // A null token is stored as an empty string, replacing any token stored before.
                prefsHelper.storeDataInLocal("KEY_CFR_TOKEN", result.data.cfrToken ?: "")
            }

            else -> {}
        }
    }
}
