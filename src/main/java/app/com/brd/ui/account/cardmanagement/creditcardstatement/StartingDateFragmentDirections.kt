package app.com.brd.ui.account.cardmanagement.creditcardstatement

import android.os.Bundle
import androidx.navigation.NavDirections
import app.com.brd.R
import app.com.brd.data.models.creditcardpinchangemodels.CreditCardModel

/**
 * The statement's starting date leads on to the e-mail step. Written from its caller; the bundle is the one that
 * EmailFragmentArgs makes, so its keys are those that the e-mail step reads.
 */
class StartingDateFragmentDirections private constructor() {

    private data class ActionStartingDateFragmentToEmailFragment(
        val card: CreditCardModel,
        val date: String?
    ) : NavDirections {
        override val actionId: Int = R.id.action_startingDateFragment_to_emailFragment

        override val arguments: Bundle
            get() = EmailFragmentArgs(card, date).toBundle()
    }

    companion object {
        fun actionStartingDateFragmentToEmailFragment(card: CreditCardModel, date: String?): NavDirections =
            ActionStartingDateFragmentToEmailFragment(card, date)
    }
}
