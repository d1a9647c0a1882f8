/*
 * Builds the two actions that leave the Wiz top-up payee details screen. One goes to the pay
 * screen with the payee put as a Parcelable under "gnbBillList"; the other goes back to the Wiz
 * top-up list.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.wiztopup.details

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.veldarex.billsandpayments.R
import com.veldarex.shared.data.model.paymentsmodels.PrepaidServices

class PayeeDetailsWizTopUpFragmentDirections private constructor() {

    private data class PayeeDetailsWizTopUpFragmentToPayWizTopUpFragment(
        val gnbBillList: PrepaidServices.GnbBillList
    ) : NavDirections {
        override val actionId: Int = R.id.payeeDetailsWizTopUpFragment_to_payWizTopUpFragment
        override val arguments: Bundle
            get() = Bundle().apply { putParcelable("gnbBillList", gnbBillList) }
    }

    companion object {
        fun payeeDetailsWizTopUpFragmentToPayWizTopUpFragment(gnbBillList: PrepaidServices.GnbBillList): NavDirections =
            PayeeDetailsWizTopUpFragmentToPayWizTopUpFragment(gnbBillList)

        /**
         * ActionOnlyNavDirections carries only the action id, and its arguments are an empty
         * Bundle, so the list screen receives no payee from this action.
         */
        fun payeeDetailsWizTopUpFragmentToWizTopUpFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.payeeDetailsWizTopUpFragment_to_wizTopUpFragment)
    }
}
