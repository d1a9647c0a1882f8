/*
 * Provides one shared function object that inflates FragmentReviewPaymentBinding from a
 * LayoutInflater, an optional parent and an attach flag, for any caller that expects a
 * three-argument function. The name and signature strings handed to FunctionReferenceImpl are
 * built when the class is constructed, by decodeChars. decodeChars maps chars through methods
 * found reflectively via MethodLookup, rebuilds them two at a time from a table, and finally XORs
 * each char. The companion's init fills encodedChars and keyChar through initTables before it
 * creates INSTANCE, because the constructor arguments call decodeChars, which reads those fields.
 * The counters in the companion are shared by invoke and decodeChars and updated modulo 128.
 */
@file:Suppress("ALL")

package com.veldarex.billsandpayments.presentation.mobilepayments.mobiletopup.reviewpayment

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView
import com.veldarex.shared.databinding.FragmentReviewPaymentBinding
import java.lang.reflect.Method
import kotlin.jvm.internal.FunctionReferenceImpl
import reflect.MethodLookup
import app.reflect.ParsedFields

/**
 * Function reference to [FragmentReviewPaymentBinding.inflate]; its name and signature are decoded at runtime.
 */
internal class BindingInflater private constructor() : FunctionReferenceImpl(
    3,
    FragmentReviewPaymentBinding::class.java,
    run {
        /**
         * decodeChars returns nothing, so this one-slot array receives the built string in out[0],
         * which is then cast and interned.
         */
        val out = arrayOfNulls<Any>(1)
        /**
         * The length and the byte subtracted from each kept char are both computed from platform
         * values shifted right, not written as literals.
         */
        decodeChars(
            charArrayOf(),
            7 - TextUtils.getOffsetBefore("", 0),
            (17 - (ViewConfiguration.getTapTimeout() shr 16)).toByte(),
            out
        )
        (out[0] as String).intern()
    },
    run {
        val out = arrayOfNulls<Any>(1)
        decodeChars(
            charArrayOf(),
            127 - (ViewConfiguration.getWindowTouchSlop() shr 8),
            (113 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toByte(),
            out
        )
        (out[0] as String).intern()
    },
    0
), Function3<LayoutInflater, ViewGroup?, Boolean, Any?> {

    // Passes all three arguments unchanged to FragmentReviewPaymentBinding.inflate and returns
    // that binding; the counter updates before and after do not change the arguments.
    override fun invoke(inflater: LayoutInflater, group: ViewGroup?, attachToParent: Boolean): FragmentReviewPaymentBinding {
        // The modulo keeps step within 0..127, and index is recomputed from it after the inflate
        // call.
        step = (67 + index) % 128
        val binding = FragmentReviewPaymentBinding.inflate(inflater, group, attachToParent)
        index = (step + 23) % 128
        if ((step + 23) % 2 != 0) {
            throw NullPointerException()
        }
        return binding
    }

    companion object {
        /**
         * Stays null until initTables runs; once it is non-null, decodeChars remaps every char of
         * it into the lookup table sub.
         */
        private var encodedChars: CharArray? = null
        /**
         * Sent through the resolved single-Int method to give h, the row width used for every
         * table position in decodeChars.
         */
        private var keyChar: Char = 0.toChar()
        /**
         * decodeData reads its bytes, at positions derived from k.
         */
        private val encodedData: ByteArray = byteArrayOf()
        private const val KEY_SEED: Int = 135
        /**
         * These counters are rewritten modulo 128 in decodeChars and invoke, and several branches
         * test their parity.
         */
        private var altCounterA: Int = 0
        private var altCounterB: Int = 1
        private var index: Int = 0
        private var step: Int = 1
        private var mask: Int = 0
        private var offset: Int = 1

        @JvmField
        val INSTANCE: BindingInflater

        /**
         * initTables must come first, because constructing INSTANCE evaluates the superclass
         * arguments, which call decodeChars and read encodedChars and keyChar.
         */
        init {
            initTables()
            INSTANCE = BindingInflater()

            offset = (3 + mask) % 128
            if ((3 + mask) % 2 == 0) {
                throw NullPointerException()
            }
        }

        /** Decodes [len] chars of [keys] into a string stored in out[0]. */
        private fun decodeChars(keys: CharArray, len: Int, s: Byte, out: Array<Any?>) {
            // grp carries the pair state (index, keyChar, second, step, mask, encoded,
            // firstColumn) and is passed by reference into the resolved methods; the branches
            // below read step, mask, encoded and firstColumn after those calls.
            val grp = ParsedFields()
            var sub = encodedChars
            // initTables sets encodedChars to an empty array, so this loop runs zero times but
            // still leaves sub non-null for the later indexing.
            if (sub != null) {
                altCounterB = (119 + altCounterA) % 128
                val tmp = CharArray(sub.size)
                for (i in tmp.indices) {
                    val e = sub[i]
                    val h = try {
                        val args = arrayOf<Any?>(e.code)
                        // The cache is checked first, and resolve is called only on a miss, with
                        // parameter types matching args (one Int).
                        var method: Any? = MethodLookup.findCached(1367257159)
                        if (method == null) {
                            val elapsedCpuTime = Process.getElapsedCpuTime()
                            method = MethodLookup.resolve(
                                320 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                                7 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1),
                                (Process.getGidForName("") + 3214).toChar(),
                                -283978279,
                                false,
                                decodeData(0, 0, 1),
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (t: Throwable) {
                        // Method.invoke wraps failures in InvocationTargetException; rethrowing
                        // the cause surfaces the underlying exception instead.
                        throw t.cause ?: t
                    }
                    tmp[i] = h
                }
                altCounterB = (31 + altCounterA) % 128
                sub = tmp
            }
            // keyChar uses the same cache key as the per-char remap, and the resulting h acts as
            // the width: a position is row * h + column.
            val c = keyChar
            val h = try {
                val args = arrayOf<Any?>(c.code)
                var method: Any? = MethodLookup.findCached(1367257159)
                if (method == null) {
                    method = MethodLookup.resolve(
                        320 - Color.alpha(0),
                        6 - ExpandableListView.getPackedPositionGroup(0L),
                        (3213 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar(),
                        -283978279,
                        false,
                        decodeData(0, 0, 1),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                }
                (method as Method).invoke(null, *args) as Char
            } catch (t: Throwable) {
                throw t.cause ?: t
            }
            // An odd length leaves one char without a partner. For example, len 7 gives L 6, so
            // parsed[6] is keys[6] minus s and the pair loop covers 0..5.
            val parsed = CharArray(len)
            var L = len
            if (len % 2 != 0) {
                L -= 1
                parsed[L] = (keys[L].code - s).toChar()
            }
            // Chars are handled in pairs from grp.index; each pass writes parsed[index] and
            // parsed[index + 1] and then advances by 2.
            if (L > 1) {
                grp.index = 0
                while (grp.index < L) {
                    val turn = 65 + altCounterB
                    altCounterA = turn % 128
                    val eq = if (turn % 2 != 0) {
                        grp.keyChar = keys[grp.index]
                        grp.second = keys[grp.index shl 1].code
                        grp.keyChar.code == grp.second
                    } else {
                        grp.keyChar = keys[grp.index]
                        grp.second = keys[grp.index + 1].code
                        grp.keyChar.code == grp.second
                    }
                    // When both chars of a pair are equal, each is shifted by s and no table
                    // lookup is done.
                    if (eq) {
                        parsed[grp.index] = (grp.keyChar.code - s).toChar()
                        parsed[grp.index + 1] = (grp.second - s).toChar()
                        grp.index += 2
                        continue
                    }

                    // Otherwise this call's result r is compared with grp.step to choose one of
                    // three ways of placing the pair from sub.
                    val r = try {
                        val args = arrayOf<Any?>(
                            grp, grp, h.code, grp, grp, h.code, grp, grp, h.code, grp, grp, h.code, grp
                        )
                        var method: Any? = MethodLookup.findCached(-171403031)
                        if (method == null) {
                            method = MethodLookup.resolve(
                                112 - ExpandableListView.getPackedPositionGroup(0L),
                                5 - TextUtils.indexOf("", '0', 0),
                                View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
                                1269103991,
                                false,
                                decodeData(0, 0, 3),
                                arrayOf<Class<*>>(
                                    Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                    Any::class.java, Int::class.java, Any::class.java, Any::class.java,
                                    Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                    Any::class.java
                                )
                            )
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (t: Throwable) {
                        throw t.cause ?: t
                    }
                    // When r equals step, the first char is taken from sub at r1, used directly as
                    // an index, and the second from row mask at column step.
                    if (r == grp.step) {
                        val r1 = try {
                            val args = arrayOf<Any?>(
                                grp, grp, h.code, h.code, grp, grp, h.code, h.code, grp, h.code, grp
                            )
                            var method: Any? = MethodLookup.findCached(-269196218)
                            if (method == null) {
                                val elapsedRealtime = SystemClock.elapsedRealtime()
                                val first = (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 301
                                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                                method = MethodLookup.resolve(
                                    first,
                                    7 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
                                    (((Process.getThreadPriority(0) + 20) shr 6) + 17106).toChar(),
                                    1368916440,
                                    false,
                                    decodeData(0, 0, 0),
                                    arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                        Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                        Any::class.java, Int::class.java, Any::class.java
                                    )
                                )
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (t: Throwable) {
                            throw t.cause ?: t
                        }
                        val B = grp.mask * h.code + grp.step
                        parsed[grp.index] = sub!![r1]
                        parsed[grp.index + 1] = sub[B]
                    } else if (grp.encoded == grp.mask) {
                        altCounterA = (61 + altCounterB) % 128
                        grp.firstColumn = (grp.firstColumn + h.code - 1) % h.code
                        grp.step = (grp.step + h.code - 1) % h.code
                        val A = grp.encoded * h.code + grp.firstColumn
                        val B = grp.mask * h.code + grp.step
                        parsed[grp.index] = sub!![A]
                        parsed[grp.index + 1] = sub[B]
                    } else {
                        val A = grp.encoded * h.code + grp.step
                        val B = grp.mask * h.code + grp.firstColumn
                        parsed[grp.index] = sub!![A]
                        parsed[grp.index + 1] = sub[B]
                    }
                    grp.index += 2
                }
            }
            // The fixed XOR is applied to all len chars, including the odd trailing one set before
            // the pair loop.
            for (i in 0 until len) {
                var ch = parsed[i]
                ch = (ch.code xor 13722).toChar()
                parsed[i] = ch
            }
            // The result is passed only through out[0]; callers expect a String there.
            out[0] = String(parsed)
        }

        /**
         * This must run before decodeChars is first called, which the companion init ensures by
         * calling it before creating INSTANCE.
         */
        private fun initTables() {
            encodedChars = CharArray(0)
            keyChar = 3312.toChar()
        }

        /**
         * Builds a string of outLen = 1 - 4*off bytes, starting from 120 - sub, with each later
         * byte equal to the previous one minus data[pos]. With off 0, outLen is 1, so one byte is
         * written and data is never read.
         */
        private fun decodeData(k: Int, off: Short, sub: Byte): String {
            val data = encodedData
            var dec = 120 - sub
            val outLen = 1 - (off * 4)
            // pos is incremented before each read, so the first byte read is data[4 - 2k].
            var pos = 3 - (k * 2)
            val result = ByteArray(outLen)
            var oi = 0
            if (data == null) {
                dec = pos + -dec
            }
            while (true) {
                val next = oi + 1
                result[oi] = dec.toByte()
                pos++
                if (next == outLen) {
                    // Each byte becomes one char with a zero high byte.
                    return String(CharArray(result.size) { (result[it].toInt() and 0xFF).toChar() })
                }
                // Reached only when outLen is above 1; the next byte is the current value minus
                // this data byte, truncated by toByte.
                val ch = data[pos]
                oi = next
                dec += -ch
            }
        }
    }
}
