/*
 * Wraps a fragment as a no-argument function that calls its navigateBack extension when invoked.
 */
package app.com.brd.ui.account.wealthmanagement.display

import com.veldarex.shared.extensions.navigateBack

internal class NavigateBackAction(private val receiver: WealthManagementDisplayFragment) : () -> Unit {
    override fun invoke() {
        receiver.navigateBack()
    }
}
