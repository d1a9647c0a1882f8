/*
 * Routes each report-screen intent to a change in the view model's tool list, the shared
 * BugReportingAndComplaintSession object, or one of the view model's event emitters. emit reads
 * the current state's toolData once at the start. Most branches act only when that snapshot has
 * the expected tool type. They find the matching entry in viewModel.toolsList by type, replace its
 * toolData with a copied instance, and call emitState so the change is published. Voice, tag,
 * assignee, test-case, image and video branches write to the session first and then copy the
 * session's values back into the tool, so both hold the same selections. Navigation requests go
 * out through _navEvents, while toasts, preview flags and edited image paths go through their own
 * emitters.
 */
package com.elnorel.v2complaint.presentation.reportcomplaint.viewmodels

import com.elnorel.shared.session.BugReportingAndComplaintSession
import com.elnorel.v2complaint.presentation.mycomplaints.FilterOption
import com.elnorel.v2complaint.presentation.reportcomplaint.intent.ReportEvent
import com.elnorel.v2complaint.presentation.reportcomplaint.intent.ReportIssueIntent
import com.elnorel.v2complaint.presentation.reportcomplaint.intent.ReportNavEvent
import com.elnorel.v2complaint.presentation.reportcomplaint.model.AssignTool
import com.elnorel.v2complaint.presentation.reportcomplaint.model.AttachTool
import com.elnorel.v2complaint.presentation.reportcomplaint.model.RecordTool
import com.elnorel.v2complaint.presentation.reportcomplaint.model.TagTool
import com.elnorel.v2complaint.presentation.reportcomplaint.model.TestCaseTool
import com.elnorel.v2complaint.presentation.reportcomplaint.model.VoiceTool
import com.elnorel.v2complaint.presentation.reportcomplaint.state.ReportIssueState
import com.elnorel.v2complaint.presentation.reportcomplaint.state.VoiceState

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

/**
 * Works as the collector for the intent flow and reaches straight into the view model's
 * underscored members, toolsList, dialogState and mSelectedPosition, so those must stay visible to
 * this class.
 */
internal class ReportIntentCollector(
    private val viewModel: ReportIssueViewModel
) : FlowCollector<ReportIssueIntent> {

    /**
     * A flow calls emit sequentially, so each intent, including any suspension on IO, a channel
     * send or an emitter, finishes before the next one is handled.
     */
    override suspend fun emit(value: ReportIssueIntent) {
        // The cast throws if _state holds any other type. toolData is a snapshot, and every branch
        // below rebuilds the tool from this snapshot rather than re-reading toolsList.
        val currentState = viewModel._state.value as ReportIssueState
        val toolData = currentState.toolData

        // Intents with no branch of their own fall into the final else and are ignored.
        when (value) {

            is ReportIssueIntent.SubmitComplaintReport -> withContext(Dispatchers.IO) {
                // Submission runs on Dispatchers.IO, and emit does not return until
                // submitComplaintReport does.
                viewModel.submitComplaintReport(value)
            }

            is ReportIssueIntent.OnToolSelected -> {
                viewModel.onToolSelected(value)
            }

            is ReportIssueIntent.OnVoiceRecorded -> {
                // Appends the new clip to a copied list, mirrors it into the session and returns
                // the recorder to Idle. For example, two stored clips plus this one give a list of
                // three in both the tool and the session.
                if (toolData is VoiceTool) {
                    val index =
                        viewModel.toolsList.map { it.toolData }.indexOfFirst { it is VoiceTool }
                    val copyTool = toolData
                    // Copying every element gives the new tool its own clip objects. The session
                    // gets a second, separate set of copies, so later in-place flips of isSelected
                    // on the tool's clips do not reach the session's clips.
                    val copyTempList = copyTool.recorded.map { it.copy() }.toMutableList()
                    copyTempList.add(value.voice)
                    BugReportingAndComplaintSession.recorded = copyTempList.map { it.copy() }
                    viewModel.toolsList[index].toolData =
                        copyTool.copy(recorded = copyTempList, state = VoiceState.Idle)
                }
                // This runs even when the snapshot is not a VoiceTool, so the current state is
                // re-emitted unchanged.
                viewModel.emitState()
            }

            is ReportIssueIntent.OnRecordingToggle -> {
                if (toolData is VoiceTool) {
                    val index =
                        viewModel.toolsList.map { it.toolData }.indexOfFirst { it is VoiceTool }
                    if (index != -1) {
                        val copyTool = toolData
                        // The old flag must be read before the copy clears every flag. Without it,
                        // the toggle could only ever select. For clips [selected, no, no], index 0
                        // gives all unselected, and index 1 gives only clip 1 selected. At most
                        // one clip is selected, and value.index must lie inside recorded.
                        val cachedSelected = copyTool.recorded[value.index].isSelected
                        val copyTempList =
                            copyTool.recorded.map { it.copy(isSelected = false) }.toMutableList()
                        copyTempList[value.index].isSelected = !cachedSelected
                        viewModel.toolsList[index].toolData =
                            copyTool.copy(recorded = copyTempList, state = VoiceState.Idle)
                        // Only this voice branch and a few others pass the updated tool to
                        // emitState. The rest call it with no argument.
                        viewModel.emitState(viewModel.toolsList[index].toolData)
                    }

                }
            }

            ReportIssueIntent.OnSelectTag -> {
                // The navigation event carries the tag IDs the session currently holds as
                // selected.
                viewModel._navEvents.send(ReportNavEvent.SelectTag(BugReportingAndComplaintSession.getSelectedTagIds()))
            }

            ReportIssueIntent.OnSelectTitle -> {
                // Same pattern as tags, but it carries the session's selected title IDs.
                viewModel._navEvents.send(ReportNavEvent.SelectTitle(BugReportingAndComplaintSession.getSelectedTitleIds()))
            }

            ReportIssueIntent.OnSelectAssignee -> {
                // Same pattern again, carrying the session's selected assignee IDs.
                viewModel._navEvents.send(ReportNavEvent.SelectAssignee(BugReportingAndComplaintSession.getSelectedAssigneeIds()))
            }

            is ReportIssueIntent.OnTagToggle -> {
                // The toggle branches index toolsList by value.position instead of searching by
                // type. If the entry there is not the expected tool type, nothing changes and
                // nothing is emitted.
                val modifiedTool =
                    viewModel.toolsList[value.position].toolData
                if (modifiedTool is TagTool) {
                    // Flips the tool data's own isSelected, not the list entry's isSelected.
                    viewModel.toolsList[value.position].toolData =
                        modifiedTool.copy(isSelected = !modifiedTool.isSelected)
                    viewModel.emitState(viewModel.toolsList[value.position].toolData)
                }
            }

            is ReportIssueIntent.OnVoiceToggle -> {
                val modifiedTool =
                    viewModel.toolsList[value.position].toolData
                // Same flip as the tag toggle, applied when the entry at the position is a
                // VoiceTool.
                if (modifiedTool is VoiceTool) {
                    viewModel.toolsList[value.position].toolData =
                        modifiedTool.copy(isSelected = !modifiedTool.isSelected)
                    viewModel.emitState(viewModel.toolsList[value.position].toolData)
                }
            }

            is ReportIssueIntent.OnAttachToggle -> {
                val modifiedTool =
                    viewModel.toolsList[value.position].toolData
                // Same flip, applied to an AttachTool at that position.
                if (modifiedTool is AttachTool) {
                    viewModel.toolsList[value.position].toolData =
                        modifiedTool.copy(isSelected = !modifiedTool.isSelected)
                    viewModel.emitState(viewModel.toolsList[value.position].toolData)
                }
            }

            is ReportIssueIntent.OnAssigneeToggle -> {
                val modifiedTool =
                    viewModel.toolsList[value.position].toolData
                // Same flip, applied to an AssignTool at that position.
                if (modifiedTool is AssignTool) {
                    viewModel.toolsList[value.position].toolData =
                        modifiedTool.copy(isSelected = !modifiedTool.isSelected)
                    viewModel.emitState(viewModel.toolsList[value.position].toolData)
                }
            }

            is ReportIssueIntent.OnRecordToggle -> {
                val modifiedTool =
                    viewModel.toolsList[value.position].toolData
                // Same flip, applied to a RecordTool at that position.
                if (modifiedTool is RecordTool) {
                    viewModel.toolsList[value.position].toolData =
                        modifiedTool.copy(isSelected = !modifiedTool.isSelected)
                    viewModel.emitState(viewModel.toolsList[value.position].toolData)
                }
            }

            is ReportIssueIntent.OnTestCaseToggle -> {
                val modifiedTool =
                    viewModel.toolsList[value.position].toolData
                // Same flip, applied to a TestCaseTool at that position.
                if (modifiedTool is TestCaseTool) {
                    viewModel.toolsList[value.position].toolData =
                        modifiedTool.copy(isSelected = !modifiedTool.isSelected)
                    viewModel.emitState(viewModel.toolsList[value.position].toolData)
                }
            }

            is ReportIssueIntent.OnStartRecording -> {
                if (toolData is VoiceTool) {
                    val copyTool = toolData
                    // A tool holding three clips refuses a fourth and shows a toast instead. Below
                    // that limit, the recorder moves to Recording, all clips are deselected and
                    // the voice tool itself is marked selected.
                    if (copyTool.recorded.size < 3) {
                        val index = viewModel.toolsList.map { it.toolData }
                            .indexOfFirst { it is VoiceTool }
                        viewModel.toolsList[index].toolData = copyTool.copy(
                            state = VoiceState.Recording,
                            recorded = copyTool.recorded.map { it.copy(isSelected = false) }, isSelected = true
                        )
                        viewModel.emitState(viewModel.toolsList[index].toolData)
                    } else {
                        viewModel._toastEvent.emit("Max limit reached")
                    }
                }
            }

            is ReportIssueIntent.OnPausePlayer -> {
                if (toolData is VoiceTool) {
                    val index =
                        viewModel.toolsList.map { it.toolData }.indexOfFirst { it is VoiceTool }
                    val copyTool = toolData
                    // Pause, play, stop, progress and discard each change only the voice state.
                    // The clip list is carried over as fresh element copies, so no recording is
                    // added or removed.
                    viewModel.toolsList[index].toolData =
                        copyTool.copy(recorded = copyTool.recorded.map { it.copy() }, state = VoiceState.Paused)
                    viewModel.emitState()
                }
            }

            is ReportIssueIntent.OnStartPlayer -> {
                if (toolData is VoiceTool) {
                    val index =
                        viewModel.toolsList.map { it.toolData }.indexOfFirst { it is VoiceTool }
                    val copyTool = toolData
                    viewModel.toolsList[index].toolData =
                        copyTool.copy(recorded = copyTool.recorded.map { it.copy() }, state = VoiceState.Playing)
                    viewModel.emitState()
                }
            }

            is ReportIssueIntent.OnStopPlayer -> {
                if (toolData is VoiceTool) {
                    val index =
                        viewModel.toolsList.map { it.toolData }.indexOfFirst { it is VoiceTool }
                    val copyTool = toolData
                    viewModel.toolsList[index].toolData =
                        copyTool.copy(recorded = copyTool.recorded.map { it.copy() }, state = VoiceState.Stop)
                    viewModel.emitState()
                }
            }

            is ReportIssueIntent.OnRecordProgress -> {
                if (toolData is VoiceTool) {
                    val index =
                        viewModel.toolsList.map { it.toolData }.indexOfFirst { it is VoiceTool }
                    val copyTool = toolData
                    viewModel.toolsList[index].toolData = copyTool.copy(
                        state = VoiceState.Progress(value.recordedTime),
                        recorded = copyTool.recorded.map { it.copy() }
                    )
                    viewModel.emitState()
                }
            }

            is ReportIssueIntent.OnDiscardRecording -> {
                if (toolData is VoiceTool) {
                    val index =
                        viewModel.toolsList.map { it.toolData }.indexOfFirst { it is VoiceTool }
                    val copyTool = toolData
                    viewModel.toolsList[index].toolData = copyTool.copy(
                        state = VoiceState.Idle,
                        recorded = copyTool.recorded.map { it.copy() }
                    )
                    viewModel.emitState()
                }
            }

            is ReportIssueIntent.OnVoiceAction -> {
                if (toolData is VoiceTool) {
                    val index =
                        viewModel.toolsList.map { it.toolData }.indexOfFirst { it is VoiceTool }
                    val copyTool = toolData
                    // VoiceTool computes the follow-up state itself, and this branch simply moves
                    // to it.
                    val action = copyTool.nextState
                    viewModel.toolsList[index].toolData = copyTool.copy(
                        state = action,
                        recorded = copyTool.recorded.map { it.copy() }
                    )
                    viewModel.emitState(viewModel.toolsList[index].toolData)
                }
            }

            is ReportIssueIntent.OnDeleteRecording -> {
                if (toolData is VoiceTool) {
                    val copyTool = toolData
                    // When no clip is selected the index is -1. Then nothing is deleted and
                    // filterIndexed keeps every clip, yet the state still becomes Deleted. With
                    // three clips and clip 1 selected, clip 1's delete() runs and clips 0 and 2
                    // remain.
                    val index = copyTool.selectedItemIndex()
                    if (index != -1) {
                        copyTool.recorded[index].delete()
                    }
                    val recorded = copyTool.recorded.filterIndexed { idx, _ ->
                        idx != index
                    }.map { it.copy() }
                    // The session receives its own copies of the remaining clips, matching the
                    // rule used when clips are added.
                    BugReportingAndComplaintSession.recorded = recorded.map { it.copy() }
                    val toolIndex =
                        viewModel.toolsList.map { it.toolData }.indexOfFirst { it is VoiceTool }
                    viewModel.toolsList[toolIndex].toolData = copyTool.copy(
                        state = VoiceState.Deleted,
                        recorded = recorded
                    )
                    viewModel.emitState()
                }
            }

            is ReportIssueIntent.OnRemoveAssignee -> {
                if (toolData is AssignTool) {
                    val index =
                        viewModel.toolsList.map { it.toolData }.indexOfFirst { it is AssignTool }
                    // The session drops the assignee first, and the tool mirrors that with a null
                    // assignee.
                    BugReportingAndComplaintSession.removeSelectedAssignee()
                    viewModel.toolsList[index].toolData =
                        toolData.copy(assignee = null)
                    viewModel.emitState()
                }
            }

            ReportIssueIntent.OnDeleteVideo -> {
                if (toolData is RecordTool) {
                    val index =
                        viewModel.toolsList.map { it.toolData }.indexOfFirst { it is RecordTool }
                    // After removing the video, the tool takes whatever videoPath the session now
                    // reports, rather than assuming a particular value.
                    BugReportingAndComplaintSession.removeVideo()
                    viewModel.toolsList[index].toolData =
                        toolData.copy(videoPath = BugReportingAndComplaintSession.videoPath)
                    viewModel.emitState()
                }
            }

            ReportIssueIntent.OnPreviewVideo -> {
                // This branch ignores the toolData snapshot and takes the first RecordTool
                // anywhere in the list. If there is none, no preview event is sent.
                val tool =
                    viewModel.toolsList.map { it.toolData }.filterIsInstance<RecordTool>()
                        .firstOrNull()
                if (tool != null) {
                    viewModel._navEvents.send(ReportNavEvent.PreviewVideo(videoPath = tool.videoPath))
                }
            }

            is ReportIssueIntent.OnImageDeleted -> {
                if (toolData is AttachTool) {
                    val index =
                        viewModel.toolsList.map { it.toolData }.indexOfFirst { it is AttachTool }
                    // Removes the image at the given position from the session. The refreshed
                    // gallery count is then passed positionally, so it lands in AttachTool's first
                    // constructor property.
                    BugReportingAndComplaintSession.removeImage(value.position)
                    viewModel.toolsList[index].toolData =
                        toolData.copy(BugReportingAndComplaintSession.galleryImageCount())
                    viewModel.emitState()
                }
            }

            is ReportIssueIntent.OnImagePicked -> {
                viewModel.onImagePicked(value)
            }

            is ReportIssueIntent.OnTogglePreview -> {
                // The preview flag is emitted before the state is re-published.
                viewModel._previewEvent.emit(value.showPreview)
                viewModel.emitState()
            }

            is ReportIssueIntent.OnRemoveTag -> {
                if (toolData is TagTool) {
                    val index =
                        viewModel.toolsList.map { it.toolData }.indexOfFirst { it is TagTool }
                    // The tool's selectedTags becomes element copies of the session's list after
                    // removal, so later edits to either side stay separate.
                    BugReportingAndComplaintSession.removeTag(value.tag)
                    viewModel.toolsList[index].toolData =
                        toolData.copy(selectedTags = BugReportingAndComplaintSession.selectedTags
                            .map { it.copy() })
                    viewModel.emitState()
                }
            }

            is ReportIssueIntent.OnLinkTestCase -> {
                if (toolData is TestCaseTool) {
                    val index =
                        viewModel.toolsList.map { it.toolData }.indexOfFirst { it is TestCaseTool }
                    // The test case is added in the session first. The tool then gets a new
                    // MutableList of copies of the session's test cases.
                    BugReportingAndComplaintSession.addTestCase(value.testCase)
                    viewModel.toolsList[index].toolData =
                        toolData.copy(testCases = BugReportingAndComplaintSession.mTestCases
                            .map { it.copy() }.toMutableList())
                    viewModel.emitState()
                }
            }

            is ReportIssueIntent.OnRemoveTestCase -> {
                if (toolData is TestCaseTool) {
                    val index =
                        viewModel.toolsList.map { it.toolData }.indexOfFirst { it is TestCaseTool }
                    // Removal works by test case ID in the session, and the tool list is rebuilt
                    // the same way as after linking.
                    BugReportingAndComplaintSession.removeTestCase(value.testCaseId)
                    viewModel.toolsList[index].toolData =
                        toolData.copy(testCases = BugReportingAndComplaintSession.mTestCases
                            .map { it.copy() }.toMutableList())
                    viewModel.emitState()
                }
            }

            is ReportIssueIntent.OnAssigneeSelected -> {
                if (toolData is AssignTool) {
                    val index =
                        viewModel.toolsList.map { it.toolData }.indexOfFirst { it is AssignTool }
                    // Session and tool both take the chosen assignee, keeping them in step.
                    BugReportingAndComplaintSession.setSelectedAssignee(value.assignee)
                    viewModel.toolsList[index].toolData =
                        toolData.copy(assignee = value.assignee)
                    viewModel.emitState()
                }
            }

            is ReportIssueIntent.OnToggleTestCase -> {
                // Only process when the current tool is a TestCaseTool.
                if (toolData is TestCaseTool) {
                    val index =
                        viewModel.toolsList.map { it.toolData }.indexOfFirst { it is TestCaseTool }
                    val tool = toolData
                    // Single selection, as with voice clips. All flags are cleared, and the entry
                    // at value.position is set to the inverse of its old flag, which is read from
                    // the untouched original list. value.position must be a valid index.
                    val updatedList = tool.testCases.map { it.copy(isSelected = false) }.toMutableList()
                    updatedList[value.position].isSelected =
                        tool.testCases[value.position].isSelected.not()
                    viewModel.toolsList[index].toolData = tool.copy(testCases = updatedList)
                    viewModel.emitState()
                }
            }

            is ReportIssueIntent.Default -> {
                // newUnSelected is called inside with(viewModel), so the view model's receiver is
                // in scope for it. The whole list is replaced rather than edited in place.
                viewModel.toolsList = viewModel.toolsList.map { with(viewModel) { it.newUnSelected() } }
                viewModel.emitState()
            }

            is ReportIssueIntent.ApplyFilter -> {
                val selectedPosition = viewModel.mSelectedPosition
                // Every list entry is copied with its own isSelected cleared. Then, if
                // mSelectedPosition is not -1, only that entry is marked again. This happens
                // before any filter option is applied, for every option.
                viewModel.toolsList = viewModel.toolsList.map { it.copy(isSelected = false) }
                if (selectedPosition != -1) {
                    viewModel.toolsList[selectedPosition].isSelected = true
                }
                when (value.option) {
                    FilterOption.Tag -> {
                        if (toolData is TagTool) {
                            val index =
                                viewModel.toolsList.map { it.toolData }
                                    .indexOfFirst { it is TagTool }
                            // Sets the session's tags from the filter pairs, then copies the
                            // resulting selection into the tool.
                            BugReportingAndComplaintSession.setSelectedTags(value.filter)
                            viewModel.toolsList[index].toolData =
                                toolData.copy(selectedTags = BugReportingAndComplaintSession.selectedTags
                                    .map { it.copy() })
                            viewModel.emitState()
                        }
                    }

                    FilterOption.Assignee -> {
                        if (toolData is AssignTool) {
                            val index =
                                viewModel.toolsList.map { it.toolData }
                                    .indexOfFirst { it is AssignTool }
                            // The tool takes the session's assignee after the update, not the raw
                            // filter value.
                            BugReportingAndComplaintSession.setSelectedAssignee(value.filter)
                            viewModel.toolsList[index].toolData =
                                toolData.copy(assignee = BugReportingAndComplaintSession.assignee)
                            viewModel.emitState()
                        }
                    }

                    FilterOption.ComplaintTitle -> {
                        BugReportingAndComplaintSession.setSelectedComplaintTitleTags(value.filter)
                        // The title comes from the second value of the first filter pair, and
                        // first() throws if the filter list is empty. The state is written
                        // directly with copy, which keeps every other field, rather than going
                        // through emitState.
                        val complaintTitle = value.filter.first().second
                        viewModel._state.value = viewModel._state.value.copy(
                            complaintTitle = complaintTitle,
                        )
                    }

                    // Status, and any option caught by the else below, only get the selection
                    // reset done above.
                    FilterOption.Status -> {

                    }

                    else -> {}
                }
            }

            ReportIssueIntent.DismissDialog -> {
                // Clears the dialog by setting it to Empty, then re-publishes the state so the
                // view can react.
                viewModel.dialogState = ReportEvent.Empty
                viewModel.emitState()
            }

            is ReportIssueIntent.OnImageEdited -> {
                // The session swaps the old image path for the new one and returns a path, which
                // is forwarded on _imageEditEvent. The tool list and state are not touched here.
                val path = BugReportingAndComplaintSession.updateImage(
                    old = value.oldPath,
                    new = value.newPath
                )
                viewModel._imageEditEvent.emit(path)
            }

            else -> {}
        }
    }

}
