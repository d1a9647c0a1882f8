package app.com.brd.utils

import android.text.Editable
import android.text.TextWatcher

/**
 * No-op callbacks, so subclasses override only the ones they need.
 */
open class BaseTextWatcher : TextWatcher {
    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }

    override fun onTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {

    }

    override fun afterTextChanged(p0: Editable?) {

    }
}
