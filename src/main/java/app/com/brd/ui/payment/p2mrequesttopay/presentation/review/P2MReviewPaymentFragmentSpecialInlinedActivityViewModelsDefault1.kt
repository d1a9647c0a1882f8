/*
 * Supplies the host activity's ViewModelStore, so view models are scoped to the activity and not
 * the fragment.
 */
package app.com.brd.ui.payment.p2mrequesttopay.presentation.review

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class P2MReviewPaymentFragmentSpecialInlinedActivityViewModelsDefault1(private val fragment: Fragment):
    Function0<ViewModelStore> {
    override operator fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
