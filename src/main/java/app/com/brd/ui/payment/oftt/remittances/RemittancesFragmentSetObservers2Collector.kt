/*
 * Collects a boolean flow and shows the add group when it reports that no remittances exist; a
 * true value leaves the group's visibility unchanged.
 */
package app.com.brd.ui.payment.oftt.remittances

import com.veldarex.shared.extensions.visible
import kotlinx.coroutines.flow.FlowCollector

internal class RemittancesFragmentSetObservers2Collector internal constructor(
    private val fragment: RemittancesFragment
) : FlowCollector<Boolean> {

    override suspend fun emit(isRemittancesExisting: Boolean) {
        if (!isRemittancesExisting) {
            fragment.binding.addGroup.visible()
        }
    }
}
