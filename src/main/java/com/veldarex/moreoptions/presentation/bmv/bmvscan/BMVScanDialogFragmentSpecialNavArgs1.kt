/*
 * Supplies a fragment's arguments bundle as a no-argument function. invoke delegates to
 * argumentsOrThrow, which returns the fragment's arguments when they are present. When they are
 * absent, it throws an IllegalStateException whose message wraps the fragment's string form
 * between a prefix and a suffix rebuilt at run time by decodeString. decodeString reads characters
 * from charTable and passes each through methods found via MethodLookup, whose member names come
 * from unpackString. Each call also updates the counter fields shared in the companion object.
 */
package com.veldarex.moreoptions.presentation.bmv.bmvscan

import android.media.AudioTrack
import android.os.Bundle
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.fragment.app.Fragment
import app.reflect.IntHolder
import reflect.MethodLookup
import java.lang.reflect.Method

class BMVScanDialogFragmentSpecialNavArgs1(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle {
        // Counters are updated on each call; they never change the result.
        val next = counterA + 101
        counterB = next % 128
        val parity = next % 2
        // This runs after next is computed, so the counterB write in argumentsOrThrow replaces the
        // one made above, and its counterA change only affects the following call.
        val bundle = argumentsOrThrow()
        if (parity == 0) {
            8 / 0
        }
        return bundle
    }

    fun argumentsOrThrow(): Bundle {
        val arguments = fragment.arguments
        if (arguments != null) {
            // With counterA even, first is odd and second is even; for example, counterA 0 gives
            // first 27 and second 52, and counterA becomes 52.
            val first = counterA + 27
            counterB = first % 128
            val second = counterB + 25
            counterA = second % 128
            if (second % 2 != 0) {
                99 / 0
            }
            return arguments
        }
        // This is reached only for a fragment without arguments. The offset, mask and length of
        // each decoded part come from platform values, and sign tests on floats and longs reduce
        // them to adjustments of -1, 0 or 1.
        val prefixOffset = Process.myPid() shr 22
        val scrollFriction = ViewConfiguration.getScrollFriction()
        val prefixMask =
            (1709 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar()
        val prefixLength = KeyEvent.getDeadChar(0, 0) + 9
        val prefixOut = arrayOfNulls<Any>(1)
        decodeString(prefixOffset, prefixMask, prefixLength, prefixOut)
        val prefix = (prefixOut[0] as String).intern()
        val builder = StringBuilder(prefix).append(fragment)
        val minVolume = AudioTrack.getMinVolume()
        val suffixOffset = 9 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
        val suffixMask = (62531 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar()
        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
        val suffixLength =
            20 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)
        val suffixOut = arrayOfNulls<Any>(1)
        decodeString(suffixOffset, suffixMask, suffixLength, suffixOut)
        // The message is the decoded prefix, then the fragment's toString(), then the decoded
        // suffix.
        throw IllegalStateException(builder.append((suffixOut[0] as String).intern()).toString())
    }

    companion object {
        private val decodeKey: Int = 135
        private val encodedData: ByteArray = byteArrayOf()

        /**
         * These are the source characters for decodeString, read from offset onward, so offset
         * plus length must stay within their size.
         */
        private var charTable: CharArray = charArrayOf()

        private var counterA: Int = 0

        private var counterB: Int = 1

        private var nextState: Int = 1

        private var pendingState: Int = 0

        /**
         * This value is passed unchanged to every call of the second per-character transform.
         */
        private var longKey: Long = -1414369208964592997L

        // Decodes an obfuscated string; the per-character transforms are looked up reflectively.
        private fun decodeString(offset: Int, mask: Char, length: Int, out: Array<Any?>) {
            // holder serves as the shared index for both loops and is passed by reference to the
            // third reflective method. Nothing else in either loop changes holder.value, so each
            // loop ends only once that call has moved it to length.
            val holder = IntHolder()
            // Holds one long per output character; the first pass fills these and the second pass
            // narrows them.
            val longs = LongArray(length)
            holder.value = 0
            pendingState = (nextState + 87) % 128
            while (holder.value < length) {
                val index = holder.value
                val value = charTable[offset + index]
                val code =
                    try {
                        // A fixed id is looked up with findCachedMethod first, and createMethod
                        // runs only on a miss, with a member name from unpackString and a single
                        // int parameter.
                        val method =
                            (MethodLookup.findCachedMethod(-723015336)
                                ?: MethodLookup.createMethod(
                                    112 - (ViewConfiguration.getPressedStateDuration() shr 16),
                                    6 - (KeyEvent.getMaxKeyCode() shr 16),
                                    ViewConfiguration.getZoomControlsTimeout().let {
                                        (1 - (if (it < 0L) -1 else if (it == 0L) 0 else 1)).toChar()
                                    },
                                    1787546822, false,
                                    unpackString(0, 2, 0),
                                    arrayOf<Class<*>>(Int::class.java),
                                )) as Method
                        method.invoke(null, value.code) as Long
                    } catch (e: Throwable) {
                        // Reflective calls wrap the target's exception, so its cause is rethrown
                        // when present, letting callers see the underlying error instead of the
                        // wrapper.
                        throw e.cause ?: e
                    }

                val transformed =
                    try {
                        val method =
                            (MethodLookup.findCachedMethod(-1106379734)
                                ?: MethodLookup.createMethod(
                                    View.resolveSize(0, 0) + 535,
                                    TextUtils.getCapsMode("", 0, 0) + 3,
                                    (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toChar(),
                                    6396340, false,
                                    unpackString(0, 1, 0),
                                    arrayOf<Class<*>>(
                                        Long::class.java, Long::class.java, Long::class.java,
                                        Int::class.java,
                                    ),
                                )) as Method
                        // This mixes the first result with the character's position, longKey and
                        // the mask's char code.
                        method.invoke(null, code, index.toLong(), longKey, mask.code) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                longs[index] = transformed

                try {
                    val method =
                        (MethodLookup.findCachedMethod(-1087935850)
                            ?: MethodLookup.createMethod(
                                414 - (Process.myPid() shr 22),
                                10 - (ViewConfiguration.getPressedStateDuration() shr 16),
                                (TextUtils.indexOf("", '0', 0, 0) + 1).toChar(),
                                21696264, false,
                                unpackString(0, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java),
                            )) as Method
                    method.invoke(null, holder, holder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The second pass keeps only the low 16 bits of each long through toInt then toChar;
            // for example, 0x10041L becomes char code 0x41.
            val cs = CharArray(length)
            holder.value = 0
            while (holder.value < length) {
                pendingState = (nextState + 27) % 128
                cs[holder.value] = longs[holder.value].toInt().toChar()

                try {
                    val method =
                        (MethodLookup.findCachedMethod(-1087935850)
                            ?: MethodLookup.createMethod(
                                TextUtils.getCapsMode("", 0, 0) + 414,
                                10 - (Process.myTid() shr 22),
                                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
                                21696264, false,
                                unpackString(0, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java),
                            )) as Method
                    method.invoke(null, holder, holder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The result is returned through out[0] rather than a return value, and callers cast
            // it to String.
            out[0] = String(cs)
        }

        // Builds a member name from the running sum of the encoded bytes.
        private fun unpackString(start: Short, base: Int, count: Byte): String {
            // Every call in this class passes start 0 and count 0, so last is 0. The loop then
            // stores current once and returns a one-character string without reading data; for
            // example, base 2 gives 109 - 4 = 105.
            var position = start * 3 + 4
            val data = encodedData
            val last = count * 4
            var current = 109 - base * 2
            val bytes = ByteArray(last + 1)
            var i = -1
            if (data == null) {
                val previous = position
                position++
                current = previous + last
            }
            while (true) {
                i++
                bytes[i] = current.toByte()
                if (i == last) {
                    // ISO-8859-1 maps each byte to the char with the same unsigned value, 0 to
                    // 255.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                // For larger counts, each further byte is the previous one plus a signed step read
                // from encodedData, starting at index start * 3 + 4.
                val step = data[position]
                position++
                current += step
            }
        }
    }
}
