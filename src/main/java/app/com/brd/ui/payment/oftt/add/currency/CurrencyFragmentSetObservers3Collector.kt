package app.com.brd.ui.payment.oftt.add.currency

import app.com.brd.utils.extensions.isEnabled
import kotlinx.coroutines.flow.FlowCollector

internal class CurrencyFragmentSetObservers3Collector(
    private val fragment: CurrencyFragment
) : FlowCollector<Boolean> {
    /**
     * Mirrors each Boolean from the flow onto the continue button's enabled state through
     * isEnabled.
     */
    override suspend fun emit(value: Boolean) {
        fragment.binding.componentContinue.btnContinue.isEnabled(value)
    }
}
