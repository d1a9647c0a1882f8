package com.veldarex.payanyone.presentation.transactiondetails

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies the given creation extras, or else the default ones of the activity hosting the fragment.
 */
class TransactionDetailsFragmentActivityExtrasProducer(
        private val extrasProducer: Function0<CreationExtras?>?,
        private val fragment: Fragment
): Function0<CreationExtras> {
  override operator fun invoke(): CreationExtras = extrasProducer?.invoke() ?:
  fragment.requireActivity().defaultViewModelCreationExtras

}
