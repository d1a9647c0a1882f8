/*
 * Mirrors the new-password field into the fragment's view model, writing newPassword whenever the
 * text changes.
 */
package com.veldarex.forgotpassword.presentation.resetpassword

import android.text.Editable
import android.text.TextWatcher

class NewPasswordTextWatcher(private val fragment: ResetPasswordFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Writes the whole current text, not only the changed span, so the value always matches
        // the field.
        fragment.viewModel.newPassword.value = s.toString()
    }

    override fun afterTextChanged(s: Editable?) {}
}
