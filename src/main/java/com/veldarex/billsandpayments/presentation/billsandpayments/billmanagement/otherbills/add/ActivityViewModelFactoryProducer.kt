/*
 * Supplies the host activity's default view-model factory, read through the fragment each time it
 * is invoked.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.add

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

public class ActivityViewModelFactoryProducer(
  public val fragment: Fragment,
) : () -> ViewModelProvider.Factory {
  /**
   * Throws via requireActivity if the fragment is not attached when invoked.
   */
  public override operator fun invoke(): ViewModelProvider.Factory =
      fragment.requireActivity().defaultViewModelProviderFactory
}
