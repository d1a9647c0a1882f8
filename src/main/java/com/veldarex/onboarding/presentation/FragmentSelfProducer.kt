/*
 * Returns the same fragment instance it was constructed with on every call.
 */
package com.veldarex.onboarding.presentation

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class FragmentSelfProducer(private val fragment: Fragment) : Lambda<Fragment>(0), Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }

}
