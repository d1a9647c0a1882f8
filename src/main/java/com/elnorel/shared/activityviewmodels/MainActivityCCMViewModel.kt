/*
 * Holds a rendezvous channel of MainActivityCCMEvents and exposes it to the screen as a flow.
 */
package com.elnorel.shared.activityviewmodels

import com.elnorel.shared.base.BaseViewModel
import com.elnorel.shared.session.AuthHelper

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.consumeAsFlow

class MainActivityCCMViewModel(private val authHelper: AuthHelper) :
    BaseViewModel() {

    /**
     * Each read wraps the same channel, and a consumeAsFlow flow can be collected only once.
     */
    val event: Flow<MainActivityCCMEvents>
        get() = mainIntents.consumeAsFlow()

    var mainIntents = Channel<MainActivityCCMEvents>()
}
