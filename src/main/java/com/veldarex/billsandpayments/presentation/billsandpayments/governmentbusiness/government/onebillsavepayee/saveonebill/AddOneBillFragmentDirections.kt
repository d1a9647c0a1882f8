/*
 * Navigation actions from the add-one-bill screen to online pay, to paying a saved one-bill payee,
 * and to editing a saved one-bill entry. Each packs its arguments with the destination's Args
 * class.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.government.onebillsavepayee.saveonebill

import android.os.Bundle
import androidx.navigation.NavDirections
import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.government.onebillsavepayee.editonebill.EditOneBillFragmentArgs
import com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.government.onebillsavepayee.payonebill.PayOneBillFragmentArgs
import com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.government.onebillsavepayee.payonebill.PayOneBillModel
import com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.pay.PayOnlineFragmentArgs
import com.veldarex.shared.data.model.paymentsmodels.GetBillData
import com.veldarex.shared.data.model.paymentsmodels.GetOneBillPaymentList

class AddOneBillFragmentDirections private constructor() {
    /**
     * Holds the action id and the bundle the destination reads.
     */
    private data class ArgumentsDirections(override val actionId: Int, override val arguments: Bundle) : NavDirections

    companion object {
        /**
         * billData and dialogData default to null, so a caller that has only the biller still
         * builds valid arguments.
         */
        fun actionAddOneBillFragmentToPayOnlineFragment(
            bill: GetBillData.GnbBillList,
            billData: GetBillData? = null,
            dialogData: String? = null
        ): NavDirections = ArgumentsDirections(
            R.id.action_addOneBillFragment_to_payOnlineFragment,
            PayOnlineFragmentArgs(bill, billData, dialogData).toBundle()
        )

        /**
         * PayOneBillViewModel reads this model back from saved state and uses its dataSet and bill
         * with !!, so both must be set before navigating.
         */
        fun actionAddOneBillFragmentToPayOneBillFragment(payOneBillModel: PayOneBillModel): NavDirections =
            ArgumentsDirections(
                R.id.action_addOneBillFragment_to_payOneBillFragment,
                PayOneBillFragmentArgs(payOneBillModel).toBundle()
            )

        /**
         * Passes the saved entry as it is to the edit screen's Args.
         */
        fun actionAddOneBillFragmentToEditOneBillFragment(billModel: GetOneBillPaymentList.GnbBillListDTO): NavDirections =
            ArgumentsDirections(
                R.id.action_addOneBillFragment_to_editOneBillFragment,
                EditOneBillFragmentArgs(billModel).toBundle()
            )
    }
}
