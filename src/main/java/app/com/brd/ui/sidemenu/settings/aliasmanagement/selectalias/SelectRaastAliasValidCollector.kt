/*
 * Enables or disables the fragment's continue button each time the view model's validity flow
 * emits a Boolean.
 */
package app.com.brd.ui.sidemenu.settings.aliasmanagement.selectalias

import app.com.brd.utils.extensions.isEnabled
import kotlinx.coroutines.flow.FlowCollector

internal class SelectRaastAliasValidCollector(private val fragment: SelectRaastAliasFragment) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        fragment.binding.compContinue.btnContinue.isEnabled(value)
    }
}
