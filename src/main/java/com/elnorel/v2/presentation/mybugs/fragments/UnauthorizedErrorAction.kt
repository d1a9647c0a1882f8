/*
 * Returns the user to sign-in when the error marks unauthorized access: the session is cleared,
 * the back stack emptied, then SignInFragment is added to the activity's container.
 */
package com.elnorel.v2.presentation.mybugs.fragments

import androidx.fragment.app.commit
import com.elnorel.bugreport.R
import com.elnorel.network.utils.ErrorModel
import com.elnorel.shared.extensions.fiClearBackStack
import com.elnorel.shared.extensions.fiOrDefault
import com.elnorel.shared.session.BugReportingAndComplaintSession
import com.elnorel.v2.presentation.signin.fragments.SignInFragment

class UnauthorizedErrorAction(
    private val errorModel: ErrorModel?,
    private val fragment: CommentsFragment
) :
    () -> Unit {
    override fun invoke() {
        // A null errorModel gives null here, which fiOrDefault turns into the Boolean used.
        if (errorModel?.isUnauthorizedAccess().fiOrDefault()) {
            BugReportingAndComplaintSession.clearSession()
            fragment.fiClearBackStack()
            fragment.requireActivity().supportFragmentManager.commit {
                setReorderingAllowed(true)
                add(R.id.fi_fragmentContainer, SignInFragment::class.java, null, "TAG")
                // Recording this add under "TAG" lets back navigation undo it.
                addToBackStack("TAG")
            }
        }
    }
}
