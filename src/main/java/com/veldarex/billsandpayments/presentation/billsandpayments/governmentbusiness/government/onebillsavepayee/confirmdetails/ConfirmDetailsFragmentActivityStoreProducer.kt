/*
 * Returns the host activity's view model store, so view models kept there are shared with the
 * activity and outlive this fragment.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.government.onebillsavepayee.confirmdetails

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ConfirmDetailsFragmentActivityStoreProducer(
    private val activityViewModels: Fragment,
) : Function0<ViewModelStore> {
    override operator fun invoke(): ViewModelStore = activityViewModels.requireActivity().viewModelStore
}
