/*
 * Holds one fragment and returns that same instance each time it is invoked as a function.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.mtag.mtagreviewpayments

import androidx.fragment.app.Fragment

class MTagReviewPaymentsFragmentProvider(
    private val fragment: Fragment,
) : () -> Fragment {
  override operator fun invoke(): Fragment = fragment
}
