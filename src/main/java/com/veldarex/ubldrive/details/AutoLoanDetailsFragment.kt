/*
 * Shows one car loan's details in a card. onViewCreated sets the title, binds the layout and
 * starts the entry animation for the heading and the card. The lambda passed to buildIn then
 * registers the LiveData observer that fills the views. The nullable _binding exists only between
 * onViewCreated and onDestroyView, and buildOutAnimation runs the exit animation on the same two
 * views.
 */
package com.veldarex.ubldrive.details

import android.os.Bundle
import android.view.View
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.formatAmount
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.inCurrencyFormat
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.toTitleCase
import com.veldarex.ubldrive.R
import com.veldarex.ubldrive.databinding.FragmentAutoLoanDetailsBinding

class AutoLoanDetailsFragment :
    BaseFragmentWithVm<AutoLoanDetailsViewModel>(R.layout.fragment_auto_loan_details, AutoLoanDetailsViewModel::class.java) {

    /**
     * Nullable backing field so the binding can be released in onDestroyView while the fragment
     * instance lives on.
     */
    private var _binding: FragmentAutoLoanDetailsBinding? = null

    /**
     * This throws if read before onViewCreated binds the view or after onDestroyView clears it.
     */
    private val binding: FragmentAutoLoanDetailsBinding
        get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        showTitleSubtitle(getString(R.string.car_loan))

        _binding = FragmentAutoLoanDetailsBinding.bind(view)

        // The observers are added only in the lambda given to buildIn, so the views are filled
        // only when buildIn calls it.
        buildIn(
            AnimModel(heading, ComponentAnimation.HEADING),
            AnimModel(binding.card, ComponentAnimation.CARD)
        ) {
            addObservers()
        }
    }

    private fun addObservers() {
        // Observing with viewLifecycleOwner stops delivery when the view is destroyed, before
        // onDestroyView sets _binding to null.
        getViewModel.loan.observe(viewLifecycleOwner) { loan ->
            binding.carMake.text = "${loan.carMake} ${loan.carModel}"
            // The string must hold two parts separated by a space, for example "ABC 1500" gives
            // "ABC" to inCurrencyFormat and "1500" to formatAmount. A null value throws here, and
            // a value with no space throws on amount[1].
            loan.tentativeFirstYearInstAmount!!.split(" ").let { amount ->
                binding.amount.text = "${
                    amount[0].inCurrencyFormat()
                } ${
                    amount[1].formatAmount()
                }"
            }
            binding.applicationNumber.text = loan.trackingNumber
            // Same split as the amount above, but the two formatted parts are joined with no space
            // between them.
            loan.carPrice!!.split(" ").let { price ->
                binding.carPrice.text = "${
                    price[0].inCurrencyFormat()
                }${
                    price[1].formatAmount()
                }"
            }
            // The down payment is split and joined the same way as the car price, with no
            // separating space.
            loan.downPayment!!.split(" ").let { amount ->
                binding.paymentOnApproval.text =
                    "${
                        amount[0].inCurrencyFormat()
                    }${
                        amount[1].formatAmount()
                    }"
            }
            // The !! on branch and insurancePlan throws if the loan record lacks either of them.
            binding.selectedBranch.text = loan.branch!!.toTitleCase()
            binding.insurancePlan.text = loan.insurancePlan!!.toTitleCase()
            binding.loanPeriod.text = loan.loanPeriodYears
        }
    }

    /**
     * Mirrors buildIn on the same heading and card, and passes onEnd through as the completion
     * callback.
     */
    override fun buildOutAnimation(animate: Boolean, onEnd: () -> Unit) {
        buildOut(
            AnimModel(heading, ComponentAnimation.HEADING),
            AnimModel(binding.card, ComponentAnimation.CARD),
            animate = animate,
            onFinished = onEnd
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is cleared when the view is destroyed, so it does not outlive the view.
        _binding = null
    }
}
