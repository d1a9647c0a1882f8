/*
 * Builds NavDirections for the amount/comment, date picker, single date picker, PIN and BancaTNC
 * screens. Each function hands its arguments unchanged to the matching global action in
 * MainActivityNavigationDirections, so callers in this package get the same directions that action
 * returns. The class cannot be instantiated and is used only through its companion.
 */
package app.com.brd.ui.components.amountcomment

import androidx.navigation.NavDirections
import app.com.brd.MainActivityNavigationDirections
import app.com.brd.ui.components.pin.PINModel
import com.veldarex.shared.components.datepicker.DateOption

/**
 * The constructor is private, so the companion functions are the only entry point.
 */
class AmountCommentFragmentDirections private constructor() {
    companion object {
        /**
         * Constructs global action to AmountCommentFragment.
         */
        fun actionGlobalAmountCommentFragment(
            amount: String,
            comment: String? = null,
            isNew: Boolean = false,
            label: String? = null,
            isEditable: Boolean = false,
        ): NavDirections =
            MainActivityNavigationDirections.actionGlobalAmountCommentFragment(
                amount,
                comment,
                isNew,
                label,
                isEditable
            )

        fun actionGlobalDatePickerFragment(
            selectedDateOption: DateOption
        ): NavDirections =
            MainActivityNavigationDirections.actionGlobalDatePickerFragment(
                selectedDateOption
            )

        fun actionGlobalPinFragment(
            pinModel: PINModel
        ): NavDirections =
            MainActivityNavigationDirections.actionGlobalPinFragment(
                pinModel
            )

        /**
         * Unlike actionGlobalDatePickerFragment, the date option here may be omitted and defaults
         * to null.
         */
        fun actionGlobalSingleDatePickerFragment(
            selectedDateOption: DateOption? = null,
        ): NavDirections =
            MainActivityNavigationDirections.actionGlobalSingleDatePickerFragment(
                    selectedDateOption
            )

        fun actionGlobalBancaTNCFragment(): NavDirections =
            MainActivityNavigationDirections.actionGlobalBancaTNCFragment()
    }
}
