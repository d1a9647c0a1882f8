/*
 * Shows the saved bills of one bill type in a list and lets the user add a new one. When the view
 * is ready, it selects the payments tab in the activity-wide view model, sets up the list with an
 * entry animation and wires the add card. It then subscribes to the view model's streams for the
 * bills, the bill type, the empty state, load events and base events. Every way out of the screen,
 * whether to an add screen or back, first runs the build-out animation. The action itself happens
 * in that animation's completion callback.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.display

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.databinding.FragmentDisplayOtherBillsBinding
import com.veldarex.billsandpayments.presentation.adapters.MobileISPUBLBillsAdapter
import com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.sharedmodels.LoadBillsSharedViewModel
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation.CARD
import com.veldarex.shared.animation.ComponentAnimation.GEN_BUTTON
import com.veldarex.shared.animation.ComponentAnimation.HEADING
import com.veldarex.shared.animation.ComponentAnimation.STACK_FROM_TOP
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.gone
import com.veldarex.shared.extensions.genericButton
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.hideGenericButton
import com.veldarex.shared.extensions.repeatWhenStarted
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.visible
import com.veldarex.shared.sharedviewmodels.inside.BottomMenu
import com.veldarex.shared.sharedviewmodels.inside.MainActivitySharedViewModel
import com.veldarex.shared.utils.UBLLinearLayoutManager
import com.veldarex.shared.utils.schedulepayment.BillType
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.viewModel

class DisplayOtherBillsFragment :
    BaseFragmentVBDIBP<FragmentDisplayOtherBillsBinding, LoadBillsSharedViewModel>(FragmentDisplayOtherBillsBinding::inflate) {

    /**
     * This view model is scoped to the fragment through Koin. The title, the list and the add
     * target all depend on its billType.
     */
    override val viewModel: LoadBillsSharedViewModel by viewModel()

    /**
     * This view model is scoped to the activity and shared with the host. Here it is used only to
     * select the payments entry in the bottom menu.
     */
    private val mainActivitySharedViewModel by activityViewModels<MainActivitySharedViewModel>()

    /**
     * Taps on items are passed straight to the view model, and the fragment does no handling of
     * its own.
     */
    internal var adapter =
        MobileISPUBLBillsAdapter(onItemClick = {
            viewModel.onBillClicked(it)
        })


    override fun onViewReady() {
        mainActivitySharedViewModel.setBottomNavSelection(BottomMenu.PAYMENTS)
        hideGenericButton()

        with(binding) {

            // Whenever the layout manager reports drawn children, they get the stack-from-top
            // entry animation, so rows animate in as they appear.
            recyclerView.layoutManager =
                UBLLinearLayoutManager(requireContext(), onChildDrawn = {
                    buildIn(AnimModel(animType = STACK_FROM_TOP, viewsList = it))
                })

            recyclerView.adapter = adapter

            this.compAdd.tvAddMessage.text = getString(R.string.please_add_a_bill_to_appear_here)
            this.compAdd.addTopUp.setSingleClickListener { addNewBillListener() }

            // The add card starts hidden, and the noDataFound collector below decides when it
            // shows.
            this.compAdd.root.gone()

            addObservers()
        }
    }

    private fun addObservers() {
        repeatWhenStarted {
            // collectLatest drops work on an older list when a newer one arrives, and a new
            // BillsListObserver is built for every emission.
            viewModel.bills.collectLatest { BillsListObserver(this@DisplayOtherBillsFragment)(it) }
        }

        // This observer is tied to the view lifecycle. Types other than the three listed leave the
        // title unchanged but still animate the heading in.
        viewModel.billType.observe(viewLifecycleOwner) {
            when (it) {
                BillType.ISP_BILL -> {
                    showTitleSubtitle(getString(R.string.internet_service_provider))
                }
                BillType.UBL_BILL -> {
                    showTitleSubtitle(getString(R.string.ubl_card_loans))
                }
                BillType.CREDIT_CARD -> {
                    showTitleSubtitle(getString(R.string.credit_card_payment))
                }
                else -> {
                    // do nothing
                }
            }
            buildIn(AnimModel(heading, HEADING))
        }

        repeatWhenStarted {
            viewModel.noDataFound.collect {
                // A value of true shows the add card, and false hides it.
                binding.compAdd.root.apply { if (it) visible() else gone() }
            }
        }

        // Load events are handed to a collector object that holds this fragment, and base events
        // below are handled the same way.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.loadBillsEvents.collect(LoadBillsEventCollector(this@DisplayOtherBillsFragment))


        }
        repeatWhenStarted {
            viewModel.baseEvents.collect(DisplayOtherBillsErrorCollector(this@DisplayOtherBillsFragment))
        }
    }


    /**
     * UBL and credit card bills each have their own add screen. Every other type, ISP included,
     * opens the ISP add screen with the current type passed as an argument.
     */
    internal fun addNewBillListener() {
        when (viewModel.billType.value) {
            BillType.UBL_BILL -> {
                navigateTo(DisplayOtherBillsFragmentDirections.actionDisplayOtherBillsFragmentToAddUBLBillFragment())
            }
            BillType.CREDIT_CARD -> {
                navigateTo(DisplayOtherBillsFragmentDirections.actionDisplayOtherBillsFragmentToAddCCBillFragment())
            }
            else -> {
                navigateTo(
                    DisplayOtherBillsFragmentDirections.actionDisplayOtherBillsFragmentToAddISPBillFragment(
                        viewModel.billType.value!!
                    )
                )
            }
        }

    }

    /**
     * Navigation is wrapped as the completion callback, so the heading, button, add card and list
     * are animated out before the screen changes.
     */
    internal fun navigateTo(directions: NavDirections) {
        buildOutAnimation(true) {
            findNavController().navigate(directions)
        }
    }

    /**
     * isNav is passed as the animate flag, and chunks is passed on as onFinished.
     */
    override fun buildOutAnimation(isNav: Boolean, chunks: () -> Unit) {
        buildOut(
            AnimModel(heading, HEADING),
            AnimModel(genericButton, GEN_BUTTON),
            AnimModel(binding.compAdd.root, CARD),
            AnimModel(binding.recyclerView, CARD),
            animate = isNav,
            onFinished = chunks
        )


    }

    /**
     * Back goes through the same out animation, with DisplayOtherBillsNavigateBack supplied as the
     * completion callback.
     */
    override fun onBackPress() {
        buildOutAnimation(chunks = DisplayOtherBillsNavigateBack(this))
    }
}
