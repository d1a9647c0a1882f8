/*
 * Report outcomes: empty, progress, failure with an optional error, or success with message and
 * ticket id.
 */
package com.elnorel.v2complaint.presentation.reportcomplaint.intent

import com.elnorel.network.utils.ErrorModel

sealed class ReportEvent {

    object Empty: ReportEvent()
    object Progress: ReportEvent()
    data class Failed(val error: ErrorModel?) : ReportEvent()
    data class Success(val message: String, val ticketId: String = "") : ReportEvent()
}
