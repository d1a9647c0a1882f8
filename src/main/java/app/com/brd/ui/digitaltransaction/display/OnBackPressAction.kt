/*
 * Back-press callback that navigates the given transaction fragment back when invoked.
 */
package app.com.brd.ui.digitaltransaction.display

import com.veldarex.shared.extensions.navigateBack

class OnBackPressAction(private val receiver: DigitalTransactionFragment) : () -> Unit {
    override fun invoke(): Unit {
        goBack()
    }

    fun goBack(): Unit {
        receiver.navigateBack()
    }
}
