/*
 * One watcher is shared by several EditText fields and registered on each by attach. onTextChanged
 * records the focused field, and afterTextChanged moves focus forward when it fills or back when
 * it empties. It then passes the joined text of all fields to onCardNumberChanged.
 */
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
    /**
     * Stays null when no field has focus, and afterTextChanged then does nothing.
     */
    private var currentField: EditText? = null

    fun attach() {
        fields.forEach { it.addTextChangedListener(this) }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        currentField = fields.firstOrNull { it.isFocused }
    }

    override fun afterTextChanged(editable: Editable?) {
        if (isUpdating) return
        editable?.let {
            val currentEditText = currentField ?: return@let
            isUpdating = true

            val currentIndex = fields.indexOf(currentEditText)

            // Move focus forward
            if (editable.length == groupSize && currentIndex < fields.lastIndex) {
                fields[currentIndex + 1].requestFocus()
            }

            // Move focus backward when empty
            if (editable.isEmpty() && currentIndex > 0) {
                fields[currentIndex - 1].requestFocus()
            }

            // Combine all fields into one
            val fullCard = fields.joinToString("") { it.text.toString() }
            onCardNumberChanged(fullCard)

            isUpdating = false
        }
    }
}
