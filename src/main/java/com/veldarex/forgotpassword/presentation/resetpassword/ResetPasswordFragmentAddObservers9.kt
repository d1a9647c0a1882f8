/*
 * Reacts to a Boolean delivered through the suspending call by showing or hiding the re-enter
 * password field in the fragment's password layout.
 */
package com.veldarex.forgotpassword.presentation.resetpassword

import android.view.View
import com.veldarex.forgotpassword.databinding.FragmentResetPasswordCrdBinding
import com.veldarex.shared.extensions.clear

internal class ResetPasswordFragmentAddObservers9(
    private val resetPasswordFragment: ResetPasswordFragment
) : suspend (Boolean) -> Unit {

    // Shows the re-enter password field, or hides it and resets its content.
    override suspend fun invoke(setupPasswordValidation: Boolean) {
        val binding = (resetPasswordFragment.binding as FragmentResetPasswordCrdBinding)

        if (!setupPasswordValidation) {
            binding.passwordLayout.reenterPasswordIl.visibility = View.GONE
            binding.passwordLayout.reenterPassword.clear()
            // The view model value is emptied along with the text box, so neither the screen nor
            // the view model keeps an old re-entry while the field is hidden.
            resetPasswordFragment.viewModel.reenterPassword.value = ""
        } else {
            binding.passwordLayout.reenterPasswordIl.visibility = View.VISIBLE
        }
    }
}
