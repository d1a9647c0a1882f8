/*
 * Navigation step from the payee details screen to the address screen. The factory wraps the
 * AddOFTTModel, named payeeRBasicDetailsModel here, and AddressFragmentArgs writes it into the
 * Bundle.
 */
package app.com.brd.ui.payment.oftt.add.details

import android.os.Bundle
import androidx.navigation.NavDirections
import app.com.brd.R
import app.com.brd.ui.payment.oftt.add.AddOFTTModel
import app.com.brd.ui.payment.oftt.add.address.AddressFragmentArgs

class PayeeRDetailsFragmentDirections private constructor() {
    private data class ActionPayeeRDetailsFragmentToAddressFragment(val payeeRBasicDetailsModel: AddOFTTModel) :
        NavDirections {
        /**
         * navigate fails if the current destination has no action with this id in the navigation
         * graph.
         */
        override val actionId: Int = R.id.action_payeeRDetailsFragment_to_addressFragment

        // The destination's own Args write the argument under its key.
        override val arguments: Bundle
            get() = AddressFragmentArgs(payeeRBasicDetailsModel).toBundle()
    }

    companion object {
        fun actionPayeeRDetailsFragmentToAddressFragment(payeeRBasicDetailsModel: AddOFTTModel): NavDirections =
            ActionPayeeRDetailsFragmentToAddressFragment(payeeRBasicDetailsModel)
    }
}
