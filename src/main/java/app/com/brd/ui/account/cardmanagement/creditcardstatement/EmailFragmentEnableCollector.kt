/*
 * Collects a Boolean flow and applies each emitted value to the fragment's continue button, so the
 * button's enabled state follows the flow.
 */
package app.com.brd.ui.account.cardmanagement.creditcardstatement

import com.veldarex.shared.extensions.enable
import kotlinx.coroutines.flow.FlowCollector

internal class EmailFragmentEnableCollector<T>(private val fragment: EmailFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        (fragment.binding).componentContinue.btnContinue.enable(value)
    }
}
