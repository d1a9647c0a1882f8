/*
 * Wraps an MTagReviewPaymentsFragment as a no-argument function that navigates back from that
 * fragment when invoked.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.mtag.mtagreviewpayments

import com.veldarex.shared.extensions.navigateBack

internal class MTagReviewPaymentsFragmentOnBackPress1(
    private val `$receiver`: MTagReviewPaymentsFragment,
) : () -> Unit {
  override operator fun invoke(): Unit = `$receiver`.navigateBack()
}
