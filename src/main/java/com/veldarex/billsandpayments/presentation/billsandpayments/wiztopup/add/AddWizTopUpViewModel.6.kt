/*
 * Builds the text of an error event from its message plus two strings that decode produces at run
 * time. decode copies its key and state arrays, then for each input character makes four
 * reflective calls and writes their results back into those copies. Before each call it asks
 * MethodLookup.cached for a method by an integer id and calls MethodLookup.resolve only when that
 * gives null. The calls share one CharIntHolder, so they must run in this order: later steps read
 * what earlier ones wrote. nameOf supplies the method names passed to resolve, built from
 * NAME_TABLE.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.wiztopup.add

import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.veldarex.shared.base.viewmodels.BaseViewModel
import java.lang.reflect.Method
import app.reflect.CharIntHolder
import lookup.MethodLookup

/**
 * Takes no constructor parameters; the shown code adds only the nested event types to
 * BaseViewModel.
 */
class AddWizTopUpViewModel(
) : BaseViewModel() {

    /**
     * Sealed, so every event kind must be declared in this file; ShowErrorMessage is the only one
     * shown.
     */
    sealed class AddWizTopUpEvents {

        /**
         * As a data class, its equality and hash code depend only on msg.
         */
        data class ShowErrorMessage(
            val msg: String
        ) : AddWizTopUpEvents() {
            /**
             * Returns prefix, then msg, then suffix; both pieces are decoded again on every call
             * and then interned, so equal results share one String instance.
             */
            override fun toString(): String {
                val prefix = decode(
                    charArrayOf(),
                    charArrayOf(),
                    TextUtils.getCapsMode("", 0, 0).toChar(),
                    -1355823022 + TextUtils.indexOf("", "", 0, 0),
                    charArrayOf()
                ).intern()
                // decode sizes its output to the data array, so this one-element array gives a
                // one-character suffix.
                val suffix = decode(
                    charArrayOf(),
                    charArrayOf('\u11ce'),
                    (30078 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toChar(),
                    (ViewConfiguration.getWindowTouchSlop() shr 8) + 1058446319,
                    charArrayOf()
                ).intern()
                // With an empty msg the result is just prefix followed by suffix.
                return prefix + msg + suffix
            }

            companion object {
                // Byte table that nameOf walks to build reflective method names
                private val NAME_TABLE = byteArrayOf()
                /**
                 * Only the low six bits are used by nameOf: 206 and 0x3f gives 14.
                 */
                private const val NAME_SEED = 206
                private const val LONG_KEY = 4970463725918451325L
                private const val INT_KEY = 726380523
                private const val CHAR_KEY = '\u767d'
                /**
                 * decode xors this mask into LONG_KEY, INT_KEY and CHAR_KEY, so those constants
                 * reach the output only through these combinations.
                 */
                private const val KEY_MASK = 0x44faa26c9055767dL

                // Decodes an encoded char array; the per-character steps are run through reflectively resolved methods
                private fun decode(key: CharArray, data: CharArray, keyMask: Char, stateShift: Int, state: CharArray): String {
                    // The loop reads holder.index as its counter and holder.current as the next
                    // key character, so every reflective call works on this one object.
                    val holder = CharIntHolder()
                    val keyCopy = CharArray(key.size)
                    val stateCopy = CharArray(state.size)
                    // The copies keep the caller's arrays unchanged while the loop overwrites
                    // entries of keyCopy and stateCopy.
                    System.arraycopy(key, 0, keyCopy, 0, key.size)
                    System.arraycopy(state, 0, stateCopy, 0, state.size)
                    // Precondition: key needs at least one element here and state at least three
                    // for the next line.
                    keyCopy[0] = (keyCopy[0].code xor keyMask.code).toChar()
                    stateCopy[2] = (stateCopy[2].code + stateShift).toChar()
                    // One output character per data character; empty data skips the loop and
                    // yields an empty string.
                    val result = CharArray(data.size)
                    holder.index = 0
                    while (holder.index < data.size) {
                        // first is used only as an index into stateCopy.
                        val first = try {
                            var method = MethodLookup.cached(-616750766)
                            if (method == null) {
                                // The comparison turns the float into -1, 0 or 1, which is then
                                // subtracted from 6.
                                val complex = TypedValue.complexToFloat(0)
                                method = MethodLookup.resolve(
                                    361 - TextUtils.indexOf("", '0', 0),
                                    6 - (if (complex > 0.0f) 1 else if (complex == 0.0f) 0 else -1),
                                    (KeyEvent.keyCodeFromString("") + 48927).toChar(),
                                    1699824844,
                                    false,
                                    nameOf(0, 0, 0),
                                    arrayOf<Class<*>>(Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, holder) as Int
                        } catch (e: Throwable) {
                            // Reflective invoke wraps exceptions, so the cause is rethrown when
                            // present and the original exception otherwise.
                            throw e.cause ?: e
                        }
                        // second selects the key and state slots written at the end of this
                        // iteration.
                        val second = try {
                            var method = MethodLookup.cached(-2127209001)
                            if (method == null) {
                                val complex = TypedValue.complexToFloat(0)
                                method = MethodLookup.resolve(
                                    60 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                                    (if (complex > 0.0f) 1 else if (complex == 0.0f) 0 else -1) + 6,
                                    (43249 - ExpandableListView.getPackedPositionType(0L)).toChar(),
                                    1062811721,
                                    false,
                                    "",
                                    arrayOf<Class<*>>(Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, holder) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // The key is read cyclically over its first four entries, so index 5 reads
                        // keyCopy[1].
                        val mixed = keyCopy[holder.index % 4].code * 32718
                        val stateChar = stateCopy[first]
                        // The return value is ignored; the call receives holder, mixed and the
                        // state character.
                        try {
                            var method = MethodLookup.cached(1900689338)
                            if (method == null) {
                                // Only the sign of the CPU time is used, mapped to -1, 0 or 1 and
                                // subtracted from 7.
                                val cpuTime = Process.getElapsedCpuTime()
                                method = MethodLookup.resolve(
                                    374 - View.resolveSize(0, 0),
                                    7 - (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1),
                                    (58976 - TextUtils.getCapsMode("", 0, 0)).toChar(),
                                    -819572188,
                                    false,
                                    nameOf((NAME_SEED and 0x3f).toByte().toInt(), 0, 0),
                                    arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                                )
                            }
                            (method as Method).invoke(null, holder, mixed, stateChar.code)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val mixedSecond = keyCopy[second].code * 32718
                        val stateCharSecond = stateCopy[first]
                        // Takes two ints and returns a Char, which becomes the new state
                        // character.
                        val charValue = try {
                            var method = MethodLookup.cached(622277679)
                            if (method == null) {
                                method = MethodLookup.resolve(
                                    448 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                                    TextUtils.indexOf("", '0') + 7,
                                    ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 59491).toChar(),
                                    -1686416975,
                                    false,
                                    nameOf(13, 0, 0),
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                                )
                            }
                            (method as Method).invoke(null, mixedSecond, stateCharSecond.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // Writing back means the next iteration sees the updated state and key.
                        stateCopy[second] = charValue
                        keyCopy[second] = holder.current
                        // The data character is xored with the just-updated key character and
                        // three constant terms; the final toInt().toChar() keeps the low 16 bits.
                        result[holder.index] = (data[holder.index].code.toLong()
                                xor keyCopy[second].code.toLong()
                                xor (LONG_KEY xor KEY_MASK)
                                xor (INT_KEY.toLong() xor KEY_MASK).toInt().toLong()
                                xor (CHAR_KEY.code.toLong() xor KEY_MASK).toInt().toChar().code.toLong()).toInt().toChar()
                        holder.index++
                    }
                    return String(result)
                }

                // Builds a short name from NAME_TABLE for the reflective lookups
                private fun nameOf(seed: Int, span: Short, offset: Short): String {
                    // value starts at 122 minus four times seed: seed 14 gives 66, 13 gives 70 and
                    // 0 gives 122.
                    var value = 122 - seed * 4
                    // With offset 0, reading starts at table position 4.
                    var position = offset * 4 + 4
                    val table: ByteArray? = NAME_TABLE
                    val doubled = span * 2
                    // The output holds 1 - 2*span bytes and its last index is -2*span; with span 0
                    // the loop writes one byte and returns at once.
                    val bytes = ByteArray(1 - doubled)
                    val last = 0 - doubled
                    var index: Int
                    // On a null table, value is negated and offset by position, and position
                    // advances before the first byte is written.
                    if (table == null) {
                        value = -value + position
                        position++
                        index = 0
                    } else {
                        index = 0
                    }
                    while (true) {
                        bytes[index] = value.toByte()
                        if (index == last) {
                            // ISO_8859_1 maps each byte to exactly one character, so the name has
                            // one character per byte.
                            return String(bytes, Charsets.ISO_8859_1)
                        }
                        index++
                        value = -table!![position] + value
                        position++
                    }
                }
            }
        }

    }
}
