/*
 * Shows one loan's details. The fragment binds its existing view, sets the screen title, and
 * starts observing the view model's loan only inside the block handed to buildIn for the heading
 * animation. Each emitted record's fields are then copied into text views. The binding is valid
 * from onViewCreated to onDestroyView.
 */
package com.veldarex.ubldrive.loanaccountdetail

import android.os.Bundle
import android.view.View
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.formatAmount
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.toDateFormat
import com.veldarex.ubldrive.R
import com.veldarex.ubldrive.databinding.FragmentLoanAccountDetailBinding

class LoanAccountDetailFragment :
    BaseFragmentWithVm<LoanAccountDetailViewModel>(R.layout.fragment_loan_account_detail, LoanAccountDetailViewModel::class.java) {
    private var _binding: FragmentLoanAccountDetailBinding? =null
    private val binding get() = _binding!!
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        showTitleSubtitle(getString(R.string.loan_details))
        // Binds the already created view instead of inflating a new one.
        _binding = FragmentLoanAccountDetailBinding.bind(view)

        // addObservers runs only when buildIn invokes this block, so no field is filled before
        // that.
        buildIn(AnimModel(heading, ComponentAnimation.HEADING)) {
            addObservers()
        }
    }

    private fun addObservers() {
        // Observing with viewLifecycleOwner stops updates when the view is destroyed, which is
        // also when _binding is cleared.
        getViewModel.loan.observe(viewLifecycleOwner){
            binding.repaymentAccount.text=it.loanNo
            binding.loanName.text=it.loanTypeDesc
            // The !! on outstandingAmt, emiAmount and matureDate throws NullPointerException if a
            // record lacks any of them.
            binding.remainingLoanAmount.text="${it.outstandingAmt!!.formatAmount()}"
            binding.amount.text="${it.emiAmount!!.formatAmount()}"
            binding.remainintInstallments.text=it.noPaymentRem
            // matureDate is parsed with the pattern yyyy-MM-dd hh:mm:ss before it is shown.
            binding.loanPeriod.text=it.matureDate!!.toDateFormat("yyyy-MM-dd hh:mm:ss", "")
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }



}
