/*
 * Drives the report-issue screen. Each call to onIntent sends a UI intent into a buffered channel,
 * and a single coroutine takes them out one at a time and handles tool selection, image picks and
 * complaint submission. The tool selection is held in toolsList and mSelectedPosition. emitState
 * combines these two and the dialogState field into the one ReportIssueState flow. Submitting
 * first creates a complaint and then sends its repro steps; if the repro-steps call fails, the
 * kuid and ticket id are kept so that the next submit only retries that step. At construction,
 * tags, statuses, assignees and complaint titles are fetched into BugReportingAndComplaintSession
 * when any of the first three lists is empty.
 */
package com.elnorel.v2complaint.presentation.reportcomplaint.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elnorel.logging.session.LoggingSession
import com.elnorel.network.utils.Resource
import com.elnorel.shared.extensions.fiOrDefault
import com.elnorel.shared.extensions.fiVmScopeLaunch
import com.elnorel.shared.session.AuthHelper
import com.elnorel.shared.session.BugReportingAndComplaintSession
import com.elnorel.v2complaint.data.mapper.toAssigneeList
import com.elnorel.v2complaint.data.mapper.toComplaintTitle
import com.elnorel.v2complaint.data.mapper.toComplaintTitleList
import com.elnorel.v2complaint.data.mapper.toStatusList
import com.elnorel.v2complaint.data.mapper.toTagsList
import com.elnorel.v2complaint.data.model.LoadPartialsResponse
import com.elnorel.v2complaint.domain.usecase.LoadPartialsUseCase
import com.elnorel.v2complaint.domain.usecase.SubmitComplaintReportUseCase
import com.elnorel.v2complaint.domain.usecase.SubmitComplaintReproStepsUseCase
import com.elnorel.v2complaint.presentation.imageeditor.model.EditorTool
import com.elnorel.v2complaint.presentation.imageeditor.model.IEditorTool
import com.elnorel.v2complaint.presentation.reportcomplaint.intent.ReportEvent
import com.elnorel.v2complaint.presentation.reportcomplaint.intent.ReportIssueIntent
import com.elnorel.v2complaint.presentation.reportcomplaint.intent.ReportIssueIntent.OnImagePicked
import com.elnorel.v2complaint.presentation.reportcomplaint.intent.ReportIssueIntent.OnToolSelected
import com.elnorel.v2complaint.presentation.reportcomplaint.intent.ReportIssueIntent.SubmitComplaintReport
import com.elnorel.v2complaint.presentation.reportcomplaint.intent.ReportNavEvent
import com.elnorel.v2complaint.presentation.reportcomplaint.model.AssignTool
import com.elnorel.v2complaint.presentation.reportcomplaint.model.AttachTool
import com.elnorel.v2complaint.presentation.reportcomplaint.model.ComplaintTool
import com.elnorel.v2complaint.presentation.reportcomplaint.model.RecordTool
import com.elnorel.v2complaint.presentation.reportcomplaint.model.TagTool
import com.elnorel.v2complaint.presentation.reportcomplaint.model.TestCaseTool
import com.elnorel.v2complaint.presentation.reportcomplaint.model.VoiceTool
import com.elnorel.v2complaint.presentation.reportcomplaint.state.ReportIssueState
import com.elnorel.v2complaint.presentation.reportcomplaint.state.VoiceState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class ReportIssueViewModel(
    private val loadPartialsUseCase: LoadPartialsUseCase,
    private val submitComplaintReportUseCase: SubmitComplaintReportUseCase,
    private val submitComplaintReproStepsUseCase: SubmitComplaintReproStepsUseCase,
    private val authHelper: AuthHelper
) : ViewModel() {

    /**
     * Read once from the session when the view model is built, so a later change to the session
     * path is not seen here.
     */
    val imagePath = BugReportingAndComplaintSession.getScreenShotPath()

    /**
     * With an unlimited buffer, sends never suspend and events wait until a collector arrives;
     * receiveAsFlow hands each event to only one collector.
     */
    internal val _navEvents = Channel<ReportNavEvent>(Channel.UNLIMITED)
    val navEvents = _navEvents.receiveAsFlow()

    /**
     * The map calls in this class keep the list's size, so the count stays at the two tools built
     * below unless code elsewhere replaces toolsList.
     */
    val toolsCount: Int get() = toolsList.count()

    /**
     * The image count is taken at construction; the attach tool's count is refreshed later in
     * onImagePicked.
     */
    private val complaintTool = EditorTool(
        ComplaintTool(BugReportingAndComplaintSession.galleryImageCount()),
        com.elnorel.complaint.R.drawable.fi_ic_complaints,
        "Complaints",
        true
    )

    private val attachTool = EditorTool(
        AttachTool(BugReportingAndComplaintSession.galleryImageCount()),
        com.elnorel.complaint.R.drawable.fi_ic_editor_tool_attach,
        "Attachments"
    )
    internal var toolsList = listOf(complaintTool, attachTool)

    /**
     * Intents are queued here so that they are handled one after another by handleIntent, never at
     * the same time.
     */
    private val editorIntent = Channel<ReportIssueIntent>(Channel.UNLIMITED)

    /**
     * These shared flows have no replay and no buffer: an emit with no active collector is
     * dropped, and with collectors it suspends until they take it.
     */
    internal val _previewEvent = MutableSharedFlow<Boolean>()
    val previewEvent = _previewEvent.asSharedFlow()

    internal val _toastEvent = MutableSharedFlow<String>()
    val toastEvent = _toastEvent.asSharedFlow()

    internal val _imageEditEvent = MutableSharedFlow<Int>()
    val imageEditEvent = _imageEditEvent.asSharedFlow()

    /**
     * The title and description start from whatever the session already holds, so an earlier draft
     * appears again when the screen opens.
     */
    internal val _state = MutableStateFlow(
        ReportIssueState(
                tools = toolsList,
                title = BugReportingAndComplaintSession.title,
                description = BugReportingAndComplaintSession.description,
                projectName = LoggingSession.projectName,
                workSpaceName = LoggingSession.workSpaceName
            )
    )
    internal val state = _state.asStateFlow()

    internal var mSelectedPosition = -1 // index of the selected tool in toolsList, -1 when none is selected

    /**
     * Keeps the ticket id from a run whose repro-steps call failed, so that the retry in
     * submitComplaintReport can still report it on success.
     */
    private var pendingTicketId = ""

    /**
     * Intents sent before the collector starts are not lost, because the unlimited channel holds
     * them until handleIntent begins collecting.
     */
    init {
        fiVmScopeLaunch {
            loadPartials()
        }
        handleIntent()
    }

    private fun handleIntent() {
        viewModelScope.launch {
            // consumeAsFlow lets the channel be collected only once. Each intent runs to
            // completion before the next one, so a slow submit holds back later tool selections.
            editorIntent.consumeAsFlow().collect { intent ->
                when (intent) {
                    is OnToolSelected -> onToolSelected(intent)
                    is OnImagePicked -> onImagePicked(intent)
                    is SubmitComplaintReport -> submitComplaintReport(intent)
                    else -> Unit
                }
            }
        }
    }

    internal suspend fun onToolSelected(action: OnToolSelected) {
        // action.position must be a valid index into toolsList, or this lookup throws.
        val isCurrentToolSelected = toolsList[action.position].isSelected

        // Tapping the tool that is already selected closes it. For example, tapping position 1
        // twice sets mSelectedPosition to 1 and then back to -1.
        if (isCurrentToolSelected) {
            mSelectedPosition = -1
        } else {
            mSelectedPosition = action.position
        }

        // Every tool is replaced by a fresh, fully deselected copy, so the flag set on the next
        // line changes only the new objects.
        toolsList = toolsList.map{
            it.newUnSelected()
        }
        toolsList[action.position].isSelected = !isCurrentToolSelected

        emitState()
    }

    internal suspend fun onImagePicked(action: OnImagePicked) {
        BugReportingAndComplaintSession.addImages(action.files)

        // Holds the data of the tool that is currently open, as last emitted, so the count is
        // refreshed only while the attach tool is open.
        val currentTool  = _state.value.toolData

        if (currentTool is AttachTool){
            val attachIndex = toolsList.map { it.toolData }.indexOfFirst { it is AttachTool }

            // Copies the AttachTool into the toolsList entry with the gallery count after the new
            // files were added; its other fields are kept.
            toolsList[attachIndex].toolData = (_state.value.toolData!! as AttachTool).copy(
                imageCount = BugReportingAndComplaintSession.galleryImageCount()
            )

            emitState()
        }

    }

    internal suspend fun submitComplaintReport(action: SubmitComplaintReport) {
        // Progress is written straight to _state, not to the dialogState field, so a later
        // emitState replaces it with the field's value.
        _state.value = _state.value.copy(
            dialogState = ReportEvent.Progress
        )

        // a complaint already created earlier only needs its repro steps resubmitted
        if (_state.value.bugKuid.isNotEmpty()){
            submitReproSteps(_state.value.bugKuid, pendingTicketId)
            return
        }

        // accountNumber is passed as the complaint's category.
        val response = submitComplaintReportUseCase.invoke(
            title = action.bugTitle,
            description = action.bugDescription,
            category = action.accountNumber
        )

        when (response) {
            is Resource.Valid -> {
                // Both ids come from the creation response; the ticket id travels on so that the
                // success dialog can show it.
                val kuid = response.data.complaintData.complaintKuid
                val ticketId = response.data.complaintData.ticketId
                submitReproSteps(kuid, ticketId)
            }

            is Resource.Invalid -> {
                // A response that reports unauthorized access also signs the user out, and the
                // failure is then shown.
                if (response.errorModel?.isUnauthorizedAccess().fiOrDefault())
                    authHelper.clearSignIn()

                _state.value = _state.value.copy(
                    dialogState = ReportEvent.Failed(response.errorModel)
                )

            }

            else -> {

            }
        }

    }

    private suspend fun submitReproSteps(kuid: String, ticketId: String = "") {
        // Runs for both a fresh complaint and a retry, with the retry path passing
        // pendingTicketId.
        when (val reproStepsResponse = submitComplaintReproStepsUseCase.invoke(kuid)) {
            is Resource.Valid -> {
                // Clearing bugKuid on success makes the next submit create a fresh complaint. On
                // the retry path ticketId is the one kept from the first response.
                _state.value = _state.value.copy(
                    dialogState = ReportEvent.Success(reproStepsResponse.data.message, ticketId),
                    bugKuid = ""
                )
            }

            is Resource.Invalid -> {
                // Saving kuid into bugKuid is what sends the next submitComplaintReport down the
                // retry-only path.
                pendingTicketId = ticketId
                _state.value = _state.value.copy(
                    bugKuid = kuid,
                    dialogState = ReportEvent.Failed(reproStepsResponse.errorModel)
                )

            }

            else -> Unit
        }
    }

    /**
     * Returns true when a load was started, not when it finished. The fetch runs in its own
     * coroutine, and a position other than -1 selects that tool once the data arrives.
     */
    private fun loadPartials(position: Int = -1): Boolean {

        // Complaint titles are not part of this check, so only missing assignees, tags or statuses
        // start a reload.
        val needLoading = BugReportingAndComplaintSession.run {
            mAssignees.isEmpty() ||
                    mTags.isEmpty() ||
                    mStatuses.isEmpty()
        }

        if (!needLoading) return needLoading

        fiVmScopeLaunch {
            when (val response = loadPartialsUseCase.invoke()) {
                is Resource.Valid -> {

                    val tags = response.data.toTagsList()

                    val statuses = response.data.toStatusList()

                    val assignees = response.data.toAssigneeList()

                    val complaintTitle = response.data.toComplaintTitleList()

                    listOf(
                        LoadPartialsResponse.ComplaintTitleDto("3211", "Dummy Title").toComplaintTitle(),
                        LoadPartialsResponse.ComplaintTitleDto("321111", "Dummy Title 2").toComplaintTitle(),
                    )

                    BugReportingAndComplaintSession.addTags(tags)
                    BugReportingAndComplaintSession.addStatuses(statuses)
                    BugReportingAndComplaintSession.addAssignees(assignees)
                    BugReportingAndComplaintSession.addComplaintTitles(complaintTitle)

                    // Set on the field so that the emitState below carries it into the state.
                    dialogState = ReportEvent.Empty

                    if (position != -1) {
                        mSelectedPosition = position
                        // Unlike newUnSelected, this clears only the outer isSelected flag and
                        // leaves each tool's inner selection as it was.
                        toolsList = toolsList.map { it.copy( isSelected = false ) }
                        toolsList[position].isSelected = true
                    }
                }

                is Resource.Invalid -> {

                    dialogState = ReportEvent.Failed(response.errorModel)
                    if (response.errorModel?.isUnauthorizedAccess().fiOrDefault())
                        authHelper.clearSignIn()

                }

                else -> Unit
            }

            // Runs after both outcomes. The field is reset right after the emit, so a Failed
            // dialog appears in only this one emitted state.
            emitState()
            dialogState = ReportEvent.Empty
        }

        return needLoading
    }


    fun onIntent(intent: ReportIssueIntent) {
        // The channel is unlimited, so send never suspends; the launch only bridges this
        // non-suspending call to the suspending send.
        fiVmScopeLaunch {
            editorIntent.send(intent)
        }
    }

    /**
     * A tool passed in overrides the lookup. Without one, mSelectedPosition -1 gives null through
     * getOrNull, so no tool panel is shown; position 1 gives the attach tool's data.
     */
    internal suspend fun emitState(tool: IEditorTool? = null) {
        _state.emit(
            _state.value.copy(
                tools = toolsList,
                toolData = tool ?: toolsList.getOrNull(mSelectedPosition)?.toolData,
                dialogState = dialogState
            )
        )
    }

    /**
     * Returns the index of the first tool whose data is of type T, or -1 when none matches.
     */
    private inline fun <reified T : IEditorTool> findToolIndex(): Int {
        return toolsList.map { it.toolData }.indexOfFirst { it is T }
    }

    /**
     * Builds a deselected copy of the tool. Known tool types also reset their inner selections
     * (voice returns to Idle, and recordings, tags and test cases are cleared); any other data,
     * such as ComplaintTool, is kept as it is.
     */
    internal fun EditorTool.newUnSelected(): EditorTool {

        var newTool = toolData

        if (newTool is AttachTool) {
            newTool = newTool.copy(isSelected = false)
        }

        if (newTool is VoiceTool) {
            newTool = newTool.copy(
                isSelected = false,
                state = VoiceState.Idle,
                recorded = newTool.recorded.map { it.copy(isSelected = false) }
            )
        }

        if (newTool is RecordTool) {
            newTool = newTool.copy(isSelected = false)
        }

        if (newTool is AssignTool) {
            newTool = (newTool).copy(isSelected = false)
        }

        if (newTool is TagTool) {
            newTool = (newTool).copy(
                isSelected = false,
                selectedTags = newTool.selectedTags.map { it.copy(isSelected = false) }
            )
        }

        if (newTool is TestCaseTool) {
            newTool = (newTool).copy(
                isSelected = false,
                testCases = newTool.testCases.map { it.copy(isSelected = false) }.toMutableList()
            )
        }

        return this.copy(
            toolData = newTool,
            isSelected = false
        )
    }

    /**
     * emitState reads this field, and loadPartials sets it and then resets it to Empty around its
     * emit.
     */
    internal var dialogState: ReportEvent = ReportEvent.Empty

}
