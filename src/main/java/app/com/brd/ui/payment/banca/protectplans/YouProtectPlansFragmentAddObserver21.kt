/*
 * Switches which plan cards the protect-plans fragment shows, reading both cards from the
 * fragment's binding for each view-plan state event. An AmeenAccount event shows the takaful card
 * and hides the conventional one, while a CasaAccount event shows both. The CasaAccount branch
 * hides nothing, so a conventional card hidden by an earlier AmeenAccount event becomes visible
 * again.
 */
package app.com.brd.ui.payment.banca.protectplans

import app.com.brd.databinding.FragmentYouProtectPlansBinding
import com.veldarex.shared.customviews.CardView20r
import com.veldarex.shared.extensions.gone
import com.veldarex.shared.extensions.visible
import kotlinx.coroutines.flow.FlowCollector

internal class YouProtectPlansFragmentAddObserver21<T>(
    private val `$this_addObserver`: YouProtectPlansFragment
) : FlowCollector<YouProtectPlansViewModel.ViewPlanStateEvent> {

    override suspend fun emit(value: YouProtectPlansViewModel.ViewPlanStateEvent) {
        // An event that matches neither branch leaves both cards as they were.
        when (value) {
            is YouProtectPlansViewModel.ViewPlanStateEvent.AmeenAccount -> {
                val binding: FragmentYouProtectPlansBinding = `$this_addObserver`.binding
                val cardTakaful: CardView20r = binding.cardTakaful
                cardTakaful.visible()
                binding.cardConventional.gone()
            }
            is YouProtectPlansViewModel.ViewPlanStateEvent.CasaAccount -> {
                val binding: FragmentYouProtectPlansBinding = `$this_addObserver`.binding
                val cardConventional2: CardView20r = binding.cardConventional
                cardConventional2.visible()
                val cardTakaful2: CardView20r = binding.cardTakaful
                cardTakaful2.visible()
            }
        }
    }
}
