/*
 * Turns AddFeePaymentViewModel events into UI work on the fragment. A fetched account title makes
 * the name field visible and fills it. A ReviewInfo event builds directions to the review screen
 * carrying its model. The navigate call is handed to the fragment's buildOutAnimation as a
 * callback rather than run directly.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.add.addEducationPayment

import androidx.navigation.fragment.findNavController
import com.veldarex.shared.extensions.visible
import kotlinx.coroutines.flow.FlowCollector

internal class AddFeePaymentFragmentEventCollector(private val fragment: AddFeePaymentFragment) :
    FlowCollector<AddFeePaymentViewModel.Events> {
    override suspend fun emit(value: AddFeePaymentViewModel.Events) {
        when(value) {
            is AddFeePaymentViewModel.Events.OnGetFeePaymentAccTitle -> {
                fragment.binding.tilName.visible()
                fragment.binding.tieName.setText(value.obj.consumerTitle)
            }
            is AddFeePaymentViewModel.Events.ReviewInfo -> {
                val directions = AddFeePaymentFragmentDirections
                    .actionAddEducationPaymentFragmentToReviewAddEduPaymentFragment(
                        value.model
                    )
                fragment.buildOutAnimation(true) {
                    fragment.findNavController().navigate(directions)
                }
            }
        }
    }
}
