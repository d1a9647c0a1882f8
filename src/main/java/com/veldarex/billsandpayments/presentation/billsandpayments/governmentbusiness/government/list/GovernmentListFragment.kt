/*
 * Shows the government bills list in a RecyclerView, forwards item taps to the view model and
 * navigates when the view model emits events. onViewCreated binds the view, wires the adapter,
 * observes the bill list, and collects error and navigation event flows while the fragment is
 * started. Each exit, whether forward navigation or back press, first plays the shared exit
 * animation and only acts in its completion callback. The binding exists only between
 * onViewCreated and onDestroyView.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.government.list

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.databinding.FragmentGovernmentListBinding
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

internal class GovernmentListFragment :
    BaseFragmentWithVm<GovernmentListViewModel>(
        R.layout.fragment_government_list,
        GovernmentListViewModel::class.java,
    ) {
    private var _binding: FragmentGovernmentListBinding? = null
    /**
     * Throws if read before the bind in onViewCreated or after onDestroyView clears it, so
     * buildOutAnimation must only run while the view exists.
     */
    private val binding get() = _binding!!
    private lateinit var adapter: GovernmentListAdapter

    private val mainActivitySharedViewModel by activityViewModels<MainActivitySharedViewModel>()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        mainActivitySharedViewModel.setBottomNavSelection(BottomMenu.PAYMENTS)

        showTitleSubtitle(getString(R.string.government_taxes))
        buildIn(arrayOf(AnimModel(heading, ComponentAnimation.HEADING)))

        // Nothing earlier in this method reads binding, so binding here is still in time for the
        // adapter and recycler setup below.
        _binding = FragmentGovernmentListBinding.bind(view)

        adapter =
            GovernmentListAdapter {
                getViewModel.onItemClicked(it)
            }.apply {
                // Passes the fragment's own lifecycle, not the view lifecycle used by the observer
                // below.
                lifeCycle = lifecycle
            }

        binding.recyclerView.apply {
            adapter = this@GovernmentListFragment.adapter
            layoutManager = LinearLayoutManager(requireContext())
            setHasFixedSize(false)
        }

        // Tied to viewLifecycleOwner so the observer is removed with the view; each emitted list
        // replaces the adapter contents through submitList.
        getViewModel.gnbBills.observe(viewLifecycleOwner) { list ->
            adapter.submitList(list)
        }

        launchWhenStarted {
            getViewModel.baseEvents.collect { event ->
                when (event) {
                    is BaseViewModel.BaseEvent.ShowErrorMessage -> {
                        // The OK callback is empty, so confirming only dismisses the dialog; every
                        // other base event falls to the empty else branch.
                        val sheet = DialogBox.ok(event.msg) { }
                        sheet.show(getChildFragmentManager())
                    }

                    else -> {}
                }
            }
        }

        launchWhenStarted {
            getViewModel.governmentEvents.collect { event ->
                when (event) {
                    is GovernmentListViewModel.GovernmentEvent.NavigateToEPayPunjabScreen -> {
                        val action =
                            GovernmentListFragmentDirections
                                .actionGovernmentListFragmentToEPayListFragment(
                                    event.bill,
                                    event.billData,
                                )
                        // Both navigation events go through navigateTo, so the screen always
                        // animates out before the destination opens.
                        navigateTo(action)
                    }

                    is GovernmentListViewModel.GovernmentEvent.NavigateToPayScreen -> {
                        val action =
                            GovernmentListFragmentDirections
                                .actionGovernmentListFragmentToPayGovernmentFragment(
                                    event.bill,
                                )
                        navigateTo(action)
                    }
                }
            }
        }

        // Back press plays the exit animation and leaves the screen only once it has finished.
        registerBackPress {
            buildOutAnimation {
                navigateBack()
            }
        }
    }

    /**
     * The navigation call sits in the onEnd callback, so it runs after the heading and list have
     * animated out.
     */
    private fun navigateTo(action: NavDirections) {
        buildOutAnimation(true) {
            findNavController().navigate(action)
        }
    }

    /**
     * Animates the heading and the list out together, forwarding animate and calling onEnd when
     * done.
     */
    override fun buildOutAnimation(
        animate: Boolean,
        onEnd: () -> Unit,
    ) {
        buildOut(
            arrayOf(
                AnimModel(heading, ComponentAnimation.HEADING),
                AnimModel(binding.recyclerView, ComponentAnimation.CARD),
            ),
            animate,
            onEnd,
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference releases the destroyed view; any later binding access throws.
        _binding = null
    }
}
