/*
 * Supplies the inflate function for the add-bundle-payee binding as a three-argument function
 * reference object. The untyped invoke unboxes a LayoutInflater, an optional parent and an attach
 * flag and hands them to the typed invoke, which calls the generated inflate. The reference's name
 * and signature strings are built at class load by decodeChars, which maps a shared char table
 * through reflectively loaded methods and writes its result into a one-slot array. Companion
 * counters move on every call, and the order of the companion initializers decides which tables
 * decodeChars sees.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.presentation.add

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import app.reflect.IntPair
import reflect.MethodLookup
import com.veldarex.billsandpayments.databinding.FragmentAddMobileBundlePayeeBinding
import java.lang.reflect.Method
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 3 with the binding class as owner; the two run blocks compute the name and signature
 * strings for the superclass, each through decodeChars, then intern the result.
 */
internal class BindingInflater : FunctionReferenceImpl(
    3,
    FragmentAddMobileBundlePayeeBinding::class.java,
    run {
        val bytes = byteArrayOf()
        /**
         * Uptime is positive once the device has booted, so signum gives 1 and the offset is 127,
         * the same as the second block's 0 + 127.
         */
        val offset = java.lang.Long.signum(SystemClock.uptimeMillis()) + 126
        val out = arrayOfNulls<Any>(1)
        /**
         * decodeChars stores a String in out[0] on each of its return paths, which the cast below
         * relies on.
         */
        decodeChars(bytes, null, offset, null, out)
        (out[0] as String).intern()
    },
    run {
        val bytes = byteArrayOf()
        val offset = View.combineMeasuredStates(0, 0) + 127
        val out = arrayOfNulls<Any>(1)
        decodeChars(bytes, null, offset, null, out)
        (out[0] as String).intern()
    },
    0
), Function3<Any?, Any?, Any?, Any?> {

    // Counter checks around the call; the even branch inflates and then throws.
    fun invoke(inflater: LayoutInflater, group: ViewGroup?, attachToParent: Boolean): FragmentAddMobileBundlePayeeBinding {
        // invokeCounterA and invokeCounterB are shared companion state that the two invoke methods
        // advance for each other. For example, with A = 104 the step is 137, which is odd, so B
        // becomes 9 and the binding is inflated and returned.
        val step = invokeCounterA + 33
        invokeCounterB = step % 128
        if (step % 2 == 0) {
            FragmentAddMobileBundlePayeeBinding.inflate(inflater, group, attachToParent)
            throw NullPointerException()
        }
        // Passes the arguments through unchanged to the generated inflate.
        return FragmentAddMobileBundlePayeeBinding.inflate(inflater, group, attachToParent)
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // This is the Function3 entry point. For example, with the starting B = 1 the step is 104,
        // parity is 0, so A becomes 104 and the call is delegated and returned.
        val step = invokeCounterB + 103
        invokeCounterA = step % 128
        val parity = step % 2
        // A null or non-Boolean third argument fails the cast below before any inflation happens.
        val inflater = p1 as LayoutInflater
        val group = p2 as ViewGroup?
        val attachToParent = p3 as Boolean
        if (parity != 0) {
            invoke(inflater, group, attachToParent)
            throw NullPointerException()
        }
        return invoke(inflater, group, attachToParent)
    }

    companion object {
        /**
         * Source of the per-byte increments read by decodeSegment.
         */
        private val decodeTable = byteArrayOf()

        private const val seedConstant = 222

        /**
         * Both index counters are rewritten by decodeChars for each mapped char and each output
         * char. In the flagA loop, the parity of nextIndexA + 19 picks the formula for each
         * position.
         */
        private var nextIndexA = 0

        private var nextIndexB = 1

        private var invokeCounterA = 0

        private var invokeCounterB = 1

        private var seedResult = 0

        private var seedCounter = 1

        /**
         * When this is non-null, decodeChars maps every char through a looked-up method into a
         * copy before indexing.
         */
        private var charTable: CharArray? = null

        /**
         * Passed as the single Int argument to the method that yields the shift decidAn.
         */
        private var stackCount = 0

        /**
         * decodeChars tests flagA before flagB and returns from the first branch it enters, so
         * with both set by initTables the flagA branch is taken.
         */
        private var flagA = false

        private var flagB = false

        /**
         * Companion initializers run in source order, so the tables and flags are set before
         * INSTANCE is built and its constructor arguments call decodeChars.
         */
        init {
            initTables()
        }

        @JvmField
        val INSTANCE = BindingInflater()

        init {
            // Runs after INSTANCE exists and sets seedResult to (1 + 101) % 128 = 102.
            val step = seedCounter + 101
            seedResult = step % 128
        }

        /**
         * Once this runs, charTable is non-null, so every later decodeChars call performs its
         * mapping pass.
         */
        private fun initTables() {
            charTable = charArrayOf()
            stackCount = 2083946428
            flagB = true
            flagA = true
        }

        // Decodes an encoded string through the char table and a reflectively resolved shift.
        private fun decodeChars(charsArg: ByteArray?, offsetsArg: IntArray?, offset: Int, charsArg2: CharArray?, output: Array<Any?>) {
            // Both loops in the flag branches change cursor.index only through the reflective step
            // call that receives cursor, so they end only if that method advances it.
            val cursor = IntPair()
            // chars is replaced by a mapped copy, so the shared charTable itself is never
            // modified.
            var chars = charTable
            if (chars != null) {
                val length = chars.size
                val mapped = CharArray(length)
                for (i in 0 until length) {
                    val step = nextIndexB + 13
                    nextIndexA = step % 128
                    val c = chars[i]
                    // Each char code is passed as an Int to a method taken from the MethodLookup
                    // cache by key, or loaded on a miss, and the returned Char fills the same
                    // position.
                    val mappedChar = try {
                        val args = arrayOf<Any?>(c.code)
                        var method = MethodLookup.getCached(884647761)
                        if (method == null) {
                            val uptimeMillis = SystemClock.uptimeMillis()
                            method = MethodLookup.load(
                                java.lang.Long.signum(uptimeMillis) + 47,
                                Drawable.resolveOpacity(0, 0) + 6,
                                (-16777216 - Color.rgb(0, 0, 0)).toChar(),
                                -1965636913,
                                false,
                                "",
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Reflective invoke wraps the target's exception in
                        // InvocationTargetException, so rethrowing the cause surfaces the original
                        // error; any other throwable is rethrown as is.
                        throw e.cause ?: e
                    }
                    mapped[i] = mappedChar
                }
                chars = mapped
            }

            // decidAn is computed once per call from stackCount and is subtracted from every
            // output char code in the reversed branches.
            val decidAn = try {
                val args = arrayOf<Any?>(stackCount)
                var method = MethodLookup.getCached(-527748713)
                if (method == null) {
                    // On a cache miss the load arguments come from runtime values; for example,
                    // myPid() shr 22 is 0 for any pid below 4194304, which gives 535.
                    val first = (android.os.Process.myPid() shr 22) + 535
                    val second = 3 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                    val key = (java.lang.Long.signum(zoomControlsTimeout) - 1).toChar()
                    val zero: Byte = 0
                    val alsoZero: Byte = zero
                    method = MethodLookup.load(
                        first, second, key, 1592218633, false,
                        decodeSegment(zero, alsoZero, alsoZero.toShort()),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                    )
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            if (flagA) {
                cursor.size = charsArg!!.size
                val variableC = CharArray(cursor.size)
                cursor.index = 0
                while (cursor.index < cursor.size) {
                    val index = nextIndexA + 19
                    nextIndexB = index % 128
                    if (index % 2 == 0) {
                        variableC[cursor.index] =
                            (chars!![charsArg[cursor.size % 1 % cursor.index] - offset].code ushr decidAn).toChar()
                        try {
                            val args = arrayOf<Any?>(cursor, cursor)
                            var method = MethodLookup.getCached(-986271398)
                            if (method == null) {
                                val first = TextUtils.getOffsetBefore("", 0) + 296
                                val second = (ViewConfiguration.getJumpTapTimeout() shr 16) + 6
                                val scrollFriction = ViewConfiguration.getScrollFriction()
                                val key = ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) - 1).toChar()
                                val zero: Byte = 0
                                val alsoZero: Byte = zero
                                method = MethodLookup.load(
                                    first, second, key, 2069550276, false,
                                    decodeSegment(zero, alsoZero, (alsoZero + 1).toByte().toShort()),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        // Input bytes are read from the end, so output position i uses byte size -
                        // 1 - i, and the looked-up char's code minus decidAn becomes the output
                        // char.
                        variableC[cursor.index] =
                            (chars!![charsArg[cursor.size - 1 - cursor.index] + offset].code - decidAn).toChar()
                        try {
                            val args = arrayOf<Any?>(cursor, cursor)
                            var method = MethodLookup.getCached(-986271398)
                            if (method == null) {
                                val first = 296 - (ViewConfiguration.getEdgeSlop() shr 16)
                                val second = 16777222 + Color.rgb(0, 0, 0)
                                val key = (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar()
                                val zero: Byte = 0
                                val alsoZero: Byte = zero
                                method = MethodLookup.load(
                                    first, second, key, 2069550276, false,
                                    decodeSegment(zero, alsoZero, (alsoZero + 1).toByte().toShort()),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // nextIndexA is recomputed from nextIndexB after each character, so the branch
                    // for the next position depends on both counters.
                    val next = nextIndexB + 89
                    nextIndexA = next % 128
                }
                // The result goes back through output[0], the slot every caller reads.
                output[0] = String(variableC)
                return
            }

            // Reached only when flagA is false: it does the same reversed lookup on a char array,
            // subtracting offset from each char code.
            if (flagB) {
                // The non-null assertion makes a null char input fail with NullPointerException in
                // this branch.
                cursor.size = charsArg2!!.size
                val vCharA = CharArray(cursor.size)
                cursor.index = 0
                val step = nextIndexA + 33
                nextIndexB = step % 128
                while (cursor.index < cursor.size) {
                    vCharA[cursor.index] =
                        (chars!![charsArg2[cursor.size - 1 - cursor.index].code - offset].code - decidAn).toChar()
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        var method = MethodLookup.getCached(-986271398)
                        if (method == null) {
                            val first = (android.os.Process.myPid() shr 22) + 296
                            val second = 6 - Drawable.resolveOpacity(0, 0)
                            val key = (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar()
                            val zero: Byte = 0
                            val alsoZero: Byte = zero
                            method = MethodLookup.load(
                                first, second, key, 2069550276, false,
                                decodeSegment(zero, alsoZero, (alsoZero + 1).toByte().toShort()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                output[0] = String(vCharA)
                return
            }

            // Fallback when neither flag is set: it reads the Int offsets in reverse and advances
            // cursor.index itself. For example, with size 3, positions 0, 1 and 2 read entries 2,
            // 1 and 0.
            cursor.size = offsetsArg!!.size
            val vCharB = CharArray(cursor.size)
            cursor.index = 0
            while (cursor.index < cursor.size) {
                vCharB[cursor.index] =
                    (chars!![offsetsArg[cursor.size - 1 - cursor.index] - offset].code - decidAn).toChar()
                cursor.index++
            }
            output[0] = String(vCharB)
        }

        /**
         * Builds a string of length 1 - 4 * arg0. The first byte is arg2 * 4 + 112, and each later
         * byte adds the next decodeTable entry, starting at index arg1 * 3 + 4. Every call shown
         * passes arg0 = 0, so it returns after one char without reading the table.
         */
        private fun decodeSegment(arg0: Byte, arg1: Byte, arg2: Short): String {
            var index = arg1 * 3 + 4
            var value = arg2 * 4 + 112
            val length = 1 - arg0 * 4
            val source = decodeTable
            val bytes = ByteArray(length)
            var position = 0
            if (source == null) {
                value = index + length
                index++
            }
            while (true) {
                val next = position + 1
                bytes[position] = value.toByte()
                if (next == length) {
                    // Each byte maps to one char with a zero high byte.
                    return String(CharArray(length) { (bytes[it].toInt() and 0xff).toChar() })
                }
                // value is an Int that accumulates signed table bytes; only its low 8 bits survive
                // the toByte store.
                value += source[index]
                index++
                position = next
            }
        }
    }
}
