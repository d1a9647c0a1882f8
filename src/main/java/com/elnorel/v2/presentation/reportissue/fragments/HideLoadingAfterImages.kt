/*
 * Builds a coroutine block that hides the fragment's loading dialog when it runs.
 */
package com.elnorel.v2.presentation.reportissue.fragments

import kotlinx.coroutines.CoroutineScope

internal fun ReportIssueFragment.hideLoadingAfterImages(): suspend CoroutineScope.() -> Unit = {
    hideLoadingDialog()
}
