/*
 * Supplies the ViewModelStore of the activity that hosts the given fragment as a zero-argument
 * function, so view models it creates are scoped to that activity.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.add.reviewadd

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class ActivityStoreProvider(private val fragment: Fragment) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
