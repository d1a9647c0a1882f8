/*
 * Shows a saved fee payee's company, nick and consumer number from the navigation argument. On
 * continue it passes that same AddFeePaymentModel on to the pay screen unchanged.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.pay.payeedetails

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.databinding.FragmentFeePayeeDetailsBinding
import com.veldarex.shared.base.fragment.BaseFragmentVB
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.showTitleSubtitle

/** A saved fee payee (written from its Args and Directions): its details, and continue to the pay screen. */
class FeePayeeDetailsFragment : BaseFragmentVB<FragmentFeePayeeDetailsBinding>(FragmentFeePayeeDetailsBinding::inflate) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws if the fragment was opened without arguments. fromBundle then
        // reads the model that the list screen packed.
        val model = FeePayeeDetailsFragmentArgs.fromBundle(requireArguments()).addFeePaymentModel
        showTitleSubtitle(getString(R.string.pay))
        // Each of these three fields reads fcpBills with a safe call, so a model without bills
        // leaves the texts null instead of crashing.
        binding.tvCompanyName.text = model.fcpBills?.companyName
        binding.tvName.text = model.fcpBills?.nick
        binding.tvRefValue.text = model.fcpBills?.consumerNo
        // The model is forwarded as it is, so the pay screen receives the same values shown here.
        binding.componentContinue.btnContinue.setSingleClickListener {
            findNavController().navigate(
                FeePayeeDetailsFragmentDirections.actionFeePayeeDetailsFragmentToFeeAndVoucherPayFragment(model)
            )
        }
        // Back navigates straight away, without the out animation that the pay and voucher screens
        // play.
        registerBackPress { navigateBack() }
    }
}
