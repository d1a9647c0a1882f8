/*
 * Holds the screen state for one complaint's details and for playback of an attached voice clip.
 * On creation it fetches details by the complaint's kuid and moves the details state from Loading
 * to Loaded or Error, clearing the sign-in on an unauthorized error. Screen and voice intents are
 * queued on two unbounded channels, and each channel is read by one collector launched from init.
 * Voice intents change only the playback mode, keeping the file, amplitudes and duration set by
 * loadVoiceFile.
 */
package com.elnorel.v2complaint.presentation.mycomplaints.viewmodels

import androidx.lifecycle.ViewModel
import com.elnorel.network.utils.Resource
import com.elnorel.shared.extensions.fiOrDefault
import com.elnorel.shared.extensions.fiVmScopeLaunch
import com.elnorel.shared.session.AuthHelper
import com.elnorel.v2complaint.domain.usecase.ComplaintDetailsUseCase
import com.elnorel.v2complaint.presentation.imageeditor.customviews.recorder.loadAmps
import com.elnorel.v2complaint.presentation.mycomplaints.intent.MyComplaintDetailsIntent
import com.elnorel.v2complaint.presentation.mycomplaints.intent.VoiceIntent
import com.elnorel.v2complaint.presentation.mycomplaints.model.MyComplaintModel
import com.elnorel.v2complaint.presentation.mycomplaints.state.MyComplaintDetailsState
import com.elnorel.v2complaint.presentation.mycomplaints.state.VoiceState
import com.elnorel.v2complaint.presentation.mycomplaints.state.VoiceViewState
import java.io.File
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.consumeAsFlow

class MyComplaintDetailsViewModel(
    val myComplaint: MyComplaintModel,
    private val complaintDetailsUseCase: ComplaintDetailsUseCase,
    private val authHelper: AuthHelper,
) : ViewModel() {
    /**
     * Unbounded, so send never suspends, and intents sent before the collector in handleIntent
     * starts are buffered rather than lost.
     */
    private val MyComplaintDetailsIntent = Channel<MyComplaintDetailsIntent>(Channel.UNLIMITED)
    /**
     * Only seeds _state with Loading; later changes are made on _state, not here.
     */
    private var bugDetailsState = MyComplaintDetailsState(
        state = MyComplaintDetailsState.State.Loading
    )

    /**
     * loadVoiceFile replaces this wholesale, while voice intents change only mVoiceState.
     */
    var voiceState=MutableStateFlow(VoiceState())

    private val _state = MutableStateFlow(bugDetailsState)
    val state: StateFlow<MyComplaintDetailsState> = _state.asStateFlow()

    private val myVoiceIntent = Channel<VoiceIntent>(Channel.UNLIMITED)

    init {
        loadDetails()
        handleIntent()
        handleVoiceIntent()
    }

    private fun loadDetails() {
        fiVmScopeLaunch {
            val bugDetail = complaintDetailsUseCase.invoke(myComplaint.kuid)
            // Only Invalid and Valid change the state; any other Resource result leaves it at
            // Loading.
            if (bugDetail is Resource.Invalid) {
                // Sign-in is cleared only for an unauthorized error; the Error state is emitted in
                // both cases.
                if (bugDetail.errorModel?.isUnauthorizedAccess().fiOrDefault()) {
                    authHelper.clearSignIn()
                }
                emitState {
                    it.copy(state = MyComplaintDetailsState.State.Error(bugDetail.errorModel))
                }
            } else if (bugDetail is Resource.Valid) {
                // The data and Loaded go out in one copy, so collectors never see Loaded without
                // the response.
                emitState {
                    it.copy(complaintDetailsResponse = bugDetail.data, state = MyComplaintDetailsState.State.Loaded)
                }
            }
        }


    }


    private fun handleIntent() {
        fiVmScopeLaunch {
            // consumeAsFlow allows one collection, so this collector is the channel's only reader.
            MyComplaintDetailsIntent.consumeAsFlow().collect {
                when (it) {
                    is MyComplaintDetailsIntent.OnCommentType -> {
                        emitState { it.copy() }
                    }
                }
            }
        }
    }

    fun onIntent(intent: MyComplaintDetailsIntent) {
        fiVmScopeLaunch {
            MyComplaintDetailsIntent.send(intent)
        }
    }

    /**
     * Applies the transform to the current value and emits the result; for example { it.copy(state
     * = Loaded) } turns a Loading state into Loaded with other fields kept.
     */
    private suspend fun emitState(newState: (MyComplaintDetailsState) -> MyComplaintDetailsState) {
        return _state.emit(newState(_state.value))
    }


    fun loadVoiceFile(file: File){
        fiVmScopeLaunch {
            val (amps,duration) = file.path.loadAmps()
            // A new file resets the playback mode to Init along with its amplitudes and duration.
            voiceState.value = VoiceState(
                voiceFile=file,
                mVoiceState = VoiceViewState.Init,
                amps=amps,
                duration=duration
            )
        }
    }

    fun onVoiceIntent(intent: VoiceIntent) {
        fiVmScopeLaunch {
            myVoiceIntent.send(intent)
        }
    }


    private fun handleVoiceIntent() {
        fiVmScopeLaunch {
            myVoiceIntent.consumeAsFlow().collect {
                when (it) {
                    is VoiceIntent.OnPrepared -> {
                        voiceState.value = voiceState.value.copy(mVoiceState = VoiceViewState.Playing)
                        emitState()
                    }
                    VoiceIntent.OnPause->{
                        voiceState.value = voiceState.value.copy(mVoiceState = VoiceViewState.Paused)
                        emitState()
                    }
                    VoiceIntent.OnPlay->{
                        voiceState.value = voiceState.value.copy(mVoiceState = VoiceViewState.Playing)
                        emitState()
                    }
                    VoiceIntent.OnStop->{
                        voiceState.value = voiceState.value.copy(mVoiceState = VoiceViewState.Stop)
                        emitState()
                    }
                }
            }
        }
    }

    // Re-emits the current voice state.
    private suspend fun emitState() {
        return voiceState.emit(voiceState.value)
    }

}
