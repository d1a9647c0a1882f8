/*
 * Passes each collected Boolean straight to the visibility extension on the fragment's error text
 * view, with no filtering or mapping.
 */
package com.veldarex.signup.presentation.createusername

import com.veldarex.shared.extensions.visibility

internal class SignUpECCreateUserNameFragmentAddObservers4(private val fragment :
    SignUpECCreateUserNameFragment) :
    suspend (Boolean) -> Unit {
    override suspend fun invoke(visible: Boolean) {
        fragment.binding.tvError.visibility(visible)
    }
}
