/*
 * Exposes the global navigation actions for this screen by forwarding each call unchanged to
 * OutsideActivityNavigationDirections, which returns the NavDirections. The private constructor
 * leaves only the companion functions usable.
 */
package app.com.brd.ui.outside.deviceregistration.learnmore

import androidx.navigation.NavDirections

import app.com.brd.OutsideActivityNavigationDirections
import app.com.brd.ui.components.pin.PINModel

import com.veldarex.shared.components.datepicker.DateOption

class DRLearnMoreFragmentDirections private constructor() {

    companion object {
        fun actionGlobalPinFragment(model: PINModel): NavDirections =
            OutsideActivityNavigationDirections.actionGlobalPinFragment(model)

        /**
         * The null default for dateOption is forwarded as-is. The same holds for amount (null) and
         * continueBtn (false) in the next function.
         */
        fun actionGlobalSingleDatePickerFragment(
            dateOption: DateOption? = null
        ): NavDirections = OutsideActivityNavigationDirections.actionGlobalSingleDatePickerFragment(
            dateOption
        )

        fun actionGlobalAmountCommentFragment(
            fragmentTitle: String,
            amount: String?= null,
            continueBtn: Boolean = false
        ): NavDirections = OutsideActivityNavigationDirections.actionGlobalAmountCommentFragment(
            fragmentTitle,
            amount,
            continueBtn
        )

        fun actionGlobalDatePickerFragment2(dateOption: DateOption): NavDirections =
            OutsideActivityNavigationDirections.actionGlobalDatePickerFragment2(dateOption)
    }
}
