/*
 * Shows the saved 1Bill payees as a list, with an add prompt when the list is empty, and hands
 * each user action to AddOneBillViewModel. onViewCreated sets up the header, bottom navigation and
 * title, then builds the adapter, whose item, edit and delete callbacks call the view model, and
 * then starts the observers. The view model's streams drive the screen: the bill list feeds the
 * adapter, the no-data flag toggles the add prompt, and error events open an OK dialog. Going back
 * runs the exit animation first and navigates only once that animation reports it has finished.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.government.onebillsavepayee.saveonebill

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.databinding.FragmentAddOneBillBinding
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentVMBP
import com.veldarex.shared.data.model.paymentsmodels.GetOneBillPaymentList
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.genericButton
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.repeatWhenStarted
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.showBottomNav
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.showTopHeader
import com.veldarex.shared.sharedviewmodels.inside.BottomMenu
import com.veldarex.shared.sharedviewmodels.inside.MainActivitySharedViewModel
import com.veldarex.shared.utils.UBLLinearLayoutManager

class AddOneBillFragment : BaseFragmentVMBP<FragmentAddOneBillBinding, AddOneBillViewModel>(
    FragmentAddOneBillBinding::inflate,
    AddOneBillViewModel::class.java
) {

    /**
     * Set in onViewCreated before allObservers runs, because the list collector reads it and
     * collecting any earlier would hit an uninitialized lateinit.
     */
    private lateinit var addOneBillAdapter: AddOneBillAdapter

    /**
     * Scoped to the host activity, so the bottom-nav selection set here is shared with other
     * fragments of the same activity.
     */
    private val mainActivitySharedViewModel: MainActivitySharedViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showTopHeader(true)
        showBottomNav()
        mainActivitySharedViewModel.setBottomNavSelection(BottomMenu.PAYMENTS)
        showTitleSubtitle(getString(R.string._1bill))

        buildIn(
            arrayOf(AnimModel(heading, ComponentAnimation.HEADING))
        )

        binding.apply {

            addOneBillAdapter = AddOneBillAdapter(
                lifecycle = lifecycle,
                onItemClick = ::onItemClicked,
                onEditClick = ::onEditClicked,
                onDeleteClick = { ubplWalkInUser -> viewModel.onDeleteClick(ubplWalkInUser) }
            )
            compAdd.apply {
                tvAddMessage.text = getString(R.string.add_a_bill_to_appear_here)
                addTopUp.setSingleClickListener { viewModel.onAddClick() }
            }

            recyclerView.apply {
                adapter = addOneBillAdapter
                // The layout manager calls this block with a value that becomes the third
                // AnimModel argument, paired with no view, to start a STACK_FROM_TOP entry
                // animation.
                layoutManager = UBLLinearLayoutManager(requireContext()) {
                    buildIn(arrayOf(AnimModel(null, ComponentAnimation.STACK_FROM_TOP, it)))
                }
                // Left false, so changes to the adapter's contents may make the RecyclerView
                // remeasure its own size.
                setHasFixedSize(false)

            }
        }
        allObservers()
    }

    private fun allObservers() {
        repeatWhenStarted {
            viewModel.addedOneBillList.collect { addOneBillAdapter.submitList(it) }
        }

        repeatWhenStarted {
            viewModel.noDataFound.collect {
                // GONE rather than INVISIBLE, so the hidden add prompt takes no layout space.
                binding.compAdd.root.visibility = if (it) View.VISIBLE else View.GONE
            }
        }

        repeatWhenStarted {
            viewModel.baseEvents.collect { event -> handleBaseEvent(event) }
        }

        repeatWhenStarted {
            // Events for this screen go to a separate collector object, which is given this
            // fragment.
            viewModel.addOneBillEvents.collect(AddOneBillFragmentAllObservers4Collector(this@AddOneBillFragment))
        }
    }

    private fun handleBaseEvent(event: BaseViewModel.BaseEvent) {
        // Only error messages are handled here, and any other base event is ignored.
        if (event is BaseViewModel.BaseEvent.ShowErrorMessage) DialogBox.ok(msg = event.msg).show(childFragmentManager)
    }

    /**
     * Marked internal so they can be passed to the adapter as function references, and each one
     * just forwards the bill to the view model.
     */
    internal fun onItemClicked(bill: GetOneBillPaymentList.GnbBillListDTO) = viewModel.onItemClick(bill)

    internal fun onEditClicked(bill: GetOneBillPaymentList.GnbBillListDTO) = viewModel.onEditClick(bill)

    override fun buildOutAnimation(removingActivity: Boolean, animationFinished: () -> Unit) {
        // The heading, the shared button, the root card and the list are animated out together.
        val animModels = mutableListOf<AnimModel>().apply {
            add(AnimModel(heading, animType = ComponentAnimation.HEADING))
            add(AnimModel(genericButton, animType = ComponentAnimation.GEN_BUTTON))
            add(AnimModel(binding.clRoot, animType = ComponentAnimation.CARD))
            add(AnimModel(binding.recyclerView, animType = ComponentAnimation.CARD))
        }.toTypedArray()

        buildOut(
            animModels,
            animate = removingActivity,
            onFinished = animationFinished
        )
    }

    override fun onBackPressed() {
        // Navigation happens inside the finished callback, so the screen leaves only after its
        // exit animation completes.
        buildOutAnimation {
            navigateBack()
        }
    }


}
