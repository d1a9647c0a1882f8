/*
 * Adapts a receiver into a no-argument callback that navigates back from a
 * WhatsappBankingFragment.
 */
package app.com.brd.ui.sidemenu.settings.devicemanagment.whatsappbanking

import com.veldarex.shared.extensions.navigateBack

private class NavigateBackReference(private val receiver: Any) : () -> Unit {

    override operator fun invoke() {
        navigateBack()
    }

    /**
     * Throws ClassCastException when the receiver is not a WhatsappBankingFragment.
     */
    private fun navigateBack() {
        (receiver as WhatsappBankingFragment).navigateBack()
    }
}
