/*
 * Returns the same Fragment passed to its constructor on every invoke, as a Function0 producer.
 */
package com.veldarex.signup.presentation.createusername

import androidx.fragment.app.Fragment

class SignUpECCreateUserNameFragmentSpecialInlinedViewModelDefault1(
    internal val fragment: Fragment,
) : Function0<Fragment> {

    override fun invoke(): Fragment {
        return fragment
    }
}
