package com.veldarex.moreoptions.presentation.bmv.customerdetailsphonenum

import androidx.core.widget.doAfterTextChanged
import androidx.navigation.fragment.navArgs
import com.veldarex.moreoptions.R
import com.veldarex.moreoptions.databinding.FragmentBmvCustomerDetailsPhoneNumBinding
import com.veldarex.shared.base.fragment.BaseFragmentVBDI
import com.veldarex.shared.extensions.isEnabled
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.extensions.setSingleClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * More options' BMV: the customer's mobile number step, after the CNIC step (as its binding, Args and view model show
 * it). Continue writes the number into the customer details; no file shows the step after this one.
 */
class BmvCustomerDetailsPhoneNumFragment :
    BaseFragmentVBDI<FragmentBmvCustomerDetailsPhoneNumBinding, BmvCustomerDetailsPhoneNumViewModel>(
        FragmentBmvCustomerDetailsPhoneNumBinding::inflate
    ) {

    override val viewModel: BmvCustomerDetailsPhoneNumViewModel by viewModel()
    private val args: BmvCustomerDetailsPhoneNumFragmentArgs by navArgs()

    override fun onViewReady() {
        binding.phoneNumber.doAfterTextChanged { viewModel.mobileNum.value = it?.toString().orEmpty() }
        binding.componentContinue.btnContinue.apply {
            text = getString(R.string.next)
            setSingleClickListener { viewModel.onContinueClick(args.bmvConsumerProductModel) }
        }
        launchWhenStarted {
            viewModel.isValidForm.collect { binding.componentContinue.btnContinue.isEnabled(it) }
        }
    }
}
