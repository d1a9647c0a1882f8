package com.veldarex.shared.utils.textwatchers

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class CardFieldsWatcher(
    private val fields: List<EditText>,
    private val groupSize: Int = 4,
    private val onCardNumberChanged: (String) -> Unit
) : TextWatcher {

    private var isUpdating = false
    private var currentField: EditText? = null

    fun attach() {
        fields.forEach { it.addTextChangedListener(this) }
    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        currentField = fields.firstOrNull { it.isFocused }
    }

    override fun afterTextChanged(p0: Editable?) {
        if (isUpdating) return
        p0?.let {
            val currentEditText = currentField ?: return@let
            isUpdating = true

            val currentIndex = fields.indexOf(currentEditText)

            // Move focus forward
            if (p0.length == groupSize && currentIndex < fields.lastIndex) {
                fields[currentIndex + 1].requestFocus()
            }

            // Move focus backward when empty
            if (p0.isEmpty() && currentIndex > 0) {
                fields[currentIndex - 1].requestFocus()
            }

            // Combine all fields into one
            val fullCard = fields.joinToString("") { it.text.toString() }
            onCardNumberChanged(fullCard)

            isUpdating = false
        }
    }
}
