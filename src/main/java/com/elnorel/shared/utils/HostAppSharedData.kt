/*
 * Bridges host-app requests to BaseBugReportViewModel for handshakes and passport sign-in, and
 * stores the results through AuthHelper and APIHelper. handShake is a plain suspending
 * pass-through. callPassportAuth and handShakeExtension start their own IO coroutines and report
 * back through callbacks, so they return before any network result exists. A successful passport
 * sign-in is saved in AuthHelper, and an unauthorized failure clears it. A successful extension
 * handshake hands its response to the caller and then stores its token in APIHelper.tokenExt.
 */
package com.elnorel.shared.utils

import android.util.Log
import com.elnorel.network.utils.APIHelper
import com.elnorel.network.utils.ErrorModel
import com.elnorel.network.utils.Resource
import com.elnorel.shared.data.model.FusionChannel
import com.elnorel.shared.data.model.HandShakeResponse
import com.elnorel.shared.data.model.SignInResponse
import com.elnorel.shared.extensions.fiOrDefault
import com.elnorel.shared.session.AuthHelper
import com.elnorel.shared.viewmodels.BaseBugReportViewModel
import com.elnorel.utility.FusionUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HostAppSharedData(private val authHelper : AuthHelper, private val baseBugReportViewModel: BaseBugReportViewModel) {
    /**
     * Suspends and returns the view model's Resource unchanged, so the caller must run inside a
     * coroutine and handle both Valid and Invalid results itself.
     */
    suspend fun handShake(
        clientSecret: String?,
        projectToken: String?,
        hostAppPackageId: String?,
        channel: FusionChannel?
    ): Resource<HandShakeResponse> {
        return baseBugReportViewModel.handShake(
            clientSecret,
            projectToken,
            hostAppPackageId,
            channel
        )
    }

    fun callPassportAuth() {
        // A blank token skips the request entirely and leaves any saved sign-in as it is.
        if (authHelper.passportToken.isNotBlank()) {
            passportAuth(
                authHelper.passportToken, { signInResponse ->
                    authHelper.saveSignInResponse(signInResponse)
                },
                { error ->
                    if (error?.isUnauthorizedAccess().fiOrDefault()) {
                        // Only errors reporting unauthorized access drop the saved sign-in; other
                        // failures keep it.
                        authHelper.clearSignIn()
                    }
                }
            )
        }
    }

    private fun passportAuth(
        passportToken: String,
        onSuccess: (SignInResponse) -> Unit,
        onError: (ErrorModel?) -> Unit
    ) {
        // A fresh scope on the IO dispatcher is created for each call and nothing here switches to
        // Main, so onSuccess and onError run on whatever thread the view model invokes them from.
        CoroutineScope(Dispatchers.IO).launch {
            baseBugReportViewModel.passportAuth(
                passportToken, onSuccess, onError
            )
        }
    }

    fun handShakeExtension(
        clientSecret: String,
        projectToken: String,
        hostAppPackageId: String,
        channel: FusionChannel,
        onSuccess: (HandShakeResponse) -> Unit,
        onError: (String?) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            val handshakeResource = baseBugReportViewModel.handShake(
                clientSecret,
                projectToken,
                hostAppPackageId,
                channel
            )

            // Callbacks are delivered on the main thread
            withContext(Dispatchers.Main) {
                when (handshakeResource) {
                    is Resource.Invalid<*> -> {
                        // The description may be null, and no token is stored on this path.
                        onError.invoke(handshakeResource.errorModel?.description)

                        if (FusionUtils.isDevBuildSDK()) {
                            Log.e(
                                CoroutineScope::class.simpleName ?: "TAG",
                                "Failed to ext handshake : ${handshakeResource.errorModel?.description}"
                            )
                        }
                    }
                    is Resource.Valid<HandShakeResponse> -> {
                        // A Valid result with an empty token is still reported as an error.
                        if (handshakeResource.data.token.isNotEmpty()) {
                            onSuccess.invoke(handshakeResource.data)
                            // The token is stored after onSuccess runs, so the callback still sees
                            // the earlier tokenExt value.
                            APIHelper.tokenExt = handshakeResource.data.token

                            if (FusionUtils.isDevBuildSDK()) {
                                Log.e(
                                    CoroutineScope::class.simpleName ?: "TAG",
                                    "Handshake ext success"
                                )
                            }
                        } else {
                            onError.invoke("Token not received")
                        }
                    }
                }

            }
        }

    }
}
