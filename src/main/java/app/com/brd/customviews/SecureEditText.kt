/*
 * Text field that collapses any range selection to a caret at its end and then drops focus.
 */
package app.com.brd.customviews

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText

class SecureEditText(context: Context, attrs: AttributeSet?) : TextInputEditText(context, attrs) {
    public override fun onSelectionChanged(start: Int, end: Int) {
        super.onSelectionChanged(start, end)
        // A plain caret has equal start and end and is left alone.
        if (start < end) {
            setSelection(end)
            clearFocus()
        }
    }
}
