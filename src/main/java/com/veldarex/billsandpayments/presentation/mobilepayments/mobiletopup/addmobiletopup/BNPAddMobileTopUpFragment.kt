package com.veldarex.billsandpayments.presentation.mobilepayments.mobiletopup.addmobiletopup

import android.view.LayoutInflater
import android.view.ViewGroup

import com.veldarex.billsandpayments.databinding.BnpFragmentAddMobileTopUpBinding

/** Reference to [BnpFragmentAddMobileTopUpBinding.inflate] used to create the fragment's binding. */
internal object InflateReference : Function3<LayoutInflater, ViewGroup?, Boolean, BnpFragmentAddMobileTopUpBinding> by BnpFragmentAddMobileTopUpBinding::inflate
