/*
 * Builds a suspend block that copies the view model's beneficiary, relation, account and plan
 * values into the review binding's views. Each source is read once into a local, and every
 * nullable step uses safe calls, so a missing value reaches its view as null text.
 */
package app.com.brd.ui.payment.banca.reviewpayment

import app.com.brd.R
import app.com.brd.data.models.bancamodels.PlanDetails
import app.com.brd.databinding.FragmentReviewBancaPaymentBinding
import com.veldarex.shared.extensions.formatCnicWithHyphen
import com.veldarex.shared.extensions.splitCCYfromAmount
import com.veldarex.shared.extensions.visible

/**
 * Suspend block run from onViewCreated: shows the scroll view and fills the review screen
 * with the beneficiary, account and plan details held by the view model.
 */
internal fun ReviewPaymentFragment.bindReviewDetails(
    binding: FragmentReviewBancaPaymentBinding
): suspend () -> Unit = {
    with(binding) {
        scrollView.visible()
        beneficiaryName.text = getViewModel.beneficiaryName
        beneficiaryCnic.text = getViewModel.beneficiaryCnic?.formatCnicWithHyphen()
        // The currency label comes from a string resource, not from the plan data.
        componentPay.ccy.text = getString(R.string.rs_dot)

        val relation = getViewModel.relation
        // The kin name is the relation's beneficiaryName, separate from the beneficiary shown
        // above.
        kinName.text = relation?.beneficiaryName

        val accountInfo = getViewModel.accountInfo
        fromName.text = accountInfo?.accountName
        accountNumber.text = accountInfo?.accountNo

        val planDetails: PlanDetails.Dt? = getViewModel.planDetails
        planType.text = planDetails?.planType
        // Both fields show the same planType value.
        accountType.text = planDetails?.planType

        // A null plan or benefit skips splitCCYfromAmount entirely.
        accidentalDeathType.text = planDetails?.accidentialDeathBenefit?.splitCCYfromAmount()
        naturalDeathType.text = planDetails?.naturalDeathBenefit?.splitCCYfromAmount()
        icuCash.text = planDetails?.ICU?.splitCCYfromAmount()
        hospitalCash.text = planDetails?.hospitalization?.splitCCYfromAmount()
        annualPremiumFees.text = planDetails?.annualPremium?.splitCCYfromAmount()
        // The total reuses the annual premium, so it always matches annualPremiumFees.
        componentPay.totalAmount.text = planDetails?.annualPremium?.splitCCYfromAmount()
    }
}
