/*
 * Draws one link in a TextView in the lochmara colour with no underline. On tap, it clears the
 * text selection, redraws the view, then runs the listener paired with the link.
 */
package app.com.brd.ui.smartaccount.accountinfo.guidelines

import android.text.Selection
import android.text.Spannable
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import app.com.brd.R

import kotlin.Pair

class SAGuideLinesFragmentClickableSpan internal constructor(
    private val link: Pair<String, View.OnClickListener>,
    private val linksView: TextView
) : ClickableSpan() {

    override fun onClick(widget: View) {
        val spannable = (widget as TextView).text
        // Collapsing the selection to 0 drops the highlight left by the tap. This cast and the one
        // above fail unless the widget is a TextView holding Spannable text.
        Selection.setSelection(spannable as Spannable, 0)
        widget.invalidate()
        link.second.onClick(widget)
    }

    override fun updateDrawState(textPaint: TextPaint) {
        textPaint.color = ContextCompat.getColor(linksView.context, R.color.lochmara)
        textPaint.isUnderlineText = false
    }
}
