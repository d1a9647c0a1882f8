/*
 * Maps bug status strings to 16- and 20-size drawable resources, and resolves a status kuid to its
 * name through the shared session's status list.
 */
package com.elnorel.shared.data.mappers

import com.elnorel.shared.R
import com.elnorel.shared.session.BugReportingAndComplaintSession

object BugStatus {
    fun getStatusIcon16(status: String?): Int {
        return when (status) {
            "In Valid", "Invalid" -> R.drawable.fi_ic_status_invalid
            "In Progress" -> R.drawable.fi_ic_status_in_progress
            "Done", "Resolved" -> R.drawable.fi_ic_status_done
            "To Do" -> R.drawable.fi_ic_status_todo
            else -> R.drawable.fi_ic_status_todo
        }
    }

    fun getStatusIcon20(status: String?): Int {
        return when (status) {
            "xyz1" -> R.drawable.fi_ic_status_todo_20
            "xyz2" -> R.drawable.fi_ic_status_in_progress_20
            "xyz3" -> R.drawable.fi_ic_status_done_20
            "xyz4" -> R.drawable.fi_ic_status_invalid_20
            else -> R.drawable.fi_ic_status_todo_20
        }
    }
    /**
     * Returns the first matching status's name, or an empty string when none matches.
     */
    fun getStatus(kuid: String?): String {
        return BugReportingAndComplaintSession.mStatuses.firstOrNull { it.kuid == kuid }?.name ?: ""
    }


}
