/*
 * Routes intents collected from the view model's channel: login requests run signIn, suspending
 * collection until it returns; every other intent is ignored.
 */
package com.elnorel.v2.presentation.signin.viewmodels

import com.elnorel.v2.presentation.signin.intent.SignInIntent

import kotlinx.coroutines.flow.FlowCollector

internal class IntentCollector(
    private val model: SignInViewModel
) : FlowCollector<SignInIntent> {
    override suspend fun emit(value: SignInIntent) {
        when (value) {
            is SignInIntent.RequestLogin -> {
                model.signIn(value)
            }
            else -> {}
        }
    }
}
