// SuspendLambda and its base class are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.presentation.packagedetail

import android.graphics.Color
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.reflect.IntHolder
import reflect.MethodLookup
import com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.data.models.MobilePackagesResponse
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlin.math.sign

internal class BundlePackagesDetailEventObserver(
    private val fragment: BundlePackagesDetailFragment,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    private var input: Any? = null
    internal var label: Int = 0

    companion object {
        private var seed: Long
        private val encodedBytes: ByteArray
        private var charTable: CharArray
        private val keyBase: Int
        private var decodeCounter: Int
        private var decodeCounterMirror: Int
        private var invokeCounter: Int
        private var invokeCounterMirror: Int

        /**
         * Turns a run of charTable entries into a String in two passes. For each position, the
         * first pass resolves two methods through MethodLookup by numeric id, creating each one on
         * a miss. The first method maps the table char to a Long. The second combines that Long
         * with the position, seed and key code, and the result is stored in longs. offset plus
         * length must stay within charTable, or the array read throws.
         */
        private fun decodeChars(offset: Int, key: Char, length: Int): String {
            val longs = LongArray(length)
            val i = IntHolder()
            i.value = 0
            while (i.value < length) {
                // decodeCounterMirror is taken modulo 128, so it stays in 0..127 whatever
                // decodeCounter holds.
                decodeCounterMirror = (decodeCounter + 119) % 128
                val index = i.value
                val tmp2 = charTable[offset + index]
                val charCode = try {
                    val m = MethodLookup.lookup(-723015336) ?: run {
                        val high = keyBase.toByte()
                        val low = (high - 2).toByte()
                        MethodLookup.create(
                                112 - (ViewConfiguration.getScrollBarSize() shr 8),
                                SystemClock.currentThreadTimeMillis().compareTo(-1L).sign + 5,
                                (1 - ViewConfiguration.getZoomControlsTimeout().sign).toChar(),
                                1787546822,
                                false,
                                this.decodeString(high.toShort(), low.toInt(), low),
                                arrayOf<Class<*>>(Int::class.java))
                    }
                    (m as Method).invoke(null, tmp2.code) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions thrown by the target in an
                    // InvocationTargetException, so the cause is rethrown to surface the real
                    // error; when there is no cause, the wrapper itself is rethrown.
                    throw e.cause ?: throw e
                }
                val decoded = try {
                    val m = MethodLookup.lookup(-1106379734) ?: run {
                        val high = (keyBase - 1).toByte()
                        val low = (high - 1).toByte()
                        MethodLookup.create(
                                536 + TextUtils.indexOf("", '0', 0),
                                4 - ViewConfiguration.getZoomControlsTimeout().sign,
                                (AndroidCharacter.getMirror('0').code - 48).toChar(),
                                6396340,
                                false,
                                this.decodeString(high.toShort(), low.toInt(), low),
                                arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java))
                    }
                    (m as Method).invoke(null, charCode, index.toLong(), seed, key.code) as Long
                } catch (e: Throwable) {
                    // Same unwrapping as above: the target's own exception propagates, not the
                    // reflection wrapper.
                    throw e.cause ?: throw e
                }
                longs[index] = decoded
                // Advances the counter held in i.
                try {
                    val m = MethodLookup.lookup(-1087935850) ?: run {
                        val low = (keyBase - 2).toByte()
                        MethodLookup.create(
                                414 + Color.blue(0),
                                10 + ((android.os.Process.getThreadPriority(0) + 20) shr 6),
                                ExpandableListView.getPackedPositionGroup(0L).toChar(),
                                21696264,
                                false,
                                this.decodeString(low.toShort(), low.toInt(), low),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (m as Method).invoke(null, i, i)
                } catch (e: Throwable) {
                    // A failure to advance i propagates here instead of being swallowed, so the
                    // loop cannot spin forever on an unchanged counter.
                    throw e.cause ?: throw e
                }
            }
            val chars = CharArray(length)
            // The first loop leaves i at length, so it must be reset before the second pass walks
            // the same positions.
            i.value = 0
            while (i.value < length) {
                // toInt().toChar() keeps only the low 16 bits of each decoded Long, so larger
                // values wrap into the char range.
                chars[i.value] = longs[i.value].toInt().toChar()
                try {
                    val m = MethodLookup.lookup(-1087935850) ?: run {
                        val low = (keyBase - 2).toByte()
                        MethodLookup.create(
                                415 + TextUtils.indexOf("", '0', 0),
                                10 + View.resolveSize(0, 0),
                                (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                                21696264,
                                false,
                                this.decodeString(low.toShort(), low.toInt(), low),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (m as Method).invoke(null, i, i)
                } catch (e: Throwable) {
                    throw e.cause ?: throw e
                }
                // Like the other counters, decodeCounter is kept in 0..127 by the modulo.
                decodeCounter = (decodeCounterMirror + 69) % 128
            }
            return String(chars)
        }

        /**
         * Builds a byte array of size * 4 + 1 entries, so size 2 gives 9 bytes. Each byte after
         * the first is the previous value minus the next source byte, read at an index that
         * advances by one each step from 3 - start * 3. ISO_8859_1 maps each byte to exactly one
         * char, so the string length equals the array length.
         */
        private fun decodeString(base: Short, start: Int, size: Byte): String {
            var index = 3 - start * 3
            val source = encodedBytes
            val last = size * 4
            var value = 109 - base * 2
            val decoded = ByteArray(last + 1)
            var position = -1
            if (source == null) {
                value = -value + last
                position = -1
            }
            while (true) {
                position++
                index++
                decoded[position] = value.toByte()
                // The loop exits only here, once position reaches last, so the number of source
                // bytes read is fixed by size.
                if (position == last) {
                    return String(decoded, Charsets.ISO_8859_1)
                }
                value = -source[index] + value
            }
        }


        /**
         * Runs once when the companion is first used, so every field has a value before
         * decodeChars or decodeString reads it.
         */
        init {
            keyBase = 2
            encodedBytes = ByteArray(0)
            charTable = CharArray(0)
            decodeCounter = 0
            decodeCounterMirror = 1
            invokeCounter = 0
            invokeCounterMirror = 1
            seed = 7919729128814440526L
        }
    }

    /**
     * Each call makes a fresh instance that holds its own input and label, so separate invocations
     * never share coroutine state; only the companion counters are shared.
     */
    override fun create(
        `value`:
        Any?,
        completion:
        Continuation<*>
    ): Continuation<Unit> {
        val instance = BundlePackagesDetailEventObserver(fragment, completion as Continuation<Any?>)
        instance.input = `value`
        // invokeCounter stays in 0..127 because of the modulo; invokeSuspend reads it to pick its
        // branch.
        invokeCounter = (invokeCounterMirror + 29) % 128
        return instance as Continuation<Unit>
    }

    /**
     * Typed entry point. It builds a new instance for the list and runs its body at once with a
     * successful Unit result. The result is passed straight back: Unit on normal completion;
     * otherwise the exception propagates.
     */
    fun invoke(p1: List<MobilePackagesResponse>, p2: Continuation<in Unit>): Any? {
        invokeCounterMirror = (invokeCounter + 91) % 128
        val instance = create(p1, p2) as BundlePackagesDetailEventObserver
        val outcome = instance.invokeSuspend(Result.success(Unit))
        invokeCounterMirror = (invokeCounter + 119) % 128
        return outcome
    }

    /**
     * Untyped bridge for Function2 callers. The cast on p2 fails with ClassCastException if it is
     * not a Continuation. The List cast is unchecked, so a wrong element type only shows up when
     * the fragment uses the elements.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        invokeCounterMirror = (invokeCounter + 97) % 128
        val outcome = invoke(p1 as List<MobilePackagesResponse>, p2 as Continuation<in Unit>)
        invokeCounter = (invokeCounterMirror + 35) % 128
        return outcome
    }

    /**
     * A state machine with a single live state. Label 0 delivers the stored list to the fragment,
     * and any other label raises an IllegalStateException whose message comes from decodeChars.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        invokeCounterMirror = (invokeCounter + 65) % 128

        when(this.label) {
            0 -> {
                // The branch depends on the parity of invokeCounter + 57. For example, a counter
                // of 1 gives 58, which is even and takes the throwing path, while 0 gives 57,
                // which is odd and returns normally.
                val next = invokeCounter + 57
                invokeCounterMirror = next % 128
                val parity = next % 2
                // The input is the value stored by create, cast without element checks to the
                // package list.
                val list = this.input as List<MobilePackagesResponse>
                if (parity == 0) {
                    // Counter-dependent branch: updates the adapter, then fails with a NullPointerException.
                    fragment.updateAdapter(list)
                    throw NullPointerException()
                }
                // There is no suspension point, so label never advances and the body finishes in
                // one call.
                fragment.updateAdapter(list)
                return Unit
            }
            else -> throw IllegalStateException(decodeChars(ViewConfiguration.getTapTimeout() shr 16, (40686 - (ViewConfiguration.getTouchSlop() shr 8)).toChar(), 46 - TextUtils.indexOf("", '0', 0,
                0)).intern())
        }
    }
}
