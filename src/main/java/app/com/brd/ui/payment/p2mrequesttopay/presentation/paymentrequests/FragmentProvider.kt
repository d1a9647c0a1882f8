/*
 * Wraps a Fragment as a function that returns that same instance on each call.
 */
package app.com.brd.ui.payment.p2mrequesttopay.presentation.paymentrequests

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
