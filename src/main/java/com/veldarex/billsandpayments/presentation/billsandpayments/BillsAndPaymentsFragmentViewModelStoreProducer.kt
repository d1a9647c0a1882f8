/*
 * Supplies the host activity's ViewModelStore, so view models kept there live with the activity
 * rather than this fragment.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class BillsAndPaymentsFragmentViewModelStoreProducer(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke() = fragment.requireActivity().viewModelStore
}
