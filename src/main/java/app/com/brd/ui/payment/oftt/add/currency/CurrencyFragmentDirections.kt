/*
 * Navigation step from currency selection to the remittance review, handing the same AddOFTTModel
 * on. ReviewAddRemittanceFragmentArgs builds its Bundle, and the private constructor leaves only
 * the companion factory.
 */
package app.com.brd.ui.payment.oftt.add.currency

import android.os.Bundle
import androidx.navigation.NavDirections
import app.com.brd.R
import app.com.brd.ui.payment.oftt.add.AddOFTTModel
import app.com.brd.ui.payment.oftt.add.review.ReviewAddRemittanceFragmentArgs

class CurrencyFragmentDirections private constructor() {
    /**
     * As a data class, two actions with equal models compare equal, and the getter below rebuilds
     * the Bundle on every read.
     */
    private data class ActionCurrencyFragmentToReviewAddRemittanceFragment(val model: AddOFTTModel) : NavDirections {
        override val actionId: Int = R.id.action_currencyFragment_to_reviewAddRemittanceFragment

        // The destination's own Args write the argument under its key.
        override val arguments: Bundle
            get() = ReviewAddRemittanceFragmentArgs(model).toBundle()
    }

    companion object {
        fun actionCurrencyFragmentToReviewAddRemittanceFragment(model: AddOFTTModel): NavDirections =
            ActionCurrencyFragmentToReviewAddRemittanceFragment(model)
    }
}
