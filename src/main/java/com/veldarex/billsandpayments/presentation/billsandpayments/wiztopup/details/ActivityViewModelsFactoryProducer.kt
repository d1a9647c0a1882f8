package com.veldarex.billsandpayments.presentation.billsandpayments.wiztopup.details

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelsFactoryProducer(
  private val thisActivityViewModels: Fragment,
) : Function0<ViewModelProvider.Factory> {
  override fun invoke(): ViewModelProvider.Factory =
    thisActivityViewModels.requireActivity().defaultViewModelProviderFactory
}
