/*
 * Produces view-model creation extras: the given producer's result when one is set, otherwise the
 * host activity's default extras.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.add

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

public class ActivityExtrasProducer(
  public val extrasProducer: (() -> CreationExtras)?,
  public val fragment: Fragment,
) : () -> CreationExtras {
  /**
   * The fallback calls requireActivity, which throws if the fragment is not attached.
   */
  public override operator fun invoke(): CreationExtras = extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
