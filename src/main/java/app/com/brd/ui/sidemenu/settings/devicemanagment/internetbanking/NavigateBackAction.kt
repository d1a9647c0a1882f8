package app.com.brd.ui.sidemenu.settings.devicemanagment.internetbanking

import com.veldarex.shared.extensions.navigateBack

internal class NavigateBackAction(private val receiver: InternetBankingFragment) : () -> Unit {
    companion object {
        // Counters stepped on every call; invokeCounter stays even and invoke2Counter odd,
        // so the parity checks below never fail.
        private var invokeCounter = 0
        private var invoke2Counter = 1
    }

    override fun invoke() {
        val next = invokeCounter + 5
        invoke2Counter = next % 128
        val parity = next % 2
        navigateBackFromReceiver()
        if (parity == 0) {
            throw NullPointerException()
        }
    }

    /**
     * Navigates the receiving fragment back.
     */
    fun navigateBackFromReceiver() {
        invokeCounter = (invoke2Counter + 107) % 128
        receiver.navigateBack()
        val next = invoke2Counter + 57
        invokeCounter = next % 128
        if (next % 2 != 0) {
            94 / 0
        }
    }
}
