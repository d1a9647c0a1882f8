/*
 * Wraps a fixed Fragment as a no-argument producer; because Function0 is covariant, it also fits
 * ownerProducer in ViewModelResolver.
 */
package com.veldarex.moreoptions.presentation.dormancyremoval.dormantaccountactivation

import androidx.fragment.app.Fragment

import kotlin.jvm.functions.Function0

class FragmentProducer(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke() = fragment
}
