/*
 * Function object that navigates the given fragment back through the shared navigateBack extension
 * when invoked.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.mobiletopup.addmobiletopup

import com.veldarex.shared.extensions.navigateBack

internal class BNPAddMobileTopUpBackPressAction(

    private val receiver: BNPAddMobileTopUpFragment,

    ) : () -> Unit {

    override fun invoke() {
        receiver.navigateBack()
    }
}
