/*
 * Shows the user's corporate bills in a list with an add card above it, under the payments tab of
 * the bottom navigation. On view ready it sets up the header, title and bottom nav. It then
 * attaches the adapter and the add button to the view model, and only after that starts collecting
 * three view model flows. Each emitted value is handed to its own collector object. Item and add
 * clicks are forwarded to the view model, and back press plays the build-out animation before the
 * back action runs.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.corporatePayments.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.databinding.FragmentCoroporatePaymentsListBinding
import com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.corporatePayments.list.adapter.CorporatePaymentsListAdapter
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.animation.toCardAnim
import com.veldarex.shared.animation.toGenericButtonAnim
import com.veldarex.shared.animation.toHeadingAnim
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.genericButton
import com.veldarex.shared.extensions.gone
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.repeatWhenStarted
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.showBottomNav
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.showTopHeader
import com.veldarex.shared.extensions.visible
import com.veldarex.shared.sharedviewmodels.inside.BottomMenu
import com.veldarex.shared.sharedviewmodels.inside.MainActivitySharedViewModel
import com.veldarex.shared.utils.UBLLinearLayoutManager
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.viewModel

class CorporatePaymentsListFragment :
    BaseFragmentVBDIBP<FragmentCoroporatePaymentsListBinding, CorporatePaymentsListViewModel>(
        inflate = {
                inflater: LayoutInflater,
                parent: ViewGroup?,
                attachToParent: Boolean ->
            FragmentCoroporatePaymentsListBinding.inflate(inflater, parent, attachToParent)
        }
    ) {
    override val viewModel by viewModel<CorporatePaymentsListViewModel>()
    private val mainActivitySharedViewModel: MainActivitySharedViewModel by activityViewModels()

    // Created lazily on first access, so it is built once and the view model already exists; each
    // item click is passed straight to viewModel.onItemClicked.
    internal val listAdapter by lazy {
        CorporatePaymentsListAdapter {
            viewModel.onItemClicked(it)
        }
    }

    override fun onViewReady() {
        showTopHeader(true)
        showBottomNav()
        showTitleSubtitle(getString(R.string.corporate_payments))
        buildIn(heading.toHeadingAnim)
        // Selection is set on the activity-scoped shared view model, so the bottom nav highlight
        // follows this screen.
        mainActivitySharedViewModel.setBottomNavSelection(BottomMenu.PAYMENTS)
        setupLayout()
        allObservers()
    }

    // Runs before allObservers, so the recycler view already has its adapter and layout manager
    // when the first list emission arrives.
    private fun setupLayout() = with(binding) {
        compAdd.tvAddMessage.text = getString(R.string.add_a_bill_to_appear_here)
        compAdd.addTopUp.setSingleClickListener {
            viewModel.onAddClicked()
        }

        recyclerView.adapter = listAdapter
        // The layout manager reports each child as it is drawn, and that view gets a
        // stack-from-top build-in animation.
        recyclerView.layoutManager = UBLLinearLayoutManager(
            context = requireContext(),
            onChildDrawn = {
                buildIn(arrayOf(AnimModel(null, ComponentAnimation.STACK_FROM_TOP, it)))
            }
        )
        // Tells the recycler view that adapter changes may change its size, so it re-measures as
        // items arrive or go.
        recyclerView.setHasFixedSize(false)
    }

    // Each repeatWhenStarted block collects one flow; with collectLatest, a handler still running
    // for an older value is cancelled when a newer one arrives, and a fresh collector object is
    // built for every value.
    private fun allObservers() {
        repeatWhenStarted {
            viewModel.corporateBills.collectLatest {
                AllObserversCollector(this@CorporatePaymentsListFragment)(it)
            }
        }

        repeatWhenStarted {
            viewModel.events.collectLatest {
                CorporatePaymentsListObserver(this@CorporatePaymentsListFragment)(it)
            }
        }

        repeatWhenStarted {
            viewModel.baseEvents.collectLatest {
                AllObserversSuspendLambda(this@CorporatePaymentsListFragment)(it)
            }
        }
    }

    // Animates the generic button, heading, add card and list out together, passing the animate
    // flag through and calling onFinished afterwards.
    override fun buildOutAnimation(animate: Boolean, onFinished: () -> Unit) {
        buildOut(
            genericButton.toGenericButtonAnim,
            heading.toHeadingAnim,
            binding.compAdd.root.toCardAnim,
            binding.recyclerView.toCardAnim,
            animate = animate,
            onFinished = onFinished
        )
    }

    override fun onBackPress() {
        // The back action is passed as onFinished, so it runs only after the build-out animation
        // completes.
        buildOutAnimation(onFinished = OnBackPressAction(this))
    }
}
