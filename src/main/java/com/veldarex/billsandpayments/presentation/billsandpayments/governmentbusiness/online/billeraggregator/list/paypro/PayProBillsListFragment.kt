/*
 * Shows the saved bills under the PayPro title, with edit and delete actions and an add-bill card.
 * Once the view is ready it sets up the shared chrome, binds the list and starts collecting three
 * view model flows. Taps on items, edit, delete and add go to the view model. Bill lists go to
 * observeBills, base events go to handleErrorEvent, and screen events go through
 * PayProBillsListFragmentAllObservers. Back press runs the exit animation.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.list.paypro

import androidx.fragment.app.activityViewModels

import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.databinding.FragmentPayProBillsListBinding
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
import com.veldarex.shared.extensions.subHeading
import com.veldarex.shared.extensions.repeatWhenStarted
import com.veldarex.shared.extensions.setPayeeChangedListener
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.showBottomNav
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.showTopHeader
import com.veldarex.shared.sharedviewmodels.inside.BottomMenu
import com.veldarex.shared.sharedviewmodels.inside.MainActivitySharedViewModel
import com.veldarex.shared.utils.UBLLinearLayoutManager

import kotlinx.coroutines.flow.collectLatest

import org.koin.androidx.viewmodel.ext.android.viewModel

class PayProBillsListFragment :
    BaseFragmentVBDIBP<FragmentPayProBillsListBinding, PayProBillsListViewModel>({inflater, container, attachToRoot ->
        FragmentPayProBillsListBinding.inflate(
            inflater,
            container,
            attachToRoot
        )
    }) {
    // Scoped to this fragment; the activity-scoped shared view model below is used only to select
    // the bottom navigation tab.
    override val viewModel: PayProBillsListViewModel by viewModel()
    private val mainActivitySharedViewModel: MainActivitySharedViewModel by activityViewModels()

    // Built once on first access in setupLayout. Each callback passes the tapped item to the
    // matching view model method.
    internal val onlineBillsAdapter by lazy {
        OnlineBillsAdapter(
            onItemClicked = { viewModel.onPayeeClicked(it) },
            onEditClicked = { viewModel.onEditClicked(it) },
            onDeleteClicked = { viewModel.onDeleteClicked(it) }
        )
    }


    override fun onViewReady() {
        showTopHeader(shouldShow = true)
        showBottomNav()
        mainActivitySharedViewModel.setBottomNavSelection(BottomMenu.PAYMENTS)
        showTitleSubtitle(getString(R.string.paypro))
        buildIn(heading.toHeadingAnim)
        // Reloads the list through the view model whenever the payee-changed listener fires.
        setPayeeChangedListener {
            viewModel.getOnlineBillsList()
        }
        // Binds the adapter before the observers start, so the first emitted list has an adapter
        // to fill.
        setupLayout()
        allObservers()
    }

    private fun setupLayout() {
        binding.apply {
            compAdd.apply {
                tvAddMessage.text = getString(R.string.add_a_bill_to_appear_here)
                addTopUp.setSingleClickListener {
                    viewModel.onAddClick()
                }
            }
            recyclerView.apply {
                adapter = onlineBillsAdapter
                // Every animation the layout manager hands over is played as a stack-from-top
                // build-in.
                layoutManager = UBLLinearLayoutManager(requireContext()) { anim ->
                    buildIn(arrayOf(AnimModel(null, ComponentAnimation.STACK_FROM_TOP, anim)))
                }
                // False because the list's size changes as bills are added or deleted.
                setHasFixedSize(false)
            }
        }
    }

    private fun allObservers() {
        // Each flow needs its own block, because collectLatest suspends for as long as its flow
        // runs. With one block, a second collector would never start.
        repeatWhenStarted {
            binding.apply {
                // collectLatest cancels an observeBills call still running when a newer list
                // arrives.
                viewModel.addedBillsList.collectLatest {
                    observeBills(this, it)
                }
            }
        }
        repeatWhenStarted {
            viewModel.baseEvents.collectLatest {
                handleErrorEvent(it)
            }
        }
        repeatWhenStarted {
            viewModel.events.collectLatest {
                // A new observer object is built for each event and invoked with it.
                PayProBillsListFragmentAllObservers(this@PayProBillsListFragment)(it)
            }
        }
    }

    override fun buildOutAnimation(
        isImmediate: Boolean,
        onFinished: () -> Unit,
    ) {
        binding.apply {
            // Runs the exit animations for the button, headings, add card and list together, then
            // calls onFinished.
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

    override fun onBackPress() {
        // The completion callback is empty, so nothing follows the exit animation here.
        buildOutAnimation {

        }
    }
}
