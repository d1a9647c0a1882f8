package com.elnorel.v2.presentation.reportissue.fragments

import com.elnorel.shared.extensions.fiToast
import kotlinx.coroutines.flow.FlowCollector

/**
 * Shows every emitted string as a toast, with no filtering.
 */
private class ToastCollector(private val fragment: ReportIssueFragment) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        fragment.fiToast(value)
    }

}
