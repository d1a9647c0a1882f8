/*
 * Runs a suspend block tied to a P2MRequestHistoryFragment that collects the fragment's view model
 * requestsFlow with collectLatest and hands each emission to an AddObserversLambda built for the
 * same fragment. The class is a two-argument SuspendLambda. invoke(scope, continuation) uses
 * create to make a fresh instance and then starts it with a successful Unit result. invokeSuspend
 * is a state machine keyed by label: at 0 it starts collection and moves label to 1, and on
 * re-entry it either rethrows a failed result or throws an IllegalStateException, depending on
 * counter parity. The companion holds counters that every instance shares, plus a character
 * decoder whose per-character transforms are resolved through MethodLookup and invoked
 * reflectively.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "DIVISION_BY_ZERO", "UNUSED_VARIABLE")

package app.com.brd.ui.payment.p2mrequesttopay.presentation.requesthistory

import android.graphics.Color
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.math.sign
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import app.reflect.IntHolder2
import lookup.MethodLookup

/**
 * fragment supplies the view model whose flow is collected and is passed on to the collector and
 * to every instance made by create. completion is the caller's continuation, and SuspendLambda
 * receives arity 2 so the runtime treats this object as a (scope, continuation) function.
 */
internal class P2MRequestHistoryFragmentAddObservers2(
    private val fragment: P2MRequestHistoryFragment,
    completion: Continuation<in P2MRequestHistoryFragmentAddObservers2>?
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

    /**
     * Holds the resumption point: 0 before collection starts and 1 once collectLatest has been
     * launched, so a resumed call takes the other branch of invokeSuspend.
     */
    @JvmField
    var label: Int = 0

    /**
     * Everything here is shared by all instances and all threads. Each counter pair is updated
     * modulo 128 from non-negative values, so every stored value stays within 0..127.
     */
    companion object {
        private val encodedData: ByteArray = byteArrayOf()
        private val start: Int = 136
        private var decodeCount: Int = 0
        private var decodeState: Int = 1
        private var callState: Int = 0
        private var callCount: Int = 1
        /**
         * When non-null, decodeChars first maps each of these characters through a reflectively
         * resolved method and then slices its input from the mapped copy.
         */
        private var frameChars: CharArray? = charArrayOf()

        // Builds the name used for the reflective lookup from encodedData.
        private fun decodeKey(base: Int, offset: Int, count: Byte): String {
            // The running byte starts at 106 minus twice base. Reads begin one past 3 - 3*offset
            // because position is incremented before use, and count*3 + 1 bytes are produced.
            // Example: base 1, offset 1, count 1 gives a starting key of 104, a first read at
            // index 1 and four output bytes.
            var key = 106 - base * 2
            val data = encodedData
            var position = 3 - offset * 3
            val last = count * 3
            val decoded = ByteArray(last + 1)
            var i: Int
            if (data == null) {
                i = 0
                key = last + key
            } else {
                i = 0
            }
            // Each pass stores the current key truncated to a byte and stops once index last is
            // filled. Otherwise it adds the next data byte to the key for the following slot.
            while (true) {
                position++
                decoded[i] = key.toByte()
                if (i == last) {
                    return String(decoded, Charsets.ISO_8859_1)
                }
                i++
                key += data[position]
            }
        }

        /**
         * The declared RuntimeException return lets callers write throw rethrow(th), but the
         * method throws its argument itself, so any Throwable, checked or not, propagates
         * unchanged.
         */
        private fun rethrow(thrown: Throwable): RuntimeException {
            throw thrown
        }

        // Decodes an obfuscated string; the per-char transforms are looked up reflectively.
        private fun decodeChars(xs: IntArray, ys: ByteArray?, reverse: Boolean, obj: Array<Any?>) {
            // xs holds the start index into the source, the slice length, a value subtracted from
            // each char and a rotation shift, in that order. The steps run in a fixed order: map
            // the source, slice, apply the flagged transforms, rotate, reverse and subtract. The
            // finished string goes to obj[0].
            try {
                // The loop index lives in this holder rather than in a local, because the holder
                // is also passed to a reflective call after each flagged step.
                val holder = IntHolder2()
                val index = xs[0]
                val length = xs[1]
                val offset = xs[2]
                val shift = xs[3]
                var source = frameChars
                if (source != null) {
                    val counter = decodeCount + 105
                    decodeState = counter % 128
                    val charArray = CharArray(source.size)
                    for ((k, char) in source.withIndex()) {
                        val value = try {
                            val args = arrayOf<Any?>(char.code)
                            // Methods are first looked up in the MethodLookup cache by id. On a
                            // miss, resolveMethod receives a name built by decodeKey, the
                            // parameter types and values computed from platform calls on fixed
                            // inputs.
                            var method = MethodLookup.getCachedMethod(848394456)
                            if (method == null) {
                                val elapsedCpuTime = Process.getElapsedCpuTime()
                                val first = 79 - elapsedCpuTime.sign
                                val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                                val second = 6 - packedPositionForGroup.sign
                                val marker = (10756 - Color.blue(0)).toChar()
                                val keyBase = (encodedData[0] - 1).toByte()
                                val keyCount = keyBase
                                method = MethodLookup.resolveMethod(
                                    first, second, marker, -1929568954, false,
                                    decodeKey(keyBase.toInt(), keyCount.toInt(), keyCount),
                                    arrayOf<Class<*>>(Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (th: Throwable) {
                            // Method.invoke wraps whatever the target throws, so the cause is
                            // rethrown to surface the original exception, with the wrapper itself
                            // used when there is no cause.
                            throw th.cause ?: th
                        }
                        charArray[k] = value
                    }
                    source = charArray
                }
                // System.arraycopy throws IndexOutOfBoundsException if index plus length runs past
                // the source.
                var other = CharArray(length)
                System.arraycopy(source, index, other, 0, length)
                // A flag of 1 selects one two-argument transform and any other value selects the
                // second. Both receive the current char and the previously produced one, starting
                // from U+0000.
                if (ys != null) {
                    val dArr = CharArray(length)
                    holder.index = 0
                    var previous = '\u0000'
                    while (true) {
                        if (holder.index >= length) {
                            other = dArr
                            break
                        }
                        if (ys[holder.index].toInt() == 1) {
                            val position = holder.index
                            val h = other[holder.index]
                            val value = try {
                                val args = arrayOfNulls<Any>(2)
                                args[1] = previous.code
                                args[0] = h.code
                                var method = MethodLookup.getCachedMethod(-712647920)
                                if (method == null) {
                                    val first = 484 - (Process.myTid() shr 22)
                                    val second = 6 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                                    val marker = (TextUtils.getCapsMode("", 0, 0) + 33512).toChar()
                                    val keyBase = (encodedData[0] + 1).toByte()
                                    val keyCount = (keyBase - 2).toByte()
                                    method = MethodLookup.resolveMethod(
                                        first, second, marker, 1810480782, false,
                                        decodeKey(keyBase.toInt(), keyCount.toInt(), keyCount),
                                        arrayOf<Class<*>>(Int::class.java, Int::class.java)
                                    )
                                }
                                (method as Method).invoke(null, *args) as Char
                            } catch (th: Throwable) {
                                throw th.cause ?: th
                            }
                            dArr[position] = value
                        } else {
                            val position = holder.index
                            val h2 = other[holder.index]
                            val value = try {
                                val args = arrayOfNulls<Any>(2)
                                args[1] = previous.code
                                args[0] = h2.code
                                var method = MethodLookup.getCachedMethod(2099920266)
                                if (method == null) {
                                    method = MethodLookup.resolveMethod(
                                        ((Process.getThreadPriority(0) + 20) shr 6) + 72,
                                        -16777210 - Color.rgb(0, 0, 0),
                                        (18001 - Color.argb(0, 0, 0, 0)).toChar(),
                                        -1018800108, false, "",
                                        arrayOf<Class<*>>(Int::class.java, Int::class.java)
                                    )
                                }
                                (method as Method).invoke(null, *args) as Char
                            } catch (th2: Throwable) {
                                throw th2.cause ?: th2
                            }
                            dArr[position] = value
                        }
                        // previous is read from the output array, so each produced char feeds the
                        // transform of the next position.
                        previous = dArr[holder.index]
                        // The loop body never increments holder.index itself, so progress through
                        // the flagged loop depends on this call changing it.
                        try {
                            val args = arrayOf<Any?>(holder, holder)
                            var method = MethodLookup.getCachedMethod(541561906)
                            if (method == null) {
                                val first = KeyEvent.getModifierMetaStateMask().toByte() + 461
                                val second = TextUtils.indexOf("", "") + 6
                                val marker = (54379 - TextUtils.getOffsetBefore("", 0)).toChar()
                                val keyBase = encodedData[0]
                                val keyCount = (keyBase - 1).toByte()
                                method = MethodLookup.resolveMethod(
                                    first, second, marker, -1641287252, false,
                                    decodeKey(keyBase.toInt(), keyCount.toInt(), keyCount),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args)
                        } catch (th3: Throwable) {
                            throw th3.cause ?: th3
                        }
                    }
                }
                // Rotates left by shift. For length 5 and shift 2, chars 2..4 move to the front
                // and chars 0..1 to the end, so abcde becomes cdeab.
                if (shift > 0) {
                    val counter = decodeState + 49
                    decodeCount = counter % 128
                    val oth2 = CharArray(length)
                    System.arraycopy(other, 0, oth2, 0, length)
                    val i3 = length - shift
                    System.arraycopy(oth2, 0, other, i3, shift)
                    System.arraycopy(oth2, shift, other, 0, i3)
                }
                // decodeCount does not change inside this loop, so the parity of decodeCount + 109
                // picks one branch for the whole pass. The odd branch copies from the mirrored
                // index length - index - 1 and advances by one.
                if (reverse) {
                    val cArr2 = CharArray(length)
                    holder.index = 0
                    while (holder.index < length) {
                        val counter = decodeCount + 109
                        decodeState = counter % 128
                        val next: Int
                        if (counter % 2 == 0) {
                            cArr2[holder.index] = other[length shl holder.index]
                            next = holder.index
                        } else {
                            cArr2[holder.index] = other[length - holder.index - 1]
                            next = holder.index + 1
                        }
                        holder.index = next
                    }
                    other = cArr2
                }
                // Subtracts xs[2] from each char code, and toChar keeps the low 16 bits. For
                // example, 'a' (97) with offset 1 becomes '`' (96).
                if (offset > 0) {
                    holder.index = 0
                    while (holder.index < length) {
                        val counter = decodeCount + 111
                        decodeState = counter % 128
                        other[holder.index] = (other[holder.index].code - xs[2]).toChar()
                        holder.index++
                        val counter2 = decodeCount + 27
                        decodeState = counter2 % 128
                    }
                }
                // The result goes back through the caller-supplied array instead of a return
                // value.
                obj[0] = other.concatToString()
            } catch (th: Throwable) {
                throw rethrow(th)
            }
        }
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val g = COROUTINE_SUSPENDED
        val currentLabel = label
        if (currentLabel != 0) {
            val counter = callCount + 71
            callState = counter % 128
            // On re-entry the parity of callCount + 71 decides which labels count as unexpected:
            // when it is odd, any nonzero label throws, and when it is even, every label except 1
            // throws. The exception message is the interned output of decodeChars, called with
            // empty arrays.
            if (if (counter % 2 != 0) currentLabel != 0 else currentLabel != 1) {
                val keys = intArrayOf()
                val flags = byteArrayOf()
                val out = arrayOfNulls<Any>(1)
                decodeChars(keys, flags, true, out)
                throw IllegalStateException((out[0] as String).intern())
            }
            // At this point the collection has resumed this object. A failed result rethrows its
            // exception here, and otherwise the method ends with Unit.
            result.throwOnFailure()
        } else {
            // A failure passed into the first run is raised before any collection starts.
            result.throwOnFailure()
            val requestsFlow: Flow<Any?> = fragment.viewModel.requestsFlow
            val requestsCollector = AddObserversLambda(fragment) as suspend (Any?) -> Unit
            // label changes before collection starts, so that if collection suspends, the next
            // invokeSuspend call goes to the resume branch.
            label = 1
            // collectLatest cancels the collector's work on an item when a newer item arrives.
            // Wrapping the call in a suspend lambda lets it start directly with this object as its
            // continuation.
            val collect: suspend () -> Unit = { requestsFlow.collectLatest(requestsCollector) }
            // If collection suspends, COROUTINE_SUSPENDED goes back to the caller and the runtime
            // later calls invokeSuspend on this object. If it completes synchronously, control
            // falls through to return Unit.
            if (collect.startCoroutineUninterceptedOrReturn(this) === g) {
                val counter = callCount + 7
                callState = counter % 128
                if (counter % 2 != 0) {
                    val crash = 48 / 0
                }
                return g
            }
        }
        return Unit
    }

    /**
     * Each call gets a fresh instance from create, so label starts at 0 for that run. The instance
     * is started with a successful Unit, and the method returns either Unit or
     * COROUTINE_SUSPENDED, updating callState from callCount on entry and again before returning.
     */
    fun invoke(coroutineScope: CoroutineScope, continuation: Continuation<in Unit>): Any? {
        val counter = callCount + 77
        callState = counter % 128
        val parity = counter % 2
        val lambda = create(coroutineScope, continuation) as P2MRequestHistoryFragmentAddObservers2
        val invokeSuspend: Any?
        if (parity != 0) {
            invokeSuspend = lambda.invokeSuspend(Result.success(Unit))
            val crash = 57 / 0
        } else {
            invokeSuspend = lambda.invokeSuspend(Result.success(Unit))
        }
        val next = callCount + 77
        callState = next % 128
        if (next % 2 != 0) {
            val crash = 4 / 0
        }
        return invokeSuspend
    }

    /**
     * Untyped Function2 entry point. It casts its arguments to CoroutineScope and Continuation, so
     * other argument types raise ClassCastException, and it sets callCount from callState after
     * the typed call.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val counter = callCount + 11
        callState = counter % 128
        val result = invoke(p1 as CoroutineScope, p2 as Continuation<Unit>)
        val next = callState + 125
        callCount = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }

    /**
     * Binds a new instance for the same fragment to the given completion. The value argument, the
     * receiver scope, is not stored.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation: Continuation<Unit> = P2MRequestHistoryFragmentAddObservers2(
            fragment,
            completion as Continuation<P2MRequestHistoryFragmentAddObservers2>
        )
        val counter = callCount + 15
        callState = counter % 128
        if (counter % 2 != 0) {
            throw NullPointerException()
        }
        return continuation
    }
}
