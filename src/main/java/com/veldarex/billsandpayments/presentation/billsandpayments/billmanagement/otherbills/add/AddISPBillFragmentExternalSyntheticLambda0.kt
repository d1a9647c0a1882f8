/*
 * Wraps a fragment as a two-argument function that forwards each call to
 * AddISPBillFragmentAddObservers2.handleToggle.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.add

class AddISPBillFragmentExternalSyntheticLambda0(
    @JvmField val fragment: AddISPBillFragment
) : Function2<Any?, Any?, Any?> {

    override fun invoke(isSelected: Any?, position: Any?): Any? {
        // The unchecked casts throw ClassCastException unless the caller passes a Boolean and an
        // Int.
        return AddISPBillFragmentAddObservers2.handleToggle(fragment, isSelected as Boolean, (position as Int))
    }
}
