// SuspendLambda and Result.throwOnFailure are internal to the Kotlin runtime.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.com.brd.ui.account.chequemanagement.chequehistory.otherchequehistory

import android.telephony.cdma.CdmaCellLocation
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.reflect.CharPermuter
import reflect.MethodLookup
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * A suspend lambda of arity 1 whose body, when started, asks the fragment's viewModel to load all
 * cheque history between startDate and endDate. The fragment and both date strings are captured at
 * construction and carried into every copy that create makes.
 */
internal class ChequeHistoryDateRangeLambda(private val fragment: ChequeHistoryFragment, private val startDate: String, private val endDate: String, completion: Continuation<Any?>?) : SuspendLambda(1, completion), Function1<Any?, Any?> {
    /**
     * Starts one run: create binds a fresh copy to the continuation, and its invokeSuspend is
     * driven with a successful Unit result. The value returned is whatever that body returns,
     * which is Unit on the label 0 path.
     */
    fun invoke(continuation: Continuation<Unit>): Any? {
        // The shared counters are updated modulo 128, which keeps them in 0..127. For example,
        // with rollOutSeedStorage at 0, step is 123 and carryOutSeedStorage becomes 123.
        val step = ChequeHistoryDateRangeLambda.rollOutSeedStorage + 123
        ChequeHistoryDateRangeLambda.carryOutSeedStorage = step % 128
        val result = (create(continuation) as ChequeHistoryDateRangeLambda).invokeSuspend(Result.success(Unit))
        val next = ChequeHistoryDateRangeLambda.rollOutSeedStorage + 77
        ChequeHistoryDateRangeLambda.carryOutSeedStorage = next % 128
        return result
    }

    /**
     * Function1 entry used by the coroutine machinery. p1 is cast to Continuation<Unit>, so any
     * other argument fails with ClassCastException before the body runs.
     */
    override fun invoke(p1: Any?): Any? {
        val step = ChequeHistoryDateRangeLambda.carryOutSeedStorage + 115
        ChequeHistoryDateRangeLambda.rollOutSeedStorage = step % 128
        val invoke = invoke(p1 as Continuation<Unit>)
        val next = ChequeHistoryDateRangeLambda.carryOutSeedStorage + 57
        ChequeHistoryDateRangeLambda.rollOutSeedStorage = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return invoke
    }

    /**
     * Each call yields a new instance with its own label, so separate runs never share coroutine
     * state; only the captured fragment and dates are passed on.
     */
    override fun create(completion: Continuation<*>): Continuation<Unit> {
        val re = ChequeHistoryDateRangeLambda(fragment, startDate, endDate, completion as Continuation<Any?>)
        val step = ChequeHistoryDateRangeLambda.carryOutSeedStorage + 91
        ChequeHistoryDateRangeLambda.rollOutSeedStorage = step % 128
        return re
    }

    /**
     * No suspending call is made here, so the coroutine completes on its first resume.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val step = ChequeHistoryDateRangeLambda.carryOutSeedStorage + 67
        ChequeHistoryDateRangeLambda.rollOutSeedStorage = step % 128
        COROUTINE_SUSPENDED
        if (label == 0) {
            val next = ChequeHistoryDateRangeLambda.carryOutSeedStorage + 89
            ChequeHistoryDateRangeLambda.rollOutSeedStorage = next % 128
            val nextParity = next % 2
            // Rethrows the failure carried by result, so a failed resume never reaches the view
            // model.
            result.throwOnFailure()
            if (nextParity != 0) {
                fragment.viewModel.getAllChequeHistoryData(startDate, endDate)
                throw NullPointerException()
            }
            fragment.viewModel.getAllChequeHistoryData(startDate, endDate)
            return Unit
        }
        // Reached only with a non-zero label, which nothing in this class sets. The message is
        // built through decryptText and thrown as IllegalStateException. For a maximum key code
        // below 65536 the shift gives 0, so size is 1.
        val size = (KeyEvent.getMaxKeyCode() shr 16) + 1
        val encoded = charArrayOf()
        val out = arrayOfNulls<Any>(1)
        decryptText(size, encoded, out)
        val message = (out[0] as String).intern()
        throw IllegalStateException(message)
    }

    /**
     * The counters and the key live in the companion, so every instance and every call reads and
     * writes the same values.
     */
    companion object {
        private val encryptText = byteArrayOf()
        private val dataSize = 123
        private var carryOutSeedBuilder = 0
        private var rollOutSeedBuilder = 1
        private var rollOutSeedStorage = 0
        private var carryOutSeedStorage = 1
        private var rollUndoSeedStorage = 7961670368754636067L

        // Builds the name of a reflectively resolved helper from the byte table.
        private fun decryptString(index: Short, key: Byte, size: Int): String {
            // Produces size * 4 + 1 bytes. The first byte is view, and each following byte is the
            // previous value plus the next table entry, read from offset onward. With size 0, as
            // at the call in decryptText, the loop stops after one byte and never reads the table.
            val tab = ChequeHistoryDateRangeLambda.encryptText
            var view = 67 - key * 2
            val last = size * 4
            var offset = 4 - index * 4
            val bytes = ByteArray(last + 1)
            var i: Int
            if (tab == null) {
                var next = offset
                next++
                i = 0
                view = offset + last
                offset = next
            } else {
                i = 0
            }
            while (true) {
                bytes[i] = view.toByte()
                if (i == last) {
                    // ISO-8859-1 maps every byte to exactly one char, so the string length is last
                    // + 1.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                i++
                val b = tab[offset]
                offset++
                view = b + view
            }
        }

        // Decodes a protected message into out[0]; the helpers it needs are resolved by reflection.
        private fun decryptText(size: Int, encoded: CharArray, out: Array<Any?>) {
            val state = CharPermuter()
            // The permutation seed is rollUndoSeedStorage xored with a fixed constant. Positions 0
            // to 3 of the result serve as a repeating four-char mask and are left out of the
            // output.
            val decoded = CharPermuter.permute(ChequeHistoryDateRangeLambda.rollUndoSeedStorage xor 0xda446ec43d8e9a58uL.toLong(), encoded, size)
            state.pos = 4
            while (state.pos < decoded.size) {
                val step = ChequeHistoryDateRangeLambda.rollOutSeedBuilder + 3
                ChequeHistoryDateRangeLambda.carryOutSeedBuilder = step % 128
                // index is the position in the output string: pos minus the four mask chars.
                state.index = (state.pos - 4).toInt()
                val position = state.pos
                // Each char is xored with the mask char at pos % 4; for example, pos 6 uses
                // decoded[2].
                val mixed = (decoded[state.pos.toInt()].code xor decoded[(state.pos % 4).toInt()].code).toLong()
                val offset = state.index.toLong()
                val key = ChequeHistoryDateRangeLambda.rollUndoSeedStorage
                val symbol = try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = key
                    args[1] = offset
                    args[0] = mixed
                    // A Method is loaded with MethodLookup.load only when none comes back for the
                    // id. It takes three long parameters, matching the arguments above.
                    var method = MethodLookup.cached(-212998403)
                    if (method == null) {
                        val first = (ViewConfiguration.getEdgeSlop() shr 16) + 106
                        val second = 5 - ExpandableListView.getPackedPositionChild(0L)
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val third = ((if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 53785).toChar()
                        val seed: Byte = 0
                        method = MethodLookup.load(first, second, third, 1294041955, false,
                                decryptString(seed.toShort(), seed, seed.toInt()),
                                arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java))
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps a helper's exception in InvocationTargetException.
                    // Rethrowing the cause lets callers see the original exception; e itself is
                    // rethrown when it has no cause.
                    throw e.cause ?: e
                }
                // Only positions from 4 up are written, so the mask chars read through pos % 4
                // stay unchanged for the whole loop.
                decoded[position.toInt()] = symbol
                // Nothing else in the loop changes state.pos, so the loop ends only if this
                // helper, given state twice, moves pos forward.
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = MethodLookup.cached(1863778244)
                    if (method == null) {
                        method = MethodLookup.load((KeyEvent.getMaxKeyCode() shr 16) + 60,
                                (KeyEvent.getMaxKeyCode() shr 16) + 6,
                                (43249 - ExpandableListView.getPackedPositionGroup(0L)).toChar(), -780494246, false, "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val next = ChequeHistoryDateRangeLambda.carryOutSeedBuilder + 115
                ChequeHistoryDateRangeLambda.rollOutSeedBuilder = next % 128
            }
            // Needs at least four decoded chars; with fewer, the count is negative and the String
            // constructor throws.
            out[0] = String(decoded, 4, decoded.size - 4)
        }
    }

    /**
     * Coroutine state. Nothing in this class assigns it, so invokeSuspend sees 0.
     */
    var label = 0
}
