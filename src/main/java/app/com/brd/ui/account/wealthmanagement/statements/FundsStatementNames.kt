/*
 * Decodes two strings once, when the object is first accessed, by calling
 * FundsStatementDecoder.decodeInto with an offset, key and length for each, and interns the
 * results. FundsStatementInflater passes them as its function reference's name and signature.
 */
package app.com.brd.ui.account.wealthmanagement.statements

import android.os.Process
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration

internal object FundsStatementNames {
    val first: String
    val second: String

    init {
        val firstOffset = View.MeasureSpec.getMode(0)
        val firstKey = (Process.getGidForName("") + 8397).toChar()
        val firstLength = TextUtils.indexOf("", "", 0) + 7
        val firstResult = arrayOfNulls<Any>(1)
        FundsStatementDecoder.decodeInto(firstOffset, firstKey, firstLength, firstResult)
        // intern makes equal strings share one instance; the cast relies on decodeInto filling
        // slot 0, which it does on every normal return.
        first = (firstResult[0] as String).intern()
        val secondOffset = (ViewConfiguration.getEdgeSlop() shr 16) + 7
        val secondKey = (Gravity.getAbsoluteGravity(0, 0) + 41635).toChar()
        val secondLength = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 118
        val secondResult = arrayOfNulls<Any>(1)
        FundsStatementDecoder.decodeInto(secondOffset, secondKey, secondLength, secondResult)
        second = (secondResult[0] as String).intern()
    }
}
