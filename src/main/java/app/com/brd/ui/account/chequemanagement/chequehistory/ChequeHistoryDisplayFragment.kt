/*
 * Shows the cheque history entry screen, where the user picks a cheque type from a list and is
 * taken to that type's history screen. On view creation it sets the toolbar text, animates the
 * heading in, starts collecting two view-model flows and ties back presses to an exit animation.
 * Each emitted list rebuilds the list's adapter and layout manager. Each navigation event, and
 * each back press, first plays the exit animation and only then leaves the screen from its end
 * callback.
 */
package app.com.brd.ui.account.chequemanagement.chequehistory

import android.os.Bundle
import android.view.View
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.com.brd.R
import app.com.brd.data.adapters.GenSelectButtonAdapter
import app.com.brd.databinding.FragmentChequeHistoryDisplayBinding
import app.com.brd.ui.account.chequemanagement.chequehistory.ChequeHistoryDisplayViewModel.HistoryDisplayEvents
import app.com.brd.utils.UBLLinearLayoutManager
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentVMBP
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.subHeading

class ChequeHistoryDisplayFragment :
    BaseFragmentVMBP<FragmentChequeHistoryDisplayBinding, ChequeHistoryDisplayViewModel>(
        FragmentChequeHistoryDisplayBinding::inflate,
        ChequeHistoryDisplayViewModel::class.java
    ) {

    /**
     * Assigned only when the first list arrives, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mAdapter: GenSelectButtonAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set the toolbar title and subtitle with values from resources
        val toolbarTitle = getString(R.string.cheque_history)
        val toolbarSubTitle = getString(R.string.select_cheque_type)
        showTitleSubtitle(toolbarTitle, toolbarSubTitle)

        binding.run {
            // Only the heading and subheading animate here; the list rows get their entrance
            // animation through the layout manager once a list arrives.
            buildIn(
                arrayOf(
                    AnimModel(heading, ComponentAnimation.HEADING),
                    AnimModel(subHeading, ComponentAnimation.SUB_HEADING)
                ),
            )
        }

        addObservers()

        // Navigating back only in the animation's end callback lets the exit animation finish
        // before the screen is left.
        registerBackPress { buildOutAnimation { navigateBack() } }
    }

    private fun addObservers() {
        // Each flow gets its own launch because collect suspends until its flow ends, so a second
        // collect in the same block would wait behind the first.
        launchWhenStarted {
            // Collect the list of items from the view model
            viewModel.listItems.collect { list ->
                // Update the RecyclerView adapter with the new list of items
                val rvBills = binding.rvBills
                // A fresh adapter is built for every emission rather than resubmitting to the
                // existing one, and it replaces the earlier adapter.
                val adapter = GenSelectButtonAdapter()
                adapter.submitList(list)
                rvBills.adapter = adapter
                mAdapter = adapter
                // The lambda hands the views given to it to buildIn, so those rows stack in from
                // the top.
                rvBills.layoutManager = UBLLinearLayoutManager(requireContext()) {
                    buildIn(arrayOf(AnimModel(animType = ComponentAnimation.STACK_FROM_TOP, viewsList = it)))
                }
            }
        }

        launchWhenStarted {
            // Navigate according to the selected cheque type
            viewModel.channel.collect {
                when (it) {
                    HistoryDisplayEvents.NavigateToDigitalCheques -> {
                        navigateTo(
                            ChequeHistoryDisplayFragmentDirections
                                .actionChequeHistoryDisplayFragmentToDigitalChequeHistoryFragment()
                        )
                    }

                    HistoryDisplayEvents.NavigateToOtherCheques -> {
                        navigateTo(
                            ChequeHistoryDisplayFragmentDirections
                                .actionChequeHistoryDisplayFragmentToChequeHistoryFragment()
                        )
                    }
                }
            }
        }
    }

    internal fun navigateTo(directions: NavDirections) {
        // Navigation runs only after the exit animation ends, so the heading, subheading and list
        // have all animated out first.
        buildOutAnimation(true) {
            findNavController().navigate(directions)
        }
    }

    /**
     * Unlike the entrance in onViewCreated, the exit also animates the list, and onEnd fires once
     * the out animation completes.
     */
    override fun buildOutAnimation(animated: Boolean, onEnd: () -> Unit) {
        binding.run {
            buildOut(
                arrayOf(
                    AnimModel(heading, ComponentAnimation.HEADING),
                    AnimModel(subHeading, ComponentAnimation.SUB_HEADING),
                    AnimModel(rvBills, ComponentAnimation.CARD),
                ),
                animated, onEnd
            )
        }
    }

    override fun onBackPressed() {
        buildOutAnimation { navigateBack() }
    }
}
