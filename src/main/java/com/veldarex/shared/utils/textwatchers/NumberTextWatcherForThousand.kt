package com.veldarex.shared.utils.textwatchers

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import java.text.DecimalFormat

/**
 * Groups the digits of an amount typed into [editText] in thousands ("1234567.5" -> "1,234,567.5"),
 * keeping the decimal part as typed and the cursor at the end.
 */
class NumberTextWatcherForThousand(private val editText: EditText) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val value = s?.toString().orEmpty()
        if (value.isEmpty()) return
        val plain = value.replace(",", "")
        val whole = plain.substringBefore(".")
        val fraction = if (plain.contains(".")) "." + plain.substringAfter(".") else ""
        val grouped = if (whole.isEmpty()) "" else whole.toBigDecimalOrNull()?.let { DecimalFormat("#,###").format(it) } ?: return
        val formatted = grouped + fraction
        if (formatted != value) {
            editText.removeTextChangedListener(this)
            editText.setText(formatted)
            editText.setSelection(formatted.length)
            editText.addTextChangedListener(this)
        }
    }
}
