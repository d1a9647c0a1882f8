/*
 * Declares a view model extending BaseViewModel with a nested sealed event type holding one
 * error-message case.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.details

import com.veldarex.shared.base.viewmodels.BaseViewModel

class BillDetailsViewModel : BaseViewModel() {

    /**
     * Being sealed lets a when over these events be exhaustive without an else branch.
     */
    sealed class BillDetailsEvent {
        data class ShowErrorMessage(val msg: String) : BillDetailsEvent()
    }

}
