/*
 * Renders each emitted report-screen state onto the fragment. It re-checks required fields,
 * refreshes the tool list, shows the panel for the active tool and hides the others. It then maps
 * the dialog state to loading, success or failure handling. Dev builds also log the full state and
 * tool list.
 */
package com.elnorel.v2complaint.presentation.reportcomplaint.fragments

import android.util.Log
import com.elnorel.shared.extensions.fiGone
import com.elnorel.shared.utils.goneViews
import com.elnorel.shared.utils.hideViews
import com.elnorel.utility.FusionUtils
import com.elnorel.v2complaint.presentation.reportcomplaint.intent.ReportEvent
import com.elnorel.v2complaint.presentation.reportcomplaint.model.AttachTool
import com.elnorel.v2complaint.presentation.reportcomplaint.model.ComplaintTool
import com.elnorel.v2complaint.presentation.reportcomplaint.model.RecordTool
import com.elnorel.v2complaint.presentation.reportcomplaint.model.VoiceTool
import com.elnorel.v2complaint.presentation.reportcomplaint.state.ReportIssueState
import kotlinx.coroutines.flow.FlowCollector

private class ReportStateCollector(
    private val fragment: ReportIssueFragmentComplaint
) : FlowCollector<ReportIssueState> {
    override suspend fun emit(value: ReportIssueState) {
        val state = value
        if (FusionUtils.isDevBuildSDK()) {
            Log.e(ReportIssueFragmentComplaint::class.simpleName ?: "TAG", "State : $state")
        }
        if (FusionUtils.isDevBuildSDK()) {
            Log.e(ReportIssueFragmentComplaint::class.simpleName ?: "TAG", "Tool List : ${state.tools}")
        }
        fragment.checkRequiredFields()
        fragment.mToolsAdapter.submitList(state.tools)
        // viewSelectedCase is hidden on every emission, before the active tool's handler runs.
        with(fragment.binding) {
            viewSelectedCase.fiGone()
            when (val toolData = state.toolData) {

                is AttachTool -> {
                    println("InAttach Tool")
                    fragment.handleAttachState(toolData)
                }

                is ComplaintTool -> {
                    println("In Complaint Tool")
                    fragment.handleComplaintState(toolData)
                }

                else -> {}
            }

            // Each panel is hidden unless its tool is active. For example, a VoiceTool state keeps
            // viewVoice but hides the attachment pager and the video preview. Any state that is
            // not VoiceTool also stops audio.
            if (state.toolData !is AttachTool) {
                pagerAttachmentContainer.fiGone()
            }
            if (state.toolData !is RecordTool) {
                componentVideoPreviewComplaint.fiGone()
            }
            if (state.toolData !is VoiceTool) {
                fragment.stopAudio()
                viewVoice.fiGone()
            }

            // Any non-default state hides the view flipper and the selected-items row.
            if (!state.isDefaultState()) {
                println("in not defalut state")
                hideViews(viewFlipper)
                viewToolSelectedItems.root.goneViews()
            }

            // Progress shows the loading dialog and Empty hides it, so a later Empty state
            // dismisses a dialog opened by an earlier Progress.
            when (val dialogState = state.dialogState) {
                is ReportEvent.Failed -> fragment.complaintReportFailed(dialogState.error)

                is ReportEvent.Success -> {
                    fragment.complaintReportSuccess(dialogState.ticketId)
                }
                ReportEvent.Progress -> fragment.showLoadingDialog()
                ReportEvent.Empty -> fragment.hideLoadingDialog()
            }

        }
    }
}
