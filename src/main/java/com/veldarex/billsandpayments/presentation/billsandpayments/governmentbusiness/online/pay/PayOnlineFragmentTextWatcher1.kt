/*
 * Copies the watched field's text into the view model's consumer number on each change, but only
 * while the psidIl input is visible. The before and after callbacks do nothing.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.pay

import android.text.Editable
import android.text.TextWatcher
import com.elnorel.shared.extensions.fiIsVisible
import com.veldarex.billsandpayments.databinding.FragmentPayGovernmentBinding

class PayOnlineFragmentTextWatcher1(
    private val binding: FragmentPayGovernmentBinding,
    private val fragment: PayOnlineFragment
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // While psidIl is hidden, edits are dropped and the view model keeps its last value.
        if (binding.psidIl.fiIsVisible()) {
            val viewModel = fragment.getViewModel
            // A null CharSequence becomes the four-letter string "null" through toString.
            viewModel.consumerNumber.value = s.toString()
        }
    }

    override fun afterTextChanged(s: Editable?) {}
}
