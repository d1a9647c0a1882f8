/*
 * Wraps a bound fragment receiver as a zero-argument function whose call runs navigateBack on that
 * receiver, so the back action can be passed wherever a Function0 is expected. Each construction
 * passes the superclass a class looked up by name, plus a name string and a signature string that
 * decode produces. decode runs a 16-round block routine over pairs of ints, using round keys that
 * each pass through a static method fetched from MethodCache. invoke hands off to invoke2, and
 * both update shared static counters that stay below 128 and whose parity picks some branches.
 */
package app.com.brd.ui.payment.digitalinvoice.invoicedetail

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.veldarex.shared.extensions.navigateBack
import decoder.CipherBlock
import decoder.MethodCache
import java.lang.reflect.Method
import kotlin.jvm.internal.AdaptedFunctionReference

/**
 * The arity 0 and flags 9 go unchanged to AdaptedFunctionReference; the bound receiver must be an
 * InvoiceDetailFragment, because invoke2 casts it to that type.
 */
internal class InvoiceDetailFragmentOnBackPressed1(boundReceiver: Any?) : AdaptedFunctionReference(
    0,
    boundReceiver,
    Class.forName("com.veldarex.shared.extensions.ExtFragmentKt"),
    functionName(),
    functionSignature(),
    9
), Function0<Any?> {

    /**
     * parity is taken from invokeCount before invoke2 changes the counters; trace from invokeCount
     * 0: step 23 gives invokeMix 23 and parity 1, invoke2 leaves invokeMix at 31, and next 88 sets
     * invokeCount to 88 before Unit is returned.
     */
    override fun invoke(): Any? {
        val step = invokeCount + 23
        invokeMix = step % 128
        val parity = step % 2
        invoke2()
        if (parity == 0) {
            throw NullPointerException()
        }
        val next = invokeMix + 57
        invokeCount = next % 128
        return Unit
    }

    /**
     * Counter trace from invokeMix 23: step 60 sets invokeCount to 60, then next 159 sets
     * invokeMix to 159 % 128 = 31, and 159 is odd so the method returns normally.
     */
    fun invoke2() {
        val step = invokeMix + 37
        invokeCount = step % 128
        (receiver as InvoiceDetailFragment).navigateBack()
        val next = invokeCount + 99
        invokeMix = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
    }

    companion object {
        /**
         * Byte source that buildName reads at increasing indexes to derive each following
         * character.
         */
        private val nameBytes: ByteArray? = byteArrayOf()
        /**
         * Masked with 5 to produce the first buildName argument for every one-int method lookup in
         * decode.
         */
        private val nameSeed: Int = 27
        /**
         * Advanced only by decode; every update takes % 128, so the value stays in 0..127 and its
         * parity selects between branches.
         */
        private var decodeCount: Int = 0
        private var decodeMix: Int = 1
        /**
         * Shared by invoke and invoke2, which each write one counter from the other, so the order
         * of those two calls fixes the values.
         */
        private var invokeCount: Int = 0
        private var invokeMix: Int = 1
        /**
         * decode reads this table but never assigns it, so every call starts from the same round
         * keys and works on copies.
         */
        private var keySchedule: IntArray? = intArrayOf()

        /**
         * The sign of the uptime is folded to -1, 0 or 1 and added to 11, so any positive uptime
         * gives an output length of 12; the result is interned.
         */
        private fun functionName(): String {
            val uptimeMillis = SystemClock.uptimeMillis()
            val length = (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 11
            val data = intArrayOf()
            val out = arrayOfNulls<Any>(1)
            decode(length, data, out)
            return (out[0] as String).intern()
        }

        /**
         * The length is 71 shifted by -1, 0 or 1 according to the sign of the packed child
         * position, and the decoded string is interned.
         */
        private fun functionSignature(): String {
            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
            val length = (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 71
            val data = intArrayOf()
            val out = arrayOfNulls<Any>(1)
            decode(length, data, out)
            return (out[0] as String).intern()
        }

        // Decodes the cipher-protected int array into a string of the given length and stores it in out[0].
        private fun decode(outputLength: Int, data: IntArray, out: Array<Any?>) {
            val state = CipherBlock()
            val block = CharArray(4)
            val chars = CharArray(data.size * 2)
            // If a schedule exists, each entry is replaced by the Int result of a static one-int
            // method fetched from MethodCache under a fixed id; the two branches differ only in
            // how the lookup arguments are built.
            var keys = keySchedule
            if (keys != null) {
                val step = decodeCount + 5
                decodeMix = step % 128
                val size = keys.size
                val transformed = IntArray(size)
                var i = 0
                while (i < size) {
                    val next = decodeMix + 51
                    decodeCount = next % 128
                    if (next % 2 != 0) {
                        val key = keys[i]
                        val value = try {
                            val args = arrayOf<Any?>(key)
                            // resolveMethod runs only when getCached returns null, so the lookup
                            // arguments are built just on a cache miss.
                            var method = MethodCache.getCached(-642622809)
                            if (method == null) {
                                val start = Color.green(0) + 511
                                val count = 3 - Color.red(0)
                                val seed = (37198 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar()
                                val first = (nameSeed and 5).toByte()
                                val second = (first - 1).toByte()
                                method = MethodCache.resolveMethod(
                                    start, count, seed, 1742618425, false,
                                    buildName(first.toInt(), second.toInt(), (second - 1).toByte().toInt()),
                                    arrayOf<Class<*>>(Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            // Reflection wraps exceptions thrown by the target, so the cause is
                            // rethrown when present and callers see the target's own exception.
                            throw e.cause ?: e
                        }
                        transformed[i] = value
                        continue
                    }
                    val key = keys[i]
                    val value = try {
                        val args = arrayOf<Any?>(key)
                        var method = MethodCache.getCached(-642622809)
                        if (method == null) {
                            val start = ExpandableListView.getPackedPositionType(0L) + 511
                            val count = 3 - TextUtils.getTrimmedLength("")
                            val seed = (TextUtils.indexOf("", "", 0) + 37198).toChar()
                            val first = (nameSeed and 5).toByte()
                            val second = (first - 1).toByte()
                            method = MethodCache.resolveMethod(
                                start, count, seed, 1742618425, false,
                                buildName(first.toInt(), second.toInt(), (second - 1).toByte().toInt()),
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    transformed[i] = value
                    i++
                }
                keys = transformed
            }
            // keyCount comes from the transformed key array, and that many entries of the schedule
            // copy are moved into expanded, so the schedule must be at least that long.
            val keyCount = keys!!.size
            val expanded = IntArray(keyCount)
            var schedule = keySchedule
            if (schedule != null) {
                val step = decodeCount + 93
                decodeMix = step % 128
                val count: Int
                val copy: IntArray
                var i: Int
                // An even step starts the copy loop at index 1 and leaves copy[0] at zero; an odd
                // step starts at 0 and fills every entry.
                if (step % 2 == 0) {
                    count = schedule.size
                    copy = IntArray(count)
                    i = 1
                } else {
                    count = schedule.size
                    copy = IntArray(count)
                    i = 0
                }
                while (i < count) {
                    val key = schedule[i]
                    val value = try {
                        val args = arrayOf<Any?>(key)
                        var method = MethodCache.getCached(-642622809)
                        if (method == null) {
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val start = 512 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
                            val argCount = TextUtils.indexOf("", "") + 3
                            val complexToFloat = TypedValue.complexToFloat(0)
                            val seed = (37198 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)).toChar()
                            val first = (nameSeed and 5).toByte()
                            val second = (first - 1).toByte()
                            method = MethodCache.resolveMethod(
                                start, argCount, seed, 1742618425, false,
                                buildName(first.toInt(), second.toInt(), (second - 1).toByte().toInt()),
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    copy[i] = value
                    i++
                }
                schedule = copy
            }
            System.arraycopy(schedule, 0, expanded, 0, keyCount)
            state.index = 0
            // Each pass reads two ints at state.index and splits each into a high and a low 16-bit
            // char, so data is consumed in pairs and chars is sized at twice data's length.
            while (state.index < data.size) {
                val step = decodeMix + 55
                decodeCount = step % 128
                block[0] = (data[state.index] shr 16).toChar()
                block[1] = data[state.index].toChar()
                block[2] = (data[state.index + 1] shr 16).toChar()
                block[3] = data[state.index + 1].toChar()
                // Example: the chars 0x0001 and 0x0002 give left = 0x00010002.
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // shuffleKeys receives expanded before the rounds and again after the output chars
                // are formed, once per pair.
                CipherBlock.shuffleKeys(expanded)
                var round = 0
                // Each of the 16 rounds XORs left with expanded[round], feeds left and
                // roundFunction's result into a reflected four-argument call, and then moves right
                // into left and the call's result into right.
                while (round < 16) {
                    state.left = state.left xor expanded[round]
                    val mixed = CipherBlock.roundFunction(state.left)
                    val result = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = state
                        args[2] = state
                        args[1] = mixed
                        args[0] = state
                        var method = MethodCache.getCached(1115630962)
                        if (method == null) {
                            val start = View.combineMeasuredStates(0, 0) + 535
                            val count = 3 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                            val seed = Color.argb(0, 0, 0, 0).toChar()
                            val first = 0.toByte()
                            val second = first
                            method = MethodCache.resolveMethod(
                                start, count, seed, -65845012, false,
                                buildName(first.toInt(), second.toInt(), (second - 1).toByte().toInt()),
                                arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = result
                    round++
                    val next = decodeCount + 25
                    decodeMix = next % 128
                }
                // After the rounds the halves are swapped back, then whitened with expanded[16]
                // and expanded[17], so expanded needs at least 18 entries.
                val swapped = state.left
                state.left = state.right
                state.right = swapped
                state.right = state.right xor expanded[16]
                state.left = state.left xor expanded[17]
                val left = state.left
                val right = state.right
                // ushr yields the unsigned top 16 bits, and toChar keeps only the low 16 bits,
                // which reverses the split done on input.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                CipherBlock.shuffleKeys(expanded)
                // Four chars are written starting at state.index * 2, one slot for each 16-bit
                // half.
                chars[state.index * 2] = block[0]
                chars[state.index * 2 + 1] = block[1]
                chars[state.index * 2 + 2] = block[2]
                chars[state.index * 2 + 3] = block[3]
                // This reflected call receives state twice, and its return value is not used.
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = MethodCache.getCached(-286704317)
                    if (method == null) {
                        method = MethodCache.resolveMethod(
                            24 - TextUtils.indexOf("", "", 0), Color.blue(0) + 6,
                            (10249 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toChar(), 1350916317,
                            false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first outputLength chars are kept, so that value must not exceed
            // chars.size; any extra chars from the last pair are dropped.
            out[0] = String(chars, 0, outputLength)
        }

        /**
         * Builds 1 - lengthSeed * 4 bytes: the first byte is 101 - start, and each later byte
         * subtracts nameBytes at the next index, beginning at offset + 5; with lengthSeed 0 only
         * the first byte is written before the return.
         */
        private fun buildName(start: Int, lengthSeed: Int, offset: Int): String {
            var index = offset + 4
            val count = lengthSeed * 4
            var value = 101 - start
            val source = nameBytes
            val result = ByteArray(1 - count)
            val last = 0 - count
            var position: Int
            // With a null source the first value is negated and offset by last; either way,
            // position starts at 0.
            if (source == null) {
                value = -value + last
                position = 0
            } else {
                position = 0
            }
            while (true) {
                index++
                result[position] = value.toByte()
                // last equals the final index of result, so the loop ends right after writing the
                // last byte.
                if (position == last) {
                    // Each byte becomes one char with a zero high byte.
                    return String(result, Charsets.ISO_8859_1)
                }
                position++
                value = -source!![index] + value
            }
        }
    }
}
