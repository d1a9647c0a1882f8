/*
 * Implements a four-argument suspend lambda that decides whether a form is valid from two Int
 * values and a Boolean, plus a companion routine that turns encoded character pairs into a string.
 * Calls enter through the untyped invoke, which casts its arguments and hands them to the typed
 * invoke. That overload creates a fresh instance, copies the arguments into its fields and runs
 * invokeSuspend at once, so the Boolean comes back without suspending. The decoding routine runs
 * only on the invokeSuspend path for a label other than zero, and its result becomes an
 * IllegalStateException message. Companion counters are shared by every instance, and each update
 * keeps the remainder modulo 128.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.com.brd.ui.payment.schedulepayment.add.payment

import android.graphics.Color
import android.graphics.PointF
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.ViewConfiguration
import app.reflect.CounterHolder
import reflect.MethodLookup
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function4
import kotlin.throwOnFailure

/**
 * Extends SuspendLambda with arity 4, so the three data arguments and the continuation fit the
 * Function4 shape; the continuation passed in becomes the completion of this lambda.
 */
internal class IsFormValidContinuation(
    continuation: Continuation<in IsFormValidContinuation>?,
) : SuspendLambda(4, continuation as Continuation<Any?>?), Function4<Any?, Any?, Any?, Any?, Any?> {

    /**
     * First Int argument; any value but -1 lets the check pass.
     */
    private var accessCounter: Int = 0

    /**
     * Second Int argument; a value of -1 fails the check only when frameCounter is true.
     */
    private var lambdaDepth: Int = 0

    /**
     * Boolean argument that decides whether lambdaDepth is taken into account.
     */
    private var frameCounter: Boolean = false

    /**
     * Coroutine label; nothing in this class assigns it, so each fresh instance starts at 0 and
     * takes the validity branch.
     */
    private var labelCounter: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        2 % 2
        if (labelCounter == 0) {
            val step = invokeStep + 57
            invokeCount = step % 128
            step % 2
            // Rethrows the failure if the lambda was resumed with a failed Result; the typed
            // invoke passes success(Unit), so that call path does not throw here.
            result.throwOnFailure()
            val first = accessCounter
            val second = lambdaDepth
            val flag = frameCounter
            val firstSet: Boolean
            if (first != -1) {
                val next = invokeCount + 111
                invokeStep = next % 128
                next % 2
                firstSet = true
            } else {
                firstSet = false
            }
            // Valid means first is not -1 and not (flag set with second equal to -1). Example:
            // first 5, second -1, flag false gives true && !false = true, while the same values
            // with flag true give false.
            return firstSet and !(flag && second == -1)
        }
        // Any other label decodes a message and throws it as an IllegalStateException, so this
        // path never returns.
        val complexToFloat = TypedValue.complexToFloat(0)
        val length = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 47
        val encoded = charArrayOf()
        val out = arrayOfNulls<Any>(1)
        decryptMessage(length, encoded, out)
        val intern: String = (out[0] as String).intern()
        throw IllegalStateException(intern)
    }

    /**
     * Entry point used through Function4: it casts p1 and p2 to Number and then to Int, p3 to
     * Boolean and p4 to a continuation; a wrong type raises ClassCastException before the typed
     * call.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        2 % 2
        val step = invokeStep + 23
        invokeCount = step % 128
        val parity = step % 2
        val first = (p1 as Number).toInt()
        val second = (p2 as Number).toInt()
        val flag = p3 as Boolean
        val continuation = p4 as Continuation<Boolean>
        if (parity != 0) {
            invoke(first, second, flag, continuation)
            throw NullPointerException()
        }
        val invoked = invoke(first, second, flag, continuation)
        val next = invokeStep + 69
        invokeCount = next % 128
        next % 2
        return invoked
    }

    /**
     * Builds a new lambda for each call, so separate checks share no argument fields. It then
     * drives invokeSuspend directly with success(Unit) instead of going through the continuation
     * machinery; the continuation is only stored as the completion.
     */
    fun invoke(first: Int, second: Int, flag: Boolean, continuation: Continuation<in Boolean>): Any? {
        2 % 2
        val lambda = IsFormValidContinuation(continuation as Continuation<in IsFormValidContinuation>)
        lambda.accessCounter = first
        lambda.lambdaDepth = second
        lambda.frameCounter = flag
        val invoked = lambda.invokeSuspend(Result.success(Unit))
        val step = invokeCount + 99
        invokeStep = step % 128
        if (step % 2 == 0) {
            val trap = 43 / 0
        }
        return invoked
    }

    companion object {
        private val nameBytes: ByteArray = byteArrayOf()
        private val nameOffset: Int = 203
        private var decodeCount: Int = 0
        private var decodeStep: Int = 1
        /**
         * Step counters shared across all instances; each update adds a constant and keeps the
         * remainder modulo 128.
         */
        private var invokeCount: Int = 0
        private var invokeStep: Int = 1
        /**
         * Round keys read by decryptMessage: key0 and key2 feed the mixing terms, and key1 and
         * key3 go to the reflected round call.
         */
        private var key2: Char = '\u0c64'
        private var key3: Char = '\u2ea5'
        private var key0: Char = '\uca43'
        private var key1: Char = '\uaa20'

        // Decodes character pairs through 16 reflectively invoked cipher rounds each.
        private fun decryptMessage(
            length: Int,
            encoded: CharArray,
            out: Array<Any?>,
        ) {
            2 % 2
            val cursor = CounterHolder()
            // The output buffer matches the input length; out receives only its first length
            // chars.
            val decoded = CharArray(encoded.size)
            cursor.position = 0
            val pair = CharArray(2)
            // Works two chars at a time, reading position and position + 1, so the input needs an
            // even length or the second read goes out of bounds.
            while (cursor.position < encoded.size) {
                pair[0] = encoded[cursor.position]
                pair[1] = encoded[cursor.position + 1]
                // sum starts at 58224 and drops by 40503 after each of the 16 rounds, taking
                // 58224, 17721 and then -22782 in the first three rounds.
                var sum = 58224
                var round = 0
                while (round < 16) {
                    val step = decodeCount + 13
                    decodeStep = step % 128
                    step % 2
                    val right = pair[1]
                    val left = pair[0]
                    // Mixing term for the right half: (left + sum) xor ((left shl 4) + the low 16
                    // bits of key0 xor a 64-bit constant).
                    val mixed = (left.code + sum) xor
                        ((left.code shl 4) + (key0.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val shifted = left.code ushr 5
                    val firstKey = key1
                    val newRight: Char
                    try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = firstKey.code
                        args[2] = shifted
                        args[1] = mixed
                        args[0] = right.code
                        // The round method is fetched by cache id and resolved only on a miss,
                        // from an index, length and key plus the name built by methodName and a
                        // signature of four ints.
                        var method: Any? = MethodLookup.getCached(-1840227751)
                        if (method == null) {
                            val nameIndex = 392 - TextUtils.getCapsMode("", 0, 0)
                            val nameLength = (ViewConfiguration.getTouchSlop() shr 8) + 10
                            val nameKey = (Color.red(0) + 52783).toChar()
                            val zero: Byte = 0
                            method = MethodLookup.resolve(
                                nameIndex, nameLength, nameKey, 742145991, false,
                                methodName(zero.toInt(), zero.toInt(), zero + 1),
                                arrayOf<Class<*>?>(
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                ),
                            )
                        }
                        // The returned Char replaces the right half before the left half is mixed,
                        // so the second call sees the updated value.
                        newRight = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps exceptions thrown by the target in
                        // InvocationTargetException; rethrowing the cause surfaces the original
                        // error, or the throwable itself when there is no cause.
                        throw e.cause ?: e
                    }
                    pair[1] = newRight
                    val leftValue = pair[0]
                    val mixedRight = (newRight.code + sum) xor
                        ((newRight.code shl 4) + (key2.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val shiftedRight = newRight.code ushr 5
                    val secondKey = key3
                    val newLeft: Char
                    try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = secondKey.code
                        args[2] = shiftedRight
                        args[1] = mixedRight
                        args[0] = leftValue.code
                        var method: Any? = MethodLookup.getCached(-1840227751)
                        if (method == null) {
                            val nameIndex = 392 - TextUtils.indexOf("", "")
                            val uptimeMillis = SystemClock.uptimeMillis()
                            val nameLength = (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 9
                            val nameKey = (TextUtils.getOffsetBefore("", 0) + 52783).toChar()
                            val zero: Byte = 0
                            method = MethodLookup.resolve(
                                nameIndex, nameLength, nameKey, 742145991, false,
                                methodName(zero.toInt(), zero.toInt(), zero + 1),
                                arrayOf<Class<*>?>(
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                ),
                            )
                        }
                        newLeft = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    pair[0] = newLeft
                    // Applied only after both halves change, so the left and right updates in one
                    // round use the same sum.
                    sum -= 40503
                    round++
                }
                decoded[cursor.position] = pair[0]
                decoded[cursor.position + 1] = pair[1]
                // A second reflected method receives the cursor twice; nothing else in the loop
                // changes cursor.position, so ending the loop depends on this call moving it
                // forward.
                try {
                    val args = arrayOf<Any?>(cursor, cursor)
                    var method: Any? = MethodLookup.getCached(874239138)
                    if (method == null) {
                        val pointLength = PointF.length(0.0f, 0.0f)
                        val nameIndex = 408 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1)
                        val nameLength = TextUtils.lastIndexOf("", '0', 0, 0) + 7
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val nameKey = ((if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) - 1).toChar()
                        val zero: Byte = 0
                        method = MethodLookup.resolve(
                            nameIndex, nameLength, nameKey, -1971867332, false,
                            methodName(zero.toInt(), zero.toInt(), zero.toInt()),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java),
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val next = decodeStep + 1
                decodeCount = next % 128
                next % 2
            }
            // Keeps only the first length chars; a length above the input size makes the String
            // constructor throw.
            out[0] = String(decoded, 0, length)
        }

        // Builds a reflected method name from the name table.
        private fun methodName(i: Int, i1: Int, i2: Int): String {
            // index starts at i * 3 + 4 in nameBytes, value at 121 - i2 * 3, and the output size
            // is 1 - i1 * 4 bytes.
            var index = i * 3 + 4
            val source = nameBytes
            var value = 121 - i2 * 3
            val size = 1 - i1 * 4
            val bytes = ByteArray(size)
            var count: Int
            if (source == null) {
                var nextIndex = index
                nextIndex++
                count = 0
                value = -index + size
                index = nextIndex
            } else {
                count = 0
            }
            // Stores value, returns once size bytes are filled, and otherwise subtracts the next
            // table byte from value. Every call here passes i1 = 0, so size is 1 and the loop
            // returns after the first store without reading the table: i2 = 1 gives 118 and i2 = 0
            // gives 121. ISO-8859-1 maps each byte to one char.
            while (true) {
                bytes[count] = value.toByte()
                if (++count == size) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                val b = source[index]
                index++
                value = -b + value
            }
        }
    }
}
