/*
 * Reacts to create-username view model events as a suspend function object: the password-screen
 * event builds directions carrying the user name, cnic and mobile, and navigation runs only in the
 * fragment's out-animation callback.
 */
package com.veldarex.signup.presentation.createusername

import androidx.navigation.fragment.findNavController

internal class SignUpECCreateUserNameFragmentAddObservers2(private val fragment :
    SignUpECCreateUserNameFragment) :
    suspend (SignUpECCreateUserNameViewModel.Events) -> Unit {
    override suspend fun invoke(event: SignUpECCreateUserNameViewModel.Events) {
        when (event) {
            is SignUpECCreateUserNameViewModel.Events.NavigateToCreatePasswordScreen -> {
                val directions =
                    SignUpECCreateUserNameFragmentDirections.actionSignUpECCreateUserNameFragmentToSignUpECSetUpPasswordFragment(
                        event.userName, event.cnic, event.mobile
                    )
                // Navigate only once the exit animation has finished
                fragment.buildOutAnimation(true) {
                    fragment.findNavController().navigate(directions)
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
