/*
 * Provides a Kotlin function reference of arity three that inflates
 * FragmentReviewRepatriateBinding, usable where a (LayoutInflater, ViewGroup?, Boolean) inflate
 * function is expected. The companion first fills the character table, key seed and branch flags,
 * then builds the shared INSTANCE, whose constructor calls decodeString twice to get the
 * reference's name and signature. decodeString resolves helper methods through MethodLookup by
 * numeric id and calls them reflectively, both to remap the table and to derive a key applied to
 * each produced character. Counter fields are stepped modulo 128 and pick branches by parity.
 */
package app.com.brd.ui.payment.roshanservices.repatriatefunds.reviewpay

import android.graphics.ImageFormat
import android.os.SystemClock
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import app.com.brd.databinding.FragmentReviewRepatriateBinding
import java.lang.reflect.Method
import kotlin.jvm.internal.FunctionReferenceImpl
import app.reflect.IntPair
import reflect.MethodLookup

// Function name and signature of the reference are decoded when the instance is built.
internal class ReviewRepatriateBindingInflater : FunctionReferenceImpl(
    3,
    FragmentReviewRepatriateBinding::class.java,
    (arrayOfNulls<Any>(1).also {
        /**
         * decodeString returns nothing, so a one-slot array receives the result, which is cast to
         * String and interned before FunctionReferenceImpl takes it as the function name.
         */
        decodeString(byteArrayOf(), null, (ViewConfiguration.getWindowTouchSlop() shr 8) + 127, null, it)
    }[0] as String).intern(),
    (arrayOfNulls<Any>(1).also {
        // The same decoding with another offset yields the signature argument; the trailing 0 is
        // the flags argument.
        decodeString(byteArrayOf(), null, 127 - (android.os.Process.myPid() shr 22), null, it)
    }[0] as String).intern(),
    0
), Function3<LayoutInflater, ViewGroup?, Boolean, Any?> {

    // With invokeState left at its initial 1, step is 4, so invokeStep becomes 4 and the even path
    // returns the freshly inflated binding.
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentReviewRepatriateBinding {
        val step = invokeState + 3
        invokeStep = step % 128
        if (step % 2 != 0) {
            FragmentReviewRepatriateBinding.inflate(inflater, parent, attachToParent)
            throw NullPointerException()
        }
        return FragmentReviewRepatriateBinding.inflate(inflater, parent, attachToParent)
    }

    companion object {
        /**
         * Selects the reverse path in decodeString when useForward is false; initFields sets it to
         * true.
         */
        private var `reverseFlag`: Boolean = false

        /**
         * Character table that decodeString indexes; if it stays null, the table!! reads in every
         * path throw.
         */
        private var `encodedChars`: CharArray? = null

        /**
         * Passed to the reflected key method; that method's result, not this value, is applied to
         * the characters.
         */
        private var `methodKey`: Int = 0

        /**
         * When true, decodeString takes the byte-array path and returns before the other two
         * paths.
         */
        private var `useForward`: Boolean = false

        /**
         * Source for decodeEncodedString, whose bytes after the first are subtracted from a
         * running value.
         */
        private val dataBytes: ByteArray? = byteArrayOf()

        /**
         * Used only as KEY_BASE and 7, which is 1 because 193 is binary 11000001, giving valueSeed
         * 1 and positionSeed 0.
         */
        private const val KEY_BASE = 193

        /**
         * Each Step/State pair is advanced by reading one and writing the other modulo 128, so
         * values stay in 0..127; the parity of the sum picks a branch.
         */
        private var decodeStep: Int = 0
        private var decodeState: Int = 1
        private var invokeStep: Int = 0
        private var invokeState: Int = 1
        private var initStep: Int = 0
        private var initState: Int = 1

        /**
         * Runs before INSTANCE is created because companion initializers execute in declaration
         * order; the constructor's decodeString calls need the table, methodKey and flags already
         * set.
         */
        init {
            initFields()
        }

        @JvmField
        val INSTANCE = ReviewRepatriateBindingInflater()

        init {
            // Runs after INSTANCE; initStep is still 0 here, so initState becomes 11.
            val next = initStep + 11
            initState = next % 128
        }

        private fun `initFields`() {
            encodedChars = charArrayOf()
            methodKey = 2083946339
            reverseFlag = true
            useForward = true
        }

        // Maps the given indices, read back to front, through the character table into a string.
        private fun decodeString(bytes: ByteArray?, ints: IntArray?, offset: Int, chars: CharArray?, out: Array<Any?>) {
            // Shared with the reflected advance method, which receives holder twice; the loops in
            // the first two paths change index only through that call.
            val holder = IntPair()
            var table = encodedChars
            // With a non-null table, each entry goes through a reflected Int-to-Char method into a
            // fresh copy, and the copy replaces table for this call only, leaving encodedChars
            // itself untouched.
            if (table != null) {
                val step = decodeStep + 21
                decodeState = step % 128
                val length: Int
                val copy: CharArray
                if (step % 2 == 0) {
                    length = table.size
                    copy = CharArray(length)
                } else {
                    length = table.size
                    copy = CharArray(length)
                }
                for (position in 0 until length) {
                    val loopStep = decodeStep + 113
                    decodeState = loopStep % 128
                    val original = table[position]
                    val mapped = try {
                        // findCached is tried first; only when it returns null is define called,
                        // and the Method is then invoked statically with the character code.
                        var method = MethodLookup.findCached(884647761)
                        if (method == null) {
                            method = MethodLookup.define(
                                48 - TextUtils.indexOf("", ""),
                                TextUtils.indexOf("", "", 0) + 6,
                                TextUtils.getOffsetBefore("", 0).toChar(),
                                -1965636913, false, "", arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, original.code) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps failures in InvocationTargetException; rethrowing
                        // its cause surfaces the original exception, falling back to the throwable
                        // itself when there is no cause.
                        throw e.cause ?: e
                    }
                    copy[position] = mapped
                }
                table = copy
            }
            // The key comes from a reflected static method applied to methodKey, with failures
            // propagated the same way.
            val key = try {
                var method = MethodLookup.findCached(-527748713)
                if (method == null) {
                    val first = TextUtils.lastIndexOf("", '0', 0, 0) + 536
                    val second = 2 - ImageFormat.getBitsPerPixel(0)
                    val marker = View.MeasureSpec.makeMeasureSpec(0, 0).toChar()
                    val valueSeed = (KEY_BASE and 7).toByte()
                    val positionSeed = (valueSeed - 1).toByte()
                    // With lengthSeed 0, decodeEncodedString produces a single character without
                    // reading dataBytes.
                    method = MethodLookup.define(
                        first, second, marker, 1592218633, false,
                        decodeEncodedString(valueSeed, positionSeed, positionSeed),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                }
                (method as Method).invoke(null, methodKey) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            if (useForward) {
                // Requires bytes to be non-null. Output index i reads bytes[length - 1 - i], so
                // input is consumed back to front: for length 3, i = 0 reads element 2. That byte
                // plus offset indexes the table, and key is subtracted from the character found.
                holder.length = bytes!!.size
                val result = CharArray(holder.length)
                holder.index = 0
                while (holder.index < holder.length) {
                    result[holder.index] = (table!![bytes[holder.length - 1 - holder.index] + offset].code - key).toChar()
                    try {
                        var method = MethodLookup.findCached(-986271398)
                        if (method == null) {
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val first = (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 295
                            val threadTime = SystemClock.currentThreadTimeMillis()
                            val second = 7 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)
                            val marker = (ViewConfiguration.getWindowTouchSlop() shr 8).toChar()
                            val zero: Byte = 0
                            // Same lookup id as the advance calls in the reverse path; every such
                            // site passes a name from decodeEncodedString with zero seeds and two
                            // Any parameter types.
                            method = MethodLookup.define(
                                first, second, marker, 2069550276, false,
                                decodeEncodedString(zero, zero, zero),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, holder, holder)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // The result goes back through out[0], and returning here skips the reverse and
                // int paths.
                out[0] = String(result)
                return
            }
            if (reverseFlag) {
                // Requires chars to be non-null; each pass adds 85 to decodeState, stores it
                // modulo 128 in decodeStep, and its parity decides how the character is built.
                holder.length = chars!!.size
                val result = CharArray(holder.length)
                holder.index = 0
                while (true) {
                    if (holder.index >= holder.length) {
                        out[0] = String(result)
                        return
                    }
                    val step = decodeState + 85
                    decodeStep = step % 128
                    if (step % 2 != 0) {
                        result[holder.index] = (table!![chars[holder.length shl holder.index].code ushr offset].code shl key).toChar()
                        try {
                            var method = MethodLookup.findCached(-986271398)
                            if (method == null) {
                                val first = 296 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                                val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                                val second = (if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1) + 5
                                val marker = (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toChar()
                                val zero: Byte = 0
                                method = MethodLookup.define(
                                    first, second, marker, 2069550276, false,
                                    decodeEncodedString(zero, zero, zero),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, holder, holder)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        continue
                    }
                    // Mirrors the forward path but subtracts offset from the source character's
                    // code before indexing the table.
                    result[holder.index] = (table!![chars[holder.length - 1 - holder.index].code - offset].code - key).toChar()
                    try {
                        var method = MethodLookup.findCached(-986271398)
                        if (method == null) {
                            val first = 296 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                            val second = 6 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                            val marker = TextUtils.indexOf("", "", 0).toChar()
                            val zero: Byte = 0
                            method = MethodLookup.define(
                                first, second, marker, 2069550276, false,
                                decodeEncodedString(zero, zero, zero),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, holder, holder)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // Reached only when both flags are false; requires ints to be non-null and, unlike the
            // other paths, advances holder.index directly.
            holder.length = ints!!.size
            val result = CharArray(holder.length)
            holder.index = 0
            while (holder.index < holder.length) {
                result[holder.index] = (table!![ints[holder.length - 1 - holder.index] - offset].code - key).toChar()
                holder.index++
            }
            out[0] = String(result)
        }

        private fun decodeEncodedString(valueSeed: Byte, positionSeed: Byte, lengthSeed: Byte): String {
            // Output length is lengthSeed * 3 + 1 bytes; the first byte is 116 - valueSeed * 4,
            // and reading from dataBytes starts at positionSeed * 2 + 4.
            var position = positionSeed * 2 + 4
            val source = dataBytes
            val last = lengthSeed * 3
            var value = 116 - valueSeed * 4
            val result = ByteArray(last + 1)
            var index: Int
            // A null source shifts the start value and position; after that, only lengthSeed 0
            // returns without dereferencing source.
            if (source == null) {
                value = position + -value
                position++
                index = 0
            } else {
                index = 0
            }
            while (true) {
                result[index] = value.toByte()
                // The check comes before any read, so the last byte written ends the loop; for
                // lengthSeed 0 the loop returns on its first pass.
                if (index == last) {
                    // This constructor takes each byte as the low half of a char whose high byte
                    // is 0, so no charset is involved.
                    return java.lang.String(result, 0).toString()
                }
                index++
                value += -source!![position]
                position++
            }
        }
    }
}
