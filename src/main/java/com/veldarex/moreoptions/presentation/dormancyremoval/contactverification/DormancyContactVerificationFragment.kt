package com.veldarex.moreoptions.presentation.dormancyremoval.contactverification

import androidx.core.view.isVisible
import androidx.core.widget.doOnTextChanged
import com.veldarex.moreoptions.R
import com.veldarex.moreoptions.databinding.FragmentDormancyContactVerificationBinding
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.components.SingleItemChooserComponent
import com.veldarex.shared.dialogs.otp.OTPDialog
import com.veldarex.shared.extensions.enable
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.repeatWhenStarted
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.show
import com.veldarex.shared.extensions.showTitleSubtitle
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Dormancy removal, first step: the ID document (CNIC or passport) and the registered mobile number; an OTP
 * sent to it opens the dormant account list (written from its collectors, view model, binding and Directions).
 */
class DormancyContactVerificationFragment :
    BaseFragmentVBDIBP<FragmentDormancyContactVerificationBinding, DormancyContactVerificationViewModel>(
        FragmentDormancyContactVerificationBinding::inflate
    ) {

    override val viewModel: DormancyContactVerificationViewModel by viewModel()

    override fun onViewReady() {
        showTitleSubtitle(
            getString(R.string.dormant_account_activation),
            getString(R.string.enter_your_registered_mobile_number_for_this_account)
        )
        val onToggle = DormancyContactVerificationFragmentExternalSyntheticLambda6(this)
        SingleItemChooserComponent(
            binding.component,
            title = viewModel.idList.first(),
            items = viewModel.idList,
            actionState = { isChecked, type -> onToggle(isChecked, type) }
        )
        onToggleChanged(false, viewModel.selectedItemPosition.value)
        binding.accountNumber.doOnTextChanged { text, _, _, _ -> viewModel.mobileNumber.value = text.toString() }
        binding.receiverCnic.doOnTextChanged { text, _, _, _ -> viewModel.cnicNumber.value = text.toString() }
        binding.passportNumber.addTextChangedListener(PassportNumberTextWatcher(this))
        binding.componentContinue.btnContinue.apply {
            text = getString(R.string.next)
            setSingleClickListener { viewModel.onContinueClicked() }
        }
        repeatWhenStarted {
            viewModel.isFormValid.collectLatest { binding.componentContinue.btnContinue.enable(it) }
        }
        repeatWhenStarted {
            viewModel.dormancyContactVerificationEvent.collect(DormancyContactVerificationEventCollector(this@DormancyContactVerificationFragment))
        }
    }

    // The chooser reports its state: once it closes on a document type, that type's field shows (CNIC for the
    // first two, passport for the third, as the view model's form check reads them).
    fun onToggleChanged(isChecked: Boolean, type: Int) {
        if (!isChecked) {
            viewModel.selectedItemPosition.value = type
            binding.receiverCnicIl.isVisible = type == 0 || type == 1
            binding.passportIl.isVisible = type == 2
        }
    }

    // The OTP sent for the dormant account: entered, it loads the account list; resend asks for another.
    fun showOTPDialog(@Suppress("UNUSED_PARAMETER") isRDA: Boolean, msg: String) {
        OTPDialog(
            otpMessage = msg,
            close = { viewModel.onOTPEntered(it) },
            resendAction = { viewModel.onResendOTP() }
        ).show(childFragmentManager)
    }

    override fun onBackPress() {
        navigateBack()
    }
}
