/*
 * Shows the user's mobile postpaid payees from LoadPostPaidBillsViewModel in a list, choosing the
 * title and empty-state text by whether the flow came from schedule payment. onViewReady sets up
 * the views, and the heading's build-in animation calls addObservers only when it ends, which then
 * binds the bill list, the bill type and the event flows. Leaving for the add-payee screen or
 * going back both run buildOutAnimation first, so the heading, button, empty card and list animate
 * out before the nav controller acts.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.mobilepostpaid.displayPayee

import androidx.fragment.app.activityViewModels
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.databinding.FragmentDisplayMobilePayeeBinding
import com.veldarex.billsandpayments.presentation.mobilepayments.mobilepostpaid.data.adapters.MobilePostPaidBillsAdapter
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.genericButton
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.hideGenericButton
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.extensions.setPayeeChangedListener
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.showGenericButton
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.sharedviewmodels.inside.BottomMenu
import com.veldarex.shared.sharedviewmodels.inside.MainActivitySharedViewModel
import com.veldarex.shared.utils.UBLLinearLayoutManager
import com.veldarex.shared.utils.schedulepayment.BillType
import android.view.View
import org.koin.androidx.viewmodel.ext.android.viewModel

class DisplayMobilePayeeFragment :
    BaseFragmentVBDIBP<FragmentDisplayMobilePayeeBinding, LoadPostPaidBillsViewModel>(FragmentDisplayMobilePayeeBinding::inflate) {


    private val mainActivitySharedViewModel: MainActivitySharedViewModel by activityViewModels()

    override val viewModel: LoadPostPaidBillsViewModel by viewModel()

    /**
     * A tapped bill is passed to viewModel.onBillClicked; the fragment does nothing else with the
     * click here.
     */
    private var adapter = MobilePostPaidBillsAdapter {
        viewModel.onBillClicked(it)
    }

    override fun onViewReady() {

        if (viewModel.isFromSchedulePayment())
            showTitleSubtitle(
                getString(
                    R.string.schedule_a_new_payment
                )
            )
        else
            showTitleSubtitle(
                getString(
                    R.string.mobile_postpaid_payees
                )
            )

        mainActivitySharedViewModel.setBottomNavSelection(BottomMenu.PAYMENTS)

        // The generic button starts hidden and is shown only once a non-empty bill list arrives
        // outside the schedule flow.
        hideGenericButton()

        binding.recyclerView.apply {
            adapter = this@DisplayMobilePayeeFragment.adapter

            // Each value this layout manager passes to the callback is animated in with
            // STACK_FROM_TOP.
            layoutManager = UBLLinearLayoutManager(requireContext()) {
                buildIn(arrayOf(AnimModel(null, ComponentAnimation.STACK_FROM_TOP, it)))
            }

        }


        binding.compAddPayee.apply {
            if (viewModel.isFromSchedulePayment())
                tvAddMessage.text = getString(R.string.mobile_postpaid_schedule_msg)
            else
                tvAddMessage.text = getString(R.string.please_add_new_payee_to_appear_here)
            addTopUp.setSingleClickListener { addNewBillListener() }

            // The empty-state card starts hidden and is made visible only when noDataFound emits.
            root.visibility = View.GONE
        }

        // addObservers is the end callback, so no view model data is bound until the heading
        // animation finishes.
        buildIn(arrayOf(AnimModel(heading, ComponentAnimation.HEADING)), this::addObservers)

        // A payee change reloads the bills through the view model, which feeds the bills observer
        // below again.
        setPayeeChangedListener {
            viewModel.getBills()
        }

    }

    private fun addObservers() {
        with(viewModel) {
            bills.observe(viewLifecycleOwner) { posts ->

                adapter.submitList(posts)
                // Every non-empty emission outside the schedule flow shows the Add payee button
                // and replays its build-in animation; an empty list leaves the button as it is.
                if (posts.isNotEmpty() && !viewModel.isFromSchedulePayment()) {
                    showGenericButton(getString(R.string.add_payee)) { addNewBillListener() }
                    buildIn(arrayOf(AnimModel(genericButton, ComponentAnimation.GEN_BUTTON)))
                }

                viewModel.billType.observe(viewLifecycleOwner) {
                    // Only MOBILE_BILL resets the empty-state message; other types keep it. The
                    // button build-in below runs for every type.
                    when (it) {
                        BillType.MOBILE_BILL -> binding.compAddPayee.apply {
                            if (viewModel.isFromSchedulePayment())
                                tvAddMessage.text =
                                    getString(R.string.mobile_postpaid_schedule_msg)
                            else
                                tvAddMessage.text =
                                    getString(R.string.please_add_new_payee_to_appear_here)

                        }
                        else -> null
                    }

                    buildIn(arrayOf(AnimModel(genericButton, ComponentAnimation.GEN_BUTTON)))
                }

            }

            launchWhenStarted {
                noDataFound.collect {
                    // Nothing in this fragment hides the card again, so it stays visible for later
                    // emissions too.
                    binding.compAddPayee.root.visibility = View.VISIBLE
                }
            }

            // Load and base events go to collector objects holding this fragment, which can call
            // back into members such as navigateTo.
            launchWhenStarted { loadBillsEvents.collect(AddObservers3Collector(this@DisplayMobilePayeeFragment)) }
            launchWhenStarted { baseEvents.collect(AddObservers4Collector(this@DisplayMobilePayeeFragment)) }
        }
    }


    private fun addNewBillListener() {

        // The bill type must be set before the tap; a null value throws at the !! below. Its value
        // becomes the navigation argument.
        val billType = viewModel.billType.value
        val action =
            DisplayMobilePayeeFragmentDirections.actionDisplayMobilePayeeFragmentToAddMobilePayeeFragment(
                billType!!.value
            )
        navigateTo(action)
    }

    internal fun navigateTo(action: NavDirections) {


        // Navigation runs only in the out animation's end callback, after the views have left.
        buildOutAnimation(animate = true) {
            findNavController().navigate(action)
        }

    }


    override fun buildOutAnimation(animate: Boolean, onEnd: () -> Unit) {
        // Covers the same views brought in elsewhere, so the whole screen leaves together whether
        // or not animate is true.
        buildOut(
            arrayOf(
                AnimModel(heading, ComponentAnimation.HEADING),
                AnimModel(genericButton, ComponentAnimation.GEN_BUTTON),
                AnimModel(binding.compAddPayee.root, ComponentAnimation.CARD),
                AnimModel(binding.recyclerView, ComponentAnimation.CARD)
            ),
            animate = animate, onFinished = onEnd
        )
    }

    override fun onBackPress() {
        // Back press animates out with the default animate value and then pops the back stack
        // through handleLambda.
        buildOutAnimation(onEnd = DisplayMobilePayeeFragmentLambda(this))
    }

    companion object {
        // The back step, which DisplayMobilePayeeFragmentLambda hands on.
        internal fun handleLambda(fragment: DisplayMobilePayeeFragment) {
            fragment.findNavController().popBackStack()
        }
    }


}
