/*
 * Closed set of dialog phases for the complaint screen: nothing shown, loading, success or error.
 */
package com.dev.ccm.presentation.ui.voice.complaintvoicemodel

sealed class ComplaintDialogState {
    object None : ComplaintDialogState()
    object Loading : ComplaintDialogState()
    object Success : ComplaintDialogState()
    object Error : ComplaintDialogState()
}
