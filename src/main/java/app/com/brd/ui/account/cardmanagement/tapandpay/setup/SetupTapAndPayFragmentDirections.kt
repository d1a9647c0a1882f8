/*
 * Builds the navigation from tap and pay's setup screen to its device setup animation, carrying
 * the card to enrol.
 */
package app.com.brd.ui.account.cardmanagement.tapandpay.setup

import android.os.Bundle
import androidx.navigation.NavDirections
import app.com.brd.R
import app.com.brd.ui.account.cardmanagement.tapandpay.setup.anim.DeviceSetupAnimationFragmentArgs
import com.veldarex.shared.data.model.accountmodels.ATMCard

class SetupTapAndPayFragmentDirections private constructor() {

    /**
     * A data class, so two directions for the same card compare equal.
     */
    private data class ActionSetupTapAndPayFragmentToDeviceSetupAnimationFragment(val card: ATMCard.Card) : NavDirections {
        override val actionId: Int = R.id.action_setupTapAndPayFragment_to_deviceSetupAnimationFragment
        /**
         * Built afresh from the card on each read, through the animation screen's Args.
         */
        override val arguments: Bundle
            get() = DeviceSetupAnimationFragmentArgs(card).toBundle()
    }

    companion object {
        fun actionSetupTapAndPayFragmentToDeviceSetupAnimationFragment(card: ATMCard.Card): NavDirections =
            ActionSetupTapAndPayFragmentToDeviceSetupAnimationFragment(card)
    }
}
