/*
 * Shows a screen that lists repatriate-funds requests under tabs, with a request button, and plays
 * entry and exit animations around its content. onViewCreated sets the title and the
 * bottom-navigation selection, then wires the add panel, the tab listener, the list and the
 * view-model observers. Five collectors, each given this fragment, react to the view model's
 * flows. Forward navigation and back presses both wait for the exit animation to finish before the
 * navigation call runs.
 */
package app.com.brd.ui.payment.roshanservices.repatriatefunds.display

import android.os.Bundle
import android.view.View
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.com.brd.R
import app.com.brd.databinding.FragmentRepatriateFundsDisplayBinding
import app.com.brd.utils.UBLLinearLayoutManager
import com.veldarex.shared.extensions.launchWhenStarted
import app.com.brd.utils.extensions.setBottomNavSelection
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentVMBP
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.doOnTabChange
import com.veldarex.shared.extensions.getGenericButton
import com.veldarex.shared.extensions.getHeading
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.showTitleSubtitle

class RepatriateFundsDisplayFragment :
    BaseFragmentVMBP<FragmentRepatriateFundsDisplayBinding, RepatriateFundsDisplayViewModel>(
        FragmentRepatriateFundsDisplayBinding::inflate,
        RepatriateFundsDisplayViewModel::class.java
    ) {

    /**
     * Built lazily on first access in initAdapter and kept for the fragment instance's lifetime,
     * so a recreated view reuses the same adapter.
     */
    internal val mAdapter: RepatriateFundsAdapter by lazy { RepatriateFundsAdapter() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        showTitleSubtitle(getString(R.string.repatriate_funds))
        setBottomNavSelection(2)

        buildIn(
            arrayOf(AnimModel(getHeading(), ComponentAnimation.HEADING))
        )

        binding.compAdd.apply {
            tvAddMessage.text = getString(R.string.request_you_have_made_appear_here)
            addTopUp.text = getString(R.string.request)
            addTopUp.setSingleClickListener {
                // The button only notifies the view model; what happens next comes back through
                // the collected flows.
                viewModel.onRequestClick()
            }
        }

        binding.tabLayout.doOnTabChange(RepatriateFundsDisplayFragmentLambda(this))

        initAdapter()
        addObservers()
    }

    private fun initAdapter() {
        // Captured by the layout-manager callback below, so the flag persists across later
        // callbacks for the same view.
        var initialized = true

        binding.recyclerView.apply {
            itemAnimator = null
            // The callback receives the list's views to animate; on the first call the tab layout
            // is put at index 0 and the flag is cleared. For example, the first call with rows [a,
            // b] animates [tabLayout, a, b], while later calls animate only the rows.
            layoutManager = UBLLinearLayoutManager(requireContext(), false) { animats ->
                // Include the tab layout in the first stack animation only
                if (initialized) {
                    animats.add(0, binding.tabLayout)
                    initialized = false
                }
                buildIn(
                    arrayOf(AnimModel(animType = ComponentAnimation.STACK_FROM_TOP, viewsList = animats))
                )
            }
            adapter = mAdapter
        }
    }

    private fun addObservers() {
        // Each launchWhenStarted starts its own coroutine for one flow, so the five collections
        // run independently.
        launchWhenStarted {
            viewModel.viewState.collect(RepatriateFundsDisplayStateCollector(this@RepatriateFundsDisplayFragment))
        }
        launchWhenStarted {
            viewModel.fundsList.collect(RepatriateFundsDisplayListCollector(this@RepatriateFundsDisplayFragment))
        }
        launchWhenStarted {
            viewModel.tabState.collect(RepatriateFundsDisplayTabCollector(this@RepatriateFundsDisplayFragment))
        }
        launchWhenStarted {
            viewModel.channel.collect(RepatriateFundsDisplayEventCollector(this@RepatriateFundsDisplayFragment))
        }
        launchWhenStarted {
            viewModel.baseEvents.collect(RepatriateFundsDisplayDialogCollector(this@RepatriateFundsDisplayFragment))
        }
    }

    /**
     * Tab changes go straight to the view model and are reflected back through tabState.
     */
    internal fun onIndexChanged(position: Int) = viewModel.setTabPosition(position)

    fun navigateNext(direction: NavDirections) {
        // Navigation happens inside onComplete, so it waits until the heading, card and button
        // have animated out.
        buildOutAnimation(true) {
            findNavController().navigate(direction)
        }
    }

    override fun buildOutAnimation(animateBack: Boolean, onComplete: () -> Unit) {
        buildOut(
            arrayOf(
                AnimModel(getHeading(), ComponentAnimation.HEADING),
                AnimModel(binding.root, ComponentAnimation.CARD),
                AnimModel(getGenericButton(), ComponentAnimation.GEN_BUTTON)
            ),
            animateBack,
            onComplete
        )
    }

    override fun onBackPressed() {
        // Uses the same exit animation as forward navigation but passes false for animateBack
        // before returning.
        buildOutAnimation(false) { navigateBack() }
    }
}
