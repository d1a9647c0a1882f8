/*
 * Supplies ViewModel creation extras, using the caller's producer when one is given and otherwise
 * the host activity's defaults.
 */
package com.veldarex.payanyone.presentation.display.favourites

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityExtrasProducer(
  private val extrasProducer: (() -> CreationExtras)?,
  private val fragment: Fragment
) : () -> CreationExtras {
  /**
   * Without a producer this calls requireActivity, which throws if the fragment is not attached to
   * an activity.
   */
  override fun invoke(): CreationExtras = extrasProducer?.invoke()
      ?: fragment.requireActivity().defaultViewModelCreationExtras
}
