/*
 * Handles a Boolean flow for the alerts list. On true it hides the generic button, shows the add
 * component with a card entrance animation and hides the recycler view; false does nothing, so
 * nothing here undoes an earlier true.
 */
package app.com.brd.ui.sidemenu.settings.myalerts.transactionalerts.alertslist

import androidx.core.view.isVisible

import com.veldarex.shared.extensions.hideGenericButton

import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.extensions.buildIn

import kotlinx.coroutines.flow.FlowCollector

internal class ButtonVisibilityCollector(
    private val fragment: ListOfAlertsFragment
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if(value) {
            fragment.hideGenericButton()
            fragment.binding.compAdd.root.isVisible = true
            fragment.buildIn(
                AnimModel(fragment.binding.compAdd.root, ComponentAnimation.CARD)
            )
            fragment.binding.recyclerView.isVisible = false
        }
    }
}
