/*
 * Shows the review step for adding a postpaid mobile bill and drives its save through a
 * one-time-password step. The bill shown comes from the view model's bill flow, the save button
 * runs its click action, and the edit link goes straight back. Events from the view model carry
 * the save forward: a tcAccessKey arrives and is stored, an OTP is requested, and the entered code
 * or authentication pin is submitted with that key. A success message, once dismissed, plays the
 * exit animation and returns to the postpaid bill screen.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.mobilepostpaid.confirmdetails

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.databinding.FragmentAddPostpaidBillConfirmBinding
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.dialogs.otp.OTPDialog
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.subHeading
import com.veldarex.shared.extensions.hideGenericButton
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.show
import com.veldarex.shared.sharedviewmodels.inside.BottomMenu
import com.veldarex.shared.sharedviewmodels.inside.MainActivitySharedViewModel
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.viewModel

class AddPostpaidBillConfirmFragment :
    BaseFragmentVBDIBP<FragmentAddPostpaidBillConfirmBinding,AddPostPaidBillConfirmViewModel>(
        FragmentAddPostpaidBillConfirmBinding::inflate
    ) {

    override val viewModel by viewModel<AddPostPaidBillConfirmViewModel>()

    private val mainActivitySharedViewModel by activityViewModels<MainActivitySharedViewModel>()

    /**
     * Set only by an OnTCGenerateSuccess event; because it is lateinit, any addPrepaidBill call
     * that reads it before that event throws UninitializedPropertyAccessException.
     */
    lateinit var tcAccessKey: String

    override fun onViewReady() {
        // Keeps the activity's bottom navigation on the payments tab while this screen is open.
        mainActivitySharedViewModel.setBottomNavSelection(BottomMenu.PAYMENTS)
        hideGenericButton()
        binding.includeContinue.btnContinue.apply {
            text = getString(R.string.save)
            setSingleClickListener(action = AddPostpaidBillConfirmFragmentLambda0(this@AddPostpaidBillConfirmFragment))
        }

        binding.includeComponentReview.edit.setSingleClickListener {
            // Edit goes back at once, without the exit animation that onBackPress plays.
            findNavController().navigateUp()
        }

        addObservers()
    }


    internal fun onConfirmClick(view: View) {
        // Called here without an argument, while the calls made after the key arrives and on
        // resend pass true.
        viewModel.generateOTPForAddition()
    }

    private fun addObservers() {
        launchWhenStarted {
            // collectLatest cancels work on an older bill when a newer one is emitted, so only the
            // latest bill is bound.
            viewModel.bill.collectLatest { bill ->
                AddPostpaidBillConfirmObserver(this@AddPostpaidBillConfirmFragment).invoke(bill)
            }
        }
        launchWhenStarted {
            viewModel.addBillConfirmEvents.collectLatest { data ->
                when (data) {
                    is AddPostPaidBillConfirmEvents.OnAuthenticateSuccess->{
                        // Sends the pin from the event with the stored key, so it relies on
                        // OnTCGenerateSuccess having come first.
                        viewModel.addPrepaidBill(data.pin,tcAccessKey)

                    }
                    is AddPostPaidBillConfirmEvents.OnTCGenerateSuccess -> {
                        // The key is stored before the OTP request so that a later submit, from
                        // this branch or from the OTP dialog, can send it.
                        tcAccessKey = data.tcAccessKey
                        viewModel.generateOTPForAddition(true)
                    }
                }
            }
        }
        // OTP generation and success messages are handled here, and every other base event goes to
        // the shared observer.
        launchWhenStarted {
            viewModel.baseEvents.collectLatest { event ->
                when (event) {
                    // As the top-up payee review: the OTP saves the payee, whose message returns to the list.
                    is BaseViewModel.BaseEvent.OTPGenerated -> OTPDialog(
                        close = { viewModel.addPrepaidBill(it, tcAccessKey) },
                        resendAction = { viewModel.generateOTPForAddition(true) }
                    ).show(childFragmentManager, null)
                    is BaseViewModel.BaseEvent.ShowSuccessMessage -> DialogBox.ok(event.msg, onDismiss = {
                        buildOutAnimation { findNavController().popBackStack(R.id.mobilePostpaidBillFragment, false) }
                    }).show(childFragmentManager)
                    else -> AddPostpaidBillConfirmFragmentObserver(this@AddPostpaidBillConfirmFragment).onEvent(event)
                }
            }
        }
    }

    override fun buildOutAnimation(isBackNavigation : Boolean, onEnd: () -> Unit) {
        binding.run {
            // The views run only when isBackNavigation is true, and onEnd is passed as onFinished
            // so that the caller's navigation waits for buildOut to report that it is done.
            buildOut(
                AnimModel(heading, ComponentAnimation.HEADING),
                AnimModel(subHeading, ComponentAnimation.SUB_HEADING),
                AnimModel(includeComponentReview.root, ComponentAnimation.CARD),
                AnimModel(includeContinue.btnContinue, ComponentAnimation.CARD),
                animate = isBackNavigation,
                onFinished = onEnd
            )
        }
    }


    override fun onBackPress() {
        // Navigates up only from the animation's end callback. isBackNavigation takes the default
        // from the base declaration, because an override cannot declare its own.
        buildOutAnimation { findNavController().navigateUp() }
    }

}
