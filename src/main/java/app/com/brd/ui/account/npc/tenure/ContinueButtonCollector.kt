/*
 * Mirrors an integer flow onto the fragment's continue button.
 */
package app.com.brd.ui.account.npc.tenure

import com.veldarex.shared.extensions.enable
import kotlinx.coroutines.flow.FlowCollector

class ContinueButtonCollector(private val fragment: NpcTenureFragment) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // The value -1 disables the button; any other value, including 0, enables it.
        fragment.binding.componentContinue.btnContinue.enable(value != -1)
    }
}
