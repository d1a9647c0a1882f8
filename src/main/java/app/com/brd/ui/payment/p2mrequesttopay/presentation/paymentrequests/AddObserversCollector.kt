/*
 * Collects a list of payment-request rows in a coroutine. create() builds a fresh instance holding
 * the list, invoke() runs it once, and invokeSuspend() hands the list to the fragment's adapter
 * and turns off the main activity's pending-requests indicator. The companion keeps counters
 * shared by every instance; each method advances them modulo 128 and checks their parity before or
 * after its work. Any label other than 0 instead builds a message through decryptString, a
 * Feistel-style routine that resolves helper methods by reflection, and throws it as an
 * IllegalStateException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.com.brd.ui.payment.p2mrequesttopay.presentation.paymentrequests

import android.graphics.Color
import android.graphics.ImageFormat
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import app.com.brd.ui.activities.MainActivity
import com.veldarex.shared.data.model.p2m.domain.P2MRTPPaymentRequest
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import protection.BlockCipherState
import protection.ReflectionCache

/**
 * Two-argument suspend lambda. The fragment is shared by every copy made in create, while items
 * and label belong to each copy.
 */
internal class AddObserversCollector(
    private val fragment: P2MPaymentRequestFragment,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // With boundaryCounter at 0 the sum is 51, which is odd, so nothing is thrown and
        // frameCounter becomes 51. An even sum throws before any work is done.
        val entry = boundaryCounter + 51
        frameCounter = entry % 128
        if (entry % 2 == 0) {
            throw NullPointerException()
        }
        // Label 0 is the only state with a body. The body never suspends, so it returns Unit on
        // its first run.
        when (label) {
            0 -> {
                val list = items as List<P2MRTPPaymentRequest.RTPTable>
                // requireActivity throws if the fragment is detached, so the list is submitted
                // before that call. The activity must be a MainActivity or the cast fails.
                fragment.adapter.submitList(list)
                (fragment.requireActivity() as MainActivity).showP2MPendingRequestsIndicator(false)
                val exit = frameCounter + 33
                boundaryCounter = exit % 128
                return Unit
            }
        }
        // Reached only when label is not 0. The decoded text becomes the exception message and is
        // interned, so equal messages share one String.
        val out = arrayOfNulls<Any>(1)
        decryptString(ImageFormat.getBitsPerPixel(0) + 48, intArrayOf(), out)
        throw IllegalStateException((out[0] as String).intern())
    }

    companion object {
        /**
         * decodeString reads these bytes as successive additions to a running sum.
         */
        private val encodedTable: ByteArray = byteArrayOf()

        private val encodedLength: Int = 132

        /**
         * counterA and counterB change only inside decryptString, and each loop writes the other
         * counter.
         */
        private var counterA: Int = 0

        private var counterB: Int = 1

        /**
         * boundaryCounter and frameCounter are shared by every instance and call. Entry and exit
         * steps read one of them and write the other, modulo 128.
         */
        private var boundaryCounter: Int = 0

        private var frameCounter: Int = 1

        /**
         * Source for the key schedule. Each entry passes through a reflected one-int method.
         */
        private var creationTable: IntArray = intArrayOf()

        // Decrypts the key pairs with the transformed table and stores the first outLength chars in out[0].
        private fun decryptString(outLength: Int, keys: IntArray, out: Array<Any?>) {
            // Holds left, right and index for the block loop. The same object is passed to the
            // reflected round and step methods.
            val state = BlockCipherState()
            val block = CharArray(4)
            val output = CharArray(keys.size * 2)
            var table = creationTable
            val firstPass = IntArray(table.size)
            for (index in table.indices) {
                val counter = counterA + 67
                counterB = counter % 128
                firstPass[index] = try {
                    // Looks the Method up by id and resolves it only when it is absent. The same
                    // id serves both passes over the table.
                    var method = ReflectionCache.getCached(-642622809)
                    if (method == null) {
                        val seed: Byte = 0
                        val next = (seed + 1).toByte()
                        method = ReflectionCache.resolve(
                            View.combineMeasuredStates(0, 0) + 511,
                            3 - TextUtils.getTrimmedLength(""),
                            (37198 - Color.green(0)).toChar(),
                            1742618425,
                            false,
                            decodeString(seed, next.toInt(), (next - 1).toByte()),
                            arrayOf<Class<*>>(Integer.TYPE)
                        )
                    }
                    (method as Method).invoke(null, table[index]) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps a thrown exception in InvocationTargetException, and
                    // rethrowing its cause surfaces the original exception.
                    throw e.cause ?: e
                }
            }
            table = firstPass
            val keySchedule = IntArray(table.size)
            val source = creationTable
            val secondPass = IntArray(source.size)
            for (index in source.indices) {
                val counter = counterB + 49
                counterA = counter % 128
                secondPass[index] = try {
                    var method = ReflectionCache.getCached(-642622809)
                    if (method == null) {
                        val seed: Byte = 0
                        val next = (seed + 1).toByte()
                        method = ReflectionCache.resolve(
                            (android.os.Process.myPid() shr 22) + 511,
                            TextUtils.indexOf("", "") + 3,
                            ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 37198).toChar(),
                            1742618425,
                            false,
                            decodeString(seed, next.toInt(), (next - 1).toByte()),
                            arrayOf<Class<*>>(Integer.TYPE)
                        )
                    }
                    (method as Method).invoke(null, source[index]) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the second pass reaches keySchedule. Both arrays are creationTable.size long,
            // so the copy fills keySchedule completely.
            System.arraycopy(secondPass, 0, keySchedule, 0, table.size)
            state.index = 0
            val step = counterA + 3
            counterB = step % 128
            // Each block reads keys[state.index] and keys[state.index + 1], so keys must hold an
            // even count. With empty keys the loop never runs and output stays empty.
            while (state.index < keys.size) {
                block[0] = (keys[state.index] shr 16).toChar()
                block[1] = keys[state.index].toChar()
                block[2] = (keys[state.index + 1] shr 16).toChar()
                block[3] = keys[state.index + 1].toChar()
                // Each int is split into two 16-bit chars and rejoined. For example, 0x00410042
                // gives chars 0x0041 and 0x0042 and rebuilds the same value.
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                BlockCipherState.permuteKeys(keySchedule)
                // The sixteen rounds use keySchedule[0..15]. The two XORs after the loop need
                // entries 16 and 17, so the table must hold at least 18 ints.
                for (round in 0 until 16) {
                    state.left = state.left xor keySchedule[round]
                    val mixed = BlockCipherState.roundFunction(state.left)
                    val roundResult = try {
                        var method = ReflectionCache.getCached(1115630962)
                        if (method == null) {
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val seed: Byte = 0
                            val next = seed
                            method = ReflectionCache.resolve(
                                535 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                3 - (ViewConfiguration.getLongPressTimeout() shr 16),
                                (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar(),
                                -65845012,
                                false,
                                decodeString(seed, next.toInt(), next),
                                arrayOf<Class<*>>(Any::class.java, Integer.TYPE, Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, mixed, state, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = roundResult
                }
                // The swap undoes the exchange made by the last round before the two final XORs.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor keySchedule[16]
                state.left = state.left xor keySchedule[17]
                // ushr fills the top bits with zeros, so each half becomes a clean 16-bit char.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                BlockCipherState.permuteKeys(keySchedule)
                output[state.index * 2] = block[0]
                output[state.index * 2 + 1] = block[1]
                output[state.index * 2 + 2] = block[2]
                output[state.index * 2 + 3] = block[3]
                // Nothing in this loop body changes state.index, so the loop advances only through
                // this call's effect on state.
                try {
                    var method = ReflectionCache.getCached(-286704317)
                    if (method == null) {
                        method = ReflectionCache.resolve(
                            (ViewConfiguration.getTouchSlop() shr 8) + 24,
                            AndroidCharacter.getMirror('0').code - 42,
                            (TextUtils.lastIndexOf("", '0') + 10250).toChar(),
                            1350916317,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // outLength must not exceed output.size, or the String constructor throws.
            out[0] = String(output, 0, outLength)
        }

        // Each byte becomes the low byte of a char (high byte 0).
        @Suppress("DEPRECATION", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
        private fun decodeString(lengthSeed: Byte, start: Int, offsetSeed: Byte): String {
            // With lengthSeed 0 the array holds one byte and the loop runs zero times, so only
            // start sets the result.
            val scaled = lengthSeed * 3
            val res = ByteArray(1 - scaled)
            var rb = 4 - offsetSeed * 2
            var t = 101 - start
            res[0] = t.toByte()
            for (index in 1..(0 - scaled)) {
                // Each step adds the next encodedTable entry to the running sum, starting at index
                // 4 - offsetSeed * 2.
                t += encodedTable[rb]
                rb++
                res[index] = t.toByte()
            }
            return java.lang.String(res, 0).toString()
        }
    }

    /**
     * Argument captured by create. It is read only when label is 0.
     */
    private var items: Any? = null

    /**
     * Coroutine state. Only 0 leads to the list-submitting body.
     */
    private var label: Int = 0

    /**
     * Builds a new instance with create and runs it at once with Result.success(Unit), so the
     * lambda's result comes straight back to the caller.
     */
    fun invoke(p1: List<P2MRTPPaymentRequest.RTPTable>, p2: Continuation<Unit>): Any? {
        val entry = boundaryCounter + 101
        frameCounter = entry % 128
        val invokeSuspend = (create(
            p1,
            p2
        ) as AddObserversCollector).invokeSuspend(
            Result.success(Unit)
        )
        val exit = frameCounter + 57
        boundaryCounter = exit % 128
        // An odd sum throws here after invokeSuspend has already run.
        if (exit % 2 != 0) {
            throw NullPointerException()
        }
        return invokeSuspend
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val entry = frameCounter + 51
        boundaryCounter = entry % 128
        val parity = entry % 2
        val result = invoke(p1 as List<P2MRTPPaymentRequest.RTPTable>, p2 as Continuation<Unit>)
        if (parity != 0) {
            throw ArithmeticException("/ by zero")
        }
        val exit = frameCounter + 93
        boundaryCounter = exit % 128
        if (exit % 2 != 0) {
            throw NullPointerException()
        }
        return result
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // The fresh copy shares the fragment and takes the completion, so each invocation gets its
        // own items and label.
        val collector = (AddObserversCollector(
            fragment,
            completion as Continuation<Any?>
        ) as AddObserversCollector).also { it.items = value }
        val exit = boundaryCounter + 111
        frameCounter = exit % 128
        if (exit % 2 == 0) {
            throw NullPointerException()
        }
        return collector as Continuation<Unit>
    }
}
