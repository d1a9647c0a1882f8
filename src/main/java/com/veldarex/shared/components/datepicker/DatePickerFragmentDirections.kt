/*
 * Gives the date picker screen its navigation actions by forwarding each call, with the same
 * arguments, to the matching global action in MainActivityNavigationDirections. The private
 * constructor means callers use only the companion functions. The defaults let callers leave out
 * optional values, such as the id and flags of the amount-comment action or the date option of the
 * single date picker.
 */
package com.veldarex.shared.components.datepicker

import androidx.navigation.NavDirections
import app.com.brd.MainActivityNavigationDirections
import app.com.brd.ui.components.pin.PINModel

class DatePickerFragmentDirections private constructor() {
  companion object {
    fun actionGlobalAmountCommentFragment(amount: String, id: String? = null, isEditable: Boolean = false, fromFragment: String? = null, isFromSummary: Boolean = false): NavDirections = MainActivityNavigationDirections.actionGlobalAmountCommentFragment(amount, id, isEditable, fromFragment, isFromSummary)

    fun actionGlobalDatePickerFragment(dateOption: DateOption): NavDirections = MainActivityNavigationDirections.actionGlobalDatePickerFragment(dateOption)

    fun actionGlobalPinFragment(pINModel: PINModel): NavDirections = MainActivityNavigationDirections.actionGlobalPinFragment(pINModel)

    fun actionGlobalSingleDatePickerFragment(dateOption: DateOption? = null): NavDirections = MainActivityNavigationDirections.actionGlobalSingleDatePickerFragment(dateOption)

    fun actionGlobalBancaTNCFragment(): NavDirections = MainActivityNavigationDirections.actionGlobalBancaTNCFragment()
  }
}
