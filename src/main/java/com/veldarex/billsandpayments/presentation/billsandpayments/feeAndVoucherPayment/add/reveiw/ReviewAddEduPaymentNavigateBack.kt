/*
 * Wraps the review fragment's navigateBack call as a no-argument function, so it can be passed
 * wherever a Function0 callback is expected.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.add.reveiw

import com.veldarex.shared.extensions.navigateBack
import kotlin.jvm.functions.Function0

internal class ReviewAddEduPaymentNavigateBack(private val receiver: ReviewAddEduPaymentFragment) :
        Function0<@JvmSuppressWildcards Unit> {

    override fun invoke() {
        invokeNavigate()
    }

    fun invokeNavigate() {
        this.receiver.navigateBack()
    }
}
