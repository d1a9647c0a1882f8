/*
 * Renders each ReportIssueState onto the fragment. It logs in dev builds, rechecks required
 * fields, refreshes the tools list and switches the flipper to the selected tool's page. It then
 * runs that tool's handler, hides panels of other tools and finally reacts to the dialog state.
 * Every emission applies the whole state, not a change from the previous one.
 */
package com.elnorel.v2.presentation.reportissue.fragments

import android.util.Log
import com.elnorel.shared.extensions.fiGone
import com.elnorel.shared.extensions.fiVisibility
import com.elnorel.shared.utils.goneViews
import com.elnorel.shared.utils.showViews
import com.elnorel.utility.FusionUtils
import com.elnorel.v2.presentation.reportissue.intent.ReportEvent
import com.elnorel.v2.presentation.reportissue.model.AssignTool
import com.elnorel.v2.presentation.reportissue.model.AttachTool
import com.elnorel.v2.presentation.reportissue.model.RecordTool
import com.elnorel.v2.presentation.reportissue.model.TagTool
import com.elnorel.v2.presentation.reportissue.model.TestCaseTool
import com.elnorel.v2.presentation.reportissue.model.VoiceTool
import com.elnorel.v2.presentation.reportissue.state.ReportIssueState
import kotlinx.coroutines.flow.FlowCollector

private class ReportStateCollector(private val fragment: ReportIssueFragment) :
    FlowCollector<ReportIssueState> {
    override suspend fun emit(state: ReportIssueState) {
        val message = "State : $state"
        // Debug logging only in dev builds
        if (FusionUtils.isDevBuildSDK()) {
            Log.e(ReportIssueFragment::class.simpleName ?: "TAG", message)
        }

        fragment.run { checkRequiredFields() }

        fragment.run { mToolsAdapter.submitList(state.tools) }
        // The selected-case view is hidden on every state before the tool handlers run.
        fragment.binding.viewSelectedCase.fiGone()

        state.toolData?.let { selectedTool ->
            val position = state.getToolPosition(selectedTool)
            // The flipper is set only when the page differs, so repeated states for the same tool
            // leave the displayed child alone.
            if (position != fragment.binding.viewFlipper.displayedChild) {
                fragment.binding.viewFlipper.displayedChild = position
            }

        }
        // Each branch smart-casts toolData to its tool type; null or any other type falls to the
        // else arm.
        when (state.toolData) {
            is AttachTool -> fragment.run { handleAttachState(state. toolData) }
            is VoiceTool -> fragment.run { handleVoiceState(state.toolData)}
            is RecordTool -> fragment.run { handleRecordState(state.toolData)}
            is AssignTool -> fragment.run { handleAssignTool(state.toolData)}
            is TagTool -> fragment.run { handleTagTool(state.toolData)}
            is TestCaseTool -> fragment.run { handleTestCaseTool(state.toolData)}
            else -> Unit
        }

        fragment.binding.run {
            // Each panel is hidden when its tool is not selected, and leaving the voice tool also
            // stops audio playback.
            if (state.toolData !is AttachTool) {
                pagerAttachmentContainer.fiGone()
            }
            if (state.toolData !is RecordTool) {
                componentVideoPreview.fiGone()
            }
            if (state.toolData !is VoiceTool) {
                fragment.run { stopAudio() }
                viewVoice.fiGone()
            }
            // In the default state the flipper shows only if a tool is selected and the selection
            // counts are drawn; otherwise the flipper shows and the selected-items summary hides.
            if (state.isDefaultState()) {
                fragment.run { stopAudio() }
                viewFlipper.fiVisibility(state.toolData != null)
                viewVoice.fiGone()
                fragment.run { handleSelectedCounts(state, state.toolData != null) }
            } else {
                viewFlipper.showViews()
                viewToolSelectedItems.root.goneViews()
            }
        }

        // Dialog state comes last, so the failure, success and loading callbacks run after the
        // layout matches this state.
        when (val dialogState = state.dialogState) {
            is ReportEvent.Failed -> fragment.run { bugReportFailed(dialogState.error) }
            is ReportEvent.Success -> fragment.run { bugReportSuccess() }
            ReportEvent.Progress -> fragment.run { showLoadingDialog() }
            ReportEvent.Empty -> fragment.run { hideLoadingDialog() }
            else -> Unit
        }
    }

}
