package com.veldarex.billsandpayments.presentation.mobilepayments.mobilepostpaid.add

/** The company chooser's action, which AddMobilePayeeFragmentLambda0 hands on to the observer's own step. */
internal object AddMobilePayeeFragmentObservers {
    fun onObserved(fragment: AddMobilePayeeFragment, flag: Boolean?, value: Int) {
        AddMobilePayeeFragmentAddObservers2(fragment).onItemSelected(fragment, flag == true, value)
    }
}
