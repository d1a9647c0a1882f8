package com.veldarex.payanyone.presentation.transactiondetails

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Supplies the ViewModelStore of the activity hosting the fragment.
 */
class TransactionDetailsFragmentActivityStoreProducer(private val fragment: Fragment):
        Function0<ViewModelStore> {
  override operator fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore

}
