package app.com.brd.ui.account.cardmanagement.requestcreditcard.review

import androidx.fragment.app.DialogFragment

/** The credit-card request's success dialog; its model is what the review step hands it (ReviewCreditCardRequestViewModel). */
class CreditCardSuccessDialogFragment : DialogFragment() {

    data class Model(val successMessage: String, val trackingNumber: String, val submittedAt: String)
}
