/*
 * Returns the wrapped fragment unchanged, which can act as its own view-model owner.
 */
package com.veldarex.payanyone.presentation.pay

import androidx.fragment.app.Fragment

internal class PayAnyonePayFragmentSpecialViewModel1(private val receiver: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return receiver
    }
}
