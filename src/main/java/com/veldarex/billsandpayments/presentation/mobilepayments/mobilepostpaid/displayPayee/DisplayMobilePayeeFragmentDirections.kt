/*
 * Builds the two actions out of the saved postpaid payee list. One goes to the add-payee screen
 * with a nullable bill type; the other goes to a payee's details screen with a
 * PostpaidBillPayModel.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.mobilepostpaid.displayPayee

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.presentation.mobilepayments.mobilepostpaid.data.models.PostpaidBillPayModel

class DisplayMobilePayeeFragmentDirections private constructor() {
    companion object {
        /**
         * Callers get plain NavDirections; the concrete action types stay private to this class.
         */
        fun actionDisplayMobilePayeeFragmentToAddMobilePayeeFragment(billType: String?): NavDirections =
            ActionDisplayMobilePayeeFragmentToAddMobilePayeeFragment(billType)

        fun actionDisplayMobilePayeeFragmentToMobilePayeeDetailsFragment(payBillModel: PostpaidBillPayModel): NavDirections =
            ActionDisplayMobilePayeeFragmentToMobilePayeeDetailsFragment(payBillModel)

        // The arguments' keys (read by the add and details view models) are hidden data.
        private fun hiddenKey(): String =
            throw UnsupportedOperationException("the hidden string table is not part of this build")
    }

    private data class ActionDisplayMobilePayeeFragmentToAddMobilePayeeFragment(val billType: String?) : NavDirections {
        override val actionId: Int = R.id.action_displayMobilePayeeFragment_to_addMobilePayeeFragment
        /**
         * bundleOf picks the Bundle put method from the value at run time, so a null billType is
         * stored as a null entry under the key.
         */
        override val arguments: Bundle
            get() = bundleOf(hiddenKey() to billType)
    }

    private data class ActionDisplayMobilePayeeFragmentToMobilePayeeDetailsFragment(val payBillModel: PostpaidBillPayModel) : NavDirections {
        override val actionId: Int = R.id.action_displayMobilePayeeFragment_to_mobilePayeeDetailsFragment
        /**
         * bundleOf stores payBillModel as a Parcelable, because PostpaidBillPayModel implements
         * Parcelable.
         */
        override val arguments: Bundle
            get() = bundleOf(hiddenKey() to payBillModel)
    }
}
