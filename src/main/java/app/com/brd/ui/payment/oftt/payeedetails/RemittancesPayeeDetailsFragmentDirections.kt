/*
 * Navigation step from a remittance payee's details to the payment request screen, carrying the
 * chosen GetRemittancePayees.Payee. PaymentRequestFragmentArgs builds the Bundle, so the key is
 * whatever that Args class reads back.
 */
package app.com.brd.ui.payment.oftt.payeedetails

import android.os.Bundle
import androidx.navigation.NavDirections
import app.com.brd.R
import app.com.brd.data.models.paymentsmodels.GetRemittancePayees
import app.com.brd.ui.payment.oftt.pay.request.PaymentRequestFragmentArgs

class RemittancesPayeeDetailsFragmentDirections private constructor() {
    private data class ActionRemittancesPayeeDetailsFragmentToPaymentRequestFragment(val payee: GetRemittancePayees.Payee) : NavDirections {
        override val actionId: Int = R.id.action_remittancesPayeeDetailsFragment_to_paymentRequestFragment

        // The destination's own Args write the argument under its key.
        override val arguments: Bundle
            get() = PaymentRequestFragmentArgs(payee).toBundle()
    }

    companion object {
        /**
         * The only entry point, since the class constructor and the action class are both private.
         */
        fun actionRemittancesPayeeDetailsFragmentToPaymentRequestFragment(payee: GetRemittancePayees.Payee): NavDirections =
            ActionRemittancesPayeeDetailsFragmentToPaymentRequestFragment(payee)
    }
}
