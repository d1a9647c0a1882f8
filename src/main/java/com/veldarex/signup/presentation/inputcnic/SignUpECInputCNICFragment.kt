package com.veldarex.signup.presentation.inputcnic

import androidx.core.widget.doOnTextChanged
import androidx.navigation.fragment.findNavController
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.components.SingleItemChooserComponent
import com.veldarex.shared.extensions.enable
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.repeatWhenStarted
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.signup.R
import com.veldarex.signup.databinding.FragmentSignUpEcInputCnicBinding
import com.veldarex.signup.presentation.mobilenumber.SignUpECInputMobileFragmentArgs
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Sign-up, first step: the ID document (CNIC or passport, as [DocumentTypeCollector] shows them) that the mobile
 * number step receives (written from its collector, view model, binding and the next screen's Args).
 */
class SignUpECInputCNICFragment :
    BaseFragmentVBDIBP<FragmentSignUpEcInputCnicBinding, SignUpECInputCNICViewModel>(
        FragmentSignUpEcInputCnicBinding::inflate
    ) {
    override val viewModel: SignUpECInputCNICViewModel by viewModel()

    override fun onViewReady() {
        showTitleSubtitle(getString(R.string.enter_cnic_to_begin_bmv))
        SingleItemChooserComponent(
            binding.component,
            title = viewModel.idDocumentType.first(),
            items = viewModel.idDocumentType,
            actionState = { isChecked, type -> if (!isChecked) viewModel.selectedItemPosition.value = type }
        )
        binding.cnicField.doOnTextChanged { text, _, _, _ -> viewModel.cnic.value = text.toString() }
        binding.passportNumber.doOnTextChanged { text, _, _, _ -> viewModel.passportNumber.value = text.toString() }
        binding.componentContinue.btnContinue.apply {
            text = getString(R.string.next)
            setSingleClickListener {
                val document = if (viewModel.selectedItemPosition.value == 2) viewModel.passportNumber.value else viewModel.cnic.value
                findNavController().navigate(
                    R.id.action_signUpECInputCNICFragment_to_signUpECInputMobileFragment,
                    SignUpECInputMobileFragmentArgs(document).toBundle()
                )
            }
        }
        repeatWhenStarted {
            viewModel.selectedItemPosition.collect { DocumentTypeCollector(this@SignUpECInputCNICFragment)(it) }
        }
        repeatWhenStarted {
            viewModel.isFormValid.collectLatest { binding.componentContinue.btnContinue.enable(it) }
        }
    }

    override fun onBackPress() {
        navigateBack()
    }
}
