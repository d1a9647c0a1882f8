/*
 * Returns the fragment itself, which fits the () -> ViewModelStoreOwner owner producer, since a
 * Fragment is a ViewModelStoreOwner.
 */
package com.veldarex.signup.presentation.mobilenumber

import androidx.fragment.app.Fragment

internal class ViewModelDefault1(val fragment: Fragment) : () -> Fragment {

    override fun invoke(): Fragment {
        return fragment
    }
}
