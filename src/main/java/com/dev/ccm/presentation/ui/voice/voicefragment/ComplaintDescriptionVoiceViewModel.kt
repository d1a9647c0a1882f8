/*
 * Holds the complaint voice screen's state in one StateFlow and sends one-time dialog events
 * through a SharedFlow. Recording and playback calls only switch the voice state. stopRecording
 * and deleteRecording also edit the list of recordings and put a copy of it in
 * BugReportingAndComplaintSession. Submitting takes two steps: the report call returns a complaint
 * KUID and a ticket id, and then the repro-steps call is sent for that KUID. If the second step
 * fails, the KUID and ticket id are kept, so the next submitComplaintReport call skips the report
 * and retries only the repro steps.
 */
package com.dev.ccm.presentation.ui.voice.voicefragment

import androidx.lifecycle.ViewModel
import com.dev.ccm.domain.usecase.SubmitComplaintReportUseCase
import com.dev.ccm.domain.usecase.SubmitComplaintReproStepsUseCase
import com.dev.ccm.presentation.ui.voice.complaintvoicemodel.ComplaintDialogState
import com.dev.ccm.presentation.ui.voice.complaintvoicemodel.ComplaintScreenState
import com.dev.ccm.presentation.ui.voice.complaintvoicemodel.VoiceState
import com.elnorel.network.utils.Resource
import com.elnorel.shared.data.model.RecordedVoice
import com.elnorel.shared.extensions.fiOrDefault
import com.elnorel.shared.extensions.fiVmScopeLaunch
import com.elnorel.shared.session.BugReportingAndComplaintSession
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * ViewModel for Complaint Description Voice Screen.
 * Manages complaint submission and voice recording state.
 */
class ComplaintDescriptionVoiceViewModel(
    private val submitComplaintReportUseCase: SubmitComplaintReportUseCase,
    private val submitComplaintReproStepsUseCase: SubmitComplaintReproStepsUseCase
) : ViewModel() {

    private val _state = MutableStateFlow(ComplaintScreenState())
    val state: StateFlow<ComplaintScreenState> = _state.asStateFlow()
    /**
     * Ticket id from a failed repro-steps call, reused when submitComplaintReport retries; it
     * stays empty until such a failure happens.
     */
    private var pendingTicketId = ""

    /**
     * With no replay, an event emitted while no collector is active is not kept for later
     * collectors, unlike the value in state.
     */
    private val _uiEvents = MutableSharedFlow<UiEventNew>()
    val uiEvent = _uiEvents.asSharedFlow()

    sealed class UiEventNew {
        data class ShowErrorDialog(val title: String, val msg: String) : UiEventNew()
        data class ShowSuccessDialog(val ticketId: String, val isSuggestion: Boolean) : UiEventNew()
    }

    // Voice State Handlers
    fun startRecording() {
        _state.update { it.copy(voiceState = VoiceState.Recording) }
    }

    fun stopRecording(filePath: String, duration: Int) {
        // A new list is built rather than the one in state being changed, so state gets a
        // different list value; for example, two recordings become three, with the new one at the
        // end.
        val currentList = _state.value.recorded.toMutableList()
        currentList.add(RecordedVoice(filePath, duration))
        // The session receives its own list of copied items rather than the same list that goes
        // into state.
        BugReportingAndComplaintSession.recorded = currentList.map { it.copy() }
        
        _state.update { 
            it.copy(
                voiceState = VoiceState.Recorded,
                recorded = currentList
            ) 
        }
    }

    fun pauseRecordingState() {
        _state.update { it.copy(voiceState = VoiceState.Paused) }
    }

    fun deleteRecording(index: Int) {
        val currentList = _state.value.recorded.toMutableList()
        // An index outside the list does nothing: no list change, no session update and no Deleted
        // state. For example, index 3 on a three-item list is ignored.
        if (index in currentList.indices) {
            currentList.removeAt(index)
            BugReportingAndComplaintSession.recorded = currentList.map { it.copy() }
            
            _state.update { 
                it.copy(
                    voiceState = VoiceState.Deleted,
                    recorded = currentList
                ) 
            }
        }
    }

    /**
     * Only resets the voice state; recordings already in the list and in the session are left as
     * they are.
     */
    fun discardRecording() {
        _state.update { it.copy(voiceState = VoiceState.Idle) }
    }

    // Playback State Handlers
    fun playRecording() {
        _state.update { it.copy(voiceState = VoiceState.Playing) }
    }

    fun pausePlayback() {
        _state.update { it.copy(voiceState = VoiceState.PlaybackPaused) }
    }

    fun stopPlayback() {
        _state.update { it.copy(voiceState = VoiceState.Stopped) }
    }

    // Submission Logic
    fun submitComplaintReport(bugTitle: String, bugDescription: String, accountNumber: String) {
        fiVmScopeLaunch {
            // Loading is set before either path; the repro-steps coroutine later replaces it with
            // Success or Error.
            _state.update { it.copy(dialogState = ComplaintDialogState.Loading) }

            // If an earlier submission left a complaint KUID, submit its repro steps again
            if (_state.value.bugKuid.isNotEmpty()) {
                // On this path the title, description and account number passed to this call are
                // not used.
                submitReproSteps(_state.value.bugKuid, pendingTicketId)
                return@fiVmScopeLaunch
            }

            when (val result = submitComplaintReportUseCase(bugTitle, bugDescription, accountNumber)) {
                is Resource.Valid -> {
                    val kuid = result.data.complaintData.complaintKuid
                    val ticketId = result.data.complaintData.ticketId
                    // The ticket id is passed along so the success dialog, or a later retry, can
                    // show it.
                    submitReproSteps(kuid, ticketId)
                }
                is Resource.Invalid -> {
                    (result.errorModel?.isUnauthorizedAccess()).fiOrDefault()
                    // A failed report leaves bugKuid empty, so a later submit starts again with
                    // the report call.
                    _state.update { it.copy(dialogState = ComplaintDialogState.Error) }
                    // A missing error model gives an error dialog with an empty title and message.
                    _uiEvents.emit(UiEventNew.ShowErrorDialog(result.errorModel?.title ?: "", result.errorModel?.description ?: ""))
                }
            }
        }
    }

    /**
     * Launches its own coroutine, so callers never wait for it. On failure the KUID is kept in
     * state so the next submit retries it, and on success it is cleared. Retries pass the ticket
     * id kept from the failed attempt.
     */
    private fun submitReproSteps(bugKuid: String, ticketId: String = "") {
        fiVmScopeLaunch {
            when (val result = submitComplaintReproStepsUseCase(bugKuid)) {
                is Resource.Valid -> {
                    // Clear the stored complaint kuid
                    _state.update { it.copy(bugKuid = "", dialogState = ComplaintDialogState.Success) }
                    // Read from the session when the call succeeds, not from this ViewModel's
                    // state.
                    val isSuggestion = BugReportingAndComplaintSession.isSuggestion
                    _uiEvents.emit(UiEventNew.ShowSuccessDialog(ticketId, isSuggestion))
                }
                is Resource.Invalid -> {
                    pendingTicketId = ticketId
                    _state.update { it.copy(bugKuid = bugKuid, dialogState = ComplaintDialogState.Error) }
                    _uiEvents.emit(UiEventNew.ShowErrorDialog(result.errorModel?.title ?: "", result.errorModel?.description ?: ""))
                }
            }
        }
    }
}
