/*
 * Shows the confirmation step for adding a mobile bundle payee, with a review card and a Save
 * button. Once the view is ready, it marks the payments tab in the activity-wide bottom
 * navigation, sets the toolbar title and subtitle, and wires Save to OTP generation in the
 * fragment's view model, while Edit returns to the previous screen. View-model results reach the
 * screen through event flows, each handed to a separate collector object that receives this
 * fragment. A back press first plays the exit animation and navigates up only from its completion
 * block.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.presentation.confirmdetails

import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.databinding.FragmentAddPostpaidBillConfirmBinding
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.hideGenericButton
import com.veldarex.shared.extensions.repeatWhenStarted
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.subHeading
import com.veldarex.shared.sharedviewmodels.inside.BottomMenu
import com.veldarex.shared.sharedviewmodels.inside.MainActivitySharedViewModel
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.viewModel

class AddBundlePayeeConfirmFragment :
    BaseFragmentVBDIBP<FragmentAddPostpaidBillConfirmBinding, AddBundlePayeeConfirmVM>(
        FragmentAddPostpaidBillConfirmBinding::inflate
    ) {
    /**
     * Scoped to the hosting activity, so the bottom-nav selection set here is seen by the activity
     * and its other fragments.
     */
    private val mainActivitySharedViewModel by activityViewModels<MainActivitySharedViewModel>()
    /**
     * Resolved through Koin and scoped to this fragment, unlike the activity-wide model above.
     */
    override val viewModel: AddBundlePayeeConfirmVM by viewModel()

    override fun onViewReady() {
        mainActivitySharedViewModel.setBottomNavSelection(BottomMenu.PAYMENTS)
        showTitleSubtitle(
            getString(R.string.confirm_details),
            getString(R.string.mobile_packages)
        )
        hideGenericButton()
        with(binding) {
            includeContinue.btnContinue.apply {
                text = getString(R.string.save)
                // Save does not store the payee here; it only starts OTP generation in the view
                // model.
                setSingleClickListener { viewModel.callGenerateOTPForAddition() }
            }
            includeComponentReview.edit.setSingleClickListener { findNavController().navigateUp() }
        }
        addObservers()
    }

    private fun addObservers() {
        repeatWhenStarted {
            viewModel.bundlePayment.collectLatest { }
        }
        repeatWhenStarted {
            // Confirm events use collect, so each is handled fully and in order; baseEvents below
            // use collectLatest, which cancels an unfinished handler when a newer event arrives.
            viewModel.addBillConfirmEvents.collect(AddBundlePayeeConfirmEventCollector(this@AddBundlePayeeConfirmFragment))
        }
        repeatWhenStarted {
            // The collector is passed as a suspend function of BaseEvent; the suppression silences
            // the unchecked-cast warning for that conversion.
            @Suppress("UNCHECKED_CAST")
            viewModel.baseEvents.collectLatest(BundlePayeeEventCollector(this@AddBundlePayeeConfirmFragment, null) as suspend (com.veldarex.shared.base.viewmodels.BaseViewModel.BaseEvent) -> Unit)
        }
    }

    override fun buildOutAnimation(isPopBack: Boolean, block: () -> Unit) {
        // Animates the heading, subheading, review card and Save button out, forwarding isPopBack
        // and the block to run afterwards.
        buildOut(
            arrayOf(
                AnimModel(heading, ComponentAnimation.HEADING),
                AnimModel(subHeading, ComponentAnimation.SUB_HEADING),
                AnimModel(binding.includeComponentReview.root, ComponentAnimation.CARD),
                AnimModel(binding.includeContinue.btnContinue, ComponentAnimation.CARD),
            ),
            isPopBack,
            block
        )
    }

    override fun onBackPress() {
        // Navigation runs inside the animation's completion block, so the screen leaves only after
        // the exit animation.
        buildOutAnimation { findNavController().navigateUp() }
    }


}
