/*
 * Supplies navigation actions for the transfer review screen by forwarding each call, with its
 * arguments unchanged, to the matching function on MainActivityNavigationDirections and returning
 * that NavDirections object.
 */
package app.com.brd.ui.account.transferwithinmyacounts.reviewpayment

import androidx.navigation.NavDirections
import app.com.brd.MainActivityNavigationDirections
import app.com.brd.ui.components.pin.PINModel
import com.veldarex.shared.components.datepicker.DateOption

/**
 * The private constructor blocks instances, so callers use only the companion functions.
 */
class ReviewTWAPaymentFragmentDirections private constructor() {
    companion object {
        /**
         * Omitted arguments are passed on as null or false rather than left to the target's own
         * defaults.
         */
        fun actionGlobalAmountCommentFragment(text: String, hint: String? = null, isEditable: Boolean = false, extra: String? = null, isRequired: Boolean = false): NavDirections {
            return MainActivityNavigationDirections.actionGlobalAmountCommentFragment(text, hint, isEditable, extra, isRequired)
        }

        fun actionGlobalDatePickerFragment(option: DateOption): NavDirections {
            return MainActivityNavigationDirections.actionGlobalDatePickerFragment(option)
        }

        fun actionGlobalPinFragment(model: PINModel): NavDirections {
            return MainActivityNavigationDirections.actionGlobalPinFragment(model)
        }

        /**
         * A null option is forwarded as is.
         */
        fun actionGlobalSingleDatePickerFragment(option: DateOption? = null): NavDirections {
            return MainActivityNavigationDirections.actionGlobalSingleDatePickerFragment(option)
        }

        /**
         * Takes no arguments, so the returned action carries none.
         */
        fun actionGlobalBancaTNCFragment(): NavDirections {
            return MainActivityNavigationDirections.actionGlobalBancaTNCFragment()
        }
    }
}
