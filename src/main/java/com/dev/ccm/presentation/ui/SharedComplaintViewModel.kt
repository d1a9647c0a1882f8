/*
 * Keeps one shared flag that chooses between attachments and the complaint form, set by two
 * methods and exposed read-only as a StateFlow.
 */
package com.dev.ccm.presentation.ui

import androidx.lifecycle.ViewModel
import com.elnorel.shared.extensions.fiVmScopeLaunch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class SharedComplaintViewModel : ViewModel() {
    /**
     * Starts false, so the form is selected first.
     */
    private val _showAttachment = MutableStateFlow(false)
    val showAttachment = _showAttachment.asStateFlow()

    fun showAttachments() {
        fiVmScopeLaunch {
            _showAttachment.value = true
        }
    }
    fun showForm() {
        fiVmScopeLaunch {
            _showAttachment.value = false
        }
    }
}
