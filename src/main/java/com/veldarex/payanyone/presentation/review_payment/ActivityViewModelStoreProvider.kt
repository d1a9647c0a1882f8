/*
 * Returns the hosting activity's ViewModelStore, so view models kept in it outlive the fragment
 * and are shared with the activity.
 */
package com.veldarex.payanyone.presentation.review_payment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val fragment: Fragment) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
