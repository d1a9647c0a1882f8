/*
 * Drives the complaint-report screen: one MutableStateFlow of ReportIssueState, seeded from the
 * logging and complaint sessions, is the only UI state. Intents sent through onIntent go into an
 * unlimited channel that a single coroutine started in init reads in order. Voice intents replace
 * the VoiceTool data in the tool list, and then emitState copies the state with a fresh toolData.
 * A submit intent first creates the complaint and then sends its repro steps, and bugKuid plus
 * pendingTicketId let a failed steps call be retried alone. Tool selection sets mSelectedPosition,
 * which emitState uses to pick toolData when none is passed.
 */
package com.elnorel.v2complaint.presentation.reportcomplaint.fragments.description

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elnorel.logging.session.LoggingSession
import com.elnorel.network.utils.Resource
import com.elnorel.shared.extensions.fiOrDefault
import com.elnorel.shared.extensions.fiVmScopeLaunch
import com.elnorel.shared.session.AuthHelper
import com.elnorel.shared.session.BugReportingAndComplaintSession
import com.elnorel.utility.FusionUtils
import com.elnorel.v2complaint.domain.usecase.LoadPartialsUseCase
import com.elnorel.v2complaint.domain.usecase.SubmitComplaintReportUseCase
import com.elnorel.v2complaint.domain.usecase.SubmitComplaintReproStepsUseCase
import com.elnorel.v2complaint.presentation.imageeditor.model.IEditorTool
import com.elnorel.v2complaint.presentation.reportcomplaint.fragments.ccmBottomToolList
import com.elnorel.v2complaint.presentation.reportcomplaint.intent.ReportEvent
import com.elnorel.v2complaint.presentation.reportcomplaint.intent.ReportIssueIntent
import com.elnorel.v2complaint.presentation.reportcomplaint.model.VoiceTool
import com.elnorel.v2complaint.presentation.reportcomplaint.state.ReportIssueState
import com.elnorel.v2complaint.presentation.reportcomplaint.state.VoiceState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.consumeAsFlow

class ComplaintViewModel constructor(
    private val loadPartialsUseCase: LoadPartialsUseCase,
    private val submitComplaintReportUseCase: SubmitComplaintReportUseCase,
    private val submitComplaintReproStepsUseCase: SubmitComplaintReproStepsUseCase,
    private val authHelper: AuthHelper
) : ViewModel() {

    /**
     * With UNLIMITED capacity, send never waits for room. The one collector handles intents
     * strictly in arrival order, so a running submit holds back every later intent until it
     * returns.
     */
    private val editorIntent = Channel<ReportIssueIntent>(Channel.UNLIMITED)

    /**
     * Only the tool whose text is "Complaints" starts selected, and the title and description
     * start from whatever BugReportingAndComplaintSession holds.
     */
    val state = MutableStateFlow<ReportIssueState>(ReportIssueState(
        tools =  ccmBottomToolList.map { tool-> tool.copy(isSelected = tool.text == "Complaints") },
        title   =  BugReportingAndComplaintSession.title,
        description = BugReportingAndComplaintSession.description,
        projectName = LoggingSession.projectName,
        workSpaceName = LoggingSession.workSpaceName
    ))

    /**
     * -1 means no tool is selected. emitState then emits a null toolData unless it is given a
     * tool.
     */
    private var mSelectedPosition =  -1
    /**
     * Holds the ticketId of a complaint that was created when its repro steps failed, so a retry's
     * Success still carries that ticket.
     */
    private var pendingTicketId = ""

    init {
        // The collector starts first so that intents sent later are read. The first selection
        // below calls onToolSelected directly rather than through the channel.
        handleIntent()
        fiVmScopeLaunch{ onToolSelected(ReportIssueIntent.OnToolSelected(1)) }
    }

    fun onIntent(intent: ReportIssueIntent) {
        fiVmScopeLaunch {
            editorIntent.send(intent)
        }
    }

    private fun handleIntent() {
        FusionUtils.isDevBuildSDK()
        viewModelScope.launch {
            editorIntent.consumeAsFlow().collect { intent ->
                val tool = state.value.toolData
                FusionUtils.isDevBuildSDK()
                when {
                    // withContext suspends the collector until the whole submit, network calls
                    // included, finishes on the IO dispatcher.
                    intent is ReportIssueIntent.SubmitComplaintReport ->
                        withContext(Dispatchers.IO){
                        submitComplaintReport(
                            intent
                        )
                    }
                    intent is ReportIssueIntent.OnStartRecording -> {
                        when (tool) {
                            is VoiceTool -> {
                                // At most three recordings are allowed; with three already stored,
                                // a start request does nothing. Starting clears the selection of
                                // every stored recording.
                                if (tool.recorded.size < 3) {
                                    val index = findToolIndex<VoiceTool>()
                                    // The tool entry's toolData is replaced in place, and a new
                                    // state is then emitted through emitState.
                                    state.value.tools?.get(index)?.toolData =
                                        tool.copy(
                                            state = VoiceState.Recording,
                                            isRecording = true,
                                            recorded = tool.recorded.map {
                                                it.copy(isSelected = false)
                                            }
                                        )
                                    // The updated tool is passed explicitly, so the emitted
                                    // toolData is this voice tool whatever mSelectedPosition is.
                                    emitState(state.value?.tools?.get(index)?.toolData)
                                }
                            }
                        }
                    }
                    intent is ReportIssueIntent.OnDiscardRecording -> {
                        when (tool) {
                            is VoiceTool -> {
                                val index = findToolIndex<VoiceTool>()
                                state.value.tools?.get(index)?.toolData = tool.copy(
                                    state = VoiceState.Idle,
                                    recorded = tool.recorded.map {
                                        // Keeps each recording's selection as it was.
                                        it.copy()
                                    }
                                )
                                // With no argument, emitState takes toolData from the tool at
                                // mSelectedPosition, or null when nothing is selected.
                                emitState()
                            }
                        }
                    }
                    intent is ReportIssueIntent.OnVoiceAction -> {
                        when (tool) {
                            is VoiceTool -> {
                                val index = findToolIndex<VoiceTool>()

                                // The next voice state comes from the tool's own nextState. This
                                // branch only changes the state and copies the recordings.
                                val updated = tool.copy(
                                    state = tool.nextState,
                                    recorded = tool.recorded.map {
                                        it.copy()
                                    }
                                )
                                FusionUtils.isDevBuildSDK()
                                state.value.tools?.get(index)?.toolData = updated
                                emitState(state.value?.tools?.get(index)?.toolData)

                            }
                        }
                    }
                    intent == ReportIssueIntent.OnDeleteRecording -> {
                        when (tool) {
                            is VoiceTool -> {
                                // -1 means no recording is selected, and then nothing is deleted
                                // or emitted.
                                val position = tool.selectedItemIndex()

                                if (position != -1) {
                                    // delete() runs on the recording before it leaves the list.
                                    // For example, with three recordings and position 1, the new
                                    // list keeps the old indices 0 and 2.
                                    tool.recorded[position].delete()

                                    val updatedVoiceTool = tool.copy(
                                        state = VoiceState.Deleted,
                                        recorded = tool.recorded
                                            .filterIndexed { index, _ -> index != position }
                                            .map { it.copy() })

                                    // The session keeps its own copies of the remaining
                                    // recordings, so later edits to the tool's list items do not
                                    // reach it.
                                    BugReportingAndComplaintSession.recorded = updatedVoiceTool.recorded.map{ it.copy() }

                                    val index = findToolIndex<VoiceTool>()

                                    state.value.tools?.get(index)?.toolData = updatedVoiceTool
                                    emitState()
                                }
                            }
                        }

                    }
                    intent is ReportIssueIntent.OnVoiceRecorded -> {
                        when (tool) {
                            is VoiceTool -> {
                                val index = findToolIndex<VoiceTool>()
                                val updated = tool.copy(
                                    state = VoiceState.Recorded,
                                    recorded = tool.recorded.map {
                                        it.copy()
                                    }.toMutableList().apply {
                                        // The new recording is appended last, after copies of the
                                        // existing ones.
                                        add(intent.voice)
                                    })

                                BugReportingAndComplaintSession.recorded = updated.recorded.map{ it.copy() }
                                state.value?.tools?.get(index)?.toolData = updated
                            }
                        }
                        // This runs even when the current tool is not a VoiceTool, which just
                        // emits the state again.
                        emitState()
                    }
                    intent is ReportIssueIntent.OnStopPlayer -> {
                        when (tool) {
                            is VoiceTool -> {
                                val index = findToolIndex<VoiceTool>()

                                state.value.tools?.get(index)?.toolData = tool.copy(
                                    state = VoiceState.Stop,
                                    recorded = tool.recorded.map {
                                        it.copy()
                                    }
                                )
                                emitState()
                            }
                        }
                    }
                    intent is ReportIssueIntent.OnRecordingLocked -> {
                        // Only the lock flag changes; toolData and the tools list are left as they
                        // are.
                        state.emit(state.value.copy(isRecordingLocked = true))
                    }
                }
            }
        }
    }

    private suspend fun submitComplaintReport(event: ReportIssueIntent.SubmitComplaintReport){
        // Progress is shown before either network path starts.
        state.value = state.value.copy(dialogState = ReportEvent.Progress)

        // A non-empty bugKuid means an earlier attempt created the complaint but the repro steps
        // failed, so a retry only resends the steps with the ticketId kept from that attempt.
        if(state.value.bugKuid.isNotEmpty()) {
            // Creation is skipped. The kuid and the ticketId come from the earlier failed attempt.
            submitReproSteps(state.value.bugKuid, pendingTicketId)
        }else{
            when (val response = submitComplaintReportUseCase.invoke(
                title = event.bugTitle,
                description = event.bugDescription,
                category = event.accountNumber
            )) {
                is Resource.Invalid -> {
                    // An unauthorized error also clears sign-in, and the dialog still moves to
                    // Failed with the same error model.
                    if(response.errorModel?.isUnauthorizedAccess().fiOrDefault()) authHelper.clearSignIn()
                    state.value = state.value.copy(dialogState = ReportEvent.Failed(response.errorModel))
                }
                is Resource.Valid -> {
                    val complaintData = response.data.complaintData
                    // A created complaint goes straight on to its repro steps, and its ticketId
                    // travels along for the Success event.
                    submitReproSteps(complaintData.complaintKuid, complaintData.ticketId)
                }
            }
        }
    }

    private suspend fun submitReproSteps(kuid: String, ticketId: String = ""){
        when (val response = submitComplaintReproStepsUseCase.invoke(kuid)) {
            is Resource.Invalid -> {
                // Keeping the kuid in bugKuid makes the next submit skip creation and only resend
                // the steps.
                pendingTicketId = ticketId
                state.value = state.value.copy(dialogState = ReportEvent.Failed(response.errorModel), bugKuid = kuid)
            }
            is Resource.Valid -> {
                // Clearing bugKuid makes the next submit create a new complaint.
                state.value = state.value.copy(dialogState = ReportEvent.Success(response.data.message, ticketId), bugKuid = "")
            }
        }
    }


    /**
     * Toggles the tool at the given position. If it was selected, every tool ends up unselected
     * and mSelectedPosition becomes -1. Otherwise only that tool is selected and mSelectedPosition
     * takes its position; for example, position 1 unselected gives mSelectedPosition 1.
     */
    private suspend fun onToolSelected(intent: ReportIssueIntent.OnToolSelected) {
        val isShouldClear = state.value.tools?.get(intent.position)?.isSelected

        // All tools are copied as unselected, and then only the target copy is flipped. When tools
        // is null, isShouldClear is null, so no flip happens.
        state.value.tools = state.value.tools?.map { it.copy(isSelected = false) }?.apply {
            isShouldClear?.let { this?.get(intent.position)?.isSelected = !it }
        }

        mSelectedPosition = when {
            isShouldClear == true -> -1
            else -> intent.position
        }
        emitState()
    }


    // Index of the first tool whose data is a T, -1 if none, 0 when there are no tools.
    private inline fun <reified T : Any> findToolIndex(): Int {
        return state.value.tools?.map { it.toolData }?.indexOfFirst { it is T } ?: 0
    }

    /**
     * A tool passed in wins. Otherwise the selected tool's data is used, and an out-of-range
     * mSelectedPosition such as -1 yields null.
     */
    private suspend fun emitState(tool: IEditorTool? = null) {
        val toolData = tool ?: let {
            val tools = state.value.tools ?: emptyList()
            if (mSelectedPosition in tools.indices) tools[mSelectedPosition].toolData else null
        }

        state.emit(state.value.copy(toolData = toolData))
    }


}
