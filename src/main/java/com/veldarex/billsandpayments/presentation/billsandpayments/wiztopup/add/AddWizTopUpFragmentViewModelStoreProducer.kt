/*
 * Returns the host activity's ViewModelStore, so view models obtained through it are scoped to the
 * activity.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.wiztopup.add

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class AddWizTopUpFragmentViewModelStoreProducer(private val owner: Fragment) : Lambda<ViewModelStore>(0), () -> ViewModelStore {
    override fun invoke(): ViewModelStore = owner.requireActivity().viewModelStore
}
