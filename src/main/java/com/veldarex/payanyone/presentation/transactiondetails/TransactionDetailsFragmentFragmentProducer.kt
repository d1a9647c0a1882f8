/*
 * Returns the fragment it was given, unchanged, every time it is invoked.
 */
package com.veldarex.payanyone.presentation.transactiondetails

import androidx.fragment.app.Fragment

class TransactionDetailsFragmentFragmentProducer(private val fragment: Fragment): Function0<Fragment> {
  override operator fun invoke(): Fragment = fragment

}
