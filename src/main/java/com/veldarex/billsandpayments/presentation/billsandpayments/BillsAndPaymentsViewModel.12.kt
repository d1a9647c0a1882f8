/*
 * Declares the bills-and-payments view model, whose nested Events type carries one-off UI events;
 * the only event shown holds a message. Its toString wraps that message between a prefix and a
 * suffix that it rebuilds at runtime. decodeString produces each piece by mapping encoded values
 * through a key character array, subtracting a key integer, and reading them in reverse order.
 * Per-character transforms, the key and the loop step are all obtained from methods fetched from
 * MethodRegistry and called by reflection, so every part of the result depends on those helpers.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments

import android.graphics.Color
import android.media.AudioTrack
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.veldarex.shared.base.viewmodels.BaseViewModel
import java.lang.reflect.Method
import protection.DecodeState
import protection.MethodRegistry

class BillsAndPaymentsViewModel() : BaseViewModel() {
    
    /**
     * Sealed so that anything handling an event can match every subtype exhaustively.
     */
    sealed class Events {
        /**
         * Being a data class, equals and hashCode depend only on msg; toString is overridden to
         * produce display text.
         */
        data class ShowRetryLimitExceededDialog(val msg: String) : Events() {

            override fun toString(): String {
                val msg = this.msg
                // The sign of the minimum volume moves the offset by one either way: positive
                // gives 126, zero gives 127, negative gives 128.
                val minVolume = AudioTrack.getMinVolume()
                // A one-element array serves as an output slot, because decodeString returns
                // nothing and writes its text into result[0].
                val prefix = arrayOfNulls<Any>(1)
                decodeString(
                    byteArrayOf(),
                    null,
                    127 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                    null,
                    prefix
                )
                // The prefix is interned before the message is appended, and the suffix is handled
                // the same way below.
                val builder = StringBuilder((prefix[0] as String).intern()).append(msg)
                val suffix = arrayOfNulls<Any>(1)
                // The single byte decodes to a one-character suffix, because the reverse branch
                // runs once per byte of the encoded array.
                decodeString(byteArrayOf(-104), null, KeyEvent.getModifierMetaStateMask().toByte() + 128, null, suffix)
                return builder.append((suffix[0] as String).intern()).toString()
            }

            companion object {
                private val decodeTable = byteArrayOf()
                private var keyChars: CharArray? = charArrayOf()
                /**
                 * Passed to the reflective key method, and that method's return value is the
                 * number subtracted from every looked-up character.
                 */
                private var keySeed = 2083946429
                /**
                 * The two flags choose the decoding branch; with useReverse true, the encoded byte
                 * array is used and the chars and table arguments are ignored.
                 */
                private var useForward = true
                private var useReverse = true

                // Decodes an encoded string from the bytes, codes or chars given and stores it in result[0].
                private fun decodeString(encoded: ByteArray, table: IntArray?, offset: Int, chars: CharArray?, result: Array<Any?>) {
                    // Holds the loop position and length, so the reflective step helper can read
                    // and change them.
                    val com = DecodeState()
                    var temp = keyChars
                    // Each key character is passed through a reflective Int-to-Char method, and
                    // the results go into a fresh copy, so keyChars itself is left unchanged.
                    if (temp != null) {
                        val length = temp.size
                        val copy = CharArray(length)
                        for (index in 0 until length) {
                            val value: Char
                            try {
                                var method = MethodRegistry.lookup(884647761)
                                if (method == null) {
                                    method = MethodRegistry.resolve(
                                        47 - TextUtils.indexOf("", '0'),
                                        6 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                                        TextUtils.indexOf("", "").toChar(),
                                        -1965636913,
                                        false,
                                        "",
                                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                                    )
                                }
                                value = (method as Method).invoke(null, temp[index].code) as Char
                            } catch (e: Throwable) {
                                // Method.invoke wraps any exception the target throws, so the
                                // cause is rethrown to report the real error rather than the
                                // reflection wrapper.
                                throw e.cause ?: e
                            }
                            copy[index] = value
                        }
                        temp = copy
                    }
                    val key: Int
                    try {
                        var method = MethodRegistry.lookup(-527748713)
                        if (method == null) {
                            // The packed position for child 0 of group 0 is reduced to its sign
                            // and then shifted by one, giving a character argument of 0, 1 or 2.
                            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                            method = MethodRegistry.resolve(
                                534 - TextUtils.lastIndexOf("", '0'),
                                3 - TextUtils.indexOf("", "", 0),
                                ((if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 1).toChar(),
                                1592218633,
                                false,
                                decodeStringShort(0, 0, 0),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        key = (method as Method).invoke(null, keySeed) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Reads encoded from last to first: for each byte b, the output character is
                    // temp[b + offset] minus key, so a byte of -1 with offset 127 reads temp[126].
                    if (useReverse) {
                        com.length = encoded.size
                        val copy = CharArray(com.length)
                        com.position = 0
                        while (com.position < com.length) {
                            // Nothing in this loop increments com.position, so the loop ends only
                            // because the reflective helper called with com advances it.
                            copy[com.position] = (temp!![encoded[com.length - 1 - com.position] + offset].code - key).toChar()
                            try {
                                var method = MethodRegistry.lookup(-986271398)
                                if (method == null) {
                                    method = MethodRegistry.resolve(
                                        296 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                                        6 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                                        (MotionEvent.axisFromString("") + 1).toChar(),
                                        2069550276,
                                        false,
                                        decodeStringShort(0, 0, 1),
                                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                    )
                                }
                                (method as Method).invoke(null, com, com)
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        }
                        // The result is written and the method returns at once, so no later branch
                        // runs.
                        result[0] = String(copy)
                        return
                    }
                    if (useForward) {
                        // This branch requires chars to be non-null; its index into temp is the
                        // character code minus offset, not a byte plus offset.
                        com.length = chars!!.size
                        val copy = CharArray(com.length)
                        com.position = 0
                        while (com.position < com.length) {
                            copy[com.position] = (temp!![chars[com.length - 1 - com.position].code - offset].code - key).toChar()
                            try {
                                var method = MethodRegistry.lookup(-986271398)
                                if (method == null) {
                                    val scrollFriction = ViewConfiguration.getScrollFriction()
                                    method = MethodRegistry.resolve(
                                        297 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                                        Color.red(0) + 6,
                                        (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toChar(),
                                        2069550276,
                                        false,
                                        decodeStringShort(0, 0, 1),
                                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                    )
                                }
                                (method as Method).invoke(null, com, com)
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        }
                        result[0] = String(copy)
                        return
                    }
                    // Reached only when both flags are false; it requires table and advances the
                    // position itself instead of calling a helper.
                    com.length = table!!.size
                    val copy = CharArray(com.length)
                    com.position = 0
                    while (com.position < com.length) {
                        copy[com.position] = (temp!![table[com.length - 1 - com.position] - offset].code - key).toChar()
                        com.position++
                    }
                    result[0] = String(copy)
                }

                // Builds a reflective member name from decodeTable.
                private fun decodeStringShort(
                    keyRow: Byte,
                    keyCol: Short,
                    keyAdd: Short
                ): String {
                    // Builds a string of keyCol*3+1 bytes: it starts at keyAdd*4+112, and each
                    // later byte adds the next step from decodeTable, read from index 4-keyRow*2.
                    var index = 4 - keyRow * 2
                    val source = decodeTable
                    var value = keyAdd * 4 + 112
                    // When keyCol is 0, last is 0, so the method returns after the first byte
                    // without reading decodeTable. The calls (0,0,0) and (0,0,1) therefore yield
                    // one character with code 112 and 116.
                    val last = keyCol * 3
                    val bytes = ByteArray(last + 1)
                    var position = 0
                    while (true) {
                        bytes[position] = value.toByte()
                        if (position == last) {
                            // Masking with 0xff maps each byte to 0..255 before it becomes a
                            // character, so values above 127 do not turn into negative codes.
                            return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                        }
                        val step = source[index]
                        index++
                        value += step
                        position++
                    }
                }
            }
        }
    }
    
    companion object {
        private val decodeTable = byteArrayOf()
        /**
         * JvmField exposes creationCount to Java as a plain static field, with no getter or
         * setter.
         */
        @JvmField
        var creationCount = 0
        private var keyChars: CharArray? = null
        private var buffer: CharArray? = null
        private var keyChar: Char = '\u0000'
    }
}
