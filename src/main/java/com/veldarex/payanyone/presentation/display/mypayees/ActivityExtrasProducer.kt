/*
 * Supplies the CreationExtras for a view model lookup scoped to the host activity. When invoked,
 * it returns the given producer's result, and falls back to the activity's default creation extras
 * when there is no producer or the producer returns null. requireActivity throws if the fragment
 * is not attached, so it must only be invoked while the fragment is attached.
 */
package com.veldarex.payanyone.presentation.display.mypayees

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ActivityExtrasProducer(extrasProducer: Function0<CreationExtras?>?, fragment: Fragment) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
    val `$extrasProducer`: Function0<CreationExtras?>?
    val `$fragment`: Fragment
    init {
        `$extrasProducer` = extrasProducer
        `$fragment` = fragment
    }
    
    override fun invoke(): CreationExtras {
        return (`$extrasProducer`?.let {
            it.invoke()
        } ?: `$fragment`.requireActivity().defaultViewModelCreationExtras)
    }
    
}
