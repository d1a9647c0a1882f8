/*
 * Submits a rating answer to the rating engine and handles the outcome itself, so callers get no
 * result back. On success it turns off APIHelper.ratingEngineEnabled and stores the returned token
 * under KEY_CFR_TOKEN, where RatingEngineFeedbackUseCase later reads it. On an Invalid result it
 * logs the error description in SDK dev builds and clears the sign-in when the error reports
 * unauthorized access. Any other result is ignored.
 */
package com.elnorel.v2.domain.usecase

import android.util.Log
import com.elnorel.cache.PrefsHelper
import com.elnorel.network.utils.APIHelper
import com.elnorel.network.utils.Resource
import com.elnorel.shared.data.model.RatingEngineSubmitResponse
import com.elnorel.shared.extensions.fiOrDefault
import com.elnorel.shared.session.AuthHelper
import com.elnorel.utility.FusionUtils
import com.elnorel.v2.domain.repo.IRatingEngineSubmitRepo

class RatingEngineSubmitUseCase(
    private val prefsHelper: PrefsHelper,
    private val authHelper : AuthHelper,
    private val ratingSubmit: IRatingEngineSubmitRepo,
) {

    /**
     * When the caller names no trigger, code_trigger is sent.
     */
    suspend operator fun invoke(
        ratingType: Int,
        rating: Int,
        question:String,
        answer:String,
        trigger: String = "code_trigger",
    ) {

        when (val result =
            ratingSubmit.submit(ratingType, rating, question, answer, trigger)) {
            is Resource.Invalid -> {
                val description = result.errorModel?.description ?: ""
                if (FusionUtils.isDevBuildSDK()) {
                    // The class's simple name is the log tag, with TAG as the fallback if it is
                    // null.
                    Log.e(RatingEngineSubmitUseCase::class.simpleName ?: "TAG", description)
                }
                // Sign-in is cleared only for unauthorized-access errors, so other failures leave
                // the session intact.
                if (result.errorModel?.isUnauthorizedAccess().fiOrDefault()) {
                    authHelper.clearSignIn()
                }
            }
            is Resource.Valid -> {

                // The engine is switched off only after a successful submit, so failed submits
                // leave it enabled.
                APIHelper.ratingEngineEnabled = false

                // A null token is stored as an empty string, which still overwrites any earlier
                // token under the same key.
                prefsHelper.storeDataInLocal(
                    key = "KEY_CFR_TOKEN",
                    value = (result.data as RatingEngineSubmitResponse).cfrToken ?: ""
                )

            }

            else -> Unit
        }
    }

}
