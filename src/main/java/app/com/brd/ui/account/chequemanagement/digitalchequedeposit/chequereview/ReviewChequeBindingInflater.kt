/*
 * Turns the review-cheque binding's generated inflate call into a function object usable as a
 * binding factory.
 */
package app.com.brd.ui.account.chequemanagement.digitalchequedeposit.chequereview

import android.view.LayoutInflater
import android.view.ViewGroup
import app.com.brd.databinding.FragmentReviewChequeBinding

object ReviewChequeBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentReviewChequeBinding {
    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): FragmentReviewChequeBinding {
        // attachToParent passes straight through, so true adds the inflated root to container.
        return FragmentReviewChequeBinding.inflate(inflater, container, attachToParent)
    }
}
