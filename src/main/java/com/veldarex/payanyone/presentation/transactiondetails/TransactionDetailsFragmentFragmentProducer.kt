package com.veldarex.payanyone.presentation.transactiondetails

import androidx.fragment.app.Fragment

class TransactionDetailsFragmentFragmentProducer(private val thisViewModel: Fragment): Function0<Fragment> {
  override operator fun invoke(): Fragment = thisViewModel

}
