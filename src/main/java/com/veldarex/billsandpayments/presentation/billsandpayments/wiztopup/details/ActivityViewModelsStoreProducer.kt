package com.veldarex.billsandpayments.presentation.billsandpayments.wiztopup.details

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelsStoreProducer(
  private val thisActivityViewModels: Fragment,
) : Function0<ViewModelStore> {
  override fun invoke(): ViewModelStore = thisActivityViewModels.requireActivity().viewModelStore
}
