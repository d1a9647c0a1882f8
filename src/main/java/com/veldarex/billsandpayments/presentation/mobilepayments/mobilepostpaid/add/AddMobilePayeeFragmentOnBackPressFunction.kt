/*
 * Wraps navigateBack on the given fragment as a plain no-argument () -> Unit function value.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.mobilepostpaid.add

import com.veldarex.shared.extensions.navigateBack

internal class AddMobilePayeeFragmentOnBackPressFunction(private val receiver: AddMobilePayeeFragment) :
    () -> Unit {
    override fun invoke() = receiver.navigateBack()
}
