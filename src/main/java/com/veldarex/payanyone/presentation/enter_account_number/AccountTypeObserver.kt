/*
 * Shows or hides a contact-picker button on the account-number screen according to the payee type,
 * and on a tap either opens the contact picker or asks for a permission first. The permission name
 * and intent action are built at runtime by the companion's decoder rather than written as
 * literals. The decoder remaps a character table and gets a key from methods looked up through
 * MethodLookup, then reads the encoded input back to front. The observer must be invoked with a
 * payee type before any click can reach the handler.
 */
package com.veldarex.payanyone.presentation.enter_account_number

import android.content.Intent
import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.provider.ContactsContract
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import app.reflect.IntPair
import app.reflect.MethodLookup

import com.veldarex.payanyone.R
import com.veldarex.payanyone.domain.model.PayeeType
import com.veldarex.shared.extensions.gone
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.visible
import com.veldarex.shared.utils.PermissionsManager

import java.lang.reflect.Method

/**
 * Keeps the fragment so the click handler can reach its binding, the permission check and both
 * activity-result launchers.
 */
class AccountTypeObserver(private val fragment: EnterAccountNumberFragment) {

    /**
     * Only Raast sets the IBAN hint and shows and wires the contact button; every other type just
     * hides the button.
     */
    suspend operator fun invoke(type: PayeeType) {
        if (type == PayeeType.Raast) {
            with(fragment.binding) {
                tlAccountNumberIBAN.hint = fragment.getString(R.string.raast_iban)
                contactBtn.visible()
                contactBtn.setSingleClickListener { handleContactClick(fragment,it) }
            }
        } else {
            with(fragment.binding) {
                contactBtn.gone()
            }
        }
    }

    /**
     * Checks the permission through PermissionsManager. If it is granted, it launches getContact
     * with an intent on the contacts content URI. If not, it launches permissionLauncher, which
     * takes a single decoded string.
     */
    private fun handleContactClick(fragment: EnterAccountNumberFragment, view: View) {
        if (with(PermissionsManager) { fragment.isPermissionAlreadyGranted(
                decodeString((ViewConfiguration.getPressedStateDuration() shr 16) + 127)
            ) }
        ) {
            fragment.getContact.launch(
                Intent(
                    decodeString(127 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)),
                    ContactsContract.Contacts.CONTENT_URI
                )
            )
        } else {
            // The offset is 127 plus the sign of the minimum volume, so it is 126, 127 or 128 for
            // a negative, zero or positive value.
            val minVolume = AudioTrack.getMinVolume()
            fragment.permissionLauncher.launch(
                decodeString((if (minVolume > 0f) 1 else if (minVolume == 0f) 0 else -1) + 127)
            )
        }
    }

    private companion object {
        private val nameBytes = byteArrayOf()
        private val charTable = charArrayOf()
        private const val KEY_SEED = 2083946021
        private val reversedCharMode = true
        private val byteKeyMode = true

        // Decodes an encoded string with the given offset and interns it
        private fun decodeString(offset: Int): String {
            // One-slot holder, because decode hands back its string through its last argument
            // instead of returning it.
            val out = arrayOfNulls<Any>(1)
            decode(byteArrayOf(), null, offset, null, out)
            // intern returns the pooled instance, so equal decoded strings share one object.
            return (out[0] as String).intern()
        }

        // Runs a reflective call, rethrowing the underlying cause when there is one
        private inline fun <T> unwrapping(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                // Method.invoke wraps exceptions from the target in InvocationTargetException, so
                // throwing the cause surfaces the original type. Any other throwable that has a
                // cause is unwrapped the same way.
                throw e.cause ?: e
            }

        /**
         * Writes its result into out[0] on every path that returns normally. Which key array is
         * read depends on byteKeyMode and reversedCharMode, and each element is read from the end.
         * The element shifted by offset indexes the remapped table, and the key is then subtracted
         * from that char.
         */
        private fun decode(
            keyBytes: ByteArray?,
            keyInts: IntArray?,
            offset: Int,
            keyChars: CharArray?,
            out: Array<Any?>
        ) {
            // size and index live in this shared object rather than in locals so that the
            // reflectively invoked method can see and update the loop position.
            val state = IntPair()
            // Remap the lookup table through the resolved char transform
            val table = CharArray(charTable.size)
            // The table is rebuilt on every decode call, passing each char of charTable through
            // the same looked-up single-int method.
            for (i in charTable.indices) {
                table[i] = unwrapping {
                    // The cached method is used when present, and it is resolved only on a miss.
                    val method = MethodLookup.getCached(884647761) ?: run {
                        val uptime = SystemClock.uptimeMillis()
                        MethodLookup.resolve(
                            (ViewConfiguration.getTapTimeout() shr 16) + 48,
                            6 - TextUtils.getOffsetAfter("", 0),
                            (1 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1)).toChar(),
                            -1965636913,
                            false,
                            "",
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                    }
                    (method as Method).invoke(null, charTable[i].code) as Char
                }
            }
            // The key is computed once per call from KEY_SEED and is subtracted from every output
            // char.
            val key = unwrapping {
                val method = MethodLookup.getCached(-527748713) ?: MethodLookup.resolve(
                    -16776681 - Color.rgb(0, 0, 0),
                    2 - ExpandableListView.getPackedPositionChild(0L),
                    Drawable.resolveOpacity(0, 0).toChar(),
                    1592218633,
                    false,
                    decodeName(0, 0, 0),
                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                )
                (method as Method).invoke(null, KEY_SEED) as Int
            }
            // Because byteKeyMode is true, the byte-array path at the end is the one taken. The
            // char and int paths run only when it is false.
            if (!byteKeyMode) {
                if (reversedCharMode) {
                    val chars = keyChars!!
                    state.size = chars.size
                    val result = CharArray(state.size)
                    state.index = 0
                    // index is not incremented here, so the loop moves forward only through the
                    // reflected call on state.
                    while (state.index < state.size) {
                        result[state.index] =
                            (table[chars[state.size - 1 - state.index].code - offset].code - key).toChar()
                        unwrapping {
                            val method = MethodLookup.getCached(-986271398) ?: run {
                                val elapsed = SystemClock.elapsedRealtime()
                                MethodLookup.resolve(
                                    (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1) + 295,
                                    6 - Color.red(0),
                                    (TextUtils.indexOf("", '0') + 1).toChar(),
                                    2069550276,
                                    false,
                                    decodeName(0, 1, 0),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, state, state)
                        }
                    }
                    out[0] = String(result)
                    return
                }
                // Unlike the other two paths, this one advances index itself.
                val ints = keyInts!!
                state.size = ints.size
                val result = CharArray(state.size)
                state.index = 0
                while (state.index < state.size) {
                    // With size 3, index 0 reads ints[2] and index 2 reads ints[0], so the output
                    // is the input reversed.
                    result[state.index] = (table[ints[state.size - 1 - state.index] - offset].code - key).toChar()
                    state.index++
                }
                out[0] = String(result)
                return
            }
            val bytes = keyBytes!!
            state.size = bytes.size
            val result = CharArray(state.size)
            state.index = 0
            while (true) {
                if (state.index >= state.size) {
                    out[0] = String(result)
                    return
                }
                // Here offset is added instead of subtracted. Bytes are signed, so a negative byte
                // lowers the table index.
                result[state.index] = (table[bytes[state.size - 1 - state.index] + offset].code - key).toChar()
                unwrapping {
                    val method = MethodLookup.getCached(-986271398) ?: run {
                        val length = PointF.length(0.0f, 0.0f)
                        MethodLookup.resolve(
                            296 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1),
                            5 - MotionEvent.axisFromString(""),
                            TextUtils.getOffsetAfter("", 0).toChar(),
                            2069550276,
                            false,
                            decodeName(0, 1, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                }
            }
        }

        // Builds a short name from the embedded byte deltas
        private fun decodeName(first: Int, second: Int, third: Int): String {
            // length is 4*first+1, the starting value is 4*second+112 and the read position is
            // 4-2*third. Each further char adds the next delta, masked to its low 8 bits. With
            // first = 0 the length is 1, so nameBytes is never read.
            val length = first * 4 + 1
            var value = second * 4 + 112
            val source = nameBytes
            var position = 4 - third * 2
            val result = CharArray(length)
            var i = 0
            while (true) {
                result[i] = (value and 0xff).toChar()
                i++
                if (i == length) {
                    return String(result)
                }
                value += source[position]
                position++
            }
        }
    }
}
