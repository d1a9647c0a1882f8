/*
 * Fetches paid-cheque ICS data through the view model and also holds a routine that rebuilds text
 * from a static character table. The `invoke` method calls `model.getICSData()` and returns its
 * `Result`. Around that call it advances companion counters that are shared by every instance.
 * `decodeText` first maps the whole table through a method found with `MethodLookup`, then copies
 * one chunk. It then, in order, chains the chunk's characters through mask-selected lookups,
 * rotates it, reverses it and subtracts a key. `bytesToString` builds the name text passed to each
 * lookup.
 */
package app.com.brd.ui.account.chequemanagement.chequehistory.digitalchequehistory

import android.graphics.Color
import android.graphics.PointF
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.veldarex.tempbase.tempdata.models.accountsmodels.PaidChequesData

import app.reflect.IntHolder2
import reflect.MethodLookup

import com.veldarex.network.utils.Result

import java.lang.reflect.Method

import kotlinx.coroutines.CoroutineScope

/**
 * Only the view model is kept per instance; all counters and tables live in the companion.
 */
internal class GetDataSequentiallyIcsResult(private val model: DigitalChequeHistoryViewModel) {

    companion object {
        /**
         * Only `keyMask and 7` is used, which is 2 because 122 has low bits 010.
         */
        private const val keyMask: Int = 122 // 0x7A
        private val dataBytes: ByteArray = byteArrayOf()

        /**
         * The four flow fields are always replaced by `(value + constant) % 128`, so from
         * non-negative starts they stay within 0..127.
         */
        private var flowIndexA: Int = 0

        private var flowIndexB: Int = 1

        private var flowCounterA: Int = 0

        private var flowCounterB: Int = 1

        private var encodedChars: CharArray = charArrayOf()

        /**
         * Emits one char per byte: the first is `106 - 2*b`, each next is the previous value minus
         * `dataBytes[offset]` starting at `s*3+4`, truncated to 8 bits. The length is `1 - 2*b0`,
         * so a `b0` of 0 returns one character without touching `dataBytes`, and a positive `b0`
         * makes the array size negative and throws `NegativeArraySizeException`.
         */
        private fun bytesToString(b: Short, s: Short, b0: Byte): String {
            var offset = s * 3 + 4
            val outerLen = 1 - b0 * 2
            val bytes = dataBytes
            var keyByte = 106 - b * 2
            val result = ByteArray(outerLen)
            var keyIdx = 0
            while (true) {
                val next = keyIdx + 1
                result[keyIdx] = keyByte.toByte()
                if (next == outerLen) {
                    // Each byte becomes one char with a zero high byte
                    return String(CharArray(outerLen) { (result[it].toInt() and 0xFF).toChar() })
                }
                keyByte += -bytes[offset]
                offset++
                keyIdx = next
            }
        }
    }

    /**
     * Trace from `flowCounterA` 0: step 79 sets `bridgeParity` to 1, and 96 sets `invokeParity` to
     * 0. Then `flowCounterA` becomes 120, so the checked step is 191 (odd), then 137 and 185. The
     * counters end at A 120, B 57.
     */
    suspend operator fun invoke(scope: CoroutineScope): Result<PaidChequesData> {
        // Counter bookkeeping; the parity checks below never hold
        var step = flowCounterA + 79
        flowCounterB = step % 128
        val bridgeParity = step % 2
        step = flowCounterB + 17
        flowCounterA = step % 128
        val invokeParity = step % 2
        step = flowCounterB + 41
        flowCounterA = step % 128
        step = flowCounterA + 71
        flowCounterB = step % 128
        if (step % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        // The view model's `Result` is returned unchanged once the remaining counter steps pass.
        val result = model.getICSData()
        step = flowCounterA + 17
        flowCounterB = step % 128
        if (invokeParity != 0) {
            throw ArithmeticException("/ by zero")
        }
        step = flowCounterA + 65
        flowCounterB = step % 128
        if (step % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        if (bridgeParity == 0) {
            throw NullPointerException()
        }
        return result
    }

    /**
     * `args` holds the chunk start, chunk length, subtract key and rotation count at 0 to 3, plus
     * a divisor at 5. The start plus the length must fit inside `encodedChars`, or
     * `System.arraycopy` throws.
     */
    private fun decodeText(args: IntArray, mask: ByteArray?, reverse: Boolean): String {
        val holder = IntHolder2()

        val chunk1Start = args[0]
        val chunk1Len = args[1]
        val subtractKey = args[2]
        val rotation = args[3]

        // Decode the whole character table through the method cached under 848394456
        var table = encodedChars
        val decryptedSrc = CharArray(table.size)
        var i = 0
        // Every table character is mapped on each call, not just the requested chunk, so the cost
        // grows with the table size.
        while (i < table.size) {
            val srcChar = table[i]
            val decodedChar: Char
            try {
                val callArgs = arrayOf<Any?>(srcChar.code)
                var method: Any? = MethodLookup.findCachedMethod(848394456)
                if (method == null) {
                    val first = 78 - (ViewConfiguration.getLongPressTimeout() shr 16)
                    val second = 5 - TextUtils.lastIndexOf("", '0', 0)
                    val length = PointF.length(0.0f, 0.0f)
                    val third = ((if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 10756).toChar()
                    val zero: Byte = 0
                    method = MethodLookup.lookupMethod(
                        first, second, third, -1929568954, false,
                        bytesToString(zero.toShort(), zero.toShort(), zero),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                }
                // A null receiver means the looked-up method must be static; its return value is
                // cast to `Char`.
                decodedChar = (method as Method).invoke(null, *callArgs) as Char
            } catch (e: Throwable) {
                // Reflective calls wrap the target's exception; rethrowing its cause surfaces the
                // original, and `e` itself is rethrown when there is no cause.
                throw e.cause ?: e
            }
            decryptedSrc[i] = decodedChar
            i++
            val step = flowIndexB + 63
            // `flowIndexB` is not changed inside this loop, so `flowIndexA` ends as `(flowIndexB +
            // 63) % 128`, for example 64 when B is 1.
            flowIndexA = step % 128
        }
        table = decryptedSrc

        var chars = CharArray(chunk1Len)
        System.arraycopy(table, chunk1Start, chars, 0, chunk1Len)

        // Each char is decoded together with the previously decoded one
        if (mask != null) {
            // `mask` is indexed once per chunk character, so it must be at least `chunk1Len` long.
            val temp = CharArray(chunk1Len)
            holder.value = 0
            // The first character is paired with code 0, because nothing has been decoded before
            // it.
            var previous = '\u0000'
            while (holder.value < chunk1Len) {
                val step = flowIndexA + 125
                flowIndexB = step % 128
                // `flowIndexA` is fixed during this loop, so the parity is the same for every
                // character. With A at 64, the step is 189 (odd), so a mask byte of 1 picks the
                // first method.
                val useFirst = if (step % 2 == 0) {
                    mask[holder.value] == 0.toByte()
                } else {
                    mask[holder.value] == 1.toByte()
                }
                val idx = holder.value
                val chunkChar = chars[holder.value]
                val decodedChar: Char
                try {
                    val callArgs = arrayOfNulls<Any>(2)
                    // The argument order is the current chunk character first, then the previously
                    // decoded one.
                    callArgs[1] = previous.code
                    callArgs[0] = chunkChar.code
                    if (useFirst) {
                        var method: Any? = MethodLookup.findCachedMethod(-712647920)
                        if (method == null) {
                            val first = TextUtils.getOffsetBefore("", 0) + 484
                            val second = (Process.myPid() shr 22) + 6
                            val third = (33512 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toChar()
                            val b = (keyMask and 7).toByte()
                            val b1 = (b - 2).toByte()
                            method = MethodLookup.lookupMethod(
                                first, second, third, 1810480782, false,
                                bytesToString(b.toShort(), b1.toShort(), b1),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java)
                            )
                        }
                        decodedChar = (method as Method).invoke(null, *callArgs) as Char
                    } else {
                        var method: Any? = MethodLookup.findCachedMethod(2099920266)
                        if (method == null) {
                            val first = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 72
                            val packed = ExpandableListView.getPackedPositionForGroup(0)
                            method = MethodLookup.lookupMethod(
                                first,
                                6 - (if (packed < 0L) -1 else if (packed == 0L) 0 else 1),
                                ((Process.myPid() shr 22) + 18001).toChar(), -1018800108, false,
                                "", arrayOf<Class<*>>(Int::class.java, Int::class.java)
                            )
                        }
                        decodedChar = (method as Method).invoke(null, *callArgs) as Char
                    }
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                temp[idx] = decodedChar
                // The freshly decoded character becomes the partner of the next one, so each
                // output depends on the whole prefix before it.
                previous = temp[holder.value]
                // The index is only updated through the looked-up method
                try {
                    // The same holder is passed twice; this loop ends only if that method raises
                    // `holder.value` to `chunk1Len`.
                    val callArgs = arrayOf<Any?>(holder, holder)
                    var method: Any? = MethodLookup.findCachedMethod(541561906)
                    if (method == null) {
                        val first = 460 - Color.green(0)
                        val elapsed = SystemClock.elapsedRealtime()
                        val second = (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1) + 5
                        val third = (54379 - TextUtils.indexOf("", "", 0, 0)).toChar()
                        val b: Byte = 1
                        val b1 = (b - 1).toByte()
                        method = MethodLookup.lookupMethod(
                            first, second, third, -1641287252, false,
                            bytesToString(b.toShort(), b1.toShort(), b1),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *callArgs)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            chars = temp
        }

        // Rotate right by the given count
        if (rotation > 0) {
            val copy = CharArray(chunk1Len)
            System.arraycopy(chars, 0, copy, 0, chunk1Len)
            // With length 5 and rotation 2, split is 3, so "abcde" becomes "cdeab": the first
            // `rotation` characters move to the end. A rotation above the length makes split
            // negative and `arraycopy` throws.
            val split = chunk1Len - rotation
            System.arraycopy(copy, 0, chars, split, rotation)
            System.arraycopy(copy, rotation, chars, 0, split)
        }

        if (reverse) {
            val step = flowIndexB + 5
            flowIndexA = step % 128
            // Output position i takes input position `chunk1Len - 1 - i`; for example "abc"
            // becomes "cba".
            val reversed = CharArray(chunk1Len)
            holder.value = 0
            while (holder.value < chunk1Len) {
                reversed[holder.value] = chars[chunk1Len - holder.value - 1]
                holder.value = holder.value + 1
            }
            chars = reversed
        }

        // `args[2]` is the same value as `subtractKey`.
        if (subtractKey > 0) {
            holder.value = 0
            while (holder.value < chunk1Len) {
                val step = flowIndexA + 63
                flowIndexB = step % 128
                if (step % 2 == 0) {
                    chars[holder.value] = (chars[holder.value].code / args[5]).toChar()
                } else {
                    // Subtraction wraps within 16 bits via `toChar`: 'A' (65) minus 3 gives '>'
                    // (62), while going below 0 wraps to the top of the char range.
                    chars[holder.value] = (chars[holder.value].code - args[2]).toChar()
                    holder.value = holder.value + 1
                }
            }
        }

        // The result length is always `chunk1Len`, since every step keeps the array size.
        return String(chars)
    }
}
