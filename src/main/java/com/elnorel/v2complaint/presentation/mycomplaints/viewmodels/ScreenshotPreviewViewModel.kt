/*
 * Holds the screenshot attachment given at construction and exposes it read-only as a StateFlow
 * for the preview screen.
 */
package com.elnorel.v2complaint.presentation.mycomplaints.viewmodels

import androidx.lifecycle.ViewModel
import com.elnorel.shared.data.model.AttachmentDto
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class ScreenshotPreviewViewModel(
    attachment: AttachmentDto
): ViewModel() {

    private val _screenshot = MutableStateFlow(attachment)
    val screenshot get() = _screenshot.asStateFlow()

}
