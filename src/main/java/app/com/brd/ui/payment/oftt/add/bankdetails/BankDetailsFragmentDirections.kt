/*
 * Navigation step from bank details to currency selection, carrying the AddOFTTModel. The private
 * constructor leaves the companion factory as the only way to get one.
 */
package app.com.brd.ui.payment.oftt.add.bankdetails

import android.os.Bundle
import androidx.navigation.NavDirections
import app.com.brd.R
import app.com.brd.ui.payment.oftt.add.currency.CurrencyFragmentArgs
import app.com.brd.ui.payment.oftt.add.AddOFTTModel

class BankDetailsFragmentDirections private constructor() {
    private data class ActionBankDetailsFragmentToCurrencyFragment(val model: AddOFTTModel) : NavDirections {
        override val actionId: Int = R.id.action_bankDetailsFragment_to_currencyFragment

        // The destination's own Args write the argument under its key.
        override val arguments: Bundle
            get() = CurrencyFragmentArgs(model).toBundle()
    }

    companion object {
        /**
         * Returns the action typed as NavDirections, so callers pass it straight to
         * NavController.navigate without seeing the private class.
         */
        fun actionBankDetailsFragmentToCurrencyFragment(model: AddOFTTModel): NavDirections =
            ActionBankDetailsFragmentToCurrencyFragment(model)
    }
}
