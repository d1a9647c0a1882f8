/*
 * Fills the personal-details screen from the first CIFInfo record a flow emits. Email, mailing
 * address, mobile number and CNIC expiry each get their display text, and email and mobile are
 * also copied into fields on the fragment. An empty email or address switches its edit button to
 * an add label and icon and shows a not-available text. The CNIC date is reformatted with two
 * format strings built at runtime by the private decrypt helper. That helper calls methods
 * resolved through MethodLookup and uses methodName to build some of their names.
 */
package app.com.brd.ui.sidemenu.personaldetails

import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.com.brd.R
import app.com.brd.data.models.profilemodels.CIFInfo
import app.com.brd.utils.extensions.getDrawable
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.extensions.maskEmail
import com.veldarex.shared.extensions.maskMobileNumber
import com.veldarex.shared.extensions.toDateFormat
import com.veldarex.shared.extensions.toLow
import com.veldarex.shared.extensions.toTitleCase
import java.lang.reflect.Method
import kotlinx.coroutines.flow.FlowCollector
import app.reflect.CharIntHolder
import reflect.MethodLookup

class CifInfoCollector(private val fragment: PersonalDetailsFragment) : FlowCollector<List<CIFInfo>> {
    override suspend fun emit(value: List<CIFInfo>) {
        // An empty list returns before any view is touched, so the screen keeps what it showed
        // before; only the first record is ever read.
        val dataCIF = value.firstOrNull() ?: return
        fragment.binding.let {
            // With no email the edit button becomes an add button and both email views read not
            // available; fragment.emailAddress is left as it was, not cleared.
            if (dataCIF.email.isNullOrEmpty()) {
                it.btnEditEmail.text = fragment.getString(R.string.add)
                it.btnEditEmail.icon = fragment.getDrawable(R.drawable.icon_button_add)
                it.tvEmailDots?.text = fragment.getString(R.string.not_available)
                it.tvCurrEmail?.text = fragment.getString(R.string.not_available)
            } else {
                // The dots view gets the masked form and tvCurrEmail the full address, both
                // lowercased through toLow.
                it.tvEmailDots?.text = dataCIF.email?.maskEmail()?.toLow()
                it.tvCurrEmail?.text = dataCIF.email?.toLow()
                fragment.emailAddress = dataCIF.email?.toLow().toString()
            }
            // The address branch mirrors the email one, but the address is title-cased for display
            // and nothing is stored on the fragment.
            if (dataCIF._address.isNullOrEmpty()) {
                it.btnEditMailingAddress?.text = fragment.getString(R.string.add)
                it.btnEditMailingAddress?.icon = fragment.getDrawable(R.drawable.icon_button_add)
                it.tvMailingAddressValue?.text = fragment.getString(R.string.not_available)
                it.tvCurrAddress?.text = fragment.getString(R.string.not_available)
            } else {
                it.tvMailingAddressValue?.text = dataCIF._address?.toTitleCase()
                it.tvCurrAddress?.text = dataCIF._address?.toTitleCase()
            }
            // mobileNumber holds the record's own phone, or an empty string, even when the views
            // below fall back to the session number.
            fragment.mobileNumber = dataCIF.phone ?: ""
            // When the record has no phone, UserSession.mobile is shown instead, masked here and
            // unmasked in tvCurrMobNum.
            it.tvMobileNumberValue?.text =
                if (dataCIF.phone.isNullOrEmpty()) {
                    UserSession.mobile.maskMobileNumber()
                } else {
                    dataCIF.phone?.maskMobileNumber()
                }
            it.tvCurrMobNum?.text =
                if (dataCIF.phone.isNullOrEmpty()) {
                    UserSession.mobile
                } else {
                    dataCIF.phone
                }
            // The !! below holds because this branch is reached only when cnicExpiryDate is
            // neither null nor empty.
            it.tvCNICValue?.text =
                if (dataCIF.cnicExpiryDate.isNullOrEmpty()) {
                    fragment.getString(R.string.not_available)
                } else {
                    (dataCIF.cnicExpiryDate!!.toDateFormat(
                        inputFormat = decrypt(
                            charArrayOf(),
                            charArrayOf(),
                            (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(),
                            KeyEvent.keyCodeFromString(""),
                            charArrayOf()
                        ).intern(),
                        outputFormat = decrypt(
                            charArrayOf(),
                            charArrayOf(),
                            View.resolveSizeAndState(0, 0, 0).toChar(),
                            TextUtils.indexOf("", ""),
                            charArrayOf()
                        ).intern()
                    ))
                }
        }
    }

    private companion object {
        private val NAME_BYTES = byteArrayOf()
        /**
         * Each of the three keys is combined with MASK before it enters the per-character xor in
         * decrypt; NAME_BYTES holds the deltas methodName adds after its first byte.
         */
        private const val LONG_KEY = 4856294525562848606L
        private const val INT_KEY = -1873447299
        private const val CHAR_KEY = '\u767d'
        private const val MASK = 0x44faa26c9055767dL

        // Decodes an encoded string; the per-character steps are methods resolved by reflection.
        private fun decrypt(key: CharArray, data: CharArray, keyXor: Char, tableShift: Int, table: CharArray): String {
            // The first three reflected calls take holder as an argument, and holder.result is
            // read back into the key after each pass.
            val holder = CharIntHolder()
            // Working copies keep the caller's key and table arrays unchanged while keyCopy and
            // tableCopy are rewritten inside the loop.
            val keyCopy = CharArray(key.size)
            val tableCopy = CharArray(table.size)
            System.arraycopy(key, 0, keyCopy, 0, key.size)
            System.arraycopy(table, 0, tableCopy, 0, table.size)
            // Only key position 0 and table position 2 are adjusted before the loop, so key needs
            // at least one element and table at least three.
            keyCopy[0] = (keyCopy[0].code xor keyXor.code).toChar()
            tableCopy[2] = (tableCopy[2].code + tableShift.toChar().code).toChar()
            val result = CharArray(data.size)
            val zero: Byte = 0
            // minusOne is -1, so the methodName arguments below have offset -1 and shift 0, 14
            // (0xe) or 13 (0xd).
            val minusOne = (zero - 1).toByte()
            holder.position = 0
            // Each pass produces exactly one output character, at the index held in
            // holder.position.
            while (holder.position < data.size) {
                val first = try {
                    // Each reflected method is first looked up by its numeric id and is resolved
                    // from the listed arguments only when that lookup returns null.
                    var lookup = MethodLookup.cached(-616750766)
                    if (lookup == null) {
                        lookup = MethodLookup.resolve(
                            362 - TextUtils.indexOf("", ""),
                            7 - java.lang.Long.signum(ViewConfiguration.getZoomControlsTimeout()),
                            (48928 - java.lang.Long.signum(SystemClock.elapsedRealtimeNanos())).toChar(),
                            1699824844,
                            false,
                            methodName(zero.toInt(), minusOne.toInt(), (minusOne + 1).toByte().toShort()),
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    (lookup as Method).invoke(null, holder) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions the target throws, so the cause is rethrown
                    // to surface the underlying exception; a Throwable without a cause is rethrown
                    // as is.
                    throw e.cause ?: e
                }
                // second is later used as an index into both keyCopy and tableCopy, so it must
                // fall inside both arrays.
                val second = try {
                    var lookup = MethodLookup.cached(-2127209001)
                    if (lookup == null) {
                        lookup = MethodLookup.resolve(
                            60 - java.lang.Long.signum(ExpandableListView.getPackedPositionForGroup(0)),
                            (ViewConfiguration.getDoubleTapTimeout() shr 16) + 6,
                            (43248 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                            1062811721,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    (lookup as Method).invoke(null, holder) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Key positions 0 to 3 are used in turn, so the key needs at least four
                // characters; the largest char code, 65535, times 32718 gives 2,144,174,130, which
                // still fits in an Int.
                val keyPart = keyCopy[holder.position % 4].code * 32718
                val tableChar = tableCopy[first]
                // This call's return value is not used; the only thing read after it is
                // holder.result, at the keyCopy update below.
                try {
                    var lookup = MethodLookup.cached(1900689338)
                    if (lookup == null) {
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        lookup = MethodLookup.resolve(
                            374 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                            TextUtils.getOffsetAfter("", 0) + 6,
                            (58977 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar(),
                            -819572188,
                            false,
                            methodName(zero.toInt(), minusOne.toInt(), (minusOne.toInt() and 0xe).toByte().toShort()),
                            arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                        )
                    }
                    (lookup as Method).invoke(null, holder, keyPart, tableChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Same multiplier as keyPart, but applied to the key character at index second
                // instead of the cyclic position.
                val mixed = keyCopy[second].code * 32718
                val tableChar2 = tableCopy[first]
                val next = try {
                    var lookup = MethodLookup.cached(622277679)
                    if (lookup == null) {
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        lookup = MethodLookup.resolve(
                            448 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                            6 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                            (Drawable.resolveOpacity(0, 0) + 59491).toChar(),
                            -1686416975,
                            false,
                            methodName(zero.toInt(), minusOne.toInt(), (minusOne.toInt() and 0xd).toByte().toShort()),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                        )
                    }
                    (lookup as Method).invoke(null, mixed, tableChar2.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Writing tableCopy[second] and keyCopy[second] changes the state later passes
                // read, so each output character depends on the ones before it.
                tableCopy[second] = next
                keyCopy[second] = holder.result
                // keyCopy[second] is read after its update, so the xor uses the fresh
                // holder.result; the Int and Char terms keep only the low 32 and 16 bits of their
                // masked constants, and the final toInt().toChar() keeps the low 16 bits of the
                // combined value.
                result[holder.position] = (data[holder.position].code.toLong() xor
                        keyCopy[second].code.toLong() xor
                        (LONG_KEY xor MASK) xor
                        (INT_KEY.toLong() xor MASK).toInt().toLong() xor
                        (CHAR_KEY.code.toLong() xor MASK).toInt().toChar().code.toLong()).toInt().toChar()
                // The output write and the cyclic key index above both use the current position,
                // so it is advanced only once both are done.
                holder.position++
            }
            // The result always has the same length as data.
            return String(result)
        }

        // Builds a reflective method name from the encoded byte table.
        private fun methodName(start: Int, offset: Int, shift: Short): String {
            val bytes = NAME_BYTES
            // Every call in this file passes start 0, giving count 1, so the loop writes one byte
            // and returns before it ever reads NAME_BYTES.
            val count = 1 - start * 2
            var value = 122 - shift * 4
            // With offset -1, position starts at 3 and is incremented before use, so a longer name
            // would first read NAME_BYTES[4].
            var position = offset + 4
            val out = ByteArray(count)
            var index = 0
            while (true) {
                position++
                val next = index + 1
                out[index] = value.toByte()
                if (next == count) {
                    // Each byte is widened with and 0xFF, so values 128 to 255 become chars of
                    // that code rather than negative ones.
                    return String(CharArray(count) { (out[it].toInt() and 0xFF).toChar() })
                }
                value += bytes[position]
                index = next
            }
        }
    }
}
