/*
 * Shows donation categories in a two-column grid and moves to the pay-donation screen when the
 * view model emits a NavigateToDonation event. On view ready, entry animations play for the
 * heading and the category list, and event collection starts only once they finish. The list
 * content comes from the view model's LiveData. Leaving the screen, whether through an event or a
 * back press, first runs exit animations on the same two views and then navigates in the
 * completion callback.
 */
package app.com.brd.ui.digitaltransaction.impact.makedonation

import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import app.com.brd.R
import app.com.brd.data.adapters.MakeDonationBoxViewAdapter
import app.com.brd.databinding.FragmentMakeDonationBinding
import com.veldarex.shared.extensions.launchWhenStarted
import app.com.brd.utils.extensions.setBottomNavSelection
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.showTitleSubtitle
import org.koin.androidx.viewmodel.ext.android.viewModel

class MakeDonationFragment :
    BaseFragmentVBDIBP<FragmentMakeDonationBinding, MakeDonationViewModel>(FragmentMakeDonationBinding::inflate) {
    override val viewModel: MakeDonationViewModel by viewModel()

    override fun onViewReady() {
        showTitleSubtitle(getString(R.string.make_donation))
        setBottomNavSelection(0)
        buildIn(
            arrayOf(
                AnimModel(heading, ComponentAnimation.HEADING),
                AnimModel(binding.rvCategories, ComponentAnimation.CARD),
            )
        ) {
            // Collection starts in the animation's end callback, so navigation events are handled
            // only after the entry animation has run.
            addObservers()
        }
        initAdapter()
    }

    private fun addObservers() {
        launchWhenStarted {
            viewModel.channel.collect {
                when (it) {
                    is MakeDonationViewModel.MakeDonationEvents.NavigateToDonation -> navigate(
                        MakeDonationFragmentDirections.actionMakeDonationFragmentToPayDonationsFragment(
                            it.type
                        )
                    )
                }
            }
        }
    }

    private fun initAdapter() {
        with(binding) {
            // Span count 2 puts two items per row, so five options take three rows.
            rvCategories.layoutManager = GridLayoutManager(requireContext(), 2)
            val adapter = MakeDonationBoxViewAdapter()
            rvCategories.adapter = adapter
            // Observing with viewLifecycleOwner ties the subscription to the view, and each new
            // list replaces the adapter's contents.
            viewModel.makeDonationOptionList.observe(viewLifecycleOwner) { list ->
                adapter.submitList(list)
            }
        }
    }

    internal fun navigate(directions: NavDirections) {
        // Navigation happens in onEnd, so the screen change waits for the reversed exit animation.
        buildOutAnimation(true) {
            findNavController().navigate(directions)
        }
    }

    override fun buildOutAnimation(reverse: Boolean, onEnd: () -> Unit) {
        // Same views as in buildIn, so everything that animated in also animates out.
        buildOut(
            arrayOf(
                AnimModel(heading, ComponentAnimation.HEADING),
                AnimModel(binding.rvCategories, ComponentAnimation.CARD)
            ),
            reverse,
            onEnd
        )
    }

    override fun onBackPress() {
        // The reverse argument is left to the default from the overridden declaration.
        buildOutAnimation {
            navigateBack()
        }
    }
}
