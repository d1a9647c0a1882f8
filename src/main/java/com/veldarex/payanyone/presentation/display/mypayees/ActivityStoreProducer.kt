/*
 * Hands out the host activity's ViewModelStore, so any view model kept in it is shared with the
 * activity instead of being tied to the fragment. The fragment must be attached when this is
 * invoked.
 */
package com.veldarex.payanyone.presentation.display.mypayees

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ActivityStoreProducer(fragment: Fragment) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    val `$fragment`: Fragment
    init {
        `$fragment` = fragment
    }
    
    override fun invoke(): ViewModelStore {
        return `$fragment`.requireActivity().viewModelStore
    }
    
}
