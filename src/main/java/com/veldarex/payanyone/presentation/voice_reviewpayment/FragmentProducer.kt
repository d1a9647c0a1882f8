/*
 * Wraps a fragment in a zero-argument function that always returns that same fragment.
 */
package com.veldarex.payanyone.presentation.voice_reviewpayment

import androidx.fragment.app.Fragment

public class FragmentProducer(private val fragment: Fragment) : Function0<Fragment> {
    public override fun invoke(): Fragment {
        return fragment
    }
}
