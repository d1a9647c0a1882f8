package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.add

class AddISPBillFragmentExternalSyntheticLambda0(
    @JvmField val fragment: AddISPBillFragment
) : Function2<Any?, Any?, Any?> {

    override fun invoke(obj: Any?, obj2: Any?): Any? {
        return AddISPBillFragmentAddObservers2.handleToggle(fragment, obj as Boolean, (obj2 as Int))
    }
}
