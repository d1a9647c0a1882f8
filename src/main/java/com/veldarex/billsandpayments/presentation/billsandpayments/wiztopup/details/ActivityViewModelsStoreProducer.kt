/*
 * Hands out the host activity's view-model store, so the resulting view models are scoped to the
 * activity instead of the fragment.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.wiztopup.details

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelsStoreProducer(
  private val fragment: Fragment,
) : Function0<ViewModelStore> {
  override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
