/*
 * Wraps the fragment's back navigation as a () -> Unit; invoke forwards to invoke_2, which calls
 * navigateBack.
 */
package app.com.brd.ui.account.wealthmanagementmain.display

import com.veldarex.shared.extensions.navigateBack

internal class NavigateBackReference(private val receiver: WealthManagementMainDisplayFragment) : () -> Unit {
    override fun invoke(): Unit = invoke_2()

    fun invoke_2() {
        receiver.navigateBack()
    }
}
