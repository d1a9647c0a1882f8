/*
 * On every emission, copies the view model's current selected position into the fragment's
 * chooser, and does nothing while the chooser is still uninitialized.
 */
package app.com.brd.ui.digitaltransaction.impact.paydonation

import com.veldarex.shared.components.SingleItemChooserComponent
import kotlinx.coroutines.flow.FlowCollector

internal class ChooserSelectionCollector(private val fragment: PayDonationsFragment) : FlowCollector<Int> {

    override suspend fun emit(position: Int) {
        // The chooser is only updated once it has been initialized
        val component: SingleItemChooserComponent? = try {
            fragment.component
        } catch (e: UninitializedPropertyAccessException) {
            null
        }
        if (component != null) {
            // The emitted position is ignored; the value is read again from the view model's
            // selectedItemPosition state.
            component.setSelectedValue(fragment.viewModel.selectedItemPosition.value)
        }
    }
}
