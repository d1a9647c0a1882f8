/*
 * Exposes the app-wide navigation actions through this fragment's own directions class. Each
 * companion function passes its arguments unchanged to the matching
 * MainActivityNavigationDirections call and returns the NavDirections built there, so callers need
 * not refer to the activity graph.
 */
package com.veldarex.shared.components.datepicker

import androidx.navigation.NavDirections
import app.com.brd.MainActivityNavigationDirections
import app.com.brd.ui.components.pin.PINModel

class SingleDatePickerFragmentDirections private constructor() {
    companion object {
        /**
         * Only amount is required. The defaults for comment, isRequired, hint and isReadOnly are
         * filled in here and then passed on explicitly.
         */
        fun actionGlobalAmountCommentFragment(amount: String, comment: String? = null, isRequired: Boolean = false, hint: String? = null, isReadOnly: Boolean = false): NavDirections {
            return MainActivityNavigationDirections.actionGlobalAmountCommentFragment(amount, comment, isRequired, hint, isReadOnly)
        }

        fun actionGlobalDatePickerFragment(date: DateOption): NavDirections {
            return MainActivityNavigationDirections.actionGlobalDatePickerFragment(date)
        }

        fun actionGlobalPinFragment(pinModel: PINModel): NavDirections {
            return MainActivityNavigationDirections.actionGlobalPinFragment(pinModel)
        }

        fun actionGlobalSingleDatePickerFragment(date: DateOption? = null): NavDirections {
            return MainActivityNavigationDirections.actionGlobalSingleDatePickerFragment(date)
        }

        fun actionGlobalBancaTNCFragment(): NavDirections {
            return MainActivityNavigationDirections.actionGlobalBancaTNCFragment()
        }
    }
}
