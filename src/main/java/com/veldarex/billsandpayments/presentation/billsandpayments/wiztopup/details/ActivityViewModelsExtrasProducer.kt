/*
 * Supplies view-model creation extras: the given producer's result wins, and a missing producer or
 * a null result falls back to the host activity's defaults.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.wiztopup.details

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityViewModelsExtrasProducer(
  private val extrasProducer: (() -> CreationExtras?)?,
  private val fragment: Fragment,
) : Function0<CreationExtras> {

  override fun invoke(): CreationExtras =
    extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
