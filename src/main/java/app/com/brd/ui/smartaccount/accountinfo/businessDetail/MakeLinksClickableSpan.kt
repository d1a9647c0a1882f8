/*
 * Clickable text span that draws its link in the lochmara color without an underline. On a tap, it
 * collapses the selection before running the listener held in link.
 */
package app.com.brd.ui.smartaccount.accountinfo.businessDetail

import android.text.Selection
import android.text.Spannable
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.com.brd.R

open class MakeLinksClickableSpan(open var link: Pair<String, View.OnClickListener>, var textView: TextView) : ClickableSpan() {
    override fun onClick(view: View) {
        // Throws if the tapped view is not a TextView or if its text is not Spannable.
        val selectable = (view as TextView).text
        Selection.setSelection(selectable as Spannable, 0)
        view.invalidate()
        link.second.onClick(view)
    }

    override fun updateDrawState(textPaint: TextPaint) {
        textPaint.color = ContextCompat.getColor(textView.context, R.color.lochmara)
        textPaint.isUnderlineText = false
    }
}
