/*
 * Applies each emitted ViewState to the fragment's binding and its shared generic button, taking
 * the data-found, empty and no-data paths. In each branch, views are hidden or shown before any
 * buildIn animation starts, so the animation always runs on views that are already visible.
 */
package app.com.brd.ui.payment.roshanservices.repatriatefunds.display

import app.com.brd.R
import app.com.brd.ui.payment.roshanservices.repatriatefunds.display.RepatriateFundsDisplayViewModel.ViewState
import app.com.brd.utils.goneViews
import app.com.brd.utils.visibleViews
import com.veldarex.shared.extensions.hideGenericButton

import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.genericButton
import com.veldarex.shared.extensions.showGenericButton
import com.veldarex.shared.extensions.gone
import com.veldarex.shared.extensions.visible

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects [RepatriateFundsDisplayFragment] view state changes.
 * App [ViewState.DataFound]: recyclerView, tabLayout & genericButton will be visible | cardView will be gone.
 * App [ViewState.NoDataFound]: cardView will be visible | recyclerView, tabLayout & genericButton will be gone.
 * App [ViewState.Empty]: all views & genericButton will be gone.
 *
 */
internal class RepatriateFundsDisplayStateCollector(
    private val fragment: RepatriateFundsDisplayFragment
) : FlowCollector<RepatriateFundsDisplayViewModel.ViewState> {


    override suspend fun emit(value: RepatriateFundsDisplayViewModel.ViewState) {
        with(fragment.binding) {
            when (value) {
                ViewState.DataFound -> {
                    compAdd.root.gone()
                    // The tab's alpha is set to zero before the tab is shown, so it stays
                    // invisible until something raises its alpha. buildIn in this branch animates
                    // only the button.
                    tabLayout.alpha = 0F
                    visibleViews(
                        recyclerView, tabLayout
                    )
                    // The button is labelled with the request string. Tapping it calls
                    // viewModel.onRequestClick, which is this screen's only route to the request
                    // action.
                    fragment.showGenericButton(
                        fragment.getString(R.string.request)
                    ) {
                        fragment.viewModel.onRequestClick()
                    }
                    // Runs after showGenericButton, so the button being animated has already been
                    // shown and labelled.
                    fragment.buildIn(arrayOf(AnimModel(fragment.genericButton, ComponentAnimation.GEN_BUTTON)))
                }
                ViewState.Empty -> {
                    goneViews(compAdd.root, tabLayout, recyclerView)
                    // Hiding the button here keeps the request action unavailable while there are
                    // no rows.
                    fragment.hideGenericButton()
                }
                ViewState.NoDataFound -> {
                    goneViews(tabLayout, recyclerView)
                    fragment.hideGenericButton()
                    // The card is made visible before buildIn so the CARD animation plays on a
                    // view that can be seen.
                    compAdd.root.visible()
                    fragment.buildIn(
                        arrayOf(AnimModel(compAdd.root, ComponentAnimation.CARD))
                    )
                }
            }
        }
    }
}
