/*
 * Watches the last four-digit card group and only moves focus backward, to the third group, when a
 * deletion leaves it empty; being the final group, it has no forward move.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.ccb.add

import android.text.Editable
import android.text.TextWatcher
import com.veldarex.shared.databinding.ComponentAtmCardEditableBinding

class AddCCBillFragmentOnViewReadyLambda7Lambda6DoOnTextChanged4(private val binding: ComponentAtmCardEditableBinding) : TextWatcher {
    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {

        // count below before marks a deletion, so typing into an empty field keeps focus here.
        if (count < before && charSequence != null && charSequence.length == 0) {
            binding.cardNumberThirdFour.requestFocus()
        }

    }

    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun afterTextChanged(s: Editable?) {

    }
}
