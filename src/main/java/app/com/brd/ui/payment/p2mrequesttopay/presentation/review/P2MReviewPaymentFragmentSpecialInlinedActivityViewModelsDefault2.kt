/*
 * Produces creation extras from the given producer, falling back to the activity's defaults when
 * the producer is absent or returns null.
 */
package app.com.brd.ui.payment.p2mrequesttopay.presentation.review

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class P2MReviewPaymentFragmentSpecialInlinedActivityViewModelsDefault2(private val extrasProducer: (() -> CreationExtras?)?,
        private val fragment: Fragment):
    Function0<CreationExtras> {
    override operator fun invoke(): CreationExtras {
        return (extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras)
    }
}
