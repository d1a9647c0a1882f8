/*
 * Formats date input as it is typed. After listen() installs a watcher, each edit is reduced to
 * its first eight digits and rewritten with a slash after the second and the fourth digit. The
 * rewrite feeds the same watcher again, so a flag stops the nested call.
 */
package app.com.brd.utils

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText
import java.util.Date

/**
 * Date field of the forms (CNIC expiry, cheque date): [listen] keeps typed digits in the
 * dd/MM/yyyy shape; [minDate] and [maxDate] are the range its screen allows.
 */
class DateEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TextInputEditText(context, attrs) {

    var minDate: Date? = null
    var maxDate: Date? = null

    fun listen() {
        addTextChangedListener(object : TextWatcher {
            // Set while the watcher rewrites the text, because s.replace fires afterTextChanged
            // again and that nested call must return at once.
            private var editing = false
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (editing || s == null) return
                // For example, "12/03/20245" keeps the digits "12032024" and is shaped as
                // "12/03/2024". Deleting the digit after "12/" leaves "12", so the slash goes with
                // it.
                val digits = s.filter { it.isDigit() }.take(8)
                val shaped = buildString {
                    digits.forEachIndexed { index, c ->
                        if (index == 2 || index == 4) append('/')
                        append(c)
                    }
                }
                // Text holding any character other than digits and slashes, such as "12-03", is
                // left as typed.
                if (shaped != s.toString() && s.none { !it.isDigit() && it != '/' }) {
                    editing = true
                    s.replace(0, s.length, shaped)
                    editing = false
                }
            }
        })
    }
}
