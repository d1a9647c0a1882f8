package app.com.brd.ui.account.cardmanagement.request.physical.addrelation

import android.os.Bundle
import androidx.navigation.NavDirections
import app.com.brd.R
import app.com.brd.ui.account.cardmanagement.request.physical.addcontact.AddContactFragmentArgs
import app.com.brd.ui.account.cardmanagement.request.physical.custommodel.SecondaryCardModel
import com.veldarex.shared.components.datepicker.DateOption
import com.veldarex.shared.components.datepicker.SingleDatePickerFragmentArgs

/**
 * The relationship step leads on to the gender and date-of-birth step. Written from its caller. That step reads
 * the card's model under the key its sibling steps use (the bundle that AddContactFragmentArgs makes: a guess, as
 * its own key is hidden) and its date picker reads the date option as SingleDatePickerFragmentArgs puts it.
 */
class AddRelationShipFragmentDirections private constructor() {

    private data class AddRelationShipFragmentToAddGenderFragment(
        val cardDetails: SecondaryCardModel,
        val dateOption: DateOption,
    ) : NavDirections {
        override val actionId: Int = R.id.addRelationShipFragment_to_addGenderFragment

        override val arguments: Bundle
            get() = AddContactFragmentArgs(cardDetails).toBundle().apply {
                putAll(SingleDatePickerFragmentArgs(dateOption).toBundle())
            }
    }

    companion object {
        fun addRelationShipFragmentToAddGenderFragment(cardDetails: SecondaryCardModel, dateOption: DateOption): NavDirections =
            AddRelationShipFragmentToAddGenderFragment(cardDetails, dateOption)
    }
}
