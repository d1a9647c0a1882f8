/*
 * Mirrors each emitted Boolean onto the continue button's enabled state, so the latest emission
 * decides it.
 */
package app.com.brd.ui.account.wealthmanagement.invest

import com.veldarex.shared.extensions.enable
import kotlinx.coroutines.flow.FlowCollector

class ContinueEnabler(private val fragment: InvestFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        fragment.binding.compContinue.btnContinue.enable(value)
    }
}
