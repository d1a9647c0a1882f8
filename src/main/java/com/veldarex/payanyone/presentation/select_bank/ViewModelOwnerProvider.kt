/*
 * Returns the wrapped fragment unchanged on every call, for places that expect a function
 * producing a fragment.
 */
package com.veldarex.payanyone.presentation.select_bank

import androidx.fragment.app.Fragment

class ViewModelOwnerProvider(private val fragment: Fragment) : () -> Fragment {

    override fun invoke(): Fragment {
        return fragment
    }
}
