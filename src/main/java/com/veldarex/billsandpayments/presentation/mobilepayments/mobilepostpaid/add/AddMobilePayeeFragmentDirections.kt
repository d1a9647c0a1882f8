/*
 * Builds the action from the add-mobile-payee screen to its confirm screen. The new AddBillModel
 * travels in the bundle that the confirm screen's generated Args class produces.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.mobilepostpaid.add

import android.os.Bundle
import androidx.navigation.NavDirections
import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.presentation.mobilepayments.mobilepostpaid.confirmdetails.AddPostpaidBillConfirmFragmentArgs
import com.veldarex.billsandpayments.presentation.mobilepayments.mobilepostpaid.data.models.AddBillModel

class AddMobilePayeeFragmentDirections private constructor() {
    /**
     * One generic holder for an action id and a prebuilt bundle; the bundle is built once, in the
     * factory.
     */
    private data class ArgumentsDirections(override val actionId: Int, override val arguments: Bundle) : NavDirections

    companion object {
        fun actionAddMobilePayeeFragmentToAddPostPaidBillConfirmFragment(bill: AddBillModel): NavDirections =
            ArgumentsDirections(
                R.id.action_addMobilePayeeFragment_to_addPostPaidBillConfirmFragment,
                AddPostpaidBillConfirmFragmentArgs(bill).toBundle()
            )
    }
}
