/*
 * Shows or hides the fragment's progress view for each Boolean; nothing happens while progress is
 * null.
 */
package app.com.brd.ui.dialogs

import com.veldarex.shared.extensions.visibility
import kotlinx.coroutines.flow.FlowCollector

internal class ProgressCollector(private val fragment: DigitalInvoiceDialogFragment) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        fragment.progress?.visibility(value)
    }
}
