/*
 * Acts as a no-argument back-press callback that navigates back from the set-up password fragment.
 */
package com.veldarex.signup.presentation.setuppassword

import com.veldarex.shared.extensions.navigateBack

internal class SignUpECSetUpPasswordFragmentOnBackPress1(private val receiver: Any) :
    Function0<Unit> {
    override fun invoke() {
        this.invoke_2();
    }

    /**
     * The receiver is cast when called, so a receiver of another type throws ClassCastException.
     */
    fun invoke_2() {
       (this.receiver as SignUpECSetUpPasswordFragment).navigateBack();
    }
}
