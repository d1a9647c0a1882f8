/*
 * Returns the fragment it was built with, unchanged, wherever a fragment supplier is expected.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.presentation.filterpackages

import androidx.fragment.app.Fragment

class FragmentProducer(val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
