/*
 * Shows the other-bank cheque history as a tabbed list with a date filter, and opens a details
 * screen when an item is tapped. Tab changes and date-picker results go to the view model. Its
 * `displayedChequesData` LiveData then refills the adapter. View-model events are collected only
 * after the entry animation finishes. This is because `addObservers` runs from the completion
 * callback of `buildIn`, and `adapter` must already be assigned by then. Both item taps and back
 * presses play the exit animation before navigating.
 */
package app.com.brd.ui.account.chequemanagement.chequehistory.otherchequehistory

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.com.brd.R
import app.com.brd.data.adapters.ChequeHistoryAdapter
import app.com.brd.databinding.FragmentChequeHistoryBinding
import app.com.brd.utils.UBLLinearLayoutManager
import com.veldarex.shared.extensions.launchWhenStarted
import app.com.brd.utils.extensions.setBottomNavSelection
import com.veldarex.shared.extensions.hideGenericButton
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentVMBP
import com.veldarex.shared.components.datepicker.DateOption
import com.veldarex.shared.components.datepicker.DatePickerStartDateViewModel
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.doOnTabChange
import com.veldarex.shared.extensions.getHeading
import com.veldarex.shared.extensions.repeatWhenStarted
import com.veldarex.shared.extensions.setDatePickerFragmentResultListener
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.showTitleSubtitle
import kotlinx.coroutines.flow.collectLatest
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show

class ChequeHistoryFragment :
    BaseFragmentVMBP<FragmentChequeHistoryBinding, ChequeHistoryViewModel>(
        FragmentChequeHistoryBinding::inflate,
        ChequeHistoryViewModel::class.java
    ) {

    /**
     * Assigned in onViewCreated before addObservers uses it. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var adapter: ChequeHistoryAdapter

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        setBottomNavSelection(0)

        showTitleSubtitle(getString(R.string.other_bank_cheque_history))
        hideGenericButton()
        // The click callback waits for the exit animation to finish, then navigates to the details
        // screen with the clicked model.
        adapter = ChequeHistoryAdapter(true) { chequeHistoryModel ->
            val directions = ChequeHistoryFragmentDirections
                .actionChequeHistoryFragmentToChequeHistoryDetailsFragment(chequeHistoryModel)
            buildOutAnimation(true) {
                findNavController().navigate(directions)
            }
        }

        with(binding) {
            // Restores the saved tab from the view model before the change listener is attached.
            // Because of this order, restoring the tab does not trigger onTabPositionChanged and a
            // reload.
            tabLayout.getTabAt(viewModel.tabPosition.value)?.select()
            tabLayout.doOnTabChange { index -> onTabPositionChanged(index) }
            // Registered here, before the date picker can be opened, so the picker's result has a
            // listener waiting for it.
            setDateFragmentListener()
            imageDateFilter.setSingleClickListener {
                findNavController().navigate(
                    ChequeHistoryFragmentDirections.actionDatePickerFragmentChequeManagement(
                        DateOption(
                            title = getString(R.string.starting_date),
                            dateFormat = DatePickerStartDateViewModel.DateFormat.DD_MMM_YYYY
                        )
                    )
                )
            }

            recyclerviewChequeHistory.apply {
                // With no item animator, the default item animations do not run on top of the
                // layout manager's stack animation.
                itemAnimator = null
                // The layout manager passes back the item views to animate, and they are stacked
                // in from the top.
                layoutManager = UBLLinearLayoutManager(requireContext()) { animationList ->
                    this@ChequeHistoryFragment.buildIn(
                        arrayOf(
                            AnimModel(
                                animType = ComponentAnimation.STACK_FROM_TOP,
                                viewsList = animationList
                            )
                        )
                    )
                }
                adapter = this@ChequeHistoryFragment.adapter
            }

            // Heading, tabs and filter icon animate in first. Observers start only in the
            // completion callback, so list data and dialogs come after the entry animation.
            buildIn(
                arrayOf(
                    AnimModel(
                        view = getHeading(),
                        animType = ComponentAnimation.HEADING
                    ),
                    AnimModel(
                        view = tabLayout,
                        animType = ComponentAnimation.CARD
                    ),
                    AnimModel(
                        view = imageDateFilter,
                        animType = ComponentAnimation.CARD
                    )
                )
            ) {
                addObservers()
            }
        }
    }

    private fun onTabPositionChanged(position: Int) {
        // The position is stored before showAllData runs, so the view model uses the newly
        // selected tab.
        viewModel.tabPosition.value = position
        viewModel.showAllData()
    }

    private fun setDateFragmentListener() {
        // Each picked range reloads the history for that start and end date.
        setDatePickerFragmentResultListener { startDate, endDate ->
            viewModel.getAllChequeHistoryData(startDate, endDate)
        }
    }

    private fun addObservers() {
        repeatWhenStarted {
            // collectLatest drops handling of an older event when a newer one arrives. Only error
            // messages are acted on, and they are shown in a dialog whose OK action does nothing.
            viewModel.baseEvents.collectLatest {
                when (it) {
                    is BaseViewModel.BaseEvent.ShowErrorMessage -> {
                        DialogBox.ok(it.msg) {}.show(childFragmentManager)
                    }
                    else -> {}
                }
            }
        }

        // Tied to viewLifecycleOwner, so list updates stop when the view is destroyed.
        viewModel.displayedChequesData.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }

        launchWhenStarted {
            // Cheque-specific events are handed to ChequeHistoryEventCollector, which gets this
            // fragment.
            viewModel.chequeHistoryEvents.collect(ChequeHistoryEventCollector(this@ChequeHistoryFragment))
        }
    }

    private suspend fun searchChequesDataAndListenEvents() {
        viewModel.getAllChequeHistoryData()
    }

    /**
     * Animates out the heading and the whole root card, then runs afterExitAnim.
     */
    override fun buildOutAnimation(
        fromSideMenu: Boolean,
        afterExitAnim: () -> Unit
    ) {
        buildOut(
            arrayOf(
                AnimModel(
                    view = getHeading(),
                    animType = ComponentAnimation.HEADING
                ),
                AnimModel(
                    view = binding.clRoot,
                    animType = ComponentAnimation.CARD
                )
            ),
            fromSideMenu,
            afterExitAnim
        )
    }

    override fun onBackPressed() {
        // Back plays the exit animation first and only navigates up once it completes.
        buildOutAnimation {
            findNavController().navigateUp()
        }
    }

}
