/*
 * A view model extending BaseViewModel whose only member is a sealed event hierarchy with a single
 * success-message event.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.wiztopup.details

import com.veldarex.shared.base.viewmodels.BaseViewModel

class PayeeDetailsWizTopUpViewModel : BaseViewModel() {

    /**
     * Being sealed, every event subtype is declared here, so a `when` over these events can cover
     * all cases.
     */
    sealed class PayeeDetailsWizTopUpEvents {

        data class ShowSuccessMessage(val msg: String) : PayeeDetailsWizTopUpEvents()
    }
}
