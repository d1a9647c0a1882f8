/*
 * Hands back the wrapped fragment unchanged, as a lazily supplied value.
 */
package app.com.brd.ui.payment.p2mrequesttopay.presentation.review

import androidx.fragment.app.Fragment

class P2MReviewPaymentFragmentSpecialInlinedViewModelDefault1(private val fragment: Fragment):
    Function0<Fragment> {
    override operator fun invoke(): Fragment {
        return fragment
    }
}
