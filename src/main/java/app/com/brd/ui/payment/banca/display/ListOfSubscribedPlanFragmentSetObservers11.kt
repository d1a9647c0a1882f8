/*
 * Collects a Boolean flow for the fragment: on true it shows the compAdd card and runs its card
 * entry animation. False is ignored, so nothing here hides the card again.
 */
package app.com.brd.ui.payment.banca.display

import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.visible
import kotlinx.coroutines.flow.FlowCollector

internal class ListOfSubscribedPlanFragmentSetObservers11(
    private val fragment: ListOfSubscribedPlanFragment
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (value
        ) {
            fragment.binding.compAdd.root.visible()
            fragment.buildIn(AnimModel(fragment.binding.compAdd.root, ComponentAnimation.CARD))
        }
    }
}
