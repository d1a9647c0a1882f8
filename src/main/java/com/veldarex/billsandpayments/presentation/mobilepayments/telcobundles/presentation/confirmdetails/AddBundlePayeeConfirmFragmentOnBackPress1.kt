/*
 * Wraps the fragment's navigateBack() extension as a zero-argument Kotlin function reference owned
 * by ExtFragmentKt, so it can be passed wherever a () -> Any? callback is expected. The
 * reference's name and signature strings are produced at construction by decodeString.
 * decodeString copies a slice of charBuffer, maps each char through methods that MethodLookup
 * finds reflectively, then optionally chains, rotates, reverses and shifts the chars. buildString
 * derives short Latin-1 strings from packedBytes that feed those lookups. The static counters are
 * shared by all instances and rewritten modulo 128 on calls.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.presentation.confirmdetails

import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.reflect.IntHolder2
import app.reflect.MethodLookup
import com.veldarex.shared.extensions.navigateBack
import java.lang.reflect.Method
import kotlin.jvm.internal.AdaptedFunctionReference
import kotlin.math.sign

// Function reference to navigateBack() bound to the fragment; its name and signature are decoded at construction.
internal class AddBundlePayeeConfirmFragmentOnBackPress1(receiver: Any?) : AdaptedFunctionReference(
    0,
    receiver,
    Class.forName("com.veldarex.shared.extensions.ExtFragmentKt"),
    (arrayOfNulls<Any>(1).also {
        /**
         * The one-slot array is the out parameter that decodeString fills; its String is interned
         * before being passed as the reference name.
         */
        decodeString(intArrayOf(), byteArrayOf(0, 1, 1, 1, 0, 0, 1, 1, 1, 1, 0, 0), false, it)
    }[0] as String).intern(),
    (arrayOfNulls<Any>(1).also {
        decodeString(intArrayOf(), byteArrayOf(), false, it)
    }[0] as String).intern(),
    9
), () -> Any? {
    // Invoking the reference runs invoke_2 and returns Unit, since the () -> Any? contract needs a
    // value.
    override operator fun invoke(): Any? {
        debugCounter = (accessCounter + 7) % 128
        invoke_2()
        accessCounter = (debugCounter + 5) % 128
        return Unit
    }

    companion object {
        @JvmStatic
        private val packedBytes:ByteArray? = byteArrayOf()
        @JvmStatic
        private val baseOffset:Int = 72
        @JvmStatic
        private var cursorA:Int = 0
        @JvmStatic
        private var cursorB:Int = 1
        @JvmStatic
        private var accessCounter:Int = 0
        @JvmStatic
        private var debugCounter:Int = 1
        /**
         * charBuffer holds the source chars that decodeString maps and slices; decoding writes
         * into fresh arrays and never changes it.
         */
        @JvmStatic
        private var charBuffer:CharArray? = charArrayOf()

        // Decodes a slice of charBuffer described by params and flags and stores the result in out[0].
        @JvmStatic
        private fun decodeString(params:IntArray, flags:ByteArray?, reverse:Boolean, out:Array<Any?>) {
            // holder carries the loop index, so the reflective advance call at the end of each
            // chaining step can update it.
            val holder = IntHolder2()
            // params is read by position: start in the buffer, length, amount subtracted from each
            // char, and rotation count.
            val base = params[0]
            val len = params[1]
            val off = params[2]
            val rotation = params[3]
            var buffer = charBuffer
            // When charBuffer is set, each of its chars is first mapped through a reflectively
            // resolved one-int method into a fresh array.
            if (buffer != null) {
                val mapped = CharArray(buffer.size)
                for (i in buffer.indices) {
                    val raw = buffer[i]
                    mapped[i] = try {
                        // A cached Method is used when present; otherwise it is resolved from
                        // these arguments, then invoked statically with the char code.
                        var method = MethodLookup.cachedMethod(848394456)
                        if (method == null) {
                            method = MethodLookup.resolveMethod(
                                SystemClock.uptimeMillis().sign + 77,
                                View.MeasureSpec.makeMeasureSpec(0, 0) + 6,
                                (ImageFormat.getBitsPerPixel(0) + 10757).toChar(),
                                -1929568954,
                                false,
                                buildString(0, 0, 2),
                                arrayOf(Integer.TYPE)
                            )
                        }
                        (method as Method).invoke(null, raw.code) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps the target's exception in InvocationTargetException,
                        // so the cause is rethrown to surface the real error.
                        throw e.cause ?: e
                    }
                }
                cursorB = (cursorA + 19) % 128
                buffer = mapped
            }
            var chars = CharArray(len)
            // System.arraycopy throws if base + len runs past the buffer, so params must describe
            // a slice inside it.
            System.arraycopy(buffer, base, chars, 0, len)
            if (flags != null) {
                val decoded = CharArray(len)
                holder.index = 0
                var prev = '\u0000'
                while (holder.index < len) {
                    val index = holder.index
                    val ch = chars[holder.index]
                    // A flag of 1 picks one two-int combining method and any other value picks the
                    // other; flags must hold at least len entries.
                    if (flags[holder.index].toInt() == 1) {
                        decoded[index] = try {
                            var method = MethodLookup.cachedMethod(-712647920)
                            if (method == null) {
                                method = MethodLookup.resolveMethod(
                                    485 - Process.getElapsedCpuTime().sign,
                                    6 - Drawable.resolveOpacity(0, 0),
                                    (33513 - SystemClock.elapsedRealtime().sign).toChar(),
                                    1810480782,
                                    false,
                                    buildString(0, 0, 0),
                                    arrayOf(Integer.TYPE, Integer.TYPE)
                                )
                            }
                            (method as Method).invoke(null, ch.code, prev.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        decoded[index] = try {
                            var method = MethodLookup.cachedMethod(2099920266)
                            if (method == null) {
                                method = MethodLookup.resolveMethod(
                                    TextUtils.indexOf("", '0') + 73,
                                    5 - TextUtils.indexOf("", '0', 0, 0),
                                    (ViewConfiguration.getZoomControlsTimeout().sign + 18000).toChar(),
                                    -1018800108,
                                    false,
                                    "",
                                    arrayOf(Integer.TYPE, Integer.TYPE)
                                )
                            }
                            (method as Method).invoke(null, ch.code, prev.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    prev = decoded[holder.index]
                    // Advances the holder's index.
                    try {
                        // The loop has no other increment, so this call must advance holder.index
                        // or the while loop never ends.
                        var method = MethodLookup.cachedMethod(541561906)
                        if (method == null) {
                            method = MethodLookup.resolveMethod(
                                ExpandableListView.getPackedPositionForChild(0, 0).sign + 461,
                                TextUtils.lastIndexOf("", '0') + 7,
                                (54379 - View.combineMeasuredStates(0, 0)).toChar(),
                                -1641287252,
                                false,
                                buildString(0, 0, 1),
                                arrayOf(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, holder, holder)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = decoded
            }
            // Left-rotates by rotation: with len 5 and rotation 2, "abcde" becomes "cdeab", since
            // the first two chars move to positions 3 and 4; rotation must not exceed len.
            if (rotation > 0) {
                val copy = CharArray(len)
                System.arraycopy(chars, 0, copy, 0, len)
                val split = len - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            // Reversal runs after rotation, so "cdeab" from the example above becomes "baedc".
            if (reverse) {
                val reversed = CharArray(len)
                holder.index = 0
                while (holder.index < len) {
                    reversed[holder.index] = chars[len - holder.index - 1]
                    holder.index++
                }
                chars = reversed
            }
            // Subtracts params[2] from each char code from the start index onward; the start is 0
            // or 1 depending on the parity of cursorB + 35, and cursorA and cursorB are updated as
            // side effects.
            if (off > 0) {
                val step = cursorB + 35
                cursorA = step % 128
                holder.index = if (step % 2 != 0) 1 else 0
                while (holder.index < len) {
                    cursorB = (cursorA + 33) % 128
                    chars[holder.index] = chars[holder.index] - params[2]
                    holder.index++
                }
            }
            out[0] = String(chars)
        }

        // Builds a short Latin-1 string from packedBytes.
        @JvmStatic
        private fun buildString(s: Short, s1: Short, b: Byte): String {
            // Each output byte is a running sum that starts at the seed b * 2 + 102 and adds
            // successive deltas from packedBytes; the string has s * 4 + 1 bytes, and the deltas
            // start at index 4 - s1 * 4.
            var value = b * 2 + 102
            val last = s * 4
            var pos = 4 - s1 * 4
            val source = packedBytes
            val result = ByteArray(last + 1)
            var i: Int
            if (source == null) {
                val next = pos + 1
                i = 0
                value = pos + last
                pos = next
            } else {
                i = 0
            }
            while (true) {
                result[i] = value.toByte()
                // With s = 0 the loop stops after the first byte, so the result is just the seed
                // byte and packedBytes is never read.
                if (i == last) {
                    // ISO_8859_1 maps each byte to one char, so the string length equals the byte
                    // count.
                    return String(result, Charsets.ISO_8859_1)
                }
                i++
                val delta = source!![pos]
                pos++
                value += delta
            }
        }
    }

    // Casts the bound receiver, so it throws ClassCastException if the reference was built with
    // anything other than an AddBundlePayeeConfirmFragment.
    fun invoke_2() {
        accessCounter = (debugCounter + 21) % 128
        (receiver as AddBundlePayeeConfirmFragment).navigateBack()
        accessCounter = (debugCounter + 17) % 128
    }
}
