/*
 * A back-press callback that, when invoked, calls navigateBack on the AddMTagIDFragment it was
 * built with.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.mtag.addmtagid

import com.veldarex.shared.extensions.navigateBack

private class AddMTagIDFragmentOnBackPress(private val receiver: AddMTagIDFragment) : () -> Unit {
    override fun invoke() {
        receiver.navigateBack()
    }
}
