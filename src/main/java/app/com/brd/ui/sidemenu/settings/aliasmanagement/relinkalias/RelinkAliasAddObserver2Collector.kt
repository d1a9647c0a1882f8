/*
 * Enables or disables the relink screen's continue button each time the collected flow emits a
 * Boolean.
 */
package app.com.brd.ui.sidemenu.settings.aliasmanagement.relinkalias

import app.com.brd.utils.extensions.isEnabled
import kotlinx.coroutines.flow.FlowCollector

class RelinkAliasAddObserver2Collector(private val fragment: RelinkAliasFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        fragment.binding.compContinue.btnContinue.isEnabled(value)
    }
}
