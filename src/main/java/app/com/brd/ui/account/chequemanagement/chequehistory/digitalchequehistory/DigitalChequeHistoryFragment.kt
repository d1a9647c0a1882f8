/*
 * Shows the digital cheque history as a list with tabs and a date filter button, and forwards tab
 * changes, filter taps, date picker results and item clicks to the view model. The fragment
 * collects the view model's flows to fill the adapter, select the matching tab and react to
 * events. NavigateNext events and back presses first play the exit animation, then move through
 * the navigation controller.
 */
package app.com.brd.ui.account.chequemanagement.chequehistory.digitalchequehistory

import android.os.Bundle
import android.view.View
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.com.brd.R
import app.com.brd.data.adapters.UnifiedChequeHistoryAdapter
import app.com.brd.databinding.FragmentDigitalChequeHistoryBinding
import app.com.brd.utils.UBLLinearLayoutManager
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentVMBP
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.extensions.doOnTabChange
import com.veldarex.shared.extensions.setDatePickerFragmentResultListener
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.showTitleSubtitle
import kotlinx.coroutines.flow.collectLatest

class DigitalChequeHistoryFragment :
    BaseFragmentVMBP<FragmentDigitalChequeHistoryBinding, DigitalChequeHistoryViewModel>(
        FragmentDigitalChequeHistoryBinding::inflate,
        DigitalChequeHistoryViewModel::class.java
    ) {

    /**
     * Lazy, so one adapter instance is shared by initAdapter and by the list observer that submits
     * items to it.
     */
    private val mAdapter by lazy {
        UnifiedChequeHistoryAdapter {
            viewModel.onChequeItemClicked(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
        showTitleSubtitle(getString(R.string.ubl_cheque_history))
        binding.apply {
            buildIn(
                AnimModel(this@DigitalChequeHistoryFragment.heading, ComponentAnimation.HEADING),
                AnimModel(tabLayout, ComponentAnimation.CARD),
                AnimModel(imageDateFilter, ComponentAnimation.CARD)
            )
            // The tab selection is also pushed back from tabSelectedPosition, so the view model's
            // state decides which tab ends up selected.
            tabLayout.doOnTabChange {
                viewModel.setTabState(it)
            }

            imageDateFilter.setSingleClickListener {
                viewModel.onDateFilterBtnClicked()
            }
        }

        // The picker result is handed to the view model inside launchWhenStarted, so the call runs
        // only while the fragment is started.
        setDatePickerFragmentResultListener { startDate, endDate ->
            launchWhenStarted {
                viewModel.onDateFilterResult(startDate, endDate)
            }
        }
        // The adapter is attached before the observers start, so the first list the view model
        // emits already has a RecyclerView to render into.
        initAdapter()
        initObserver()
    }

    private fun initAdapter() {
        binding.rvDigitalHistory.apply {
            adapter = mAdapter
            layoutManager =
                UBLLinearLayoutManager(requireContext()) {
                    // The layout manager calls this block with a value that goes into a
                    // stack-from-top build-in animation.
                    buildIn(AnimModel(null, ComponentAnimation.STACK_FROM_TOP, it))
                }
        }
    }

    private fun initObserver() {
        launchWhenStarted {
            viewModel.listItems.collect {
                mAdapter.submitList(it)
            }
        }

        launchWhenStarted {
            viewModel.tabSelectedPosition.collect {
                // getTabAt returns null for a position outside the tab range, and the safe call
                // then leaves the current selection unchanged.
                binding.tabLayout.getTabAt(it)?.select()
            }
        }

        launchWhenStarted {
            // collectLatest cancels handling of an earlier base event when a newer one arrives.
            viewModel.baseEvents.collectLatest {
                DigitalChequeHistoryFragmentInitObserver31(this@DigitalChequeHistoryFragment)(it)
            }
        }

        launchWhenStarted {
            viewModel.digitalChequeHistoryEvent.collect { event ->
                if (event is DigitalChequeHistoryViewModel.DigitalChequeHistoryEvent.NavigateNext) {
                    navigateNext(event.direction)
                } else DigitalChequeHistoryFragmentInitObserver41(this@DigitalChequeHistoryFragment).emit(event)
            }
        }

    }

    /**
     * The heading, list, tabs and filter button are animated out together, isFoward is passed as
     * animate, and callback runs when the animation finishes.
     */
    override fun buildOutAnimation(isFoward: Boolean, callback: () -> Unit) {
        buildOut(
            AnimModel(heading, ComponentAnimation.HEADING),
            AnimModel(binding.rvDigitalHistory, ComponentAnimation.CARD),
            AnimModel(binding.tabLayout, ComponentAnimation.CARD),
            AnimModel(binding.imageDateFilter, ComponentAnimation.CARD),
            animate = isFoward,
            onFinished = callback
        )
    }

    internal fun navigateNext(navDirection: NavDirections) {
        // Navigation waits until the exit animation's finish callback, so the views are not
        // replaced while they are still animating.
        buildOutAnimation(true) {
            findNavController().navigate(navDirection)
        }
    }

    override fun onBackPressed() {
        buildOutAnimation {
            // The inclusive flag also pops chequeHistoryFragment itself, returning to the
            // destination below it.
            findNavController().popBackStack(R.id.chequeHistoryFragment, true)
        }
    }
}
