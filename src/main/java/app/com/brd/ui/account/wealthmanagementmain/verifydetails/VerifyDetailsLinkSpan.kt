/*
 * A clickable text span that passes clicks to the listener held in the link pair and draws the
 * linked text in the lochmara color with no underline.
 */
package app.com.brd.ui.account.wealthmanagementmain.verifydetails

import android.text.Selection
import android.text.Spannable
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.com.brd.R

class VerifyDetailsLinkSpan(private val link: Pair<String, View.OnClickListener>, private val hostView: TextView) : ClickableSpan() {
    override fun onClick(view: View) {
        (view as TextView).let {
            // Moving the selection to 0 collapses any selection left by the tap before the
            // listener runs.
            Selection.setSelection((it.text as Spannable), 0)
            it.invalidate()
            link.second.onClick(it)
        }
    }

    override fun updateDrawState(paint: TextPaint) {
        // updateDrawState gets no view, so the color is resolved through hostView's context.
        paint.color = ContextCompat.getColor(hostView.context, R.color.lochmara)
        paint.isUnderlineText = false
    }
}
