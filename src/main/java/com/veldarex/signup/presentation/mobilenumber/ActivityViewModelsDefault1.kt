/*
 * Produces the host activity's ViewModelStore on demand, for view models scoped to the activity
 * rather than to this fragment.
 */
package com.veldarex.signup.presentation.mobilenumber

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelsDefault1(val fragment: Fragment) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
