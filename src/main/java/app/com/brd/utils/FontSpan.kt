package app.com.brd.utils

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

class FontSpan(type: String = "", val fontColor: Int, val newType: Typeface) : TypefaceSpan(type) {

    override fun updateDrawState(p0: TextPaint) {
        applyCustomSpan(p0)
    }

    private fun applyCustomSpan(p0: TextPaint) {
        p0.color = fontColor
        val oldType = p0.typeface
        val oldStyle = oldType.style
        val newStyle = oldStyle and newType.style
        if (newStyle and Typeface.BOLD != 0) {
            p0.isFakeBoldText = true
        }
        if (newStyle and Typeface.ITALIC != 0) {
            p0.textSkewX = -0.25f
        }
        p0.typeface = newType
    }

    override fun updateMeasureState(p0: TextPaint) {
        applyCustomSpan(p0)
    }
}
