package com.veldarex.billsandpayments.presentation.billsandpayments.mtag.mtagreviewpayments

import androidx.fragment.app.Fragment

class MTagReviewPaymentsFragmentProvider(
    private val `$this$viewModel`: Fragment,
) : () -> Fragment {
  override operator fun invoke(): Fragment = `$this$viewModel`
}
