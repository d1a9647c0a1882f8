/*
 * Styles and handles one tappable link inside a TextView. ClickableSpan calls updateDrawState
 * whenever the span's text is painted and onClick when that text is tapped; both use the pair and
 * TextView given at construction.
 */
package app.com.brd.ui.smartaccount.cardactivationandsignup.selectcard

import android.text.Selection
import android.text.Spannable
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.com.brd.R
import kotlin.Pair

/**
 * Span that draws its text in the link color without underline
 * and forwards clicks to the link's listener.
 */
class LinkClickableSpan(
    private val link: Pair<String, View.OnClickListener>,
    private val thisMakeLinks: TextView
) : ClickableSpan() {
    override fun onClick(widget: View) {
        val selection: Spannable = (widget as TextView).text as Spannable
        // Moves the selection to offset 0, which drops any highlight the tap left on the span
        // before the link's own listener runs.
        Selection.setSelection(selection, 0)
        // Redraws the widget so the cleared selection is painted at once.
        widget.invalidate()
        link.second.onClick(widget)
    }
    override fun updateDrawState(ds: TextPaint) {
        // Resolves the color through the TextView passed in the constructor, not through the
        // painted widget, so both should share a context.
        ds.color = ContextCompat.getColor(thisMakeLinks.context, R.color.lochmara)
        ds.isUnderlineText = false
    }
}
