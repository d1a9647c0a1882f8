/*
 * Shows a list of bills from the view model in a RecyclerView, sends item taps back to the view
 * model, and reacts to its event streams by showing an error dialog or navigating to the pay
 * screen. On view creation it marks the payments bottom tab, sets the title, animates the heading
 * in, binds the view and wires the adapter to the list. Every exit, whether by navigation event or
 * back press, runs the out animation on the heading and list first and does the navigation in its
 * completion callback. The binding is only valid between onViewCreated and onDestroyView.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.list

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.databinding.FragmentGovernmentListBinding
import com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.government.list.GovernmentListAdapter
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.show
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.sharedviewmodels.inside.BottomMenu
import com.veldarex.shared.sharedviewmodels.inside.MainActivitySharedViewModel

class OnlineListFragment :
    BaseFragmentWithVm<OnlineListViewModel>(
        R.layout.fragment_government_list,
        OnlineListViewModel::class.java
    ) {

    private var _binding: FragmentGovernmentListBinding? = null
    /**
     * Throws if read while _binding is null, so it may only be used while the view exists.
     */
    private val binding get() = _binding!!
    private lateinit var adapter: GovernmentListAdapter

    /**
     * Activity-scoped, so the bottom tab selection set here is shared with the hosting activity
     * and its other fragments.
     */
    private val mainActivitySharedViewModel: MainActivitySharedViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mainActivitySharedViewModel.setBottomNavSelection(BottomMenu.PAYMENTS)
        showTitleSubtitle(getString(R.string.other_payments))

        buildIn(
            AnimModel(heading, ComponentAnimation.HEADING)
        )

        // Binds to the view already inflated from the layout passed to the base constructor,
        // rather than inflating a new one.
        _binding = FragmentGovernmentListBinding.bind(view)

        adapter = GovernmentListAdapter { getViewModel.onItemClicked(it) }.apply {
            // The adapter gets the fragment's lifecycle, not the view lifecycle.
            lifeCycle = lifecycle
        }

        binding.recyclerView.apply {
            adapter = this@OnlineListFragment.adapter
            layoutManager = LinearLayoutManager(
                requireContext()
            )
            // Lets the RecyclerView's own size change as the bill list grows or shrinks.
            setHasFixedSize(false)
        }

        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, and
        // each emitted list replaces the adapter contents.
        getViewModel.gnbBills.observe(viewLifecycleOwner) { billsList ->
            adapter.submitList(billsList)
        }

        launchWhenStarted {
            getViewModel.baseEvents.collect {
                // Only error messages are handled here, so other base events are ignored by this
                // screen.
                if (it is BaseViewModel.BaseEvent.ShowErrorMessage) {
                    DialogBox.ok(msg = it.msg, onClick = {})
                        .show(childFragmentManager)
                }
            }
        }

        launchWhenStarted {
            getViewModel.onlineListEvents.collect {
                when (it) {
                    is OnlineListViewModel.OnlineListEvent.NavigateToPayScreen -> {
                        // Passing true makes buildOut animate, and navigation happens only once
                        // the animation finishes.
                        buildOutAnimation(true) {
                            findNavController().navigate(
                                OnlineListFragmentDirections.actionOnlineListFragmentToPayOnlineFragment(
                                    it.bill,
                                    it.billData,
                                    null
                                )
                            )
                        }
                    }
                    is OnlineListViewModel.OnlineListEvent.NavigateToAddOneBillScreen -> {
                        buildOutAnimation(true) {
                            // Goes to the same destination as the pay screen event but omits the
                            // third argument that event passes as null.
                            findNavController().navigate(
                                OnlineListFragmentDirections.actionOnlineListFragmentToPayOnlineFragment(
                                    it.bill,
                                    it.billData
                                )
                            )
                        }
                    }
                }
            }
        }

        registerBackPress {
            // Back press also animates the screen out before popping it.
            buildOutAnimation {
                navigateBack()
            }
        }
    }

    /**
     * triggeredClick becomes buildOut's animate flag, and callback runs as its onFinished step.
     */
    override fun buildOutAnimation(triggeredClick: Boolean, callback: () -> Unit) {
        buildOut(
            AnimModel(heading, ComponentAnimation.HEADING),
            AnimModel(binding.recyclerView, ComponentAnimation.CARD),
            animate = triggeredClick,
            onFinished = callback
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding after the view is destroyed keeps the fragment from holding on to
        // the old view.
        _binding = null
    }
}
