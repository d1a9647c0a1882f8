/*
 * Wraps one fragment as a no-argument function that returns that same instance on every call.
 */
package com.veldarex.forgotpassword.presentation.conactverification

import androidx.fragment.app.Fragment

class FragmentProducer : () -> Fragment {

    constructor(fragment: Fragment) {
        this.fragment = fragment
    }

    override fun invoke(): Fragment {
        return fragment
    }

    private val fragment: Fragment

}
