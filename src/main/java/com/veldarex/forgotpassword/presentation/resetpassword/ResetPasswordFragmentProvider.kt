/*
 * Wraps one Fragment as a function that returns that same instance.
 */
package com.veldarex.forgotpassword.presentation.resetpassword

import androidx.fragment.app.Fragment

class ResetPasswordFragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke() = fragment
}
