package com.veldarex.shared.analytics

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.reflect.CounterHolder
import reflect.MethodLookup
import java.lang.reflect.Method

object FirebaseChannels {

    /**
     * Set only by initKeys. decode mixes firstMask and secondMask into the shift term, and passes
     * firstKey and secondKey as the fourth argument of each round call.
     */
    private var firstKey = '\u0000'
    private var firstMask = '\u0000'
    private var secondMask = '\u0000'
    private var secondKey = '\u0000'
    private val nameTable = byteArrayOf()
    private val nameSeed = 73
    /**
     * These four fields are only ever assigned (another counter + constant) % 128, so they stay in
     * 0..127. They feed each other but never the decoded text.
     */
    private var decodeCounter = 0
    private var decodeState = 1
    private var initCounter = 0
    private var initState = 1

    @JvmField
    val NFC_DEVICES: String
    @JvmField
    val GENERAL: String
    @JvmField
    val DIGITAL_APP_USERS: String
    @JvmField
    val DEBIT_CARD_NOTIFICATIONS: String
    @JvmField
    val CREDIT_CARD_NOTIFICATIONS: String
    @JvmField
    val ANONYMOUS_USERS: String

    /**
     * Each call fills out[0] with a String, and its first argument sets how many decoded chars the
     * field keeps.
     */
    init {
        initKeys()
        val out = arrayOfNulls<Any>(1)
        decode(10 - Drawable.resolveOpacity(0, 0), charArrayOf(), out)
        // intern returns the pooled instance, so equal channel names share one object.
        NFC_DEVICES = (out[0] as String).intern()
        val out1 = arrayOfNulls<Any>(1)
        decode(7 - (ViewConfiguration.getJumpTapTimeout() shr 16), charArrayOf(), out1)
        GENERAL = (out1[0] as String).intern()
        val out2 = arrayOfNulls<Any>(1)
        decode((ViewConfiguration.getPressedStateDuration() shr 16) + 15, charArrayOf(), out2)
        DIGITAL_APP_USERS = (out2[0] as String).intern()
        val out3 = arrayOfNulls<Any>(1)
        decode((ViewConfiguration.getPressedStateDuration() shr 16) + 15, charArrayOf(), out3)
        DEBIT_CARD_NOTIFICATIONS = (out3[0] as String).intern()
        val out4 = arrayOfNulls<Any>(1)
        decode((ViewConfiguration.getScrollDefaultDelay() shr 16) + 15, charArrayOf(), out4)
        CREDIT_CARD_NOTIFICATIONS = (out4[0] as String).intern()
        val out5 = arrayOfNulls<Any>(1)
        decode(TextUtils.indexOf("", "", 0, 0) + 14, charArrayOf(), out5)
        ANONYMOUS_USERS = (out5[0] as String).intern()
        val step = initCounter + 21
        initState = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
    }

    // Decodes an obfuscated string in two-char blocks, using methods resolved at runtime.
    private fun decode(length: Int, encoded: CharArray, out: Array<Any?>) {
        // The loop index lives in a CounterHolder rather than a local, so the method invoked after
        // each pair can receive it. Nothing else in the loop changes counter.index.
        val counter = CounterHolder()
        val decoded = CharArray(encoded.size)
        counter.index = 0
        val block = CharArray(2)
        while (counter.index < encoded.size) {
            block[0] = encoded[counter.index]
            block[1] = encoded[counter.index + 1]
            // sum starts at 58224 and drops by 40503 after each round: 17721 after the first,
            // -22782 after the second, and -589824 after all sixteen, well within Int range.
            var sum = 58224
            var round = 0
            while (round < 16) {
                val step = decodeCounter + 113
                decodeState = step % 128
                val high = block[1]
                val low = block[0]
                // Only the low 16 bits of the Long xor survive toInt().toChar(), so with firstMask
                // at 0xa797 the added term is 0xa797 xor 0xfc2d = 0x5bba.
                val mixed = (low.code + sum) xor
                        ((low.code shl 4) + (firstMask.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                val shifted = low.code ushr 5
                val key = firstKey
                val first = try {
                    val args = arrayOf<Any?>(high.code, mixed, shifted, key.code)
                    // The round method is fetched by id. On a miss it is loaded with a computed
                    // offset, size and seed and a four-int signature, then invoked statically with
                    // a null receiver, and its result is cast to Char.
                    var method: Any? = MethodLookup.lookup(-1840227751)
                    if (method == null) {
                        val offset = 391 - TextUtils.indexOf("", '0', 0)
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val size = 11 -
                                (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)
                        val seed = (52782 - TextUtils.indexOf("", '0', 0, 0)).toChar()
                        val zero: Byte = 0
                        val zero1: Byte = zero
                        method = MethodLookup.load(
                            offset, size, seed, 742145991, false, buildName(zero, zero1, zero1.toShort()),
                            arrayOf<Class<*>?>(
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                            )
                        )
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Reflection wraps the callee's exception in an InvocationTargetException, so
                    // rethrowing its cause surfaces the original error; a Throwable with no cause
                    // is rethrown as is.
                    throw e.cause ?: e
                }
                // block[1] is overwritten before the second call, so the second half of the round
                // mixes the new value rather than the old one.
                block[1] = first
                val low2 = block[0]
                val mixed2 = (first.code + sum) xor
                        ((first.code shl 4) + (secondMask.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                val shifted2 = first.code ushr 5
                val key2 = secondKey
                val second = try {
                    val args = arrayOf<Any?>(low2.code, mixed2, shifted2, key2.code)
                    var method: Any? = MethodLookup.lookup(-1840227751)
                    if (method == null) {
                        val offset = TextUtils.indexOf("", '0', 0) + 393
                        val size = 10 - View.resolveSizeAndState(0, 0, 0)
                        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                        val seed = (52784 -
                                (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)).toChar()
                        val zero: Byte = 0
                        val zero1: Byte = zero
                        method = MethodLookup.load(
                            offset, size, seed, 742145991, false, buildName(zero, zero1, zero1.toShort()),
                            arrayOf<Class<*>?>(
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                            )
                        )
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                block[0] = second
                sum -= 40503
                round++
            }
            decoded[counter.index] = block[0]
            decoded[counter.index + 1] = block[1]
            try {
                val args = arrayOf<Any?>(counter, counter)
                var method: Any? = MethodLookup.lookup(874239138)
                if (method == null) {
                    val offset = Color.alpha(0) + 408
                    val size = ExpandableListView.getPackedPositionGroup(0L) + 6
                    val seed = TextUtils.indexOf("", "", 0, 0).toChar()
                    val zero: Byte = 0
                    val one: Byte = (zero + 1).toByte()
                    method = MethodLookup.load(
                        offset, size, seed, -1971867332, false,
                        buildName(zero, one, (one - 1).toByte().toShort()),
                        arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val step = decodeState + 119
            decodeCounter = step % 128
        }
        // length must not exceed decoded.size, or the String constructor throws
        // IndexOutOfBoundsException; smaller values drop the trailing chars.
        out[0] = String(decoded, 0, length)
    }

    // Sets the keys used by decode.
    internal fun initKeys() {
        // decode reads these only after this returns, so their order does not matter; because the
        // method is internal, code in the module can call it again to reset them.
        secondMask = '\u96c8'
        secondKey = '\u70c4'
        firstMask = '\ua797'
        firstKey = '\ube45'
    }

    /**
     * Starts from b1 * 3 + 118 and writes one byte per pass until index reaches -s * 4. Every call
     * here passes s = 0, so the result is a single char: b1 = 0 gives code 118, and b1 = 1 gives
     * 121.
     */
    private fun buildName(b: Byte, b1: Byte, s: Short): String {
        var value = b1 * 3 + 118
        val bytes = nameTable
        val scaled = s * 4
        var position = 4 - b * 4
        val buffer = ByteArray(1 - scaled)
        val last = 0 - scaled
        var index = -1
        if (bytes == null) {
            value = -value + last
            position++
            index = -1
        }
        while (true) {
            index++
            buffer[index] = value.toByte()
            if (index == last) {
                // Each byte becomes the char with the same low eight bits.
                return String(CharArray(buffer.size) { (buffer[it].toInt() and 0xff).toChar() })
            }
            value = -bytes[position] + value
            position++
        }
    }
}
