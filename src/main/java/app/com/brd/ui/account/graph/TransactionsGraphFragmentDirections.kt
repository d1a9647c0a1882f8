/*
 * Forwards each call unchanged to the matching global action in MainActivityNavigationDirections,
 * so this screen gets NavDirections with no state of its own.
 */
package app.com.brd.ui.account.graph

import androidx.navigation.NavDirections
import app.com.brd.MainActivityNavigationDirections
import app.com.brd.ui.components.pin.PINModel
import com.veldarex.shared.components.datepicker.DateOption

/**
 * The private constructor blocks instances, so only the companion functions are used.
 */
class TransactionsGraphFragmentDirections private constructor() {
    companion object {
        /**
         * Only amount is required; a call with just an amount passes null comment and note and
         * false for both flags.
         */
        fun actionGlobalAmountCommentFragment(amount: String, comment: String? = null, isEdit: Boolean = false, note: String? = null, isDefault: Boolean = false): NavDirections = MainActivityNavigationDirections.actionGlobalAmountCommentFragment(amount, comment, isEdit, note, isDefault)

        fun actionGlobalDatePickerFragment(option: DateOption): NavDirections = MainActivityNavigationDirections.actionGlobalDatePickerFragment(option)

        fun actionGlobalPinFragment(model: PINModel): NavDirections = MainActivityNavigationDirections.actionGlobalPinFragment(model)

        /**
         * A null option is passed on as null.
         */
        fun actionGlobalSingleDatePickerFragment(option: DateOption? = null): NavDirections = MainActivityNavigationDirections.actionGlobalSingleDatePickerFragment(option)

        fun actionGlobalBancaTNCFragment(): NavDirections = MainActivityNavigationDirections.actionGlobalBancaTNCFragment()
    }
}
