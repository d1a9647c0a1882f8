/*
 * Builds the navigation action from the ISP add screen to the add-bill confirm screen, carrying
 * the bill as the destination's argument.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.add

import android.os.Bundle
import androidx.navigation.NavDirections
import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.add.reviewadd.AddBillConfirmFragmentArgs
import com.veldarex.billsandpayments.presentation.mobilepayments.mobilepostpaid.data.models.AddBillModel

/** The ISP add screen's action, written from AddISPBillViewModel's event; the confirm screen's Args hold the key. */
class AddISPBillFragmentDirections private constructor() {
    companion object {
        /**
         * The only entry point, since the outer class has a private constructor.
         */
        fun actionAddISPBillFragmentToAddBillConfirmFragment(bill: AddBillModel): NavDirections = Action(bill)
    }

    private data class Action(val bill: AddBillModel) : NavDirections {
        override val actionId: Int = R.id.action_addISPBillFragment_to_addBillConfirmFragment
        /**
         * A getter, so a new Bundle is built from the bill on each read.
         */
        override val arguments: Bundle get() = AddBillConfirmFragmentArgs(bill).toBundle()
    }
}
