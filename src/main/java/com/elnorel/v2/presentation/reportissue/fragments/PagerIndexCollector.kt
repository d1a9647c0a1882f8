/*
 * Reacts to each emitted attachment pager index. It reloads the screenshot and the gallery list
 * from the session, then moves the pager to that index, so index 2 selects the third page.
 */
package com.elnorel.v2.presentation.reportissue.fragments

import android.util.Log
import com.elnorel.shared.session.BugReportingAndComplaintSession
import com.elnorel.utility.FusionUtils
import kotlinx.coroutines.flow.FlowCollector

private class PagerIndexCollector(private val fragment: ReportIssueFragment) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        fragment.loadScreenshot(BugReportingAndComplaintSession.getScreenShotPath())
        fragment.mAttachmentAdapter.submitList(BugReportingAndComplaintSession.getGalleryAttachments())
        // The page change is posted to the view's queue, so it runs after this emit returns rather
        // than during the list update above.
        fragment.binding.root.post {
            val message = "Edit index : $value"
            // Debug logging only in dev builds
            if (FusionUtils.isDevBuildSDK()) {
                Log.e(Int::class.simpleName ?: "TAG", message)
            }
            fragment.binding.pagerAttachment.setCurrentItem(value)
        }
    }

}
