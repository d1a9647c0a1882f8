/*
 * Builds the one action from the add-Wiz-top-up screen to its pay screen. The chosen prepaid payee
 * goes into the bundle as a Parcelable under "gnbBillList".
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.wiztopup.add

import android.os.Bundle
import androidx.navigation.NavDirections
import com.veldarex.billsandpayments.R
import com.veldarex.shared.data.model.paymentsmodels.PrepaidServices

class AddWizTopUpFragmentDirections private constructor() {

    private data class AddWizTopUpFragmentToPayWizTopUpFragment(
        val gnbBillList: PrepaidServices.GnbBillList
    ) : NavDirections {
        override val actionId: Int = R.id.addWizTopUpFragment_to_payWizTopUpFragment
        /**
         * A getter, so each read builds a new Bundle that holds the same payee object.
         */
        override val arguments: Bundle
            get() = Bundle().apply { putParcelable("gnbBillList", gnbBillList) }
    }

    companion object {
        fun addWizTopUpFragmentToPayWizTopUpFragment(gnbBillList: PrepaidServices.GnbBillList): NavDirections =
            AddWizTopUpFragmentToPayWizTopUpFragment(gnbBillList)
    }
}
