/*
 * Passes sign-in checks and guest saving to AuthHelper, and turns a screen recorder click into a
 * NavigateToScreenRecorder event sent through mainIntents, which the screen collects via event.
 */
package com.elnorel.shared.activityviewmodels

import android.content.Intent

import com.elnorel.shared.base.BaseViewModel
import com.elnorel.shared.data.model.GuestModel
import com.elnorel.shared.extensions.fiVmScopeLaunch
import com.elnorel.shared.session.AuthHelper

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.consumeAsFlow

class MainActivityViewModel(private val authHelper: AuthHelper) :
    BaseViewModel() {

    val event: Flow<MainActivityEvents>
        get() = mainIntents.consumeAsFlow()

    /**
     * The default capacity is rendezvous, so each send waits until a collector takes the event.
     */
    var mainIntents = Channel<MainActivityEvents>()
    fun isSignedIn(): Boolean {
        return authHelper.isSignedIn()
    }

    fun onScreenRecorderClick(intent: Intent,resultCode:Int) {
        // send is a suspending call, so it is wrapped in fiVmScopeLaunch rather than called
        // directly.
        this.fiVmScopeLaunch() {
            mainIntents.send(MainActivityEvents.NavigateToScreenRecorder(intent,resultCode))
        }
    }

    fun signInAsGuest(name: String, email: String) {
        authHelper.saveGuest(
            GuestModel(
                name = name,
                email = email
            )
        )
    }
}
