/*
 * Supplies the host activity's default view model factory. requireActivity throws if the fragment
 * is not attached.
 */
package app.com.brd.ui.payment.p2mrequesttopay.presentation.review

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class P2MReviewPaymentFragmentSpecialInlinedActivityViewModelsDefault3(private val fragment: Fragment):
    Function0<ViewModelProvider.Factory> {
    override operator fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
