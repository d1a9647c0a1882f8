/*
 * Fetches the details of one bug when the view model is created and exposes them as a state flow
 * that starts in Loading. Init starts the fetch and also a collector that drains an unbounded
 * intent channel, which onIntent fills from the UI. All state changes in this class go through
 * emitState, which applies a copy-based updater to the flow's current value.
 */
package com.elnorel.v2.presentation.mybugs.viewmodels

import androidx.lifecycle.ViewModel
import com.elnorel.network.utils.Resource
import com.elnorel.shared.data.model.MyBug
import com.elnorel.shared.extensions.fiOrDefault
import com.elnorel.shared.extensions.fiVmScopeLaunch
import com.elnorel.shared.session.AuthHelper
import com.elnorel.v2.domain.usecase.BugDetailsUseCase
import com.elnorel.v2.presentation.mybugs.intent.MyBugDetailsIntent
import com.elnorel.v2.presentation.mybugs.state.MyBugDetailsState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.consumeAsFlow

class MyBugDetailsViewModel(
    val myBug: MyBug,
    private val bugDetailsUseCase: BugDetailsUseCase,
    private val authHelper: AuthHelper,
) : ViewModel() {

    /**
     * Unlimited capacity means send never suspends, so intents queue in order until the collector
     * takes them.
     */
    private val myBugDetailsIntent: Channel<MyBugDetailsIntent> = Channel(Channel.UNLIMITED)
    /**
     * This value only seeds the flow; later updates read _state.value instead.
     */
    private var bugDetailsState: MyBugDetailsState =
        MyBugDetailsState(state = MyBugDetailsState.State.Loading)
    private val _state = MutableStateFlow(bugDetailsState)
    val state = _state.asStateFlow()

    init {
        loadDetails()
        handleIntent()
    }

    private fun loadDetails() {
        fiVmScopeLaunch {
            when (val result = bugDetailsUseCase.invoke(myBug?.kuid ?: "")) {
                is Resource.Invalid -> {
                    // An unauthorized error clears the sign-in before the Error state is
                    // published.
                    if (result.errorModel?.isUnauthorizedAccess().fiOrDefault()) authHelper.clearSignIn()
                    emitState { copy(state = MyBugDetailsState.State.Error(result.errorModel)) }
                }

                is Resource.Valid -> {
                    // The response and the Loaded state are set in one copy, so observers never
                    // see one without the other.
                    emitState {
                        copy(
                            bugDetailsResponse = result.data,
                            state = MyBugDetailsState.State.Loaded
                        )
                    }
                }

                else -> {}
            }
        }
    }

    private fun handleIntent() {
        fiVmScopeLaunch {
            // A flow from consumeAsFlow can be collected only once, so this must remain the
            // channel's single collector.
            myBugDetailsIntent.consumeAsFlow().collect() {
                when (it) {
                    is MyBugDetailsIntent.OnCommentType -> {
                      emitState { this.copy() }
                    }

                }
            }
        }
    }


    fun onIntent(intent: MyBugDetailsIntent) {
        fiVmScopeLaunch { myBugDetailsIntent.send(intent) }
    }

    private suspend fun emitState(updater: MyBugDetailsState.() -> MyBugDetailsState) {
        // The updater gets the flow's latest value, so successive updates build on each other.
        _state.emit(updater(_state.value))
    }
}
