/*
 * Holds the attachment given at construction in a StateFlow for the preview screen to observe;
 * nothing shown here changes it.
 */
package com.elnorel.v2.presentation.mybugs.viewmodels

import androidx.lifecycle.ViewModel
import com.elnorel.shared.data.model.AttachmentDto
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * ViewModel for screenshot preview.
 */
class ScreenshotPreviewViewModel(attachment: AttachmentDto) : ViewModel() {

    private val _screenshot = MutableStateFlow<AttachmentDto>(attachment)
    val screenshot: StateFlow<AttachmentDto>
        get() = _screenshot.asStateFlow()
}
