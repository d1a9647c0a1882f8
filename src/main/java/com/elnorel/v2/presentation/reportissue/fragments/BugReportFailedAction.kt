/*
 * Handles a failed bug report as a no-argument callback tied to one error and one
 * ReportIssueFragment. Invoking it checks whether the error is an unauthorized access. Only then
 * does it clear the reporting session and back stack and show the sign-in screen; otherwise it
 * does nothing.
 */
package com.elnorel.v2.presentation.reportissue.fragments

import com.elnorel.bugreport.R
import com.elnorel.network.utils.ErrorModel
import com.elnorel.shared.extensions.fiClearBackStack
import com.elnorel.shared.extensions.fiOrDefault
import com.elnorel.shared.session.BugReportingAndComplaintSession
import com.elnorel.v2.presentation.signin.fragments.SignInFragment

private class BugReportFailedAction(
    private val error: ErrorModel?,
    private val fragment: ReportIssueFragment
) : () -> Unit {
    override fun invoke() {
        onUnauthorized()
    }

    private fun onUnauthorized() {
        fragment.run {
            if (error?.isUnauthorizedAccess().fiOrDefault()) {
                BugReportingAndComplaintSession.clearSession()
                fiClearBackStack()
                val transaction = requireActivity().supportFragmentManager.beginTransaction()
                transaction.setReorderingAllowed(true)
                // Using add rather than replace puts the sign-in fragment over what is already in
                // the container, and addToBackStack lets Back pop it again.
                transaction.add(R.id.fi_fragmentContainer, SignInFragment::class.java, null, "TAG")
                transaction.addToBackStack("TAG")
                transaction.commit()
            }
        }
    }
}
