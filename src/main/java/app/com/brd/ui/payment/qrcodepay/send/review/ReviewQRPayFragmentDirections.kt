/*
 * Exposes global navigation actions for the QR pay review screen; each forwards its arguments
 * unchanged to MainActivityNavigationDirections and returns its NavDirections.
 */
package app.com.brd.ui.payment.qrcodepay.send.review

import androidx.navigation.NavDirections

import app.com.brd.MainActivityNavigationDirections
import app.com.brd.ui.components.pin.PINModel

import com.veldarex.shared.components.datepicker.DateOption

/**
 * The private constructor prevents instances, so callers use only the companion functions.
 */
class ReviewQRPayFragmentDirections private constructor() {
  companion object {
    /**
     * Only text is required; note and hint default to null and both flags to false, and those
     * defaults are passed on as given.
     */
    fun actionGlobalAmountCommentFragment(
      text: String,
      note: String? = null,
      isNoteLimited: Boolean = false,
      hint: String? = null,
      save: Boolean = false,
    ): NavDirections = MainActivityNavigationDirections.actionGlobalAmountCommentFragment(text,note,isNoteLimited,hint,save)

    fun actionGlobalDatePickerFragment(option: DateOption): NavDirections =
        MainActivityNavigationDirections.actionGlobalDatePickerFragment(option)

    fun actionGlobalPinFragment(PINflow: PINModel): NavDirections =
        MainActivityNavigationDirections.actionGlobalPinFragment(PINflow)

    fun actionGlobalSingleDatePickerFragment(option: DateOption? = null): NavDirections =
        MainActivityNavigationDirections.actionGlobalSingleDatePickerFragment(option)

    fun actionGlobalBancaTNCFragment(): NavDirections =
        MainActivityNavigationDirections.actionGlobalBancaTNCFragment()
  }
}
