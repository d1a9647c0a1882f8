package com.veldarex.moreoptions.presentation.bmv.customerdetailsname

import androidx.core.widget.doAfterTextChanged
import androidx.navigation.fragment.navArgs
import com.veldarex.moreoptions.R
import com.veldarex.moreoptions.databinding.FragmentBmvCustomerDetailsNameBinding
import com.veldarex.shared.base.fragment.BaseFragmentVBDI
import com.veldarex.shared.extensions.isEnabled
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.extensions.setSingleClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * More options' BMV: the customer's name step, after the verify type (as its binding, Args and view model show it).
 * Continue writes the name into the customer details; no file shows the step after this one.
 */
class BmvCustomerDetailsNameFragment :
    BaseFragmentVBDI<FragmentBmvCustomerDetailsNameBinding, BmvCustomerDetailsNameViewModel>(
        FragmentBmvCustomerDetailsNameBinding::inflate
    ) {

    override val viewModel: BmvCustomerDetailsNameViewModel by viewModel()
    private val args: BmvCustomerDetailsNameFragmentArgs by navArgs()

    override fun onViewReady() {
        binding.name.doAfterTextChanged { viewModel.name.value = it?.toString().orEmpty() }
        binding.componentContinue.btnContinue.apply {
            text = getString(R.string.next)
            setSingleClickListener { viewModel.onContinueClick(args.bmvConsumerProductModel) }
        }
        launchWhenStarted {
            viewModel.isFormValid.collect { binding.componentContinue.btnContinue.isEnabled(it) }
        }
    }
}
