// SuspendLambda is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package com.veldarex.billsandpayments.presentation.mobilepayments.mobilepostpaid.reviewpay

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method
import kotlin.KotlinNothingValueException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import app.reflect.IntPair
import reflect.MethodLookup

/**
 * Runs a suspend block that collects the fragment view model's canSchedule flow with an
 * AddObserversCollector bound to the same fragment. invokeSuspend is a resumable state machine
 * keyed by label: label 0 starts the collection, label 1 handles the resumption, and any other
 * label throws an IllegalStateException whose message is built by unscrambleChars. invoke creates
 * a fresh copy through create and starts it with a Unit result, so each start has its own label.
 * Companion counters are stepped modulo 128 on most calls and are shared by every instance, and on
 * some branches their parity decides whether a NullPointerException is thrown.
 */
internal class AddObserversSuspendLambda(
    private val fragment: ReviewPayPostpaidBillFragment,
    continuation: Continuation<Any?>?
) : SuspendLambda(1, continuation), Function1<Any?, Any?> {
    /**
     * Resume point of the state machine: 0 before collect is called, 1 once the lambda has been
     * suspended inside collect; any other value reaches the error branch.
     */
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Steps the shared counters and throws when the sum is even; with the initial flowState of
        // 0 the sum is 29, which is odd, so execution continues and stateIndex becomes 29.
        val entryStep = flowState + 29
        stateIndex = entryStep % 128
        if (entryStep % 2 == 0) {
            COROUTINE_SUSPENDED
            throw NullPointerException()
        }
        val coroutineSuspended = COROUTINE_SUSPENDED
        when (this.label) {
            0 -> {
                // Rethrows a failure handed in before the first step, so collection never starts
                // on a failed result.
                result.getOrThrow()
                val canSchedule: MutableStateFlow<Boolean> = this.fragment.viewModel.canSchedule
                val collector = AddObserversCollector(this.fragment) as FlowCollector<Boolean>
                val continuation: Continuation<Any?> = this
                // Set before collect runs so that when the flow resumes this continuation,
                // invokeSuspend lands in branch 1 rather than starting a second collection.
                this.label = 1
                // Calls the suspending collect directly with this lambda as its continuation.
                val collect: suspend (FlowCollector<Boolean>) -> Nothing = canSchedule::collect
                // Casting the suspend reference to Function2 passes this lambda as the
                // continuation explicitly; a COROUTINE_SUSPENDED return means the flow parked the
                // coroutine and will resume it later through invokeSuspend.
                if ((collect as Function2<FlowCollector<Boolean>, Continuation<Any?>, Any?>)
                        .invoke(collector, continuation) === coroutineSuspended
                ) {
                    // Only an even sum lets the suspended marker reach the caller; an odd sum
                    // throws instead.
                    val suspendStep = stateIndex + 33
                    flowState = suspendStep % 128
                    if (suspendStep % 2 != 0) {
                        throw NullPointerException()
                    }
                    return coroutineSuspended
                }
            }
            1 -> {
                // Rethrows whatever failure collect resumed the lambda with, such as a
                // cancellation, so it reaches the caller.
                result.getOrThrow()
                // Steps the shared counters on resumption; the resulting parity is computed but no
                // branch depends on it.
                val resumeStep = flowState + 51
                stateIndex = resumeStep % 128
                val resumeParity = resumeStep % 2
            }
            else -> {
                val bytes = byteArrayOf()
                // Color.red(0) takes the red channel of the integer 0, which is 0, so the offset
                // passed to the decoder is 127.
                val offset = Color.red(0) + 127
                val out = arrayOfNulls<Any>(1)
                unscrambleChars(bytes, null, offset, null, out)
                // The decoded message is interned before it becomes the exception text for an
                // unknown label.
                throw IllegalStateException((out[0] as String).intern())
            }
        }

        // Reached only if collect returns instead of suspending or throwing; its declared Nothing
        // type means a normal return cannot occur, and this exception marks that case.
        throw KotlinNothingValueException()
    }

    // Decodes an obfuscated string from the char table into out[0].
    private fun unscrambleChars(bytes: ByteArray, indexes: IntArray?, offset: Int, chars: CharArray?, out: Array<Any?>) {
        try {
            // Holds the loop index and length; the reflective step method receives this same
            // object as both of its arguments.
            val cursor = IntPair()
            // When the table is non-null, each char is passed through a reflected method and the
            // results replace the table before any lookup is done.
            var table: CharArray? = charTable
            var failure: Throwable? = null
            // A labelled do-while(false): every break@decode records the failure and jumps to the
            // rethrow after the block, while each successful path returns from inside it.
            decode@ do {
                if (table != null) {
                    val length = table.size
                    val decodedTable = CharArray(length)
                    var position = 0
                    while (position < length) {
                        val step = flowCounterA + 33
                        flowCounterB = step % 128
                        // The parity of the shared counter picks between two branches that call
                        // the same cached method; the even branch records a failure and breaks,
                        // while the odd branch rethrows at once.
                        if (step % 2 == 0) {
                            val ch = table[position]
                            try {
                                val args = arrayOf<Any?>(ch.code)
                                // The resolved method is looked up by id first; the platform calls
                                // below only supply arguments for resolving it on a cache miss,
                                // and elapsedRealtimeNanos is positive after boot, which makes the
                                // first argument 48.
                                var method: Any? = MethodLookup.cachedMethod(884647761)
                                if (method == null) {
                                    val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                                    val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                    method = MethodLookup.resolveMethod(
                                        (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 47,
                                        6 - (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1),
                                        KeyEvent.getDeadChar(0, 0).toChar(),
                                        -1965636913,
                                        false,
                                        "",
                                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                                    )
                                }
                                // The method is static, hence the null receiver; it takes the char
                                // code and returns the replacement char.
                                val decodedChar = (method as Method).invoke(null, *args) as Char
                                decodedTable[position] = decodedChar
                            } catch (thrown: Throwable) {
                                failure = thrown
                                break@decode
                            }
                        } else {
                            val ch = table[position]
                            try {
                                val args = arrayOf<Any?>(ch.code)
                                var method: Any? = MethodLookup.cachedMethod(884647761)
                                if (method == null) {
                                    val firstArg = TextUtils.indexOf("", "", 0, 0) + 48
                                    val complexToFloat = TypedValue.complexToFloat(0)
                                    method = MethodLookup.resolveMethod(
                                        firstArg,
                                        (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 6,
                                        TextUtils.getTrimmedLength("").toChar(),
                                        -1965636913,
                                        false,
                                        "",
                                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                                    )
                                }
                                val decodedChar = (method as Method).invoke(null, *args) as Char
                                decodedTable[position] = decodedChar
                            } catch (thrown: Throwable) {
                                // Method.invoke wraps exceptions thrown by the target, so the
                                // cause is rethrown when it is present.
                                throw thrown.cause ?: thrown
                            }
                            position++
                        }
                    }
                    table = decodedTable
                }
                // The shift subtracted from every looked-up char comes from passing seedValue
                // through another reflected method; a failure there ends decoding through the
                // rethrow path.
                val seed = seedValue
                val shift = try {
                    val seedArgs = arrayOf<Any?>(seed)
                    var seedMethod: Any? = MethodLookup.cachedMethod(-527748713)
                    if (seedMethod == null) {
                        // Thread ids below 4194304 shift to 0, giving 535, and fling velocities
                        // below 65536 shift to 0, giving 3.
                        val firstArg = 535 - (Process.myTid() shr 22)
                        val secondArg = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 3
                        val charArg = Drawable.resolveOpacity(0, 0).toChar()
                        val zeroByte: Byte = 0
                        val copyByte: Byte = zeroByte
                        // buildDecodedString(0, 0, -1) has size 1 - 0 * 4 = 1, so it writes a
                        // single byte and returns without reading encodedBytes.
                        seedMethod = MethodLookup.resolveMethod(
                            firstArg,
                            secondArg,
                            charArg,
                            1592218633,
                            false,
                            buildDecodedString(zeroByte, copyByte.toInt(), (copyByte - 1).toByte().toInt()),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                    }
                    (seedMethod as Method).invoke(null, *seedArgs) as Int
                } catch (thrown: Throwable) {
                    failure = thrown
                    break@decode
                }
                // Companion flags choose the input form: bytes read in reverse with offset added,
                // chars read in reverse with offset subtracted, or indexes read in reverse with
                // offset subtracted. For a length of 3, result[0] comes from element 2 and
                // result[2] comes from element 0.
                if (useCreationPath) {
                    val step = flowCounterB + 97
                    flowCounterA = step % 128
                    cursor.length = bytes.size
                    val result = CharArray(cursor.length)
                    cursor.index = 0
                    // This loop never increments cursor.index itself, so its progress depends on
                    // the reflected method that receives the cursor.
                    while (cursor.index < cursor.length) {
                        result[cursor.index] =
                            (table!![bytes[cursor.length - 1 - cursor.index] + offset] - shift).toChar()
                        try {
                            // Any failure from the step call abandons the partial result and
                            // rethrows through the shared exit.
                            val args = arrayOf<Any?>(cursor, cursor)
                            var method: Any? = MethodLookup.cachedMethod(-986271398)
                            if (method == null) {
                                val firstArg = 296 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                                val secondArg = (KeyEvent.getMaxKeyCode() shr 16) + 6
                                val charArg = (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar()
                                val zeroByte: Byte = 0
                                val oneByte: Byte = (zeroByte + 1).toByte()
                                method = MethodLookup.resolveMethod(
                                    firstArg,
                                    secondArg,
                                    charArg,
                                    2069550276,
                                    false,
                                    buildDecodedString(zeroByte, oneByte.toInt(), (-oneByte).toByte().toInt()),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args)
                        } catch (thrown: Throwable) {
                            failure = thrown
                            break@decode
                        }
                    }
                    out[0] = String(result)
                    return
                } else if (useBoundaryPath) {
                    // chars is force-unwrapped, and invokeSuspend passes null for both chars and
                    // indexes, so its call depends on the creation path being selected.
                    cursor.length = chars!!.size
                    val result = CharArray(cursor.length)
                    cursor.index = 0
                    while (cursor.index < cursor.length) {
                        result[cursor.index] =
                            (table!![chars[cursor.length - 1 - cursor.index].code - offset] - shift).toChar()
                        try {
                            val args = arrayOf<Any?>(cursor, cursor)
                            var method: Any? = MethodLookup.cachedMethod(-986271398)
                            if (method == null) {
                                val firstArg = 296 - View.combineMeasuredStates(0, 0)
                                val secondArg = 6 - (ViewConfiguration.getScrollBarSize() shr 8)
                                val charArg = View.resolveSize(0, 0).toChar()
                                val zeroByte: Byte = 0
                                val oneByte: Byte = (zeroByte + 1).toByte()
                                method = MethodLookup.resolveMethod(
                                    firstArg,
                                    secondArg,
                                    charArg,
                                    2069550276,
                                    false,
                                    buildDecodedString(zeroByte, oneByte.toInt(), (-oneByte).toByte().toInt()),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args)
                        } catch (thrown: Throwable) {
                            failure = thrown
                            break@decode
                        }
                        val step = flowCounterB + 123
                        flowCounterA = step % 128
                    }
                    out[0] = String(result)
                    return
                } else {
                    // This path moves cursor.index itself and makes no reflective call, so no
                    // failure is recorded here; a null indexes array throws a
                    // NullPointerException.
                    cursor.length = indexes!!.size
                    val result = CharArray(cursor.length)
                    cursor.index = 0
                    val step = flowCounterA + 123
                    flowCounterB = step % 128
                    while (cursor.index < cursor.length) {
                        val loopStep = flowCounterA + 7
                        flowCounterB = loopStep % 128
                        result[cursor.index] =
                            (table!![indexes[cursor.length - 1 - cursor.index] - offset] - shift).toChar()
                        cursor.index++
                    }
                    out[0] = String(result)
                    return
                }
            } while (false)

            // Unwraps the cause of a recorded reflective failure, or rethrows the failure itself
            // when there is no cause.
            throw failure?.cause ?: failure!!
        } catch (undeclared: Throwable) {
            // Rethrows every throwable unchanged, so callers see the same exception that was
            // raised inside the try block.
            throw undeclared
        }
    }

    /**
     * Binds a fresh copy to the given continuation and runs its first step; the result is either
     * COROUTINE_SUSPENDED or the outcome of that step.
     */
    fun invoke(continuation: Continuation<Unit>): Any? {
        val step = stateIndex + 99
        flowState = step % 128
        val result = (create(
            continuation
        ) as AddObserversSuspendLambda).invokeSuspend(Result.success(Unit))
        val exitStep = stateIndex + 67
        flowState = exitStep % 128
        return result
    }

    override fun invoke(p1: Any?): Any? {
        // With the initial stateIndex of 1 the sum is 12, which is even, so the call returns
        // normally and flowState becomes 12; an odd sum runs the lambda and then throws.
        val step = stateIndex + 11
        flowState = step % 128
        val parity = step % 2
        val continuation = p1 as Continuation<Unit>
        if (parity != 0) {
            invoke(continuation)
            throw NullPointerException()
        }
        return invoke(continuation)
    }

    /**
     * Each start gets a new instance with label 0 bound to the same fragment and to the caller's
     * completion, so a running collection's state is never reused.
     */
    override fun create(completion: Continuation<*>): Continuation<Unit> {
        val copy = AddObserversSuspendLambda(
            this.fragment, completion as Continuation<Any?>
        )
        val step = flowState + 25
        stateIndex = step % 128
        return copy
    }

    private fun buildDecodedString(sizeFactor: Byte, base: Int, start: Int): String {
        // Size is 1 - 4 * sizeFactor: 0 gives 1 byte and -1 gives 5. The first byte is base * 4 +
        // 112, and each later byte adds the next encodedBytes entry, starting at index start + 5.
        val size = 1 - sizeFactor * 4
        val bytes: ByteArray? = encodedBytes
        var value = base * 4 + 112
        var position = start + 4
        val result = ByteArray(size)
        var count = 0
        if (bytes == null) {
            // Without encodedBytes the first byte becomes size + start + 4 instead, but any size
            // above 1 would then force-unwrap the null array.
            value = size + position
        }
        while (true) {
            val slot = count
            count++
            result[slot] = value.toByte()

            if (count == size) {
                // Each byte becomes one char with a zero high byte.
                return String(result, Charsets.ISO_8859_1)
            }

            // The running sum is truncated to a byte only when stored, so later bytes build on the
            // full int value.
            position++
            value += bytes!![position]
        }
    }

    companion object {
        /**
         * These counters are shared by all instances and updated without synchronization; each
         * update takes a sum modulo 128, which keeps them in the range 0 to 127.
         */
        private var flowCounterA = 0
        private var flowCounterB = 1
        private var flowState = 0
        private val keyOffset = 120
        private val encodedBytes: ByteArray = byteArrayOf()
        /**
         * Both flags start true, so unscrambleChars takes the bytes path unless they are changed.
         */
        private var useCreationPath: Boolean = true
        private var useBoundaryPath: Boolean = true
        private var stateIndex: Int = 1
        private var charTable: CharArray = charArrayOf()
        private val seedValue: Int = 2083946315
    }
}
