/*
 * Yields the hosting activity's ViewModelStore at call time; requireActivity throws if the
 * fragment is not attached.
 */
package com.veldarex.signup.presentation.signupecbmv

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityStoreProducer(private val fragment: Fragment) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
