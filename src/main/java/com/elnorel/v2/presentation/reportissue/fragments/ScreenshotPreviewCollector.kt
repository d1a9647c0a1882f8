package com.elnorel.v2.presentation.reportissue.fragments

import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards each emitted flag to the fragment's screenshot preview toggle.
 */
private class ScreenshotPreviewCollector(private val fragment: ReportIssueFragment) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        fragment.showScreenshotPreview(value)
    }
}
