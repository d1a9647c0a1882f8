/*
 * Produces the host activity's default ViewModelProvider.Factory. It reads the factory through
 * requireActivity on each call, so it must be invoked only while the fragment is attached to an
 * activity.
 */
package com.veldarex.payanyone.presentation.display.mypayees

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ActivityFactoryProducer(fragment: Fragment) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    val `$fragment`: Fragment
    init {
        `$fragment` = fragment
    }
    
    override fun invoke(): ViewModelProvider.Factory {
        return `$fragment`.requireActivity().defaultViewModelProviderFactory
    }
    
}
