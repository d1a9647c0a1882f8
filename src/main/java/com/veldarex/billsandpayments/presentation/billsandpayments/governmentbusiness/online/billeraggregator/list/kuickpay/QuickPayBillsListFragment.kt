/*
 * Shows a list of bills supplied by the view model and lets the user add, pay, edit or delete
 * them. Adapter clicks and the add button only call the view model, which answers through flows.
 * Three collectors turn those flows into list updates and into navigation or dialogs. onViewReady
 * sets up the header and bottom navigation, animates the heading in, binds the list and then
 * starts the collectors. Each navigation runs only after the out-animation finishes, and back
 * press uses the same path.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.list.kuickpay

import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.databinding.FragmentQuickPayBillsListBinding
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

class QuickPayBillsListFragment :
    BaseFragmentVBDIBP<FragmentQuickPayBillsListBinding, QuickPayBillsListViewModel>(
        FragmentQuickPayBillsListBinding::inflate
    ) {
    override val viewModel by viewModel<QuickPayBillsListViewModel>()
    private val mainActivitySharedViewModel: MainActivitySharedViewModel by activityViewModels()

    /**
     * Built lazily on first access, which is when setupLayout assigns it to the recycler view.
     * isQuickPay = true sets this adapter's quick-pay mode, and each of the three callbacks hands
     * the clicked item straight to the view model.
     */
    internal val onlineBillsAdapter by lazy {
        OnlineBillsAdapter(isQuickPay = true, onItemClicked = {
                viewModel.onPayeeClicked(it)
            }
        , onEditClicked = {
                viewModel.onEditClicked(it)
            } )
        {
            // This trailing lambda fills the adapter's last constructor parameter and handles
            // delete clicks.
            viewModel.onDeleteClicked(it)
        }
    }

    override fun onViewReady() {
        showTopHeader(true)
        showBottomNav()
        mainActivitySharedViewModel.setBottomNavSelection(BottomMenu.PAYMENTS)
        showTitleSubtitle(getString(R.string.kuickpay))
        buildIn(arrayOf(heading.toHeadingAnim))
        // Reloads the bill list whenever the payee-changed listener fires, so the screen reflects
        // changes made elsewhere.
        setPayeeChangedListener { viewModel.getOnlineBillsList() }
        setupLayout()
        allObservers()
    }

    private fun setupLayout() {
        binding.apply {
            compAdd.tvAddMessage.text =
                getString(R.string.add_a_bill_to_appear_here)
            compAdd.addTopUp.setSingleClickListener {
                viewModel.onAddClick()
            }
            recyclerView.adapter = onlineBillsAdapter
            // Each value this layout manager passes to its callback is animated in with
            // STACK_FROM_TOP.
            recyclerView.layoutManager = UBLLinearLayoutManager(requireContext()) {
                buildIn(
                    arrayOf(
                        AnimModel(null, ComponentAnimation.STACK_FROM_TOP, it)
                    )
                )
            }
            // Keeps the recycler view's size tied to its content, since the number of bills
            // changes after loads and deletes.
            recyclerView.setHasFixedSize(false)
        }
    }

    private fun allObservers() {
        // Each collector is its own repeatWhenStarted block, so the three flows are collected
        // independently. collectLatest drops unfinished handling of an older value when a newer
        // one arrives.
        repeatWhenStarted {
            viewModel.addedBillsList.collectLatest {
                // A new collector object is built for each emitted list and invoked with that
                // list.
                AllObserversBillsListCollector(this@QuickPayBillsListFragment)(it)
            }
        }

        repeatWhenStarted {
            // Shared base events go to QuickPayEventCollector, while this screen's own events go
            // to onEvent below.
            viewModel.baseEvents.collectLatest {
                QuickPayEventCollector(this@QuickPayBillsListFragment).handleEvent(it)
            }
        }

        repeatWhenStarted {
            viewModel.events.collectLatest { onEvent(it) }
        }
    }

    // Written from the view model's events, as the OneLoad list's event observer handles the same six.
    private fun onEvent(event: QuickPayBillsListViewModel.Events) {
        // The three navigation cases call buildOutAnimation with animation on and navigate only in
        // its onFinished callback, after the views have animated out.
        when (event) {
            is QuickPayBillsListViewModel.Events.NavigateToAggregatorAddScreen -> buildOutAnimation(true) {
                findNavController().navigate(QuickPayBillsListFragmentDirections.actionQuickPayBillsListFragmentToAddBillFragment(event.model))
            }
            is QuickPayBillsListViewModel.Events.NavigateToAggregatorPayBillScreen -> buildOutAnimation(true) {
                findNavController().navigate(QuickPayBillsListFragmentDirections.actionQuickPayBillsListFragmentToPayBillFragment2(event.model))
            }
            is QuickPayBillsListViewModel.Events.NavigateAggregatorEditBillScreen -> buildOutAnimation(true) {
                findNavController().navigate(QuickPayBillsListFragmentDirections.actionQuickPayBillsListFragmentToAggregatorEditBillFragment(event.model))
            }
            is QuickPayBillsListViewModel.Events.ShowDeleteConfirmationDialog ->
                DialogBox.deleteCancel(onDelete = { viewModel.deleteBill(event.item) }).show(childFragmentManager)
            // ShowDeleteSuccessDialog is an object, so it is matched without is. Dismissing the
            // dialog reloads the list so the deleted bill disappears.
            QuickPayBillsListViewModel.Events.ShowDeleteSuccessDialog -> DialogBox.ok(
                msg = getString(R.string.bill_deleted_successfully),
                buttonText = getString(R.string.done),
                onDismiss = { viewModel.getOnlineBillsList() }
            ).show(childFragmentManager)
            is QuickPayBillsListViewModel.Events.ShowAlertDialog ->
                DialogBox.ok(msg = event.msg, onClick = { viewModel.onAddClick() }).show(childFragmentManager)
        }
    }

    /**
     * Animates the button, both headings, the add card and the list out together, then passes
     * withAnimation and onFinished to buildOut.
     */
    override fun buildOutAnimation(withAnimation: Boolean, onFinished: () -> Unit) {
        binding.apply {
            buildOut(
                arrayOf(
                    genericButton.toGenericButtonAnim,
                    heading.toHeadingAnim,
                    subHeading.toSubHeadingAnim,
                    compAdd.root.toCardAnim,
                    recyclerView.toCardAnim
                ), withAnimation, onFinished
            )
        }
    }

    override fun onBackPress() {
        // Omits withAnimation, so the base declaration's default is used. A
        // QuickPayBillsOnBackPress instance serves as the finished callback.
        buildOutAnimation(onFinished = QuickPayBillsOnBackPress(this))
    }

}
