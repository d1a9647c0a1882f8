package app.com.brd.utils.extensions

import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

/**
 * Writes [text] followed by [linkText] into [textView], the link text opening the terms through [onClick] (the
 * review screens' "by tapping continue ... terms and conditions" line).
 */
fun implementTermsAndCondition(textView: TextView, text: String, linkText: String, onClick: () -> Unit) {
    val builder = SpannableStringBuilder(text).append(' ').append(linkText)
    builder.setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) = onClick()

        override fun updateDrawState(ds: TextPaint) {
            ds.color = ds.linkColor
            ds.isUnderlineText = false
        }
    }, builder.length - linkText.length, builder.length, 0)
    textView.movementMethod = LinkMovementMethod.getInstance()
    textView.setText(builder, TextView.BufferType.SPANNABLE)
}
