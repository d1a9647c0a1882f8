/*
 * Provides the navigation actions reachable from BancaTNCFragment. Each one forwards its arguments
 * unchanged to the same-named action on MainActivityNavigationDirections.
 */
package app.com.brd.ui.payment.banca.tnc

import androidx.navigation.NavDirections
import app.com.brd.MainActivityNavigationDirections
import app.com.brd.ui.components.pin.PINModel
import com.veldarex.shared.components.datepicker.DateOption

/**
 * The private constructor means these actions are reached only through the companion object.
 */
class BancaTNCFragmentDirections private constructor() {
  companion object {
    /**
     * Only boardKey is required; message and pendingUpdateMetadataHash default to null and both
     * flags to false before forwarding.
     */
    fun actionGlobalAmountCommentFragment(
      boardKey: String,
      message: String? = null,
      updateOfline: Boolean = false,
      pendingUpdateMetadataHash: String? = null,
      isAtmRedemption: Boolean = false,
    ): NavDirections = MainActivityNavigationDirections.actionGlobalAmountCommentFragment(boardKey,
        message, updateOfline, pendingUpdateMetadataHash, isAtmRedemption)

    fun actionGlobalDatePickerFragment(`data`: DateOption): NavDirections =
        MainActivityNavigationDirections.actionGlobalDatePickerFragment(`data`)

    fun actionGlobalPinFragment(`data`: PINModel): NavDirections =
        MainActivityNavigationDirections.actionGlobalPinFragment(`data`)

    fun actionGlobalSingleDatePickerFragment(`data`: DateOption? = null): NavDirections =
        MainActivityNavigationDirections.actionGlobalSingleDatePickerFragment(`data`)

    /**
     * Takes no arguments and returns the action that opens this same screen.
     */
    fun actionGlobalBancaTNCFragment(): NavDirections =
        MainActivityNavigationDirections.actionGlobalBancaTNCFragment()
  }
}
