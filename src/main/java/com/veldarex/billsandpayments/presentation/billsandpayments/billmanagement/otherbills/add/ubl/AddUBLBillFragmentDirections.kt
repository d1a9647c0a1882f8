/*
 * Builds the single navigation action from the UBL add screen to the add-bill confirm screen. The
 * AddBillModel is packed through AddBillConfirmFragmentArgs, so the bundle key always matches what
 * that Args class reads back.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.add.ubl

import android.os.Bundle
import androidx.navigation.NavDirections
import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.add.reviewadd.AddBillConfirmFragmentArgs
import com.veldarex.billsandpayments.presentation.mobilepayments.mobilepostpaid.data.models.AddBillModel

/** The UBL add screen's action, written from AddUBLBillFragmentAddObserversCollector5; the confirm screen's Args hold the key. */
class AddUBLBillFragmentDirections private constructor() {
    companion object {
        fun actionAddUBLBillFragmentToAddBillConfirmFragment(bill: AddBillModel): NavDirections = Action(bill)
    }

    /**
     * Because this is a data class, two actions with equal bills compare equal. arguments is a
     * getter, so every read builds a new Bundle.
     */
    private data class Action(val bill: AddBillModel) : NavDirections {
        override val actionId: Int = R.id.action_addUBLBillFragment_to_addBillConfirmFragment
        override val arguments: Bundle get() = AddBillConfirmFragmentArgs(bill).toBundle()
    }
}
