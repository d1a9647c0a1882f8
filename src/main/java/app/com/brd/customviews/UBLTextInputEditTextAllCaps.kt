/*
 * Material text input that, by default, adds an all-caps filter and an EmojiExcludeFilter once at
 * construction, according to a boolean styled attribute.
 */
package app.com.brd.customviews

import android.content.Context
import android.content.res.TypedArray
import android.text.InputFilter
import android.util.AttributeSet

import app.com.brd.R
import app.com.brd.utils.EmojiExcludeFilter

import com.google.android.material.textfield.TextInputEditText

import kotlin.properties.Delegates

class UBLTextInputEditTextAllCaps(
    context: Context,
    attrs: AttributeSet?,
) : TextInputEditText(
    context,
    attrs,
) {

    /**
     * Reading this before the init block assigns it throws, since the notNull delegate has no
     * initial value.
     */
    private var shouldAllCaps by Delegates.notNull<Boolean>()

    init {
        val array: TypedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.UBLTextInputEditTextAllCaps,
        )
        try {
            // Index 0 is the first attribute of the styleable; when the layout omits it the
            // default true leaves all-caps on.
            shouldAllCaps = array.getBoolean(0, true)
        } finally {
            // Runs in finally so the TypedArray is returned even if reading fails.
            array.recycle()
        }
        setFilterOfAllCaps(shouldAllCaps)
    }

    private fun setFilterOfAllCaps(shouldAllCaps: Boolean) {
        if (shouldAllCaps) {
            // Added after the filters the layout set (e.g. android:maxLength), which setFilters would otherwise replace.
            this.setFilters(filters + arrayOf<InputFilter>(InputFilter.AllCaps(), EmojiExcludeFilter()))
        }
    }
}
