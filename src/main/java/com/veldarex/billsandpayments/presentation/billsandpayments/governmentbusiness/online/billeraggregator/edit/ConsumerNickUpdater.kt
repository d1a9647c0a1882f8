// SuspendLambda is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.edit

import android.graphics.Color
import android.text.TextUtils
import android.view.ViewConfiguration
import app.reflect.CharPermuter
import app.reflect.MethodLookup
import com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.domain.BillAggregatorNavModel
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Coroutine body of arity two that fills the edit-name field from a BillAggregatorNavModel; create
 * stores the model in a fresh instance, and invokeSuspend reads it back from spilledModel.
 */
internal class ConsumerNickUpdater(
    private val fragment: AggregatorEditBillFragment,
    continuation: Continuation<*>?
) : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    /**
     * Holds the nav model handed to create until invokeSuspend casts it back; it stays null on an
     * instance built by the constructor alone.
     */
    var spilledModel: Any? = null
    /**
     * Resume state checked by invokeSuspend: only 0 leads to the text update, and any other value
     * ends in an IllegalStateException.
     */
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val counter = slotA + 35
        slotB = counter % 128
        if (counter % 2 == 0) {
            COROUTINE_SUSPENDED
            throw NullPointerException()
        }
        COROUTINE_SUSPENDED
        if (label == 0) {
            result.getOrThrow()
            val nav = spilledModel as BillAggregatorNavModel
            // Nothing here suspends, so the body finishes in one pass and returns Unit rather than
            // COROUTINE_SUSPENDED.
            fragment.binding.editName.setText(nav.consumerNick)
            val next = slotA + 51
            slotB = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return Unit
        }
        val values = arrayOfNulls<Any?>(1)
        // TextUtils.indexOf on an empty string returns -1, so decodeText gets seed 1 and an empty
        // source; the decoded text becomes the exception message.
        decodeText(-TextUtils.indexOf("", '0'), CharArray(0), values)
        throw IllegalStateException((values[0] as String).intern())
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val counter = slotB + 87
        slotA = counter % 128
        // A ClassCastException is thrown here if the first argument is not a
        // BillAggregatorNavModel.
        val value = invoke(p1 as BillAggregatorNavModel, p2 as Continuation<in Unit>)
        val next = slotA + 61
        slotB = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return value
    }

    fun invoke(nav: BillAggregatorNavModel, continuation: Continuation<in Unit>): Any? {
        val counter = slotA + 97
        slotB = counter % 128
        // Builds a fresh instance holding nav and starts it with a successful Unit result, so this
        // instance's own label and spilledModel stay unchanged.
        val value = (create(nav, continuation) as ConsumerNickUpdater).invokeSuspend(Result.success(Unit))
        val next = slotB + 77
        slotA = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return value
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val o3 = ConsumerNickUpdater(fragment, completion)
        o3.spilledModel = value
        val counter = slotA + 47
        slotB = counter % 128
        if (counter % 2 == 0) {
            throw NullPointerException()
        }
        return o3 as Continuation<Unit>
    }

    companion object {
        private val encodedData: ByteArray = byteArrayOf()

        private const val KEY_SEED = 181
        /**
         * slotA, slotB, cursorA and cursorB are shared by every instance; each update stores a sum
         * modulo 128, keeping them in 0..127.
         */
        private var slotA = 0
        private var cursorA = 0
        private var slotB = 1
        private var cursorB = 1
        private var keyLong: Long = -3082411432513977833L

        /**
         * Permutes source with a key derived from keyLong, then rewrites each char from index 4 on
         * through two reflective calls and puts the resulting string in out[0]; the first four
         * chars serve only as the XOR partner picked by position % 4.
         */
        private fun decodeText(seed: Int, source: CharArray, out: Array<Any?>) {
            val permuter = CharPermuter()
            val chars = CharPermuter.permute(0xda446ec43d8e9a58uL.toLong() xor keyLong, source, seed)
            permuter.position = 4
            while (permuter.position < chars.size) {
                val first = cursorA + 43
                cursorB = first % 128
                permuter.offset = permuter.position - 4
                val index = permuter.position
                val mixed = (chars[permuter.position].code xor chars[permuter.position % 4].code).toLong()
                val offset = permuter.offset.toLong()
                val key = keyLong
                val decoded: Char = try {
                    // Method objects are fetched from MethodLookup's cache by id first and
                    // resolved only on a miss.
                    var method: Any? = MethodLookup.findCached(-212998403)
                    if (method == null) {
                        val a = TextUtils.indexOf("", '0') + 107
                        val b = 5 - TextUtils.lastIndexOf("", '0', 0)
                        val c = (53785 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar()
                        val zero: Byte = 0
                        method = MethodLookup.resolveMethod(
                            a, b, c, 1294041955, false, buildKeyString(zero.toInt(), zero.toInt(), zero - 1),
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java)
                        )
                    }
                    (method as Method).invoke(null, mixed, offset, key) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps an exception raised inside the invoked method;
                    // rethrowing the cause surfaces the original exception.
                    throw e.cause ?: e
                }
                chars[index] = decoded
                try {
                    var method: Any? = MethodLookup.findCached(1863778244)
                    if (method == null) {
                        // Nothing else in the loop changes permuter.position, so the loop ends
                        // only through this call, which receives the permuter as both arguments.
                        method = MethodLookup.resolveMethod(
                            59 - TextUtils.lastIndexOf("", '0', 0),
                            (ViewConfiguration.getWindowTouchSlop() shr 8) + 6,
                            (43249 - Color.alpha(0)).toChar(),
                            -780494246, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, permuter, permuter)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val second = cursorA + 75
                cursorB = second % 128
            }
            // Leaves the four leading partner chars out of the result.
            out[0] = String(chars, 4, chars.size - 4)
        }

        /**
         * Returns count * 3 + 1 bytes read as ISO-8859-1: the first is 67 - seed * 4, and each
         * later one subtracts the next encodedData entry, starting at index delta + 5 because
         * index grows before each read; with count 0 no entry is read.
         */
        private fun buildKeyString(count: Int, seed: Int, delta: Int): String {
            var index = delta + 4
            val last = count * 3
            var value = 67 - seed * 4
            val buf = ByteArray(last + 1)
            if (encodedData == null) {
                value = -value + last
            }
            var i = 0
            while (true) {
                index++
                buf[i] = value.toByte()
                val next = i + 1
                if (i == last) {
                    return String(buf, Charsets.ISO_8859_1)
                }
                value = -encodedData[index] + value
                i = next
            }
        }
    }
}
