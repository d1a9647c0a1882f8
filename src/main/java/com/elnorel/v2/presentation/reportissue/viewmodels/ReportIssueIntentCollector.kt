/*
 * Turns each ReportIssueIntent from the report-issue screen into changes on ReportIssueViewModel.
 * It rewrites entries of viewModel.toolsList and copies assignee, tag, image, video, test-case and
 * voice changes into the shared BugReportingAndComplaintSession. Each branch then calls emitState,
 * sends a navigation event on _navEvents, or emits on _imageEditEvent, _toastEvent or
 * _previewEvent. Many tool handlers first check that the toolData in the current _state has the
 * matching tool type. They then find the first toolsList entry of that type and replace its
 * toolData with a copy built from that snapshot plus session values. Each handler changes
 * toolsList before it calls emitState, so the published state already holds the new entry.
 */
package com.elnorel.v2.presentation.reportissue.viewmodels

import com.elnorel.shared.session.BugReportingAndComplaintSession
import com.elnorel.v2.presentation.mybugs.FilterOption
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

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

/**
 * Implements FlowCollector so an intent flow can be collected straight into this object. It keeps
 * no state of its own and reads and writes everything through the wrapped viewModel, including
 * underscore-prefixed members such as _state, _navEvents and _toastEvent.
 */
class ReportIssueIntentCollector(private val viewModel: ReportIssueViewModel): FlowCollector<ReportIssueIntent> {
    /**
     * Handles one intent per call. Flow collection calls emit sequentially, so a suspending branch
     * such as SubmitBugReport holds back the next intent until it returns.
     */
    override suspend fun emit(value: ReportIssueIntent) {
        // Snapshot of the tool data in the current state, taken once before dispatch. The cast
        // throws if _state holds anything other than a ReportIssueState. Later branches test this
        // snapshot's type, not the list entry's, to decide whether to act.
        val toolData = with(viewModel) { (_state.value as ReportIssueState).toolData }
        // Intents that match no branch reach the empty else at the end and change nothing.
        when(value) {
            is ReportIssueIntent.Default -> {
                // newUnSelected is reachable only inside the viewModel's scope, hence the with
                // block. map builds a new list, so toolsList is replaced rather than edited in
                // place.
                viewModel.toolsList = viewModel.toolsList.map {
                    with(viewModel) { it.newUnSelected() }
                }.toMutableList()
                // Publishes the list in which every tool has been reset.
                viewModel.emitState()
            }
            is ReportIssueIntent.ApplyFilter -> {
                // Clears isSelected on a copy of every tool before the chosen tool is marked again
                // below.
                viewModel.toolsList = viewModel.toolsList.map {
                    it.copy(isSelected = false)
                }.toMutableList()
                // A mSelectedPosition of -1 means no tool is chosen, so the flag is restored only
                // when a position is set. For example, with position 2 only toolsList[2] ends up
                // selected.
                if (viewModel.mSelectedPosition != -1) viewModel.toolsList[viewModel.mSelectedPosition].isSelected = true
                // Only the Assignee and Tag options change tool data. Any other option hits the
                // empty else, leaving just the selection reset above.
                when (value.option) {
                    // The filter is stored only when the state's current tool matches the option.
                    // Otherwise the selection reset still stands, but the session and the tool are
                    // left unchanged.
                    FilterOption.Assignee -> if (toolData is AssignTool) {
                        // indexOfFirst finds the slot holding the assignee tool. The session is
                        // updated first, and its resulting assignee, not value.filter itself, is
                        // copied into the tool so that list and session agree.
                        viewModel.toolsList.indexOfFirst { it.toolData is AssignTool }.also {
                            BugReportingAndComplaintSession.setSelectedAssignee(value.filter)
                            viewModel.toolsList[it].toolData = toolData.copy(assignee = BugReportingAndComplaintSession.assignee)
                            viewModel.emitState()
                        }
                    }
                    // Same pattern as the assignee branch, applied to the tag tool.
                    FilterOption.Tag -> if (toolData is TagTool) {
                        viewModel.toolsList.indexOfFirst { it.toolData is TagTool }.also {
                            // Each tag from the session is copied with copy(), so the tool data
                            // holds its own tag objects rather than the session's.
                            BugReportingAndComplaintSession.setSelectedTags(value.filter)
                            viewModel.toolsList[it].toolData = toolData.copy(
                                selectedTags = BugReportingAndComplaintSession.selectedTags.map { it.copy() }
                            )
                            viewModel.emitState()
                        }
                    }
                    else -> {}
                }
            }
            is ReportIssueIntent.DismissDialog -> {
                // ReportEvent.Empty replaces whatever dialog event was set, and emitState
                // republishes the state with it.
                viewModel.dialogState = ReportEvent.Empty
                viewModel.emitState()
            }
            is ReportIssueIntent.OnImageEdited -> {
                // The session swaps the old image path for the new one and returns a result, which
                // is forwarded unchanged on _imageEditEvent. No tool data changes, so no state is
                // emitted.
                val imageEditResult = BugReportingAndComplaintSession.updateImage(value.oldPath, value.newPath)
                viewModel._imageEditEvent.emit(imageEditResult)
            }
            is ReportIssueIntent.OnSelectAssignee -> {
                // Navigates to assignee selection, passing the assignee ids already held in the
                // session as the current filter.
                viewModel._navEvents.send(
                    ReportNavEvent.SelectAssignee(selectedFilter = BugReportingAndComplaintSession.getSelectedAssigneeIds())
                )
            }
            is ReportIssueIntent.OnSelectTag -> {
                // Same as the assignee navigation, but passes the tag ids already held in the
                // session.
                viewModel._navEvents.send(
                    ReportNavEvent.SelectTag(selectedFilter = BugReportingAndComplaintSession.getSelectedTagIds())
                )
            }
            is ReportIssueIntent.OnToolSelected -> viewModel.onToolSelected(value)
            is ReportIssueIntent.SubmitBugReport -> {
                // Submission runs on Dispatchers.IO. Because emit waits for withContext to return,
                // no further intent is handled until submitBugReport finishes.
                withContext(Dispatchers.IO) { viewModel.submitBugReport(value) }
            }
            is ReportIssueIntent.OnImagePicked -> viewModel.onImagePicked(value)
            is ReportIssueIntent.OnImageDeleted -> {
                // Acts only while the attach tool is the current tool in the state snapshot.
                if (toolData is AttachTool) {
                    var index = -1
                    // First-match search for an AttachTool entry, equivalent to indexOfFirst.
                    // index stays -1 when no entry matches.
                    viewModel.toolsList.map { it.toolData }.also {
                        for (i in it.indices) {
                            if (it[i] is AttachTool) {
                                index = i
                                break
                            }
                        }
                    }

                    // The session removes the image at value.position first, so galleryImageCount
                    // below already reflects the deletion. For example, three images before gives
                    // an imageCount of 2.
                    BugReportingAndComplaintSession.removeImage(value.position)

                    toolData.copy(
                        imageCount = BugReportingAndComplaintSession.galleryImageCount()
                    ).also {
                        // The new copy is written into the list before emitState, so the emitted
                        // state carries the reduced count.
                        viewModel.toolsList[index].toolData = it
                        viewModel.emitState()
                    }
                }
            }
            is ReportIssueIntent.OnPreviewVideo -> {
                // Reads the first RecordTool in the list rather than the state snapshot. When the
                // list holds no RecordTool, firstOrNull yields null and no preview event is sent.
                viewModel.toolsList.map { it.toolData }.filterIsInstance<RecordTool>().firstOrNull()?.also {
                    viewModel._navEvents.send(ReportNavEvent.PreviewVideo(videoPath = it.videoPath))
                }
            }
            is ReportIssueIntent.OnDeleteVideo -> {
                // Acts only while the record tool is current, and uses the same first-match search
                // to locate its slot.
                if (toolData is RecordTool) {
                    var index = -1
                    viewModel.toolsList.map { it.toolData }.also {
                        for (i in it.indices) {
                            if (it[i] is RecordTool) {
                                index = i
                                break
                            }
                        }
                    }

                    // After removeVideo, the tool takes whatever videoPath the session now holds,
                    // so tool and session report the same path.
                    BugReportingAndComplaintSession.removeVideo()
                    toolData.copy(
                        videoPath = BugReportingAndComplaintSession.videoPath
                    ).also {
                        viewModel.toolsList[index].toolData = it
                        viewModel.emitState()
                    }
                }
            }
            is ReportIssueIntent.OnLinkTestCase -> {
                // The test-case branches below first change the session's mTestCases and then
                // rebuild the tool's list from it; only OnToggleTestCase edits the tool alone.
                if (toolData is TestCaseTool) {
                    var index = -1
                    viewModel.toolsList.map { it.toolData }.also {
                        for (i in it.indices) {
                            if (it[i] is TestCaseTool) {
                                index = i
                                break
                            }
                        }
                    }

                    // The test case is added to the session, and the tool gets a new list of
                    // copies of mTestCases, so the tool and the session do not share list or
                    // element objects.
                    BugReportingAndComplaintSession.addTestCase(value.testCase)
                    viewModel.toolsList[index].toolData = toolData.copy(
                        testCases = BugReportingAndComplaintSession.mTestCases.map {
                            it.copy()
                        }.toMutableList()
                    )
                    viewModel.emitState()
                }
            }
            is ReportIssueIntent.OnRemoveTestCase -> {
                if (toolData is TestCaseTool) {
                    var index = -1
                    viewModel.toolsList.map { it.toolData }.also {
                        for (i in it.indices) {
                            if (it[i] is TestCaseTool) {
                                index = i
                                break
                            }
                        }
                    }

                    // Removal in the session is by testCaseId, and the tool list is then rebuilt
                    // from the session exactly as in OnLinkTestCase.
                    BugReportingAndComplaintSession.removeTestCase(value.testCaseId)
                    viewModel.toolsList[index].toolData = toolData.copy(
                        testCases = BugReportingAndComplaintSession.mTestCases.map {
                            it.copy()
                        }.toMutableList()
                    )
                    viewModel.emitState()
                }
            }
            is ReportIssueIntent.OnToggleTestCase -> {
                if (toolData is TestCaseTool) {
                    var index = -1
                    viewModel.toolsList.map { it.toolData }.also {
                        for (i in it.indices) {
                            if (it[i] is TestCaseTool) {
                                index = i
                                break
                            }
                        }
                    }

                    // Only the tool's own list changes here. The session's mTestCases keeps its
                    // previous selection flags.
                    viewModel.toolsList[index].toolData = toolData.copy(
                        testCases = toolData.testCases.map {
                            it.copy(isSelected = false)
                        }.toMutableList().apply {
                            // Single selection: every copy is cleared, then the item at
                            // value.position gets the inverse of its old flag. With flags
                            // [true,false], position 1 gives [false,true], while position 0 gives
                            // [false,false]. value.position must be a valid index into testCases.
                            this[value.position].isSelected = !toolData.testCases[value.position].isSelected
                        }
                    )
                    viewModel.emitState()
                }
            }
            is ReportIssueIntent.OnRemoveTag -> {
                if (toolData is TagTool) {
                    var index = -1
                    viewModel.toolsList.map { it.toolData }.also {
                        for (i in it.indices) {
                            if (it[i] is TagTool) {
                                index = i
                                break
                            }
                        }
                    }

                    // The tag is removed from the session by value, and the tag tool is rebuilt
                    // from the session's selectedTags with per-element copies, as in ApplyFilter.
                    BugReportingAndComplaintSession.removeTag(value.tag)
                    viewModel.toolsList[index].toolData = toolData.copy(
                        selectedTags = BugReportingAndComplaintSession.selectedTags.map { it.copy() }
                    )
                    viewModel.emitState()
                }
            }
            is ReportIssueIntent.OnAssigneeSelected -> {
                if (toolData is AssignTool) {
                    var index = -1
                    viewModel.toolsList.map { it.toolData }.also {
                        for (i in it.indices) {
                            if (it[i] is AssignTool) {
                                index = i
                                break
                            }
                        }
                    }

                    // Unlike ApplyFilter, the tool is given value.assignee directly instead of
                    // reading BugReportingAndComplaintSession.assignee back after the update.
                    BugReportingAndComplaintSession.setSelectedAssignee(value.assignee)
                    viewModel.toolsList[index].toolData = toolData.copy(
                        assignee = value.assignee
                    )
                    viewModel.emitState()
                }
            }
            is ReportIssueIntent.OnRemoveAssignee -> {
                if (toolData is AssignTool) {
                    var index = -1
                    viewModel.toolsList.map { it.toolData }.also {
                        for (i in it.indices) {
                            if (it[i] is AssignTool) {
                                index = i
                                break
                            }
                        }
                    }

                    // Clears the session's assignee, and the tool's assignee is set to null to
                    // match.
                    BugReportingAndComplaintSession.removeSelectedAssignee()
                    viewModel.toolsList[index].toolData = toolData.copy(
                        assignee = null
                    )
                    viewModel.emitState()
                }
            }
            is ReportIssueIntent.OnDeleteRecording -> {
                if (toolData is VoiceTool) {
                    var index = -1

                    // selectedItemIndex returns -1 when no recording is selected. Then nothing is
                    // deleted, and the filter below keeps every item because no index equals -1.
                    val selectedIndex = toolData.selectedItemIndex()
                    if (selectedIndex != -1) {
                        // delete is called on the selected recording object before that recording
                        // is dropped from the list.
                        toolData.recorded[selectedIndex].delete()
                    }

                    // Keeps every recording except the selected one. For example, with three
                    // recordings and selectedIndex 1, items 0 and 2 remain.
                    toolData.recorded.filterIndexed { i, _ ->
                        i != selectedIndex
                    }.map {
                        it.copy()
                    }.also { list ->
                        BugReportingAndComplaintSession.recorded = list.map { it.copy() }
                        // The slot search runs inside the also block, after the session has been
                        // updated. The index found is the same as it would be if searched first.
                        viewModel.toolsList.map { it.toolData }.also {
                            for (i in it.indices) {
                                if (it[i] is VoiceTool) {
                                    index = i
                                    break
                                }
                            }
                        }
                        // The state becomes Deleted with the shortened list, while the session
                        // holds separate copies of the same recordings.
                        viewModel.toolsList[index].toolData = toolData.copy(
                            state = VoiceState.Deleted,
                            recorded = list
                        )
                        viewModel.emitState()
                    }
                }
            }
            is ReportIssueIntent.OnStartRecording -> {
                if (toolData is VoiceTool) {
                    // Allows at most three recordings. With 0, 1 or 2 stored, recording starts;
                    // with 3, a toast is shown instead and the tool is left unchanged.
                    if (toolData.recorded.size < 3) {
                        var index = -1
                        viewModel.toolsList.map { it.toolData }.also {
                            for (i in it.indices) {
                                if (it[i] is VoiceTool) {
                                    index = i
                                    break
                                }
                            }
                        }

                        // Enters Recording, deselects every stored recording and marks the voice
                        // tool itself as selected.
                        viewModel.toolsList[index].toolData = toolData.copy(
                            state = VoiceState.Recording,
                            recorded = toolData.recorded.map { it.copy(isSelected = false) },
                            isSelected = true,
                        )
                        // toolsList[index].toolData is read after the assignment, so emitState
                        // receives the new copy whose state is Recording.
                        with(viewModel) { emitState(toolsList[index].toolData) }
                    } else {
                        // Shown when three or more recordings already exist.
                        viewModel._toastEvent.emit("Max limit reached")
                    }
                }
            }
            is ReportIssueIntent.OnDiscardRecording -> {
                if (toolData is VoiceTool) {
                    var index = -1

                    viewModel.toolsList.map { it.toolData }.also {
                        for (i in it.indices) {
                            if (it[i] is VoiceTool) {
                                index = i
                                break
                            }
                        }
                    }
                    // Returns to Idle and keeps the stored recordings. In this collector, only
                    // OnVoiceRecorded and OnDeleteRecording change the session's recorded list.
                    viewModel.toolsList[index].toolData = toolData.copy(
                        state = VoiceState.Idle,
                        recorded = toolData.recorded.map { it.copy() },
                    )
                    viewModel.emitState()
                }
            }
            is ReportIssueIntent.OnVoiceAction -> {
                if (toolData is VoiceTool) {
                    var index = -1
                    viewModel.toolsList.map { it.toolData }.also {
                        for (i in it.indices) {
                            if (it[i] is VoiceTool) {
                                index = i
                                break
                            }
                        }
                    }

                    // The next voice state comes from the tool's own nextState property; this
                    // branch only applies it and copies the recordings unchanged.
                    viewModel.toolsList[index].toolData = toolData.copy(
                        state = toolData.nextState,
                        recorded = toolData.recorded.map { it.copy() },
                    )
                    with(viewModel) { emitState(toolsList[index].toolData) }
                }
            }
            is ReportIssueIntent.OnPausePlayer -> {
                if (toolData is VoiceTool) {
                    var index = -1
                    viewModel.toolsList.map { it.toolData }.also {
                        for (i in it.indices) {
                            if (it[i] is VoiceTool) {
                                index = i
                                break
                            }
                        }
                    }

                    // Sets Paused, keeping the recordings and their selection flags as they are.
                    viewModel.toolsList[index].toolData = toolData.copy(
                        state = VoiceState.Paused,
                        recorded = toolData.recorded.map { it.copy() },
                    )
                    viewModel.emitState()
                }
            }
            is ReportIssueIntent.OnStopPlayer -> {
                if (toolData is VoiceTool) {
                    var index = -1
                    viewModel.toolsList.map { it.toolData }.also {
                        for (i in it.indices) {
                            if (it[i] is VoiceTool) {
                                index = i
                                break
                            }
                        }
                    }

                    // Differs from the pause branch only in the VoiceState stored, which is Stop.
                    viewModel.toolsList[index].toolData = toolData.copy(
                        state = VoiceState.Stop,
                        recorded = toolData.recorded.map { it.copy() },
                    )
                    viewModel.emitState()
                }
            }
            is ReportIssueIntent.OnStartPlayer -> {
                if (toolData is VoiceTool) {
                    var index = -1
                    viewModel.toolsList.map { it.toolData }.also {
                        for (i in it.indices) {
                            if (it[i] is VoiceTool) {
                                index = i
                                break
                            }
                        }
                    }

                    // Sets Playing without changing which recording is selected, so a selection
                    // made through OnRecordingToggle is kept.
                    viewModel.toolsList[index].toolData = toolData.copy(
                        state = VoiceState.Playing,
                        recorded = toolData.recorded.map { it.copy() },
                    )
                    viewModel.emitState()
                }
            }
            is ReportIssueIntent.OnRecordProgress -> {
                if (toolData is VoiceTool) {
                    var index = -1
                    viewModel.toolsList.map { it.toolData }.also {
                        for (i in it.indices) {
                            if (it[i] is VoiceTool) {
                                index = i
                                break
                            }
                        }
                    }

                    // Progress wraps value.recordedTime. Each progress intent rebuilds the voice
                    // tool and emits a new state.
                    viewModel.toolsList[index].toolData = toolData.copy(
                        state = VoiceState.Progress(value.recordedTime),
                        recorded = toolData.recorded.map { it.copy() },
                    )
                    viewModel.emitState()
                }
            }
            is ReportIssueIntent.OnTestCaseToggle -> {
                // The position-based toggles index toolsList directly with value.position and
                // ignore the state snapshot. value.position must be a valid index, and if the
                // entry there is not a TestCaseTool nothing happens.
                viewModel.toolsList[value.position].toolData.also {
                    if (it is TestCaseTool) {
                        // Flips the tool-level isSelected flag, which is separate from the
                        // per-test-case flags that OnToggleTestCase changes.
                        viewModel.toolsList[value.position].toolData = it.copy(
                            isSelected = !it.isSelected
                        )
                        with(viewModel) { emitState(toolsList[value.position].toolData) }
                    }
                }
            }
            is ReportIssueIntent.OnAssigneeToggle -> {
                // Same flip as the test-case toggle, applied only when the entry at value.position
                // is an AssignTool.
                viewModel.toolsList[value.position].toolData.also {
                    if (it is AssignTool) {
                        viewModel.toolsList[value.position].toolData = it.copy(
                            isSelected = !it.isSelected
                        )
                        with(viewModel) { emitState(toolsList[value.position].toolData) }
                    }
                }
            }
            is ReportIssueIntent.OnAttachToggle -> {
                // Same flip, for an AttachTool at value.position.
                viewModel.toolsList[value.position].toolData.also {
                    if (it is AttachTool) {
                        viewModel.toolsList[value.position].toolData = it.copy(
                            isSelected = !it.isSelected
                        )
                        with(viewModel) { emitState(toolsList[value.position].toolData) }
                    }
                }
            }
            is ReportIssueIntent.OnVoiceToggle -> {
                // Same flip, for a VoiceTool at value.position. The recordings and the voice state
                // stay as they are.
                viewModel.toolsList[value.position].toolData.also {
                    if (it is VoiceTool) {
                        viewModel.toolsList[value.position].toolData = it.copy(
                            isSelected = !it.isSelected
                        )
                        with(viewModel) { emitState(toolsList[value.position].toolData) }
                    }
                }
            }
            is ReportIssueIntent.OnTagToggle -> {
                // Same flip, for a TagTool at value.position.
                viewModel.toolsList[value.position].toolData.also {
                    if (it is TagTool) {
                        viewModel.toolsList[value.position].toolData = it.copy(
                            isSelected = !it.isSelected
                        )
                        with(viewModel) { emitState(toolsList[value.position].toolData) }
                    }
                }
            }
            is ReportIssueIntent.OnRecordToggle -> {
                // Same flip, for a RecordTool at value.position.
                viewModel.toolsList[value.position].toolData.also {
                    if (it is RecordTool) {
                        viewModel.toolsList[value.position].toolData = it.copy(
                            isSelected = !it.isSelected
                        )
                        with(viewModel) { emitState(toolsList[value.position].toolData) }
                    }
                }
            }
            is ReportIssueIntent.OnVoiceRecorded -> {
                if (toolData is VoiceTool) {
                    var index = -1
                    viewModel.toolsList.map { it.toolData }.also {
                        for (i in it.indices) {
                            if (it[i] is VoiceTool) {
                                index = i
                                break
                            }
                        }
                    }

                    // Appends the new voice recording to copies of the existing ones. The session
                    // gets its own copies of the longer list, and the tool returns to Idle. Two
                    // stored recordings become three, the count at which OnStartRecording refuses
                    // to start.
                    toolData.recorded.map {
                        it.copy()
                    }.toMutableList().also { list ->
                        list.add(value.voice)
                        BugReportingAndComplaintSession.recorded = list.map { it.copy() }
                        viewModel.toolsList[index].toolData = toolData.copy(
                            state = VoiceState.Idle,
                            recorded = list
                        )
                    }
                }
                // Sits outside the if, so it runs whatever the tool type in the state snapshot.
                viewModel.emitState()
            }
            is ReportIssueIntent.OnRecordingToggle -> {
                if (toolData is VoiceTool) {
                    var index = -1
                    viewModel.toolsList.map { it.toolData }.also {
                        for (i in it.indices) {
                            if (it[i] is VoiceTool) {
                                index = i
                                break
                            }
                        }
                    }

                    // Writes only when a VoiceTool entry was found; when index is -1 the intent is
                    // ignored.
                    if (index != -1) {
                        // Reads the old flag before the copy below clears every flag.
                        val selected = toolData.recorded[value.index].isSelected
                        // Single selection among recordings, as with test cases: all flags are
                        // cleared and the state resets to Idle. With flags [false,true,false],
                        // index 1 leaves all false, while index 0 gives [true,false,false].
                        toolData.copy(
                            state = VoiceState.Idle,
                            recorded = toolData.recorded.map { it.copy(isSelected = false) }
                        ).also {
                            // The mutable list holds the same element objects as it.recorded, so
                            // flipping a flag here changes the fresh copies made above, not the
                            // recordings in toolData.
                            it.recorded.toMutableList().also { list ->
                                list[value.index].isSelected = !selected
                                viewModel.toolsList[index].toolData = it.copy(recorded = list)
                            }
                        }
                        with(viewModel) { emitState(toolsList[index].toolData) }
                    }
                }
            }
            is ReportIssueIntent.OnTogglePreview -> {
                // The preview flag goes out on _previewEvent first, then emitState republishes the
                // unchanged tool list.
                viewModel._previewEvent.emit(value.showPreview)
                viewModel.emitState()
            }
            else ->{}
        }
    }
}
