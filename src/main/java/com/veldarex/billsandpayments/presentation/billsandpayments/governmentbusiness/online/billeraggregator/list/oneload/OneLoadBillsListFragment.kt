/*
 * Shows the OneLoad list of saved bills and passes user actions on it to OneLoadBillListViewModel.
 * When the view is ready it sets up the header and bottom navigation, animates the heading in,
 * attaches the adapter and the add card, and starts collecting three view-model flows. Each flow's
 * values go to a separate helper object built with this fragment. Adapter callbacks and the add
 * button only call view-model methods, so results of those actions come back through the collected
 * flows. Back press passes the back-press helper as a callback to buildOutAnimation.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.list.oneload

import androidx.fragment.app.activityViewModels
import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.databinding.FragmentOneloadBillsListBinding
import com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.list.adapter.OnlineBillsAdapter
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.animation.toCardAnim
import com.veldarex.shared.animation.toGenericButtonAnim
import com.veldarex.shared.animation.toHeadingAnim
import com.veldarex.shared.animation.toSubHeadingAnim
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.genericButton
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.repeatWhenStarted
import com.veldarex.shared.extensions.setPayeeChangedListener
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.showBottomNav
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.showTopHeader
import com.veldarex.shared.extensions.subHeading
import com.veldarex.shared.sharedviewmodels.inside.BottomMenu
import com.veldarex.shared.sharedviewmodels.inside.MainActivitySharedViewModel
import com.veldarex.shared.utils.UBLLinearLayoutManager
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.viewModel

class OneLoadBillsListFragment :
    BaseFragmentVBDIBP<FragmentOneloadBillsListBinding, OneLoadBillListViewModel>(
        FragmentOneloadBillsListBinding::inflate
    ) {

    /**
     * Scoped to the activity, so the bottom-navigation selection set here reaches the host
     * activity's shared state.
     */
    private val mainActivitySharedViewModel by activityViewModels<MainActivitySharedViewModel>()

    override val viewModel: OneLoadBillListViewModel by viewModel()

    /**
     * Built lazily on first access in setupLayout. Each click lambda forwards the clicked item
     * straight to the matching view-model method.
     */
    internal val onlineBillsAdapter: OnlineBillsAdapter by lazy {
        OnlineBillsAdapter(
            isOneLoad = true,
            onItemClicked = { viewModel.onPayeeClicked(it) },
            onEditClicked = { viewModel.onEditClicked(it) },
            onDeleteClicked = { viewModel.onDeleteClicked(it) }
        )
    }

    override fun onViewReady() {
        showTopHeader(true)
        showBottomNav()
        mainActivitySharedViewModel.setBottomNavSelection(BottomMenu.PAYMENTS)
        showTitleSubtitle(getString(R.string.oneload))

        buildIn(heading.toHeadingAnim)
        // Any payee change makes the view model reload the whole bills list.
        setPayeeChangedListener { isMyBills ->
            viewModel.getOnlineBillsList()
        }
        // The adapter is attached before the observers start, so the first list emission already
        // has an adapter to update.
        setupLayout()
        allObservers()
    }

    override fun onBackPress() {
        buildOutAnimation { OneLoadBillsListFragmentOnBackPress(this)() }
    }

    private fun setupLayout() {
        with(binding) {
            compAdd.tvAddMessage.text = getString(R.string.add_a_bill_to_appear_here)
            compAdd.addTopUp.setSingleClickListener { viewModel.onAddClick() }
            recyclerView.adapter = onlineBillsAdapter
            // The layout manager's callback runs a stack-from-top build-in animation for the value
            // it supplies.
            recyclerView.layoutManager = UBLLinearLayoutManager(requireContext()) {
                buildIn(arrayOf(AnimModel(null, ComponentAnimation.STACK_FROM_TOP, it)))
            }
            with(recyclerView) {
                // Set to false because the list grows and shrinks as bills are added or deleted.
                setHasFixedSize(false)
            }
        }
    }

    private fun allObservers() {
        repeatWhenStarted {
            // collectLatest drops unfinished handling when a newer list arrives. A null list
            // reaches the callback as null, and null entries are removed, so [a, null, b] becomes
            // [a, b].
            viewModel.addedBillsList.collectLatest {
                AllObserversCallback(this@OneLoadBillsListFragment).onBillsListLoaded(it?.filterNotNull())
            }
        }

        // Each flow gets its own repeatWhenStarted block, so each one is collected on its own.
        repeatWhenStarted {
            viewModel.baseEvents.collectLatest {
                OneLoadBillsListFragmentAllObservers(this@OneLoadBillsListFragment).invoke(it)
            }
        }

        repeatWhenStarted {
            viewModel.events.collectLatest {
                OneLoadBillsListEventObserver(this@OneLoadBillsListFragment)(it)
            }
        }
    }


    /**
     * Animates the button, both headings, the add card and the list out together, then calls
     * onFinished. isImmediate is passed on as the animate flag.
     */
    override fun buildOutAnimation(isImmediate: Boolean, onFinished: () -> Unit) {
        with(binding) {
            buildOut(
                genericButton.toGenericButtonAnim,
                heading.toHeadingAnim,
                subHeading.toSubHeadingAnim,
                compAdd.root.toCardAnim,
                recyclerView.toCardAnim,
                animate = isImmediate,
                onFinished = onFinished
            )
        }
    }
}
