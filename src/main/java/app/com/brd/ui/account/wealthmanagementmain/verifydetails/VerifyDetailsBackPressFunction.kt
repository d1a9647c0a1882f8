/*
 * Turns a receiver into a callable that navigates back from it.
 */
package app.com.brd.ui.account.wealthmanagementmain.verifydetails

import com.veldarex.shared.extensions.navigateBack

class VerifyDetailsBackPressFunction(private val receiver: Any) : () -> Unit {
    override fun invoke() {
        goBack()
    }

    /**
     * Casts receiver, failing unless it is a VerifyDetailsFragment.
     */
    fun goBack() {
        (receiver as VerifyDetailsFragment).navigateBack()
    }
}
