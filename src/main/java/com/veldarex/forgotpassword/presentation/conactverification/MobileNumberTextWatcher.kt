/*
 * Copies the mobile-number field's text into the view model's mobileNumber on every change. Only
 * onTextChanged does work; the other two callbacks are empty.
 */
package com.veldarex.forgotpassword.presentation.conactverification

import android.text.Editable
import android.text.TextWatcher

class MobileNumberTextWatcher(private val fragment: ContactVerificationFragment) : TextWatcher {

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        fragment.viewModel.mobileNumber.value = s.toString()
    }

    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }
}
