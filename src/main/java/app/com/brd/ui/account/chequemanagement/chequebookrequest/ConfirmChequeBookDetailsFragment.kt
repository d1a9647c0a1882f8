/*
 * Shows the chosen number of leaves, the delivery address and the current date for a cheque book
 * request, and passes the user's Change and Next taps to ConfirmChequeBookDetailsViewModel. The
 * view model answers in two ways: LiveData fills the three fields, and an event flow, collected
 * while the view is started, drives what happens next. Events can navigate back, show an error
 * dialog, open an OTP dialog whose entered code goes to orderChequeBook, or show a summary dialog
 * that returns to chequeManagementFragment when closed. The view binding is set in onViewCreated
 * and cleared in onDestroyView, so it may only be read between those calls.
 */
package app.com.brd.ui.account.chequemanagement.chequebookrequest

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.com.brd.R
import app.com.brd.databinding.FragmentConfirmChequeBookDetailsBinding
import app.com.brd.ui.dialogs.ChequeBookRequestSummaryDialogFragment
import app.com.brd.utils.extensions.setBottomNavSelection
import com.veldarex.shared.extensions.hideGenericButton
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.dialogs.otp.OTPDialog
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.getHeading
import com.veldarex.shared.extensions.getSubHeading
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.show
import com.veldarex.shared.extensions.showTitleSubtitle

class ConfirmChequeBookDetailsFragment :
    BaseFragmentWithVm<ConfirmChequeBookDetailsViewModel>(R.layout.fragment_confirm_cheque_book_details, ConfirmChequeBookDetailsViewModel::class.java) {
    private var _binding: FragmentConfirmChequeBookDetailsBinding? = null
    /**
     * The getter throws if it is read before bind or after onDestroyView, so every observer and
     * animation must run only while the view exists.
     */
    private val binding get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setBottomNavSelection(0)
        this.showTitleSubtitle(
            title = getString(R.string.confirm_details),
            subtitle = getString(R.string.confirm_chequebook_details_msg)
        )
        hideGenericButton()

        // Wraps the view that the base class created from the layout id given to its constructor,
        // rather than inflating a new one.
        _binding = FragmentConfirmChequeBookDetailsBinding.bind(view)

        binding.componentContinue.btnContinue.text = getString(R.string.next)

        binding.btnChange.setSingleClickListener {
            getViewModel.onChangeButtonClicked()
        }

        binding.componentContinue.btnContinue.setSingleClickListener {
            getViewModel.onNextButtonClicked()
        }

        // Observers are registered only after _binding is set, because each of them writes to
        // binding.
        addObservers()
        this.buildIn(
            AnimModel(getHeading(), ComponentAnimation.HEADING),
            AnimModel(getSubHeading(), ComponentAnimation.SUB_HEADING),
            AnimModel(binding.cardDetails, ComponentAnimation.CARD),
            AnimModel(binding.cvAmountCardShadow, ComponentAnimation.CARD),
            AnimModel(binding.componentContinue.btnContinue, ComponentAnimation.BOTTOM_BUTTON)
        )
        // Back press plays the exit animation first and navigates back only once it has completed.
        registerBackPress {
            buildOutAnimation {
                navigateBack()
            }
        }
    }

    fun addObservers() {
        getViewModel.getNumberOfLeaves().observe(viewLifecycleOwner) {
            binding.textNumberOfLeaves.text = it?.noOfLeaves
        }

        getViewModel.getDsChequeBook().observe(viewLifecycleOwner) {
            // Shows the home address of the first entry in dtTemp1.
            binding.textDeliveryAddress.text = it?.dtTemp1!![0].homeAddress
        }

        getViewModel.getCurrentDate().observe(viewLifecycleOwner) {
            binding.textDate.text = it
        }

        // The collector lives in the view lifecycle scope, so it pauses while the view is below
        // STARTED and ends when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            getViewModel.confirmChequeBookDetailsEvents.collect { event ->
                when (event) {
                    is ConfirmChequeBookDetailsViewModel.ConfirmChequeBookDetailsEvent.NavigateBack -> {
                        buildOutAnimation {
                            findNavController().navigateUp()
                        }
                    }
                    is ConfirmChequeBookDetailsViewModel.ConfirmChequeBookDetailsEvent.ShowChequeBookRequestSummary -> {
                        // Closing the summary pops the back stack down to
                        // chequeManagementFragment; passing false keeps that destination on the
                        // stack.
                        ChequeBookRequestSummaryDialogFragment
                            .display(
                                numberOfLeaves = event.numberOfLeaves,
                                deliveryAddress = event.deliveryAddress,
                                onClose = {
                                    findNavController().popBackStack(
                                        R.id.chequeManagementFragment,
                                        false
                                    )
                                }).show(childFragmentManager)
                    }
                    is ConfirmChequeBookDetailsViewModel.ConfirmChequeBookDetailsEvent.ShowErrorMessage -> {
                        val dialog = DialogBox.ok(msg = event.msg) {}
                        dialog.show(childFragmentManager)
                    }
                    is ConfirmChequeBookDetailsViewModel.ConfirmChequeBookDetailsEvent.OTPGenerated -> {
                        // The close callback receives the entered OTP and submits the order with
                        // it, while resend asks the view model for a fresh code.
                        val dialog = OTPDialog(
                            close = {
                                getViewModel.orderChequeBook(
                                    otp = it
                                )
                            },
                            resendAction = {
                                getViewModel.onResendOtp()
                            }
                        )
                        dialog.show(childFragmentManager)
                    }
                }
            }
        }
    }

    /**
     * Slides out the heading, the subheading and the whole root layout; addLogoAnim is passed as
     * the animate flag, and onComplete runs only after the animation finishes.
     */
    override fun buildOutAnimation(addLogoAnim: Boolean, onComplete: () -> Unit) {
        buildOut(
            AnimModel(getHeading(), ComponentAnimation.HEADING),
            AnimModel(getSubHeading(), ComponentAnimation.SUB_HEADING),
            AnimModel(binding.clRoot, ComponentAnimation.CARD),
            animate = addLogoAnim,
            onFinished = onComplete
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here means the fragment keeps no view references once its view is
        // gone.
        _binding = null
    }

}
