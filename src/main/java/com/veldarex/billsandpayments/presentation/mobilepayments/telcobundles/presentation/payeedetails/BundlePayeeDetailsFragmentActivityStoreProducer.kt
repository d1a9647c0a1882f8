/*
 * Returns the host activity's ViewModelStore on every call, so view models are scoped to the
 * activity; requireActivity throws when the fragment is not attached.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.presentation.payeedetails

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class BundlePayeeDetailsFragmentActivityStoreProducer(private val fragment: Fragment) :
    Function0<ViewModelStore> {
    override operator fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
