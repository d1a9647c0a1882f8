package app.com.brd.utils.extensions

import android.text.Editable
import android.widget.EditText
import app.com.brd.utils.BaseTextWatcher
import app.com.brd.utils.formatter.ITextFormatter

/** Shows what is typed in the form that [formatter] gives it, keeping the cursor at the end. */
fun EditText.addWatcherWithFormatter(formatter: ITextFormatter) {
    addTextChangedListener(object : BaseTextWatcher() {
        override fun afterTextChanged(s: Editable?) {
            val text = s?.toString().orEmpty()
            val formatted = formatter.formatText(text)
            if (formatted != text) {
                removeTextChangedListener(this)
                setText(formatted)
                setSelection(formatted.length)
                addTextChangedListener(this)
            }
        }
    })
}
