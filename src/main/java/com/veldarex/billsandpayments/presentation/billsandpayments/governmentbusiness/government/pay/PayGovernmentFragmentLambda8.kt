/*
 * Wraps a fragment as a two-argument function that forwards each call to its consumer-state
 * handler.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.government.pay

class PayGovernmentFragmentLambda8(val fragment: PayGovernmentFragment) :
    Function2<Boolean, Int, Any?> {
    override fun invoke(dataLoaded: Boolean, index: Int): Any? {
        // Arguments pass through in order, and the handler's result is returned.
        return fragment.onConsumerStateChanged(dataLoaded, index)
    }
}
