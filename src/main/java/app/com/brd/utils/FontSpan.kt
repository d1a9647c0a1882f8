/*
 * A typeface span that sets the text color and a given Typeface. It adds synthetic bold or italic
 * only where both the paint's current typeface and the new one carry that style.
 */
package app.com.brd.utils

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

class FontSpan(type: String = "", val fontColor: Int, val newType: Typeface) : TypefaceSpan(type) {

    override fun updateDrawState(paint: TextPaint) {
        applyCustomSpan(paint)
    }

    private fun applyCustomSpan(paint: TextPaint) {
        paint.color = fontColor
        val oldType = paint.typeface
        val oldStyle = oldType.style
        // Bitwise AND of the two styles. For example, if the paint's typeface is plain and newType
        // is bold, no fake bold is added.
        val newStyle = oldStyle and newType.style
        if (newStyle and Typeface.BOLD != 0) {
            paint.isFakeBoldText = true
        }
        if (newStyle and Typeface.ITALIC != 0) {
            // A negative skew slants glyphs to the right, giving a synthetic italic.
            paint.textSkewX = -0.25f
        }
        paint.typeface = newType
    }

    /**
     * Applying the same changes when measuring keeps text widths consistent with what is drawn.
     */
    override fun updateMeasureState(paint: TextPaint) {
        applyCustomSpan(paint)
    }
}
