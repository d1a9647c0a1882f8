/*
 * Returns the wrapped fragment on every call, so it can serve as a producer function.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.list.oneload

import androidx.fragment.app.Fragment

internal class FragmentProducer(
    private val fragment: Fragment,
) : Function0<Fragment> {

    override operator fun invoke() = fragment
}
