/*
 * Builds the two actions out of the Wiz top-up list. One goes to the add screen with no arguments;
 * the other goes to a payee's details screen with the tapped payee put as a Parcelable under
 * "gnbBillList".
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.wiztopup.display

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.veldarex.billsandpayments.R
import com.veldarex.shared.data.model.paymentsmodels.PrepaidServices

class WizTopUpFragmentDirections private constructor() {

    private data class WizTopUpFragmentToPayeeDetailsWizTopUpFragment(
        val gnbBillList: PrepaidServices.GnbBillList
    ) : NavDirections {
        override val actionId: Int = R.id.wizTopUpFragment_to_payeeDetailsWizTopUpFragment
        /**
         * Recomputed on every read, so the bundle always holds the payee stored in this action.
         */
        override val arguments: Bundle
            get() = Bundle().apply { putParcelable("gnbBillList", gnbBillList) }
    }

    companion object {
        fun wizTopUpFragmentToAddWizTopUpFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.wizTopUpFragment_to_addWizTopUpFragment)

        fun wizTopUpFragmentToPayeeDetailsWizTopUpFragment(gnbBillList: PrepaidServices.GnbBillList): NavDirections =
            WizTopUpFragmentToPayeeDetailsWizTopUpFragment(gnbBillList)
    }
}
