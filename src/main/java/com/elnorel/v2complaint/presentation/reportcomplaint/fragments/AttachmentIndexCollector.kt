/*
 * Reacts to each emitted attachment index by reloading the session's screenshot and gallery
 * attachments into the fragment, then moving the attachment pager to that index.
 */
package com.elnorel.v2complaint.presentation.reportcomplaint.fragments

import android.util.Log
import com.elnorel.shared.session.BugReportingAndComplaintSession
import com.elnorel.utility.FusionUtils
import kotlinx.coroutines.flow.FlowCollector

private class AttachmentIndexCollector(
    private val fragment: ReportIssueFragmentComplaint,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        val savedPath = BugReportingAndComplaintSession.getScreenShotPath()
        // Load updated screenshot
        fragment.loadScreenshot(savedPath)
        fragment.mAttachmentAdapter.submitList(BugReportingAndComplaintSession.getGalleryAttachments())

        // The page change is posted to the root view's message queue instead of running inline, so
        // setCurrentItem runs after this emit has returned.
        fragment.binding.root.post {
            val pagerAttachment = fragment.binding.pagerAttachment
            val index: Int = value
            if (FusionUtils.isDevBuildSDK()) {
                Log.e(Int::class.simpleName ?: "TAG", "Edit index : $index")
            }

            pagerAttachment.setCurrentItem(index)
        }
    }
}
