/*
 * Moves focus as the third four-digit card group is edited: forward to the last group once it
 * holds four characters, and back to the second group when a deletion empties it.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.ccb.add

import android.text.Editable
import android.text.TextWatcher
import com.veldarex.shared.databinding.ComponentAtmCardEditableBinding

class AddCCBillFragmentOnViewReadyLambda7Lambda6DoOnTextChanged3(private val binding: ComponentAtmCardEditableBinding) : TextWatcher {
    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
        if (charSequence != null && charSequence.length == 4) {
            binding.cardNumberLastFour.requestFocus()
        }

        // count below before marks a deletion, so only removing the last character jumps back.
        if (count < before && charSequence != null && charSequence.length == 0) {
            binding.cardNumberSecondFour.requestFocus()
        }

    }
    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun afterTextChanged(s: Editable?) {

    }
}
