package com.veldarex.payanyone.presentation.transactiondetails

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Supplies the default ViewModel factory of the activity hosting the fragment.
 */
class TransactionDetailsFragmentActivityFactoryProducer(private val fragment: Fragment):
        Function0<ViewModelProvider.Factory> {
  override operator fun invoke(): ViewModelProvider.Factory =
          fragment.requireActivity().defaultViewModelProviderFactory

}
