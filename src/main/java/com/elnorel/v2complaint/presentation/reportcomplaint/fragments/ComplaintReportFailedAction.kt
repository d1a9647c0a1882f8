/*
 * Callback run after a complaint report fails: only an unauthorized-access error triggers work,
 * which sends the user back to sign-in with a fresh session.
 */
package com.elnorel.v2complaint.presentation.reportcomplaint.fragments

import androidx.fragment.app.add
import androidx.fragment.app.commit
import com.elnorel.complaint.R
import com.elnorel.network.utils.ErrorModel
import com.elnorel.shared.extensions.fiClearBackStack
import com.elnorel.shared.extensions.fiOrDefault
import com.elnorel.shared.session.BugReportingAndComplaintSession
import com.elnorel.v2complaint.presentation.signin.fragments.SignInFragment

private class ComplaintReportFailedAction(
    private val error: ErrorModel?,
    private val fragment: ReportIssueFragmentComplaint
) : () -> Unit {
    override fun invoke() {
        // A null error gives a null Boolean here, and fiOrDefault turns it into its default value.
        if (error?.isUnauthorizedAccess().fiOrDefault()) {
            // The session is cleared and the back stack emptied before SignInFragment is added, so
            // sign-in is pushed onto an emptied stack rather than above the old report.
            BugReportingAndComplaintSession.clearSession()
            fragment.fiClearBackStack()
            fragment.requireActivity().supportFragmentManager.commit {
                setReorderingAllowed(true)
                add<SignInFragment>(
                    containerViewId = R.id.fi_fragmentContainer,
                    tag = "TAG"
                )
                addToBackStack("TAG")
            }
        }
    }

}
