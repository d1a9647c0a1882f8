/*
 * Toggles the Islamic tenure message from a boolean flow: true hides it, and false shows it with a
 * card entry animation.
 */
package app.com.brd.ui.account.npc.tenure

import android.view.View
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.extensions.buildIn
import kotlinx.coroutines.flow.FlowCollector

class IslamicTenureMsgCollector(private val fragment: NpcTenureFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            // INVISIBLE keeps the text's layout space, so neighbouring views do not shift.
            fragment.binding.tvIslamicTenureMsg.visibility = View.INVISIBLE
        } else {
            fragment.binding.tvIslamicTenureMsg.visibility = View.VISIBLE
            // The animation replays on each false emission, even when the message is already
            // visible.
            fragment.buildIn(AnimModel(fragment.binding.tvIslamicTenureMsg, ComponentAnimation.CARD))
        }
    }
}
