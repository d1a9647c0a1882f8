/*
 * Forwards a report-submission intent to the view model's submitBugReport.
 */
package com.elnorel.v2.presentation.reportissue.viewmodels

import com.elnorel.v2.presentation.reportissue.intent.ReportIssueIntent

private suspend fun ReportIssueViewModel.submitReportIntent(intent: ReportIssueIntent) {

    // The cast throws ClassCastException for any other intent subtype.
    intent as ReportIssueIntent.SubmitBugReport
    submitBugReport(intent)

}
