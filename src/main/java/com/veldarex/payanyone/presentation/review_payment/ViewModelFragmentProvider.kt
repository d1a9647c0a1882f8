/*
 * Returns the fragment it was built with; because Fragment is a ViewModelStoreOwner and Function0
 * is covariant, it can serve as an ownerProducer.
 */
package com.veldarex.payanyone.presentation.review_payment

import androidx.fragment.app.Fragment

class ViewModelFragmentProvider(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
