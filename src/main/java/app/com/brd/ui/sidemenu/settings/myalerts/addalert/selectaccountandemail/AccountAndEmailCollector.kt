/*
 * Handles events from the select-account-and-email view model on behalf of the fragment it wraps.
 * An AccountAndEmail event plays the fragment's out animation and then navigates on to
 * transaction-type selection, carrying the event's ids and email plus the view model's current
 * details. A ShowError event shows an OK dialog with a title built at run time by decodeString,
 * and both dialog callbacks animate out and navigate back. decodeString walks a char table through
 * three methods found via MethodLookup, and buildName supplies their names.
 */
package app.com.brd.ui.sidemenu.settings.myalerts.addalert.selectaccountandemail

import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.ViewConfiguration
import androidx.navigation.fragment.findNavController
import app.com.brd.data.models.myalertsmodels.GetAlertInfo
import app.com.brd.ui.sidemenu.settings.myalerts.addalert.selectaccountandemail.SelectAccountAndEmailViewModel.AccountAndEmailEvents
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.show
import kotlinx.coroutines.flow.FlowCollector
import app.reflect.IntHolder
import reflect.MethodLookup
import java.lang.reflect.Method

internal class AccountAndEmailCollector(private val email: SelectAccountAndEmail) : FlowCollector<AccountAndEmailEvents> {
    override suspend fun emit(events: AccountAndEmailEvents) {
        when (events) {
            is AccountAndEmailEvents.AccountAndEmail -> {
                email.buildOutAnimation(true) {
                    // The nullable cast lets a null details value pass through as null, while a
                    // non-null value of another type throws ClassCastException.
                    val direction = SelectAccountAndEmailDirections.actionSelectAccountAndEmailToSelectTransactionType(events.accountId, events.email, events.alertId, (email.getViewModel.details.value as GetAlertInfo.DataTable?))
                    // Navigation sits inside the callback handed to buildOutAnimation, so it runs
                    // only when that callback is invoked, not straight after the animation call.
                    email.findNavController().navigate(direction)
                }
            }
            is AccountAndEmailEvents.ShowError -> {
                // Only the sign of the max volume matters here: it is folded to 1, 0 or -1 and
                // subtracted from a constant to form the key char.
                val maxVolume = AudioTrack.getMaxVolume()
                val title = decodeString(
                    ViewConfiguration.getLongPressTimeout() shr 16,
                    (48192 - (if (maxVolume > 0f) 1 else if (maxVolume == 0f) 0 else -1)).toChar(),
                    Drawable.resolveOpacity(0, 0) + 6
                ).intern()
                // The named onClick and the trailing lambda both run the same
                // animate-out-then-navigate-back sequence, so either dialog callback leaves the
                // screen the same way.
                DialogBox.ok(
                    events.msg,
                    title = title,
                    onClick = {
                        email.buildOutAnimation {
                            email.navigateBack()
                        }
                    }
                ) {
                    email.buildOutAnimation {
                        email.navigateBack()
                    }
                }.show(email.childFragmentManager)
            }
        }
    }

    companion object {
        private val nameBytes = byteArrayOf()
        private val encodedChars = charArrayOf()
        private val decodeKey = -1387387144376459178L

        // Decodes a run of characters from the encoded table through reflectively resolved helpers.
        private fun decodeString(offset: Int, key: Char, length: Int): String {
            // The holder's index is the loop counter, and only the third reflective call advances
            // it, so both loops depend on that call to terminate.
            val holder = IntHolder()
            val values = LongArray(length)
            holder.index = 0
            while (holder.index < length) {
                val index = holder.index
                // offset plus every index below length must fall inside encodedChars, or this read
                // throws ArrayIndexOutOfBoundsException.
                val encoded = encodedChars[offset + index]
                val mixed: Long
                try {
                    // The cache is checked first, and the method is resolved only on a miss. The
                    // resolve arguments are built from platform calls whose results are reduced to
                    // signs or shifted values.
                    var method = MethodLookup.getCached(-723015336)
                    if (method == null) {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        method = MethodLookup.resolve(
                            111 - TextUtils.lastIndexOf("", '0', 0, 0),
                            (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 6,
                            ((if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) - 1).toChar(),
                            1787546822,
                            false,
                            buildName(0, 0, 0),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                        )
                    }
                    // The char's code point goes in, and the boxed result is cast to Long.
                    mixed = (method as Method).invoke(null, encoded.code) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions thrown by the target in
                    // InvocationTargetException. Rethrowing the cause surfaces the original
                    // exception, and any other failure is rethrown unchanged.
                    throw e.cause ?: e
                }
                val decoded: Long
                try {
                    var method = MethodLookup.getCached(-1106379734)
                    if (method == null) {
                        val fraction = TypedValue.complexToFraction(0, 0f, 0f)
                        method = MethodLookup.resolve(
                            ImageFormat.getBitsPerPixel(0) + 536,
                            3 - (if (fraction > 0f) 1 else if (fraction == 0f) 0 else -1),
                            TextUtils.indexOf("", "", 0, 0).toChar(),
                            6396340,
                            false,
                            buildName(0, 0, 1),
                            arrayOf<Class<*>?>(Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        )
                    }
                    // index was captured before the advance call, so the position passed here
                    // matches the slot the result is stored in.
                    decoded = (method as Method).invoke(null, mixed, index.toLong(), decodeKey, key.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                values[index] = decoded
                try {
                    // The same cache id is used in the second loop, so both loops resolve one
                    // shared advance method.
                    var method = MethodLookup.getCached(-1087935850)
                    if (method == null) {
                        val complexFloat = TypedValue.complexToFloat(0)
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        method = MethodLookup.resolve(
                            414 - (if (complexFloat > 0f) 1 else if (complexFloat == 0f) 0 else -1),
                            (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 10,
                            (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
                            21696264,
                            false,
                            buildName(0, 0, 2),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    // advances holder.index
                    (method as Method).invoke(null, holder, holder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val chars = CharArray(length)
            // The first loop left the index at length, so it must be reset before the second pass.
            holder.index = 0
            while (holder.index < length) {
                // Narrowing keeps only the low 16 bits. For example, 65601 (0x10041) becomes the
                // char 0x0041.
                chars[holder.index] = values[holder.index].toInt().toChar()
                try {
                    var method = MethodLookup.getCached(-1087935850)
                    if (method == null) {
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        method = MethodLookup.resolve(
                            (ViewConfiguration.getEdgeSlop() shr 16) + 414,
                            (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 10,
                            (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                            21696264,
                            false,
                            buildName(0, 0, 2),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, holder, holder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(chars)
        }

        // Builds a method name from a running byte sum over nameBytes.
        private fun buildName(start: Byte, count: Int, seed: Int): String {
            // With start 0, reading begins at nameBytes[4] and moves forward one byte per output
            // byte.
            var position = start * 2 + 4
            val last = count * 2
            val source = nameBytes
            // The first output byte is always seed*2+105 truncated to a byte. Each later byte is
            // the running sum after adding the next source byte.
            var value = seed * 2 + 105
            // The output holds count*2+1 bytes. With count 0, the loop stores one byte and returns
            // before reading nameBytes at all.
            val out = ByteArray(last + 1)
            var index = 0
            while (true) {
                out[index] = value.toByte()
                if (index == last) {
                    // each byte maps to the char with the same low 8 bits
                    return String(out, Charsets.ISO_8859_1)
                }
                // value is an Int, so the sum keeps growing, but each store keeps only its low 8
                // bits.
                value += source[position]
                position++
                index++
            }
        }
    }
}
