/*
 * Backs the issue-reporting screen: it builds the editor tool bar from the values held in
 * BugReportingAndComplaintSession and publishes screen state through a StateFlow, with one-shot
 * events on shared flows and a navigation channel. Calls to onIntent are queued in an unlimited
 * channel and consumed in order by one collector started in init, which calls back into the
 * internal handlers here. Each handler changes toolsList, mSelectedPosition or dialogState and
 * then calls emitState to rebuild the state from them. Submitting first creates the bug, then
 * sends its repro steps; a bugKuid kept after a failed repro-step call lets the next submit skip
 * creating the bug again.
 */
package com.elnorel.v2.presentation.reportissue.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elnorel.bugreport.R
import com.elnorel.logging.session.LoggingSession
import com.elnorel.network.utils.APIHelper
import com.elnorel.network.utils.Resource
import com.elnorel.shared.extensions.fiOrDefault
import com.elnorel.shared.extensions.fiVmScopeLaunch
import com.elnorel.shared.session.AuthHelper
import com.elnorel.shared.session.BugReportingAndComplaintSession
import com.elnorel.v2.domain.usecase.LoadPartialsUseCase
import com.elnorel.v2.domain.usecase.SubmitBugReportUseCase
import com.elnorel.v2.domain.usecase.SubmitBugReproStepsUseCase
import com.elnorel.v2.presentation.imageeditor.model.EditorTool
import com.elnorel.v2.presentation.imageeditor.model.IEditorTool
import com.elnorel.v2.presentation.reportissue.intent.ReportEvent
import com.elnorel.v2.presentation.reportissue.intent.ReportIssueIntent
import com.elnorel.v2.presentation.reportissue.intent.ReportNavEvent
import com.elnorel.v2.presentation.reportissue.model.AssignTool
import com.elnorel.v2.presentation.reportissue.model.AttachTool
import com.elnorel.v2.presentation.reportissue.model.RecordTool
import com.elnorel.v2.presentation.reportissue.model.TagTool
import com.elnorel.v2.presentation.reportissue.model.TestCaseTool
import com.elnorel.v2.presentation.reportissue.model.VoiceTool
import com.elnorel.v2.presentation.reportissue.state.ReportIssueState
import com.elnorel.v2.presentation.reportissue.state.VoiceState
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.receiveAsFlow

class ReportIssueViewModel(
    private val loadPartialsUseCase: LoadPartialsUseCase,
    private val submitBugReportUseCase: SubmitBugReportUseCase,
    private val submitBugReproStepsUseCase: SubmitBugReproStepsUseCase,
    private val authHelper: AuthHelper
) : ViewModel() {

    /**
     * Read once at construction; later changes in the session are not picked up here.
     */
    val imagePath: String = BugReportingAndComplaintSession.getScreenShotPath()
    /**
     * Unlimited capacity, so sending never suspends; receiveAsFlow hands each event to only one
     * collector.
     */
    internal val _navEvents = Channel<ReportNavEvent>(Channel.UNLIMITED)
    val navEvents = _navEvents.receiveAsFlow()

    private val attachTool: EditorTool = EditorTool(
        AttachTool(
            BugReportingAndComplaintSession.galleryImageCount()
        ),
        R.drawable.fi_ic_editor_tool_attach,
        "Attach"
    )
    private val voiceTool: EditorTool = EditorTool(
        VoiceTool(VoiceState.Idle, BugReportingAndComplaintSession.recorded),
        R.drawable.fi_ic_editor_tool_voice,
        "Voice"
    )
    private val recordTool: EditorTool = EditorTool(
        RecordTool(BugReportingAndComplaintSession.videoPath),
        R.drawable.fi_ic_editor_tool_record,
        "Record"
    )
    private val assignTool: EditorTool = EditorTool(
        AssignTool(BugReportingAndComplaintSession.assignee),
        R.drawable.fi_ic_editor_tool_assign,
        "Assign"
    )
    private val tagTool: EditorTool = EditorTool(
        TagTool(BugReportingAndComplaintSession.selectedTags),
        R.drawable.fi_ic_editor_tool_tag,
        "Tag"
    )

    /**
     * Counts the list after the extension check, so it is 4 when the record tool was removed and 5
     * otherwise.
     */
    val toolsCount: Int get() = toolsList.size

    // The record tool is left out when running as an extension.
    internal var toolsList: MutableList<EditorTool> = mutableListOf(
        attachTool, voiceTool, recordTool, assignTool, tagTool
    ).apply {
        if (APIHelper.isExtension) remove(recordTool)
    }
    /**
     * Intents queue here so that each is handled fully before the next one starts.
     */
    private val editorIntent = Channel<ReportIssueIntent>(Channel.UNLIMITED)

    /**
     * Default MutableSharedFlow has no replay or buffer: emit waits for current subscribers, and a
     * value emitted with none subscribed is dropped.
     */
    internal val _previewEvent = MutableSharedFlow<Boolean>()
    val previewEvent get() = _previewEvent.asSharedFlow()

    internal var _toastEvent = MutableSharedFlow<String>()
    val toastEvent get() = _toastEvent.asSharedFlow()

    internal var _imageEditEvent = MutableSharedFlow<Int>()
    val imageEditEvent get() = _imageEditEvent.asSharedFlow()

    /**
     * Seeded with the list as built at construction; later lists reach the state only through
     * emitState.
     */
    internal val _state = MutableStateFlow(
        ReportIssueState(
            toolsList,
            title = BugReportingAndComplaintSession.title,
            description = BugReportingAndComplaintSession.description,
            projectName = LoggingSession.projectName,
            workSpaceName = LoggingSession.workSpaceName
        )
    )
    val state get() = _state.asStateFlow()

    /**
     * -1 means no tool is open; emitState treats any out-of-range value the same way.
     */
    internal var mSelectedPosition = -1
    /**
     * emitState reads this, so it has to be assigned before the first emitState call runs.
     */
    internal lateinit var dialogState: ReportEvent


    init {
        // When a partials fetch was started, the screen shows Progress until that fetch finishes
        // and emits Empty.
        fiVmScopeLaunch {
            if (loadPartials()) {
                dialogState = ReportEvent.Progress
                emitState()
            }
        }
        handleIntent()
        dialogState = ReportEvent.Empty
    }

    private fun handleIntent() {
        viewModelScope.launch {
            // consumeAsFlow lets the channel be collected only once and cancels it when collection
            // ends.
            editorIntent.consumeAsFlow().collect(ReportIssueIntentCollector(this@ReportIssueViewModel))
        }
    }

    /**
     * Returns a copy with selection cleared on the tool and on its nested items (recordings, tags,
     * test cases); voice is also reset to Idle. Tool data of any other type is kept as it is.
     */
    internal fun EditorTool.newUnSelected(): EditorTool {
        var item = toolData
        if (item is AttachTool) item = item.copy(isSelected = false)
        if (item is VoiceTool) item = item.copy(
            VoiceState.Idle, item.recorded.map {
                it.copy(isSelected = false)
            }, false
        )
        if (item is RecordTool) item = item.copy(isSelected = false)
        if (item is AssignTool) item = item.copy(isSelected = false)
        if (item is TagTool) item = item.copy(
            item.selectedTags.map {
                it.copy(isSelected = false)
            }, false
        )
        if (item is TestCaseTool) item = item.copy(
            item.testCases.map {
                it.copy(isSelected = false)
            }.toMutableList(), false
        )

        return copy(toolData = item, isSelected = false)
    }

    /**
     * Toggles one tool and closes every other. Example: tool 2 is open and tool 2 is tapped, so
     * selected is true, all are cleared, tool 2 stays off and the position becomes -1; tapping
     * tool 1 then opens it and sets the position to 1.
     */
    internal suspend fun onToolSelected(intent: ReportIssueIntent.OnToolSelected) {
        val selected = toolsList[intent.position].isSelected
        toolsList = toolsList.map {
            it.newUnSelected()
        }.toMutableList()

        // Sets the flag on the fresh copy made just above, not on the old instance.
        toolsList[intent.position].isSelected = !selected
        mSelectedPosition = if (selected) -1 else intent.position
        emitState()
    }

    internal suspend fun onImagePicked(intent: ReportIssueIntent.OnImagePicked) {
        BugReportingAndComplaintSession.addImages(intent.files)
        // The attach count is refreshed only while the attach panel is the one shown; otherwise
        // the images are still added to the session.
        if (_state.value.toolData is AttachTool) {
            val index = toolsList.indexOfFirst {
                it.toolData is AttachTool
            }
            var data = _state.value.toolData as AttachTool
            data = data.copy(imageCount = BugReportingAndComplaintSession.galleryImageCount())
            toolsList[index].toolData = data
            emitState()
        }
    }

    internal suspend fun submitBugReport(intent: ReportIssueIntent.SubmitBugReport) {
        _state.value = _state.value.copy(dialogState = ReportEvent.Progress)
        // A non-empty bugKuid is left only by a failed repro-step call, so the bug already exists
        // and just the steps are sent again.
        if (_state.value.bugKuid.isNotEmpty())
            submitReproSteps(_state.value.bugKuid)
        else {
            when (val submitResponse = submitBugReportUseCase(
                intent.bugTitle,
                intent.bugDescription
            )) {
                is Resource.Invalid -> {
                    // An unauthorized error also clears the stored sign-in before the failure
                    // dialog is shown.
                    if (submitResponse.errorModel?.isUnauthorizedAccess().fiOrDefault())
                        authHelper.clearSignIn()

                    _state.value = _state.value.copy(
                        dialogState = ReportEvent.Failed(submitResponse.errorModel)
                    )
                }

                is Resource.Valid -> submitReproSteps(submitResponse.data.bugData.bugKuid)
            }
        }
    }

    /**
     * On failure the bugKuid is kept in state for a retry; on success it is cleared so the next
     * report creates a new bug.
     */
    private suspend fun submitReproSteps(bugKuid: String) {
        when (val submitBugReproStepsResponse = submitBugReproStepsUseCase(bugKuid)) {
            is Resource.Invalid -> {
                _state.value = _state.value.copy(
                    dialogState = ReportEvent.Failed(submitBugReproStepsResponse.errorModel),
                    bugKuid = bugKuid
                )
            }

            is Resource.Valid -> {
                _state.value = _state.value.copy(
                    dialogState = ReportEvent.Success(submitBugReproStepsResponse.data.message),
                    bugKuid = ""
                )
            }
        }
    }

    // Loads assignees, tags and statuses when any of them is still empty.
    private fun loadPartials(position: Int = -1): Boolean {
        // Returns true when a fetch was launched, not when the data has arrived; the fetch runs in
        // its own coroutine.
        val isPartialsCalled = BugReportingAndComplaintSession
            .mAssignees.isEmpty() || BugReportingAndComplaintSession.mTags.isEmpty() ||
                BugReportingAndComplaintSession.mStatuses.isEmpty()

        if (isPartialsCalled) {
            fiVmScopeLaunch {
                loadPartialsUseCase()
                dialogState = ReportEvent.Empty
                // With the default position -1, getOrNull gives null and emitState falls back to
                // the open tool's data.
                emitState(toolsList.getOrNull(position)?.toolData)
            }
        }
        return isPartialsCalled
    }

    fun onIntent(intent: ReportIssueIntent) {
        // The send happens in a coroutine, but the channel has unlimited capacity, so it does not
        // wait for the handler.
        fiVmScopeLaunch {
            editorIntent.send(intent)
        }
    }

    /**
     * An explicit toolData wins; otherwise the open tool's data is used, or null when no valid
     * position is set. On a MutableStateFlow, emit sets the value just as an assignment would.
     */
    internal suspend fun emitState(toolData: IEditorTool? = null) {
        _state.emit(
            _state.value.copy(
                tools = toolsList,
                toolData = toolData ?: run {
                    if (mSelectedPosition >= 0 && mSelectedPosition < toolsList.size)
                        toolsList[mSelectedPosition].toolData
                    else null
                },
                dialogState = dialogState
            )
        )
    }

    /**
     * Returns -1 when no tool holds data of type T.
     */
    private inline fun <reified T> findToolIndex(): Int {
        return toolsList.map { it.toolData }
            .indexOfFirst { it is T }
    }
}
