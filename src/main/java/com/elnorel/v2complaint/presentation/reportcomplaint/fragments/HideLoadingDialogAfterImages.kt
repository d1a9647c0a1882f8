/*
 * Suspending wrapper that only hides the fragment's loading dialog when called.
 */
package com.elnorel.v2complaint.presentation.reportcomplaint.fragments

suspend fun ReportIssueFragmentComplaint.hideLoadingDialogAfterImages() {
    hideLoadingDialog()
}
