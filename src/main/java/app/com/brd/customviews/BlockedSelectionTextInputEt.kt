/*
 * Keeps the cursor of a Material text field pinned to the end of its text.
 */
package app.com.brd.customviews

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText

class BlockedSelectionTextInputEt @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    TextInputEditText(context, attributeSet) {

    override fun onSelectionChanged(start: Int, end: Int) {
        // Any cursor move or range selection is reset to the end, so the user cannot edit mid-text
        // or select a range.
        setSelection(this.length())
        super.onSelectionChanged(start, end)
    }
}
