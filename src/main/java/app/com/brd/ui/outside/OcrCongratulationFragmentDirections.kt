/*
 * Builds the navigation directions used from the OCR congratulation screen: one local,
 * argument-free action to the learn-more screen, plus global actions to the amount comment, PIN
 * and date picker screens. The global actions hand their arguments unchanged to
 * OutsideActivityNavigationDirections. The private constructor leaves the companion functions as
 * the only entry point.
 */
package app.com.brd.ui.outside

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import app.com.brd.R
import app.com.brd.ui.components.pin.PINModel

import com.veldarex.shared.components.datepicker.DateOption

class OcrCongratulationFragmentDirections private constructor() {
  companion object {
    fun actionOcrCongratulationFragmentToOcrLearnMoreFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_ocrCongratulationFragment_to_ocrLearnMoreFragment)

    /**
     * The defaults (null hint, not optional) are passed straight through, so a caller can supply
     * only the comment.
     */
    fun actionGlobalAmountCommentFragment(
        comment: String,
        hint: String? = null,
        optional: Boolean = false,
    ): NavDirections =
        app.com.brd.OutsideActivityNavigationDirections.actionGlobalAmountCommentFragment(comment,
            hint, optional)

    fun actionGlobalPinFragment(model: PINModel): NavDirections =
        app.com.brd.OutsideActivityNavigationDirections.actionGlobalPinFragment(model)

    /**
     * The option may be null here, unlike actionGlobalDatePickerFragment2, which requires one.
     */
    fun actionGlobalSingleDatePickerFragment(option: DateOption? = null): NavDirections =
        app.com.brd.OutsideActivityNavigationDirections.actionGlobalSingleDatePickerFragment(option)

    fun actionGlobalDatePickerFragment2(option: DateOption): NavDirections =
        app.com.brd.OutsideActivityNavigationDirections.actionGlobalDatePickerFragment2(option)
  }
}
