/*
 * Shows each emitted message string as a toast from the fragment, one toast per emission.
 */
package com.elnorel.v2complaint.presentation.reportcomplaint.fragments

import com.elnorel.shared.extensions.fiToast
import kotlinx.coroutines.flow.FlowCollector

private class ToastCollector(val fragment: ReportIssueFragmentComplaint) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        fragment.fiToast(value)
    }

}
