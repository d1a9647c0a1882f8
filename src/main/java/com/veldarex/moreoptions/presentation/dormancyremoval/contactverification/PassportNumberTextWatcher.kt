/*
 * Copies an edit field's text into the fragment's view model: each text change writes the current
 * text into passportNumber.
 */
package com.veldarex.moreoptions.presentation.dormancyremoval.contactverification

import android.text.Editable
import android.text.TextWatcher

internal class PassportNumberTextWatcher(private val fragment: DormancyContactVerificationFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // Not implemented
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Stores the full text, not just the changed span, so each call replaces the previous
        // value.
        fragment.viewModel.passportNumber.value = s.toString()
    }

    override fun afterTextChanged(s: Editable?) {
        // Not implemented
    }
}
