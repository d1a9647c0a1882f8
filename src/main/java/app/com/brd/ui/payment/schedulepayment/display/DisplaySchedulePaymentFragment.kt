/*
 * Lists the scheduled payments and opens either a payment's details or the add flow. The view
 * model feeds the adapter through scheduledPayments, drives the empty-state layout through
 * dataFound and sends detail or error events. Item clicks go back to it through onItemClicked.
 * Every forward navigation first plays the exit animation and navigates only when that animation
 * finishes.
 */
package app.com.brd.ui.payment.schedulepayment.display

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.com.brd.R
import app.com.brd.data.adapters.ScheduledPaymentsAdapter
import app.com.brd.databinding.FragmentDisplaySchedulePaymentBinding
import app.com.brd.utils.extensions.setBottomNavSelection
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.getHeading
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.show
import com.veldarex.shared.extensions.showTitleSubtitle

/** The schedule graph's start (the bottom menu's Schedule Payments): the scheduled bills and transfers, and "add". */
class DisplaySchedulePaymentFragment :
    BaseFragmentWithVm<DisplaySchedulePaymentViewModel>(
        R.layout.fragment_display_schedule_payment,
        DisplaySchedulePaymentViewModel::class.java
    ) {
    private var _binding: FragmentDisplaySchedulePaymentBinding? = null
    private val binding get() = _binding!!
    /**
     * Built with the fragment rather than with the view, so it outlives a destroyed view. The
     * clicked item is asserted non-null, so a null item throws.
     */
    private val adapter = ScheduledPaymentsAdapter { getViewModel.onItemClicked(it!!) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setBottomNavSelection(1)
        showTitleSubtitle(getString(R.string.menu_schedule_payments))
        _binding = FragmentDisplaySchedulePaymentBinding.bind(view)
        // Hands the adapter the fragment's lifecycle, not the view's.
        binding.recyclerView.adapter = adapter.also { it.lifeCycle = lifecycle }
        // Plays the entry animation on the heading and the card; buildOutAnimation uses the same
        // two views.
        buildIn(
            AnimModel(getHeading(), ComponentAnimation.HEADING),
            AnimModel(binding.clRoot, ComponentAnimation.CARD),
        )
        binding.addSchedulePayment.setOnClickListener {
            navigate(DisplaySchedulePaymentFragmentDirections.actionDisplaySchedulePaymentFragmentToSPCategoryFragment())
        }
        addObservers()

        registerBackPress {
            buildOutAnimation { navigateBack() }
        }
    }

    private fun addObservers() {
        // submitList is called on each emission while the view lifecycle is active.
        getViewModel.scheduledPayments.observe(viewLifecycleOwner) { adapter.submitList(it) }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // The add-schedule layout shows only when dataFound is false, that is, when there is
            // nothing to list.
            getViewModel.dataFound.collect { binding.addSpLayout.isVisible = !it }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            getViewModel.displaySchedulePaymentEvents.collect {
                when (it) {
                    is DisplaySchedulePaymentViewModel.DisplaySchedulePaymentEvent.NavigateToDetailsScreen -> navigate(
                        DisplaySchedulePaymentFragmentDirections.actionDisplaySchedulePaymentFragmentToSPDetailsFragment(it.item)
                    )
                    is DisplaySchedulePaymentViewModel.DisplaySchedulePaymentEvent.ShowErrorMessage ->
                        DialogBox.ok(it.msg) {}.show(childFragmentManager)
                }
            }
        }
    }

    /**
     * Passes true so the exit animation plays, then navigates when it ends.
     */
    private fun navigate(directions: NavDirections) {
        buildOutAnimation(true) { findNavController().navigate(directions) }
    }

    /**
     * animate follows isNewNavigation, and endAction runs through onFinished. The back press calls
     * this with the base class's default flag.
     */
    override fun buildOutAnimation(isNewNavigation: Boolean, endAction: () -> Unit) {
        buildOut(
            AnimModel(getHeading(), ComponentAnimation.HEADING),
            AnimModel(binding.clRoot, ComponentAnimation.CARD),
            animate = isNewNavigation,
            onFinished = endAction,
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
