/*
 * Builds the navigation action from a saved payee's details to the top-up pay screen, carrying the
 * chosen PrepaidServices.Table as its only argument.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.payeedetails

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.veldarex.billsandpayments.R
import com.veldarex.shared.data.model.paymentsmodels.PrepaidServices

class BNPPayeeDetailsFragmentDirections private constructor() {
    companion object {
        fun actionBnpPayeeDetailsFragmentToPayMobileTopUpFragment(table: PrepaidServices.Table): NavDirections =
            ActionBnpPayeeDetailsFragmentToPayMobileTopUpFragment(table)

        // The argument's key (read by the pay screen's view model) is hidden data.
        private fun hiddenKey(): String =
            throw UnsupportedOperationException("the hidden string table is not part of this build")
    }

    /**
     * arguments is a getter, so a new Bundle is built on every read. Data class equality compares
     * only table, since actionId is a body property.
     */
    private data class ActionBnpPayeeDetailsFragmentToPayMobileTopUpFragment(val table: PrepaidServices.Table) : NavDirections {
        override val actionId: Int = R.id.action_bnpPayeeDetailsFragment_to_payMobileTopUpFragment
        override val arguments: Bundle
            get() = bundleOf(hiddenKey() to table)
    }
}
