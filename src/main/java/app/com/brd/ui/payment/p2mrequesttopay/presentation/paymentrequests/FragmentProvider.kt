package app.com.brd.ui.payment.p2mrequesttopay.presentation.paymentrequests

import androidx.fragment.app.Fragment

class FragmentProvider(private val thisViewModel: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = thisViewModel
}
