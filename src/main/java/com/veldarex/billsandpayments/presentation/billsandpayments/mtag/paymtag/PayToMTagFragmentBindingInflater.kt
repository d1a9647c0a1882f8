/*
 * Supplies a three-argument function object that inflates FragmentPayMTagBillBinding; its
 * function-reference name and signature text are produced by decode at class load. The companion's
 * init fills the key fields first and then builds the single INSTANCE, whose constructor arguments
 * call decode twice. decode gets a length and a start position from reflected helper methods and
 * emits a first char through another reflected helper. It then walks encoded bytes or shorts
 * backwards, building each char from the one before, while buildName produces the name strings
 * passed to the method lookup.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.mtag.paymtag

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewGroup
import app.reflect.MethodLookup
import app.reflect.PositionHolder
import com.veldarex.billsandpayments.databinding.FragmentPayMTagBillBinding
import java.lang.reflect.Method
import kotlin.jvm.internal.FunctionReferenceImpl

// Function reference to FragmentPayMTagBillBinding.inflate; its name and signature are decoded at runtime.
internal class PayToMTagFragmentBindingInflater private constructor() : FunctionReferenceImpl(
    3,
    FragmentPayMTagBillBinding::class.java,
    decodeReferenceName(),
    decodeReferenceSignature(),
    0
), Function3<Any?, Any?, Any?, Any?> {

    /**
     * The binding comes only from FragmentPayMTagBillBinding.inflate with the arguments passed
     * through; the counters do not affect it.
     */
    fun invoke(inflater: LayoutInflater, group: ViewGroup?, attachToParent: Boolean): FragmentPayMTagBillBinding {
        val step = invokeCounterB + 57
        invokeCounterA = step % 128
        val binding: FragmentPayMTagBillBinding
        if (step % 2 != 0) {
            binding = FragmentPayMTagBillBinding.inflate(inflater, group, attachToParent)
            61 / 0
        } else {
            binding = FragmentPayMTagBillBinding.inflate(inflater, group, attachToParent)
        }
        return binding
    }

    /**
     * The Function3 entry point casts p1 to LayoutInflater, p2 to a nullable ViewGroup and p3 to
     * Boolean; a wrong type or a null p1 or p3 fails the cast.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val step = invokeCounterA + 67
        invokeCounterB = step % 128
        val inflater = p1 as LayoutInflater
        val group = p2 as ViewGroup?
        if (step % 2 == 0) {
            invoke(inflater, group, p3 as Boolean)
            throw NullPointerException()
        }
        val binding = invoke(inflater, group, p3 as Boolean)
        val nextStep = invokeCounterA + 65
        invokeCounterB = nextStep % 128
        if (nextStep % 2 == 0) {
            15 / 0
        }
        return binding
    }

    companion object {
        /**
         * Masks table values: each is widened to Long, xored and narrowed, so only the key's low 8
         * bits affect a byte and its low 16 bits a short.
         */
        private const val XOR_KEY = 0x2b0eaabdaf2d6d33L
        private const val NAME_SEED = 148

        /**
         * Key state read by decode; it is all set by initKeys, and encodedShorts is never assigned
         * here, so it is read only when encodedBytes is null.
         */
        private var startSeed: Int = 0
        private var encodedBytes: ByteArray? = null
        private var lengthKey: Int = 0
        private var offsetKey: Int = 0
        private var encodedShorts: ShortArray? = null
        /**
         * The byte table that buildName adds into its running value.
         */
        private val nameBytes: ByteArray = byteArrayOf()

        /**
         * Bookkeeping counters kept in 0..127; none of them feeds a decoded character.
         */
        private var decodeCounterA: Int = 0
        private var decodeCounterB: Int = 1
        private var invokeCounterA: Int = 0
        private var invokeCounterB: Int = 1
        private var initCounterA: Int = 0
        private var initCounterB: Int = 1

        @JvmField
        val INSTANCE: PayToMTagFragmentBindingInflater

        /**
         * initKeys must run before INSTANCE, because the constructor arguments call decode, which
         * reads lengthKey, offsetKey, startSeed and encodedBytes.
         */
        init {
            initKeys()
            INSTANCE = PayToMTagFragmentBindingInflater()
            val step = initCounterA + 117
            initCounterB = step % 128
        }

        private fun initKeys() {
            offsetKey = -1659582615
            lengthKey = -1697911017
            startSeed = -1037393577
            encodedBytes = byteArrayOf()
        }

        /**
         * Arguments are built from platform calls that return constants, combined with fixed
         * seeds; the decoded text lands in out[0] and is interned.
         */
        private fun decodeReferenceName(): String {
            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val sign = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1).toShort()
            val out = arrayOfNulls<Any>(1)
            decode(
                (ViewConfiguration.getScrollBarSize() shr 8) - 904299037,
                (ViewConfiguration.getKeyRepeatDelay() shr 16) - 842639962,
                sign,
                Color.alpha(0).toByte(),
                -1829227515 - (KeyEvent.getMaxKeyCode() shr 16),
                out
            )
            return (out[0] as String).intern()
        }

        /**
         * Uses the same decode path as the name, with different seeds, to produce the signature
         * string.
         */
        private fun decodeReferenceSignature(): String {
            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val lengthSeed = -904298909 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)
            val offsetSeed = android.os.Process.getGidForName("") - 842639955
            val shift = (MotionEvent.axisFromString("") + 1).toShort()
            val mask = (ViewConfiguration.getLongPressTimeout() shr 16).toByte()
            val charSeed = -1829227515 - Gravity.getAbsoluteGravity(0, 0)
            val out = arrayOfNulls<Any>(1)
            decode(lengthSeed, offsetSeed, shift, mask, charSeed, out)
            return (out[0] as String).intern()
        }

        // Decodes a string from the key tables and stores it in out[0].
        private fun decode(lengthSeed: Int, offsetSeed: Int, shift: Short, mask: Byte, charSeed: Int, out: Array<Any?>) {
            // Carries index, count, current and previous char between decode and the reflected
            // append helper.
            val holder = PositionHolder()
            val builder = StringBuilder()
            val currentLengthKey = lengthKey
            // The length comes from the reflected (Int, Int) -> Int method fetched by id, called
            // with lengthSeed and the current lengthKey; if find returns null, resolve builds it,
            // passing a name from buildName.
            var length: Int = try {
                val args = arrayOfNulls<Any>(2)
                args[1] = currentLengthKey
                args[0] = lengthSeed
                var method = MethodLookup.find(-1536757839)
                if (method == null) {
                    val first = TextUtils.getOffsetBefore("", 0) + 184
                    val second = MotionEvent.axisFromString("") + 7
                    val uptimeMillis = SystemClock.uptimeMillis()
                    val marker = (1 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)).toChar()
                    val nameCount: Byte = 0
                    val nameOffset: Byte = nameCount
                    method = MethodLookup.resolve(
                        first, second, marker, 436898351, false,
                        buildName(nameCount.toShort(), nameOffset, (nameOffset + 1).toByte().toShort()),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java)
                    )
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val flag: Int
            // -1 means the length is stored in the table instead, and flag 1 also shifts the start
            // index by one in the later index sum.
            if (length == -1) {
                val step = decodeCounterB + 93
                decodeCounterA = step % 128
                flag = 1
            } else {
                flag = 0
            }
            if (flag != 0) {
                val step = decodeCounterA + 59
                decodeCounterB = step % 128
                if (step % 2 == 0) {
                    throw NullPointerException()
                }
                // Each encoded byte is mapped through a reflected Int-to-Byte method, but the copy
                // only decides whether the byte branch runs; the length is read from encodedBytes
                // itself.
                var bytes = encodedBytes
                if (bytes != null) {
                    val size = bytes.size
                    val decoded = ByteArray(size)
                    for (index in 0 until size) {
                        val value = bytes[index]
                        val converted: Byte = try {
                            val args = arrayOf<Any?>(value.toInt())
                            var method = MethodLookup.find(1027704143)
                            if (method == null) {
                                method = MethodLookup.resolve(
                                    343 - TextUtils.lastIndexOf("", '0', 0, 0),
                                    6 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                                    (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
                                    -2094145327, false, "",
                                    arrayOf<Class<*>>(Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = converted
                    }
                    bytes = decoded
                }
                // The start offset comes from the same (Int, Int) -> Int method, this time with
                // offsetSeed and offsetKey.
                if (bytes != null) {
                    val source = encodedBytes
                    val currentOffsetKey = offsetKey
                    val sourceIndex: Int = try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = currentOffsetKey
                        args[0] = offsetSeed
                        var method = MethodLookup.find(-1536757839)
                        if (method == null) {
                            val first = 184 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                            val second = 5 - android.os.Process.getGidForName("")
                            val marker = (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar()
                            val nameCount: Byte = 0
                            val nameOffset: Byte = nameCount
                            method = MethodLookup.resolve(
                                first, second, marker, 436898351, false,
                                buildName(nameCount.toShort(), nameOffset, (nameOffset + 1).toByte().toShort()),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Unmasks the table byte and lengthKey and adds them, then truncates to a
                    // signed byte, so the length falls in -128..127.
                    length = ((source!![sourceIndex].toLong() xor XOR_KEY).toInt().toByte()
                            + (lengthKey.toLong() xor XOR_KEY).toInt()).toByte().toInt()
                } else {
                    // The short-table branch indexes by offsetSeed plus the unmasked offsetKey and
                    // truncates the sum to a short.
                    length = ((encodedShorts!![offsetSeed + (offsetKey.toLong() xor XOR_KEY).toInt()].toLong()
                            xor XOR_KEY).toInt().toShort()
                            + (lengthKey.toLong() xor XOR_KEY).toInt()).toShort().toInt()
                    val nextStep = decodeCounterA + 117
                    decodeCounterB = nextStep % 128
                }
            }
            // A zero or negative length skips the loop entirely, so out[0] becomes an empty
            // string.
            if (length > 0) {
                // The walk starts at the far end and moves down; for example, offsetSeed 10,
                // length 4, unmasked offsetKey 0 and flag 0 start it at index 12.
                holder.index = offsetSeed + length - 2 + (offsetKey.toLong() xor XOR_KEY).toInt() + flag
                val seed = startSeed
                // The reflected helper receives holder, charSeed, startSeed and the builder, sets
                // holder.current to the first char, and returns the builder, which gets that char
                // appended.
                val appended: Any? = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = builder
                    args[2] = seed
                    args[1] = charSeed
                    args[0] = holder
                    var method = MethodLookup.find(1851659315)
                    if (method == null) {
                        val first = (ViewConfiguration.getWindowTouchSlop() shr 8) + 142
                        val second = 6 - (ViewConfiguration.getTapTimeout() shr 16)
                        val marker = ((ViewConfiguration.getJumpTapTimeout() shr 16) + 28755).toChar()
                        val nameCount: Byte = 0
                        val nameOffset: Byte = nameCount
                        method = MethodLookup.resolve(
                            first, second, marker, -802000467, false,
                            buildName(nameCount.toShort(), nameOffset, nameOffset.toShort()),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (appended as StringBuilder).append(holder.current)
                // Each later char is computed from the one before, so previous must hold the last
                // appended char before the loop starts.
                holder.previous = holder.current
                // The xored copy only decides hasBytes; the loop below reads encodedBytes directly
                // and applies XOR_KEY itself.
                var bytes = encodedBytes
                if (bytes != null) {
                    val step = decodeCounterB + 125
                    decodeCounterA = step % 128
                    val size = bytes.size
                    val decoded = ByteArray(size)
                    for (index in 0 until size) {
                        decoded[index] = (bytes[index].toLong() xor XOR_KEY).toInt().toByte()
                    }
                    bytes = decoded
                }
                val hasBytes = if (bytes != null) 1 else 0
                holder.count = 1
                // count starts at 1 because the first char is already appended, so the loop adds
                // length - 1 more chars.
                while (holder.count < length) {
                    if ((hasBytes xor 1) != 0) {
                        // index is post-decremented, so the tables are read backwards; for
                        // example, previous code 100, value + shift 3 and mask 0 give the next
                        // code 103.
                        val value = (encodedShorts!![holder.index--].toLong() xor XOR_KEY).toInt().toShort()
                        holder.current = (holder.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                    } else {
                        val value = (encodedBytes!![holder.index--].toLong() xor XOR_KEY).toInt().toByte()
                        holder.current = (holder.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(holder.current)
                    holder.previous = holder.current
                    holder.count++
                }
            }
            // The builder holds the first char plus length - 1 derived chars, or nothing when
            // length is not positive.
            out[0] = builder.toString()
        }

        /**
         * Builds count*4 + 1 bytes as a running sum that starts at 110 - base*2 and adds nameBytes
         * entries from position 4 - offset*2 onward; ISO-8859-1 maps each byte to one char.
         */
        private fun buildName(count: Short, offset: Byte, base: Short): String {
            var value = 110 - base * 2
            var position = 3 - offset * 2
            val source = nameBytes
            val last = count * 4
            val result = ByteArray(last + 1)
            var index = 0
            while (true) {
                position++
                result[index] = value.toByte()
                val next = index + 1
                // The check follows the write, so with count 0 one byte is written and the
                // function returns without reading nameBytes.
                if (index == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                value += source[position]
                index = next
            }
        }
    }
}
