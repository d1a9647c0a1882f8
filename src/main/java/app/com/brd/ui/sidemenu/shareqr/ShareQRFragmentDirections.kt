/*
 * Exposes the navigation actions the share QR screen can take. Each companion function passes its
 * arguments unchanged to the matching OutsideActivityNavigationDirections action and returns the
 * resulting NavDirections for a NavController to follow.
 */
package app.com.brd.ui.sidemenu.shareqr

import androidx.navigation.NavDirections
import app.com.brd.OutsideActivityNavigationDirections
import app.com.brd.ui.components.pin.PINModel
import com.veldarex.shared.components.datepicker.DateOption

/**
 * The private constructor stops instances from being created, so callers use the companion
 * functions directly.
 */
class ShareQRFragmentDirections private constructor() {
  companion object {
    /**
     * With the defaults, passing only an amount opens the screen with no preset comment and no
     * required comment.
     */
    public fun actionGlobalAmountCommentFragment(
      inputAmount: String,
      inputComment: String? = null,
      commentRequired: Boolean = false,
    ): NavDirections =
        OutsideActivityNavigationDirections.actionGlobalAmountCommentFragment(inputAmount,
        inputComment, commentRequired)

    public fun actionGlobalPinFragment(pin: PINModel): NavDirections =
        OutsideActivityNavigationDirections.actionGlobalPinFragment(pin)

    public fun actionGlobalSingleDatePickerFragment(option: DateOption? = null): NavDirections =
        OutsideActivityNavigationDirections.actionGlobalSingleDatePickerFragment(option)

    public fun actionGlobalDatePickerFragment2(option: DateOption): NavDirections =
        OutsideActivityNavigationDirections.actionGlobalDatePickerFragment2(option)
  }
}
