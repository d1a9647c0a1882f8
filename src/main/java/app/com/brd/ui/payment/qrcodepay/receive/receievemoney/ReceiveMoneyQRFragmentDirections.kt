/*
 * Holds the navigation directions that lead out of the receive-money QR screen.
 */
package app.com.brd.ui.payment.qrcodepay.receive.receievemoney

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.com.brd.R

class ReceiveMoneyQRFragmentDirections private constructor() {
    companion object {
        /**
         * Wraps only the action id, so this navigation passes no arguments.
         */
        fun actionReceiveMoneyQRFragmentToReceiveMoneyAccountSelectFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_receiveMoneyQRFragment_to_receiveMoneyAccountSelectFragment)
    }
}
