/*
 * Navigates the given fragment back when invoked, and can be passed wherever a no-argument
 * callback is expected.
 */
package app.com.brd.ui.account.accountlimits

import com.veldarex.shared.extensions.navigateBack

internal class BackPressHandler(private val receiver: AccountLimitFragment) : () -> Unit {

    override fun invoke() {
        receiver.navigateBack()
    }
}
