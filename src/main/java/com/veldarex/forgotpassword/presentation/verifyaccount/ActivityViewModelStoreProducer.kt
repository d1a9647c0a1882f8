/*
 * Yields the host activity's view model store, so view models can be shared across its fragments.
 */
package com.veldarex.forgotpassword.presentation.verifyaccount

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer(
    private val fragment: Fragment,
) : () -> ViewModelStore {

    override fun invoke() = fragment.requireActivity().viewModelStore
}
