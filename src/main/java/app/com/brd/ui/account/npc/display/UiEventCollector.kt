/*
 * Switches the fragment's screen according to each UI event from the view model. DataFound shows
 * the tabs and list and a generic request button. NoDataFound hides those and shows the add card
 * with its own request button. Both buttons call the same view model request handler, and Empty
 * only hides the button and add card.
 */
package app.com.brd.ui.account.npc.display

import app.com.brd.R
import com.veldarex.shared.extensions.hideGenericButton
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.getGenericButton
import com.veldarex.shared.extensions.gone
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.showGenericButton
import com.veldarex.shared.extensions.visible
import kotlinx.coroutines.flow.FlowCollector

class UiEventCollector(private val fragment: NpcDisplayFragment) :
    FlowCollector<NpcDisplayViewModel.UIEvents> {
    override suspend fun emit(value: NpcDisplayViewModel.UIEvents) {
        when (value) {
            NpcDisplayViewModel.UIEvents.DataFound -> {
                fragment.binding.tabLayout.visible()
                fragment.binding.recyclerView.visible()
                fragment.binding.compAdd.root.gone()
                fragment.showGenericButton(
                    fragment.getString(R.string.request)
                ) {
                    fragment.getViewModel.onRequestClick()
                }
                fragment.buildIn(
                    AnimModel(
                        fragment.getGenericButton(),
                        ComponentAnimation.GEN_BUTTON
                    ),
                    AnimModel(fragment.binding.tabLayout, ComponentAnimation.CARD)
                )
            }

            // The tabs and list are not touched here, so they keep whatever visibility the
            // previous event left.
            NpcDisplayViewModel.UIEvents.Empty -> {
                fragment.hideGenericButton()
                fragment.binding.compAdd.root.gone()
            }

            NpcDisplayViewModel.UIEvents.NoDataFound -> {
                fragment.binding.tabLayout.gone()
                fragment.binding.recyclerView.gone()
                fragment.hideGenericButton()

                // The card's entry animation is requested before the card itself is made visible a
                // few lines below.
                fragment.buildIn(
                    AnimModel(fragment.binding.compAdd.root, ComponentAnimation.CARD)
                )

                fragment.binding.compAdd.apply {
                    root.visible()
                    // text info
                    addTopUp.text = fragment.getText(R.string.request)
                    tvAddMessage.text = fragment.getString(R.string.npc_request_msg)

                    // This uses the same handler as the generic button in DataFound, so both
                    // screen states lead to the same request action.
                    addTopUp.setSingleClickListener {
                        fragment.getViewModel.onRequestClick()
                    }
                }
            }
        }
    }
}
