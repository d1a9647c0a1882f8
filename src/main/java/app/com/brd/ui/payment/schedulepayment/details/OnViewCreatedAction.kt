/*
 * A no-argument function object that, when invoked, calls navigateBack on its SPDetailsFragment.
 */
package app.com.brd.ui.payment.schedulepayment.details

import com.veldarex.shared.extensions.navigateBack

internal class OnViewCreatedAction(private val fragment: SPDetailsFragment) : () -> Unit {

    override fun invoke() {
        fragment.navigateBack()
    }
}
