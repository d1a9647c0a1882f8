/*
 * Keeps the typed CNIC in the view model and enables continue only while the view model reports it
 * valid. On continue it passes the BmvConsumerProductModel from the arguments to the view model.
 * The view model writes the CNIC into that same object before sending its event, so the navigation
 * that follows carries the updated model.
 */
package com.veldarex.moreoptions.presentation.bmv.customerdetailscnic

import androidx.core.widget.doAfterTextChanged
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.veldarex.moreoptions.R
import com.veldarex.moreoptions.databinding.FragmentBmvCustomerDetailsCnicBinding
import com.veldarex.shared.base.fragment.BaseFragmentVBDI
import com.veldarex.shared.extensions.isEnabled
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.extensions.setSingleClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * More options' BMV: the customer's CNIC step (as its binding, Args, view model and Directions show it): continue
 * writes the CNIC into the customer details and goes on to the mobile number step.
 */
class BmvCustomerDetailsCnicFragment :
    BaseFragmentVBDI<FragmentBmvCustomerDetailsCnicBinding, BmvCustomerDetailsCnicViewModel>(
        FragmentBmvCustomerDetailsCnicBinding::inflate
    ) {

    override val viewModel: BmvCustomerDetailsCnicViewModel by viewModel()
    private val args: BmvCustomerDetailsCnicFragmentArgs by navArgs()

    override fun onViewReady() {
        // A cleared field stores an empty string, never null.
        binding.cnic.doAfterTextChanged { viewModel.cnic.value = it?.toString().orEmpty() }
        binding.componentContinue.btnContinue.apply {
            text = getString(R.string.next)
            setSingleClickListener { viewModel.onContinueClick(args.bmvConsumerProductModel) }
        }
        launchWhenStarted {
            viewModel.isFormValid.collect { binding.componentContinue.btnContinue.isEnabled(it) }
        }
        // Each OnContinueClick navigates once. Over the rendezvous channel, the view model's send
        // waits until this collector takes the event.
        launchWhenStarted {
            viewModel.events.collect {
                when (it) {
                    BmvCustomerDetailsCnicViewModel.Event.OnContinueClick -> findNavController().navigate(
                        BmvCustomerDetailsCnicFragmentDirections
                            .actionBmvCustomerDetailsCnicFragmentToBmvCustomerDetailsPhoneNumFragment(args.bmvConsumerProductModel)
                    )
                }
            }
        }
    }
}
