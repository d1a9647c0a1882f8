/*
 * Produces the host activity's default ViewModelProvider.Factory on demand; requireActivity throws
 * IllegalStateException if the fragment is not attached yet.
 */
package com.veldarex.signup.presentation.mobilenumber

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ActivityViewModelsDefault3(val fragment: Fragment) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
