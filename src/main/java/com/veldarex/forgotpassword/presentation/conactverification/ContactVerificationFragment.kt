/*
 * Collects an ID document type, its number and a mobile number, then moves to the verify account
 * step. The view model owns all state. The text fields write cnicNumber and passportNumber, the
 * chooser writes selectedItemPosition through onToggleChanged, and isFormValid drives the continue
 * button. Continue asks the view model to act. Its NavigateToVerifyAccountScreen event carries the
 * model that the next screen receives as its argument.
 */
package com.veldarex.forgotpassword.presentation.conactverification

import androidx.core.widget.doOnTextChanged
import androidx.navigation.fragment.findNavController
import com.veldarex.forgotpassword.R
import com.veldarex.forgotpassword.databinding.FragmentContactVerificationFragmentBinding
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.components.SingleItemChooserComponent
import com.veldarex.shared.extensions.enable
import com.veldarex.shared.extensions.repeatWhenStarted
import com.veldarex.shared.extensions.setSingleClickListener
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Recover credentials, first step: the ID document (CNIC or passport) and the mobile number; continue
 * goes to the verify account step.
 */
class ContactVerificationFragment :
    BaseFragmentVBDIBP<FragmentContactVerificationFragmentBinding, ContactVerificationViewModel>(
        FragmentContactVerificationFragmentBinding::inflate
    ) {

    override val viewModel: ContactVerificationViewModel by viewModel()

    override fun onViewReady() {
        // The title is the first of idDocumentTypes, so that list must not be empty, or first()
        // throws before the screen is built.
        SingleItemChooserComponent(
            binding.component,
            title = viewModel.idDocumentTypes.first(),
            items = viewModel.idDocumentTypes,
            actionState = ContactVerificationToggleListener(this, binding)
        )
        // Applies the position the view model already holds, before any chooser change, so the
        // visible fields match the stored selection from the start.
        IdDocumentTypeVisibilityUpdater(this).update(viewModel.selectedItemPosition.value)
        binding.mobileNumber.addTextChangedListener(MobileNumberTextWatcher(this))
        binding.receiverCnic.doOnTextChanged { text, _, _, _ -> viewModel.cnicNumber.value = text.toString() }
        binding.passportNumber.doOnTextChanged { text, _, _, _ -> viewModel.passportNumber.value = text.toString() }
        binding.componentContinue.btnContinue.apply {
            text = getString(R.string.next)
            setSingleClickListener { viewModel.onForgotCredentialsButtonClicked() }
        }
        repeatWhenStarted {
            viewModel.isFormValid.collectLatest { binding.componentContinue.btnContinue.enable(it) }
        }
        repeatWhenStarted {
            viewModel.contactVerificationEvent.collectLatest {
                when (it) {
                    is ContactVerificationViewModel.ContactVerificationEvent.NavigateToVerifyAccountScreen ->
                        findNavController().navigate(
                            ContactVerificationFragmentDirections.actionBlankFragmentToVerifyAccountFragment(it.forgotPasswordModel)
                        )
                }
            }
        }
    }

    /**
     * Back leaves the whole flow by finishing the host activity instead of popping a fragment.
     */
    override fun onBackPress() {
        requireActivity().finish()
    }

    companion object {
        // The chooser reports its state: once it closes on a document type, that type's fields show.
        fun onToggleChanged(
            fragment: ContactVerificationFragment,
            @Suppress("UNUSED_PARAMETER") binding: FragmentContactVerificationFragmentBinding,
            isChecked: Boolean,
            type: Int
        ) {
            // Only a closing toggle (isChecked false) counts; an opening one leaves the selection
            // and the fields as they were. For example, closing on index 1 stores 1 in
            // selectedItemPosition and reruns the visibility update with 1.
            if (!isChecked) {
                fragment.viewModel.selectedItemPosition.value = type
                IdDocumentTypeVisibilityUpdater(fragment).update(type)
            }
        }
    }
}
