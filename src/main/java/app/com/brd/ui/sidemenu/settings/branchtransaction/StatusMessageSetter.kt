// SuspendLambda is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.com.brd.ui.sidemenu.settings.branchtransaction

import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.reflect.IntArrayUtils
import app.reflect.MethodLookup
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

/**
 * Stores a String in the view model's _statusMessage from inside a coroutine, as a two-argument
 * suspend lambda built on SuspendLambda. A caller goes through invoke(p1, p2), which casts its
 * arguments; invoke(s, continuation) builds a fresh instance with create, which stores the string
 * in input, and then runs invokeSuspend on it at once. invokeSuspend writes the value when label
 * is 0; for any other label it builds a message with decryptToString and throws
 * IllegalStateException. Each method also steps the companion's stepCounter and sliceCounter
 * modulo 128, and every instance shares those counters.
 */
internal class StatusMessageSetter(
    private val viewModel: BranchTransactionViewModel,
    completion: Continuation<Any?>,
) : SuspendLambda(2, completion),
    Function2<Any?, Any?, Any?> {

    /**
     * Set by create and read by invokeSuspend, which casts it to String, so any other type fails
     * that cast with ClassCastException.
     */
    var input: Any? = null
    /**
     * Coroutine state read by invokeSuspend: 0 selects the path that writes the message, and any
     * other value goes to the exception path.
     */
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any {
        // Counter arithmetic, for example: with stepCounter at 0, next is 69, so sliceCounter
        // becomes 69 and the parity test sees an odd sum.
        val next = stepCounter + 69
        sliceCounter = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        if (label == 0) {
            // Rethrows a failure passed in through the Result before any state changes, so
            // _statusMessage is written only on a successful resume.
            result.getOrThrow()
            val s = input as String
            viewModel._statusMessage.value = s
            val next2 = sliceCounter + 125
            stepCounter = next2 % 128
            if (next2 % 2 != 0) {
                throw ArithmeticException()
            }
            // Returning Unit rather than a suspension marker tells the coroutine machinery the
            // lambda finished in this one step.
            return Unit
        }
        // convertQuartSecToDecDegrees(0) is 0.0 and compareTo(0.0) is 0, so messageLength works
        // out to 47 chars for the exception message.
        val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val messageLength = 47 - convertQuartSecToDecDegrees.compareTo(0.0)
        val encoded = intArrayOf()
        val decoded = arrayOfNulls<Any>(1)
        decryptToString(messageLength, encoded, decoded)
        val message = (decoded[0] as String).intern()
        throw IllegalStateException(message)
    }

    /**
     * Does not use this instance's input: it asks create for a new instance that holds s and
     * resumes it at once with a successful Unit result.
     */
    operator fun invoke(s: String, continuation: Continuation<Unit>): Any? {
        val next = stepCounter + 1
        sliceCounter = next % 128
        // The cast is needed because create is declared to return Continuation<Unit>, and
        // invokeSuspend belongs to this class.
        val result = (create(s, continuation) as StatusMessageSetter).invokeSuspend(Result.success(Unit))
        val next2 = sliceCounter + 9
        stepCounter = next2 % 128
        if (next2 % 2 != 0) {
            throw NullPointerException()
        }
        return result
    }

    /**
     * Untyped Function2 entry point used by the coroutine machinery; p1 must be a String and p2 a
     * Continuation, or the casts throw ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val next = stepCounter + 1
        sliceCounter = next % 128
        val parity = next % 2
        val s = p1 as String
        val continuation = p2 as Continuation<Unit>
        if (parity == 0) {
            invoke(s, continuation)
            throw NullPointerException()
        }
        val result = invoke(s, continuation)
        val next2 = sliceCounter + 123
        stepCounter = next2 % 128
        if (next2 % 2 != 0) {
            throw ArithmeticException()
        }
        return result
    }

    /**
     * Each call builds a new instance that shares this viewModel. The value must be in input
     * before the instance is returned, because invokeSuspend reads it on the first resume.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val setter = StatusMessageSetter(viewModel, completion as Continuation<Any?>)
        setter.input = value
        val next = sliceCounter + 29
        stepCounter = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return setter as Continuation<Unit>
    }

    /**
     * Holds the decoder and the counters shared by all instances; the counters are plain fields
     * with no locking.
     */
    private companion object {
        // Decodes [values] into a string of [length] chars; the key schedule and round steps are resolved by reflection.
        @Throws(Throwable::class)
        private fun decryptToString(length: Int, values: IntArray, out: Array<Any?>) {
            // Carries index, left and right through every round and is handed to the reflected
            // calls, so those calls see the current block state.
            val state = IntArrayUtils()
            val chunk = CharArray(4)
            // Each input int yields two chars, so values.size * 2 chars are enough for the whole
            // output.
            val output = CharArray(values.size * 2)
            var keys = encodedKeys
            lateinit var error: Throwable
            // A one-pass loop: break@l1 skips to the rethrow after the loop with error set, and
            // normal completion returns from inside it.
            l1@ do {
                if (keys != null) {
                    val bump = flowCounterB + 87
                    flowCounterA = bump % 128
                    val length2 = keys.size
                    val mapped = IntArray(length2)
                    for (i3 in 0 until length2) {
                        val key = keys[i3]
                        var intValue = 0
                        try {
                            val args = arrayOf<Any?>(key)
                            // A cached method id is tried first; only when that lookup returns
                            // null is getMethod called, with arguments taken from platform calls.
                            var method = MethodLookup.cachedMethod(-642622809)
                            if (method == null) {
                                val i4 = (android.os.Process.myTid() shr 22) + 511
                                val complexToFloat = TypedValue.complexToFloat(0)
                                val i5 = 3 - complexToFloat.compareTo(0f)
                                val c = (37246 - AndroidCharacter.getMirror('0').code).toChar()
                                val b: Byte = 0
                                method = MethodLookup.getMethod(
                                    i4,
                                    i5,
                                    c,
                                    1742618425,
                                    false,
                                    decodeStringTable(b.toInt(), b.toShort(), b.toShort()),
                                    arrayOf<Class<*>>(Int::class.java)
                                )
                            }
                            // A null receiver means a static method is invoked, and its boxed
                            // result is unboxed as an Int key.
                            intValue = (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            error = e
                            break@l1
                        }
                        mapped[i3] = intValue
                    }
                    keys = mapped
                }
                // keyCount comes from the first mapped array and bounds the copy into out1 further
                // down.
                val keyCount = keys!!.size
                val out1 = IntArray(keyCount)
                // The second pass maps encodedKeys again from the start instead of reusing the
                // first pass's result.
                var keys1 = encodedKeys
                if (keys1 != null) {
                    val bump2 = flowCounterA + 1
                    flowCounterB = bump2 % 128
                    val mappedB = IntArray(keys1.size)
                    // When bump2 is even the pass starts at index 1, so mappedB[0] stays 0 unless
                    // the odd branch below resets i3.
                    var i3 = if (bump2 % 2 == 0) 1 else 0
                    val length1 = keys1.size
                    while (i3 < length1) {
                        val bump3 = flowCounterB + 103
                        flowCounterA = bump3 % 128
                        // On an odd bump3 the entry is mapped and i3 goes back to 0; on an even
                        // one it is mapped and i3 advances by one.
                        if (bump3 % 2 != 0) {
                            val i5 = keys1[i3]
                            var intValue = 0
                            try {
                                val args = arrayOf<Any?>(i5)
                                var method = MethodLookup.cachedMethod(-642622809)
                                if (method == null) {
                                    val i4 = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 511
                                    val i6 = 3 - TextUtils.indexOf("", "")
                                    val c = ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 37198).toChar()
                                    val b: Byte = 0
                                    method = MethodLookup.getMethod(
                                        i4,
                                        i6,
                                        c,
                                        1742618425,
                                        false,
                                        decodeStringTable(b.toInt(), b.toShort(), b.toShort()),
                                        arrayOf<Class<*>>(Int::class.java)
                                    )
                                }
                                intValue = (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                // Method.invoke wraps exceptions thrown by the target in
                                // InvocationTargetException; rethrowing the cause surfaces the
                                // original error.
                                throw e.cause ?: e
                            }
                            mappedB[i3] = intValue
                            i3 = 0
                        } else {
                            val i5 = keys1[i3]
                            var intValue = 0
                            try {
                                val args = arrayOf<Any?>(i5)
                                var method = MethodLookup.cachedMethod(-642622809)
                                if (method == null) {
                                    val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                    val i4 = 511 - complexToFraction.compareTo(0f)
                                    val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                                    val i6 = elapsedCpuTime.compareTo(0L) + 2
                                    val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                    val c = (37198 - convertQuartSecToDecDegrees.compareTo(0.0)).toChar()
                                    val b: Byte = 0
                                    method = MethodLookup.getMethod(
                                        i4,
                                        i6,
                                        c,
                                        1742618425,
                                        false,
                                        decodeStringTable(b.toInt(), b.toShort(), b.toShort()),
                                        arrayOf<Class<*>>(Int::class.java)
                                    )
                                }
                                intValue = (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                error = e
                                break@l1
                            }
                            mappedB[i3] = intValue
                            i3++
                        }
                    }
                    keys1 = mappedB
                }
                // Copies keyCount entries into out1; if keys1 is shorter, arraycopy throws. The
                // rounds below read out1[0] through out1[17], so at least 18 entries are needed.
                System.arraycopy(keys1, 0, out1, 0, keyCount)
                state.index = 0
                val bump4 = flowCounterA + 59
                flowCounterB = bump4 % 128
                // Blocks are read as pairs, values[index] and values[index + 1], so values needs
                // an even length. This method sets state.index only in the reset above; it is
                // passed to the reflected call at the end of each pass.
                while (state.index < values.size) {
                    // Splitting each int into high and low 16-bit chars and joining them again
                    // below gives back the same int; for example 0x00410042 becomes chars 0x41 and
                    // 0x42, and then 0x00410042 again.
                    chunk[0] = (values[state.index] shr 16).toChar()
                    chunk[1] = values[state.index].toChar()
                    chunk[2] = (values[state.index + 1] shr 16).toChar()
                    chunk[3] = values[state.index + 1].toChar()
                    state.left = (chunk[0].code shl 16) + chunk[1].code
                    state.right = (chunk[2].code shl 16) + chunk[3].code
                    // out1 goes through expandKey before each block's rounds and again after its
                    // output is formed.
                    IntArrayUtils.expandKey(out1)
                    var i4 = 0
                    // Sixteen rounds: left is mixed with one key, passed through mix and the
                    // reflected round function together with state, and then the halves move
                    // along.
                    while (i4 < 16) {
                        state.left = state.left xor out1[i4]
                        val mixed = IntArrayUtils.mix(state.left)
                        var intValue = 0
                        try {
                            val args = arrayOf<Any?>(state, mixed, state, state)
                            var method = MethodLookup.cachedMethod(1115630962)
                            if (method == null) {
                                val i5 = 535 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                                val i6 = TextUtils.lastIndexOf("", '0', 0) + 4
                                val c = (-1 - MotionEvent.axisFromString("")).toChar()
                                val b: Byte = 0
                                method = MethodLookup.getMethod(
                                    i5,
                                    i6,
                                    c,
                                    -65845012,
                                    false,
                                    decodeStringTable(b.toInt(), b.toShort(), (b + 1).toShort()),
                                    arrayOf<Class<*>>(
                                        Any::class.java,
                                        Int::class.java,
                                        Any::class.java,
                                        Any::class.java,
                                    )
                                )
                            }
                            intValue = (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        state.left = state.right
                        state.right = intValue
                        i4++
                    }
                    // Undoes the last round's exchange, then mixes right with out1[16] and left
                    // with out1[17].
                    val swap = state.left
                    state.left = state.right
                    state.right = swap
                    state.right = state.right xor out1[16]
                    state.left = state.left xor out1[17]
                    val leftOut = state.left
                    val rightOut = state.right
                    // Each output half is split into two 16-bit chars; ushr and shr leave the same
                    // low 16 bits, so the result matches the input split.
                    chunk[0] = (state.left ushr 16).toChar()
                    chunk[1] = state.left.toChar()
                    chunk[2] = (state.right ushr 16).toChar()
                    chunk[3] = state.right.toChar()
                    IntArrayUtils.expandKey(out1)
                    // Four chars are written per block starting at state.index * 2, which fills
                    // output exactly when index steps by two ints per block.
                    output[state.index * 2] = chunk[0]
                    output[state.index * 2 + 1] = chunk[1]
                    output[state.index * 2 + 2] = chunk[2]
                    output[state.index * 2 + 3] = chunk[3]
                    // Any failure here is kept in error and ends the loop, so it is rethrown below
                    // instead of being thrown directly.
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method = MethodLookup.cachedMethod(-286704317)
                        if (method == null) {
                            method = MethodLookup.getMethod(
                                SystemClock.elapsedRealtimeNanos().compareTo(0L) + 23,
                                5 - ExpandableListView.getPackedPositionChild(0L),
                                (ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 10248).toChar(),
                                1350916317,
                                false,
                                "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java),
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        error = e
                        break@l1
                    }
                }
                // Only the first length chars are kept; a length larger than output makes the
                // String constructor throw.
                out[0] = String(output, 0, length)
                return
            } while (false)
            // Unwraps the reflective wrapper when there is a cause; otherwise error itself is
            // thrown.
            throw error.cause ?: error
        }

        // Builds a string byte by byte, each step adding the next table entry.
        private fun decodeStringTable(key: Int, shift: Short, offset: Short): String {
            // The first byte is offset + 100 and each later byte adds the next cipherTable byte to
            // a running sum. key sets the length to key * 2 + 1, and shift picks the start
            // position 4 - shift * 4.
            val acc0 = offset + 100
            val bs = cipherTable
            val length = key * 2 + 1
            val pos0 = 4 - shift * 4
            val bs1 = ByteArray(length)
            var pos = pos0
            var acc = acc0
            var idx: Int
            // With no table, the start position moves one ahead and the first byte becomes pos0 +
            // length instead of offset + 100.
            if (bs == null) {
                pos = pos0 + 1
                idx = 0
                acc = pos0 + length
            } else {
                idx = 0
            }
            while (true) {
                val i5 = idx + 1
                bs1[idx] = acc.toByte()
                // The return comes before any table read, so with key 0 (length 1) only the
                // starting byte is written and the table is never touched.
                if (i5 == length) {
                    return String(bs1, Charsets.ISO_8859_1)
                }
                // The running sum is an Int, and each stored byte keeps only its low 8 bits.
                val b = bs[pos]
                pos++
                idx = i5
                acc += b
            }
        }

        private val cipherTable = byteArrayOf()
        private const val constantBase = 96
        /**
         * Stepped modulo 128 inside decryptToString; their parities pick the start index and the
         * branch of the second key pass.
         */
        private var flowCounterA = 0
        private var flowCounterB = 1
        /**
         * Stepped modulo 128 by the lambda's invoke, create and invokeSuspend methods.
         */
        private var stepCounter = 0
        private var sliceCounter = 1
        /**
         * Source for both key passes; when it is null, the mapping passes are skipped.
         */
        private var encodedKeys: IntArray? = intArrayOf()
    }
}
