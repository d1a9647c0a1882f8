/*
 * Exposes the fragment's navigation actions as companion factory calls, each forwarding its
 * arguments unchanged to OutsideActivityNavigationDirections, so the fragment builds global-action
 * NavDirections through its own directions class.
 */
package app.com.brd.ui.outside.qrpay.generateqr

import androidx.navigation.NavDirections
import app.com.brd.OutsideActivityNavigationDirections
import app.com.brd.ui.components.pin.PINModel
import com.veldarex.shared.components.datepicker.DateOption

/**
 * The private constructor leaves only the companion functions usable; no instance is ever created.
 */
class DefaultAccountQrGeneratorFragmentDirections private constructor() {

    companion object {

        /**
         * argsJson defaults to null and isAmount to false when callers omit them.
         */
        fun actionGlobalAmountCommentFragment(
            argsType: String,
            argsJson: String? = null,
            isAmount: Boolean = false
        ): NavDirections = OutsideActivityNavigationDirections.actionGlobalAmountCommentFragment(
            argsType,
            argsJson,
            isAmount
        )

        fun actionGlobalPinFragment(argsPinModel: PINModel): NavDirections =
            OutsideActivityNavigationDirections.actionGlobalPinFragment(argsPinModel)

        /**
         * argsDateOption may be omitted and then passes null, whereas
         * actionGlobalDatePickerFragment2 below requires one.
         */
        fun actionGlobalSingleDatePickerFragment(argsDateOption: DateOption? = null): NavDirections =
            OutsideActivityNavigationDirections.actionGlobalSingleDatePickerFragment(argsDateOption)

        fun actionGlobalDatePickerFragment2(argsDateOption: DateOption): NavDirections =
            OutsideActivityNavigationDirections.actionGlobalDatePickerFragment2(argsDateOption)
    }
}
