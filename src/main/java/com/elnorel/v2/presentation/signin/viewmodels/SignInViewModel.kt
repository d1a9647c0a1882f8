/*
 * Drives the sign-in screen. onIntent queues intents on a channel, and one coroutine started in
 * init drains it through IntentCollector, so requests run one after another. signIn publishes
 * SigningIn, calls the use case, maps the result to LoginSuccess or LoginFailed, then publishes
 * that. emitState copies the signInStatus field into the exposed state flow.
 */
package com.elnorel.v2.presentation.signin.viewmodels

import androidx.lifecycle.ViewModel

import com.google.gson.Gson
import com.elnorel.network.utils.MessageErrorModel
import com.elnorel.network.utils.Resource
import com.elnorel.shared.data.model.GuestModel
import com.elnorel.shared.extensions.fiVmScopeLaunch
import com.elnorel.shared.session.AuthHelper
import com.elnorel.v2.domain.usecase.SignInUseCase
import com.elnorel.v2.presentation.signin.intent.SignInIntent
import com.elnorel.v2.presentation.signin.state.SignInState
import com.elnorel.v2.presentation.signin.state.SignInStatus

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.consumeAsFlow

class SignInViewModel(
    private val authHelper: AuthHelper,
    private val signInUseCase: SignInUseCase
) : ViewModel() {


    private var signInStatus: SignInStatus = SignInStatus.NONE
    /**
     * Unlimited capacity means send never waits for space, and intents queue while an earlier
     * login is still running.
     */
    private val signInIntent = Channel<SignInIntent>(Channel.UNLIMITED)


    private val _state = MutableStateFlow(
        SignInState(signInState = signInStatus)
    )
    val state: StateFlow<SignInState> = _state.asStateFlow()

    init {
        handleIntent()
    }

    private fun handleIntent() {
        fiVmScopeLaunch {
            // consumeAsFlow permits a single collection, so this one collector handles every
            // intent in order.
            signInIntent.consumeAsFlow().collect(IntentCollector(this@SignInViewModel))
        }
    }

    internal suspend fun signIn(requestIntent: SignInIntent.RequestLogin) {
        signInStatus = SignInStatus.SigningIn
        emitState()
        when (val login =
            signInUseCase.invoke(requestIntent.email, requestIntent.password)) {
            is Resource.Invalid -> {
                // The error description is parsed as JSON. A null result, as Gson gives for blank
                // input, or any parse exception falls back to a model built from the raw code,
                // title and description.
                signInStatus = try {
                    SignInStatus.LoginFailed(
                        Gson().fromJson(
                            login.errorModel?.description ?: "",
                            MessageErrorModel::class.java
                        ) ?: throw IllegalArgumentException("Error body is empty")
                    )
                } catch (e: Exception) {
                    SignInStatus.LoginFailed(
                        MessageErrorModel(
                            login.errorModel?.code ?: "",
                            login.errorModel?.title ?: "",
                            login.errorModel?.description ?: ""
                        )
                    )
                }
            }
            is Resource.Valid -> {
                val signIn = login.data
                // Only status true counts as success. False or null gives LoginFailed, for example
                // "Error code : null".
                signInStatus = if (signIn.status == true) {
                   // Read before clearGuest runs, so LoginSuccess reports whether the user was a
                   // guest before this login.
                   val isSignInAsGuest = authHelper.isSignedInAsGuest
                    authHelper.saveSignInResponse(signIn)
                    authHelper.savePassportToken(signIn.passportToken)
                    authHelper.clearGuest()
                    SignInStatus.LoginSuccess(isSignInAsGuest)
                } else
                    SignInStatus.LoginFailed(
                        MessageErrorModel(
                            description = "Error code : ${signIn.status}"
                        )
                    )

            }
        }
        // Publishes the chosen outcome. The state shows SigningIn until this runs.
        emitState()
    }

    fun onIntent(intent: SignInIntent) {
        // Launched so callers never suspend. Ordering comes from the channel.
        fiVmScopeLaunch { signInIntent.send(intent) }
    }

    private suspend fun emitState() {
        _state.emit(
            _state.value.copy(
                signInState = this@SignInViewModel.signInStatus,
            )
        )
    }


    fun signInAsGuest(fullName: String, email: String) {
        // Only stores the guest. It neither changes the status nor emits state.
        authHelper.saveGuest(GuestModel(fullName,email))
    }

}
