/*
 * Turns sign-in intents into screen state. onIntent sends each intent into an unbounded channel,
 * and one collector started at construction reads it. That collector handles each login in order,
 * one at a time. signIn runs the use case, maps its Resource result to a SignInStatus and stores
 * session data through AuthHelper on success. Before every publish, the status is kept in a
 * mutable field; emitState copies it into the StateFlow.
 */
package com.elnorel.v2complaint.presentation.signin.viewmodels

import androidx.lifecycle.ViewModel

import com.google.gson.Gson
import com.elnorel.network.utils.MessageErrorModel
import com.elnorel.network.utils.Resource
import com.elnorel.shared.data.model.GuestModel
import com.elnorel.shared.data.model.SignInResponse
import com.elnorel.shared.extensions.fiVmScopeLaunch
import com.elnorel.shared.session.AuthHelper
import com.elnorel.v2complaint.domain.usecase.SignInUseCase
import com.elnorel.v2complaint.presentation.signin.intent.SignInIntent
import com.elnorel.v2complaint.presentation.signin.state.SignInState
import com.elnorel.v2complaint.presentation.signin.state.SignInStatus

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.consumeAsFlow

class SignInViewModel(
    private val authHelper: AuthHelper,
    private val signInUseCase: SignInUseCase
) :
    ViewModel() {

    /**
     * The latest status; emitState reads it, so assign it before each emit.
     */
    private var signInStatus: SignInStatus = SignInStatus.NONE
    /**
     * UNLIMITED capacity means send never suspends for lack of space, so intents queue up rather
     * than being dropped.
     */
    private val signInIntent: Channel<SignInIntent> = Channel(Channel.UNLIMITED)
    private val _state: MutableStateFlow<SignInState> = MutableStateFlow(
        SignInState(signInStatus)
    )
    internal val state: StateFlow<SignInState> = _state.asStateFlow()

    init {
        handleIntent()
    }

    private fun handleIntent() {
        fiVmScopeLaunch {
            // consumeAsFlow allows a single collection, which is why collection starts exactly
            // once from init.
            signInIntent.consumeAsFlow().collect {
                when (it) {
                    is SignInIntent.RequestLogin -> signIn(it)
                }
            }
        }
    }

    private suspend fun signIn(login: SignInIntent.RequestLogin) {

        // Publishing SigningIn first lets the screen show progress while the use case suspends.
        signInStatus = SignInStatus.SigningIn
        emitState()

        signInStatus = when (val response = signInUseCase(login.email, login.password)) {
            is Resource.Invalid -> {
                try {
                    // An empty or missing description gives Gson an empty string, for which it
                    // returns null rather than throwing.
                    val gsonFormat: MessageErrorModel? = Gson().fromJson(
                        response.errorModel?.description ?: "",
                        MessageErrorModel::class.java
                    )
                    SignInStatus.LoginFailed(gsonFormat)
                } catch (e: Exception) {
                    // When the description is not valid JSON, the raw code, title and description
                    // are kept, with empty strings in place of nulls.
                    SignInStatus.LoginFailed(
                        MessageErrorModel(
                            code = response.errorModel?.code ?: "",
                            title = response.errorModel?.title ?: "",
                            description = response.errorModel?.description.orEmpty()
                        )
                    )
                }
            }
            is Resource.Valid -> {
                val data = response.data as SignInResponse
                if (data.status) {
                    // This is read before saving or clearing, so a user who was a guest gets
                    // LoginSuccess(true).
                    val isGuest = authHelper.isSignedInAsGuest
                    authHelper.saveSignInResponse(data)
                    authHelper.savePassportToken(data.passportToken)
                    authHelper.clearGuest()
                    SignInStatus.LoginSuccess(isGuest)
                } else SignInStatus.LoginFailed(
                    MessageErrorModel(description = "Error code : ${data.status.toString()}")
                )
            }
        }
        emitState()
    }


    /**
     * Delivery to the collector is asynchronous; this returns before the login runs.
     */
    fun onIntent(intent: SignInIntent) {
        fiVmScopeLaunch { signInIntent.send(intent) }
    }

    /**
     * copy keeps progress and response unchanged and replaces only the status.
     */
    private suspend fun emitState() =
        _state.emit(
            _state.value.copy(
                signInState = this.signInStatus
            )
        )

    /**
     * Stores both arguments as a GuestModel through AuthHelper, with no state emitted.
     */
    fun signInAsGuest(passportToken: String, passportToken1: String) {
        authHelper.saveGuest(GuestModel(passportToken, passportToken1))
    }
}
