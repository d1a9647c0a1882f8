/*
 * On each Unit emission, copies the current nickname and mobile number text from the binding into
 * the view model's billNick and consumerNumber. The flow serves only as a trigger, so the copied
 * text is a snapshot taken at emit time.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.presentation.add

import com.veldarex.billsandpayments.databinding.FragmentAddMobileBundlePayeeBinding
import kotlinx.coroutines.flow.FlowCollector

internal class NickAndNumberCollector(
    private val vm: AddMobileBundlePayeeVM,
    private val binding: FragmentAddMobileBundlePayeeBinding
) : FlowCollector<Unit> {
    override suspend fun emit(
        value: Unit
    ) {
        vm.billNick.value = binding.nickName.text.toString()
        vm.consumerNumber.value = binding.mobileNumber.text.toString()
    }
}
