/*
 * Wraps one fixed fragment as a producer that always returns that fragment.
 */
package com.veldarex.signup.presentation.setuppassword

import androidx.fragment.app.Fragment

class SetUpPasswordFragmentProducer(private val fragment: Fragment) :
    () -> Fragment {

    override fun invoke(): Fragment {
        return fragment
    }
}
