/*
 * Exposes the navigation actions available from this fragment; each one passes its arguments
 * unchanged to the matching global action in MainActivityNavigationDirections, so destinations and
 * argument handling are defined there.
 */
package app.com.brd.ui.gogreen

import androidx.navigation.NavDirections
import app.com.brd.MainActivityNavigationDirections
import app.com.brd.ui.components.pin.PINModel
import com.veldarex.shared.components.datepicker.DateOption

/**
 * The private constructor leaves the companion object as the only way to use these actions.
 */
class GoGreenFragmentDirections private constructor() {
  companion object {
    /**
     * When omitted, comment and hint are passed as null and isEditable and isEnabled as false.
     */
    fun actionGlobalAmountCommentFragment(
      amount: String,
      comment: String? = null,
      isEditable: Boolean = false,
      hint: String? = null,
      isEnabled: Boolean = false,
    ): NavDirections = MainActivityNavigationDirections.actionGlobalAmountCommentFragment(amount,
        comment, isEditable, hint, isEnabled)

    fun actionGlobalDatePickerFragment(dateOption: DateOption): NavDirections =
        MainActivityNavigationDirections.actionGlobalDatePickerFragment(dateOption)

    fun actionGlobalPinFragment(pinModel: PINModel): NavDirections =
        MainActivityNavigationDirections.actionGlobalPinFragment(pinModel)

    fun actionGlobalSingleDatePickerFragment(option: DateOption? = null): NavDirections =
        MainActivityNavigationDirections.actionGlobalSingleDatePickerFragment(option)

    fun actionGlobalBancaTNCFragment(): NavDirections =
        MainActivityNavigationDirections.actionGlobalBancaTNCFragment()
  }
}
