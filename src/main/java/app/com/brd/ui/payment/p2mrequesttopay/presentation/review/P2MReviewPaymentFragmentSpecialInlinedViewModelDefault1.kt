package app.com.brd.ui.payment.p2mrequesttopay.presentation.review

import androidx.fragment.app.Fragment

class P2MReviewPaymentFragmentSpecialInlinedViewModelDefault1(private val thisViewModel: Fragment):
    Function0<Fragment> {
    override operator fun invoke(): Fragment {
        return thisViewModel
    }
}
