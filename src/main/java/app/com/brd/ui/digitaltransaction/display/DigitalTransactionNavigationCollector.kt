/*
 * Collects DigitalTransactionEvents for DigitalTransactionFragment and turns NavigateToMyImpact
 * into a navigation action to the impact display screen, passing the event's model as the
 * argument.
 */
package app.com.brd.ui.digitaltransaction.display

import com.veldarex.shared.extensions.navigate
import kotlinx.coroutines.flow.FlowCollector

internal class DigitalTransactionNavigationCollector(
    private val fragment: DigitalTransactionFragment
) : FlowCollector<DigitalTransactionViewModel.DigitalTransactionEvents> {
    override suspend fun emit(value: DigitalTransactionViewModel.DigitalTransactionEvents) {
        when (value) {
            is DigitalTransactionViewModel.DigitalTransactionEvents.NavigateToMyImpact -> {
                // Navigation runs on every emission, so the same event emitted twice navigates
                // twice.
                fragment.navigate(
                    DigitalTransactionFragmentDirections
                        .actionDigitalTransactionFragmentToImpactDisplayFragment(value.model)
                )
            }
        }
    }
}
