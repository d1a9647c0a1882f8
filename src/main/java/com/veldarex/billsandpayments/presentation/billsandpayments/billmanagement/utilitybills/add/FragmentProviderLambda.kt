/*
 * Returns the wrapped fragment on every call, usable wherever a Fragment-typed producer is
 * expected.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.utilitybills.add

import androidx.fragment.app.Fragment

class FragmentProviderLambda(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke() = fragment
}
