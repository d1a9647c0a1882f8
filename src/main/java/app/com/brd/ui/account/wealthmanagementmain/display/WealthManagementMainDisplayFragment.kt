/*
 * Shows the savings and investment screen: a two-column grid of option boxes filled from the view
 * model's option list, plus two view-model event streams handed to handlers. On view ready it
 * selects the first bottom-nav item, sets the title, starts the heading and grid entry animation
 * and attaches the adapter; event collection starts from the animation's callback. Leaving the
 * screen, by back press or through navigate, first plays an exit animation over the same two views
 * and only pops or navigates in its completion callback.
 */
package app.com.brd.ui.account.wealthmanagementmain.display

import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import app.com.brd.R
import app.com.brd.data.adapters.GenBoxViewAdapter
import app.com.brd.databinding.FragmentWealthManagementMainDisplayBinding
import com.veldarex.shared.extensions.launchWhenStarted
import app.com.brd.utils.extensions.setBottomNavSelection
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.getHeading
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.repeatWhenStarted
import com.veldarex.shared.extensions.showTitleSubtitle
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.viewModel

class WealthManagementMainDisplayFragment :
    BaseFragmentVBDIBP<FragmentWealthManagementMainDisplayBinding, WealthManagementMainDisplayViewModel>
        (FragmentWealthManagementMainDisplayBinding::inflate) {

    override val viewModel: WealthManagementMainDisplayViewModel by viewModel()

    override fun onViewReady() {
        setBottomNavSelection(0)
        showTitleSubtitle(getString(R.string.saving_and_investment))

        buildIn(
            AnimModel(getHeading(), ComponentAnimation.HEADING),
            AnimModel(binding.rvCategories, ComponentAnimation.CARD)
        ) {
            // Observers are registered inside the buildIn callback, so no events are collected
            // before that callback runs.
            addObservers()
        }
        initAdapter()

        registerBackPress { buildOutAnimation { findNavController().popBackStack() } }
    }

    private fun addObservers() {
        repeatWhenStarted {
            // A new handler is built for every event, and collectLatest cancels a still-running
            // handler when a newer event arrives.
            viewModel.baseEvents.collectLatest { WealthManagementMainDisplayEventHandler(this@WealthManagementMainDisplayFragment).handle(it) }
        }
        launchWhenStarted {
            @Suppress("UNCHECKED_CAST")
            viewModel.wealthManagementMainEvents.collectLatest(
                AddObserversSuspendLambda(this@WealthManagementMainDisplayFragment, null)
                    as suspend (WealthManagementMainDisplayViewModel.WealthManagementMainEvent) -> Unit
            )
        }
    }

    private fun initAdapter() {
        val adapter = GenBoxViewAdapter()
        // A span count of 2 lays the option boxes out two per row.
        binding.rvCategories.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.rvCategories.adapter = adapter
        // Tied to viewLifecycleOwner so the observer goes away with the view; each emitted list
        // replaces the adapter contents through submitList.
        viewModel.wealthManagementOptionList.observe(viewLifecycleOwner, { adapter.submitList(it) })
    }

    internal fun navigate(directions: NavDirections) {
        // Passes true as isBackPressed, and the navigation call waits until the exit animation
        // completes.
        buildOutAnimation(true) {
            findNavController().navigate(directions)
        }
    }

    override fun buildOutAnimation(isBackPressed: Boolean, onComplete: () -> Unit) {
        // Animates out the same heading and grid views that onViewReady animated in.
        buildOut(
            arrayListOf(
                AnimModel(getHeading(), ComponentAnimation.HEADING),
                AnimModel(binding.rvCategories, ComponentAnimation.CARD)
            ), isBackPressed, onComplete
        )
    }

    override fun onBackPress() {
        // Uses the same exit-then-pop path as the callback registered in onViewReady.
        buildOutAnimation { findNavController().popBackStack() }
    }

}
