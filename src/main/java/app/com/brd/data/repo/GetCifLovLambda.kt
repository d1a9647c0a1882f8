/*
 * Wraps one call to the profile API service's getCIFLov, made with a stored form body, as a
 * one-argument suspending lambda run as a label-driven state machine. invoke(Any?) casts its
 * argument to a continuation and forwards it to the typed invoke, which makes a fresh instance
 * through create and starts invokeSuspend with a Unit result. On the first run invokeSuspend sets
 * label to 1 and starts the service call with itself as the continuation; a later resumption takes
 * the label-1 branch and returns the delivered value. Any other label builds an error message with
 * the companion's decoding helpers and throws IllegalStateException. The companion counters stackA
 * and stackB are shared by every instance and stepped modulo 128 as the methods run.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.com.brd.data.repo

import android.graphics.Color
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import app.com.brd.data.api.services.BaseProfileApiService
import runtime.MethodLookup
import app.reflect.ParsedFields
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import okhttp3.FormBody
import retrofit2.Response

/**
 * Holds the form body for the request; the continuation passed in becomes the completion that
 * receives the final response, and arity 1 matches the single continuation argument of invoke.
 */
internal class GetCifLovLambda(
    private val body: FormBody, continuation: Continuation<in GetCifLovLambda>?
) : SuspendLambda(1, continuation as Continuation<Any?>?), (Any?) -> Any? {
    /**
     * Zero until the request has been started and 1 afterwards; invokeSuspend reads it to choose
     * between starting the call and resuming from it.
     */
    internal var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // With stackA at 0, stackB becomes 89 % 128 = 89; the modulo keeps both counters in
        // 0..127.
        val entryStep = stackA + 89
        stackB = entryStep % 128
        val coroutineSuspended = COROUTINE_SUSPENDED
        val label = this.label
        // A nonzero label means the service call has already been started and this is a
        // resumption.
        if (label != 0) {
            val resumeStep = stackB + 29
            stackA = resumeStep % 128
            if (label == 1) {
                // getOrThrow rethrows a failure delivered by the suspended call, so an error from
                // getCIFLov surfaces here; otherwise the response becomes the lambda's result.
                val value = result.getOrThrow()
                val returnStep = stackA + 61
                stackB = returnStep % 128
                if (returnStep % 2 == 0) {
                    throw NullPointerException()
                }
                return value
            }
            // Reached only for a label other than 0 or 1; decryptChars writes the message into
            // ret[0]. makeMeasureSpec(0, 0) evaluates to 0, so the length passed is 47 and the key
            // is 107.
            val ret = arrayOfNulls<Any>(1)
            decryptChars(
                charArrayOf(),
                View.MeasureSpec.makeMeasureSpec(0, 0) + 47,
                (View.MeasureSpec.makeMeasureSpec(0, 0) + 107).toByte(),
                ret
            )
            throw IllegalStateException((ret[0] as String).intern())
        }
        // On the first run this rethrows any failure handed in before the request is made.
        result.getOrThrow()
        // The service is read from ProfileRepo each time the lambda starts, not captured when the
        // instance is built.
        val service: BaseProfileApiService = ProfileRepo.profileApiService
        // The bound reference is treated as a suspend extension on FormBody, so the body can be
        // passed as the receiver.
        val request: suspend FormBody.() -> Response<String> = service::getCIFLov
        // Set before the call so that, if it suspends, the resumption takes the label-1 branch;
        // setting it afterwards would send the resumption back into this branch and issue the
        // request again.
        this.label = 1
        // Calls the suspending API with this lambda as its continuation
        val cifLov = request.startCoroutineUninterceptedOrReturn(body, this as Continuation<Response<String>>)
        // COROUTINE_SUSPENDED tells the caller the response will arrive later through resumeWith
        // on this object; any other value is the response returned at once.
        if (cifLov === coroutineSuspended) {
            return coroutineSuspended
        }
        return cifLov
    }

    /**
     * create binds a new instance to the given continuation, so every invocation has its own label
     * starting at 0, and it is started with a successful Unit result.
     */
    operator fun invoke(continuation: Continuation<in Response<String>>): Any? {
        val entryStep = stackB + 83
        stackA = entryStep % 128
        val result = (create(continuation) as GetCifLovLambda).invokeSuspend(Result.success(Unit))
        val exitStep = stackB + 109
        stackA = exitStep % 128
        if (exitStep % 2 != 0) {
            throw NullPointerException()
        }
        return result
    }

    /**
     * Function1 entry point; the unchecked cast means an argument that is not a continuation fails
     * with ClassCastException when it is used.
     */
    override fun invoke(p1: Any?): Any? {
        val entryStep = stackB + 61
        stackA = entryStep % 128
        val result = invoke(p1 as Continuation<in Response<String>>)
        val exitStep = stackA + 7
        stackB = exitStep % 128
        return result
    }

    /**
     * Copies body into a new instance whose label starts at 0; completion is where the final
     * response is delivered.
     */
    override fun create(completion: Continuation<*>): Continuation<Unit> {
        val continuation = GetCifLovLambda(
            body = body, continuation = completion as Continuation<in GetCifLovLambda>
        ) as Continuation<Unit>
        val step = stackB + 107
        stackA = step % 128
        return continuation
    }

    companion object {
        private val byteMask = 127
        private var decodeCounter = 0
        private var decodeMirror = 1
        /**
         * stackA and stackB begin at 0 and 1 and only ever have positive constants added before
         * the modulo, so they stay in 0..127.
         */
        private var stackA = 0
        private var stackB = 1
        private val decodeTable: ByteArray? = byteArrayOf()
        private var encodedChars: CharArray? = charArrayOf()
        /**
         * Passed through the reflectively resolved int-to-char method; the code of the char it
         * yields becomes the table width used by decryptChars.
         */
        private var seedChar: Char = '\u0cf3'

        // Decodes an obfuscated character sequence of the given length and stores the text in ret[0]
        private fun decryptChars(input: CharArray, length: Int, key: Byte, ret: Array<Any?>) {
            // Carries the pair being decoded: its index, the two input chars, and the row and
            // column fields read by the pair rules below.
            val cursor = ParsedFields()
            // When encodedChars is present, each of its chars is mapped through a looked-up static
            // method taking an int and returning a char, and the mapped copy serves as the
            // substitution table.
            var table = encodedChars
            if (table != null) {
                val tableSize = table.size
                val mapped = CharArray(tableSize)
                for (i in 0 until tableSize) {
                    val c = table[i]
                    val mappedChar = try {
                        val args = arrayOf<Any?>(c.code)
                        // A cached method is fetched by id; on a miss resolveMethod is called with
                        // values computed from platform calls, a descriptor from decodeString and
                        // the parameter types.
                        var method = MethodLookup.getCachedMethod(1367257159)
                        if (method == null) {
                            val startOffset = 368 - AndroidCharacter.getMirror('0').code
                            val nameLength = 6 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                            val keyChar = (3213 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar()
                            val zero: Byte = 0
                            val minusOne = (zero - 1).toByte()
                            method = MethodLookup.resolveMethod(
                                startOffset, nameLength, keyChar, -283978279, false,
                                decodeString(zero.toInt(), minusOne, (-minusOne).toShort()),
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps exceptions in InvocationTargetException, so the
                        // cause is rethrown to surface the underlying exception.
                        throw (e.cause ?: e)
                    }
                    mapped[i] = mappedChar
                }
                table = mapped
            }
            val seed = seedChar
            // The table is read as a grid of this width: a cell at row r and column c is at index
            // r * width + c.
            val width: Int = try {
                val args = arrayOf<Any?>(seed.code)
                var method = MethodLookup.getCachedMethod(1367257159)
                if (method == null) {
                    val startOffset = 320 - Color.argb(0, 0, 0, 0)
                    val nameLength = 6 - TextUtils.getTrimmedLength("")
                    val keyChar = (3213 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toChar()
                    val zero: Byte = 0
                    val minusOne = (zero - 1).toByte()
                    method = MethodLookup.resolveMethod(
                        startOffset, nameLength, keyChar, -283978279, false,
                        decodeString(zero.toInt(), minusOne, (-minusOne).toShort()),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                }
                ((method as Method).invoke(null, *args) as Char).code
            } catch (e: Throwable) {
                throw (e.cause ?: e)
            }
            val output = CharArray(length)
            val evenLength: Int
            // For an odd length the last char is decoded alone so the pair loop sees an even
            // count; in the else branch a length of 5 gives evenLength 4, output[4] = input[4] -
            // key, and pairs cover indices 0 to 3.
            if (length % 2 != 0) {
                val step = decodeCounter + 47
                decodeMirror = step % 128
                if (step % 2 == 0) {
                    evenLength = length + 9
                    output[evenLength] = (input[evenLength].code * key).toChar()
                } else {
                    evenLength = length - 1
                    output[evenLength] = (input[evenLength].code - key).toChar()
                }
            } else {
                evenLength = length
            }
            if (evenLength > 1) {
                cursor.index = 0
                // Input is decoded two chars at a time, cursor.index advancing by 2, so index + 1
                // stays below evenLength.
                while (cursor.index < evenLength) {
                    val step = decodeCounter + 75
                    decodeMirror = step % 128
                    cursor.first = input[cursor.index]
                    cursor.second = input[cursor.index + 1].code
                    // Two identical chars are not looked up; each is shifted down by key, so with
                    // key 107 two chars of code 200 both become code 93.
                    if (cursor.first.code == cursor.second) {
                        output[cursor.index] = (cursor.first.code - key).toChar()
                        output[cursor.index + 1] = (cursor.second - key).toChar()
                    } else {
                        // The looked-up method receives the cursor and the width; afterwards the
                        // code reads firstRow, secondRow, firstColumn and secondColumn from the
                        // cursor.
                        val lookup: Int = try {
                            val args = arrayOf<Any?>(
                                cursor, cursor, width, cursor, cursor, width, cursor,
                                cursor, width, cursor, cursor, width, cursor
                            )
                            var method = MethodLookup.getCachedMethod(-171403031)
                            if (method == null) {
                                val startOffset = (ViewConfiguration.getWindowTouchSlop() shr 8) + 112
                                val complexToFloat = TypedValue.complexToFloat(0)
                                val nameLength = 6 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
                                val keyChar = (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar()
                                val zero: Byte = 0
                                val minusOne = (zero - 1).toByte()
                                method = MethodLookup.resolveMethod(
                                    startOffset, nameLength, keyChar, 1269103991, false,
                                    decodeString(zero.toInt(), minusOne, (minusOne + 4).toShort()),
                                    arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                        Any::class.java, Int::class.java, Any::class.java, Any::class.java,
                                        Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                        Any::class.java
                                    )
                                )
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw (e.cause ?: e)
                        }
                        // A lookup equal to the second column selects the first case; otherwise
                        // chars in the same row take the row rule and all other pairs the
                        // rectangle rule.
                        if (lookup == cursor.secondColumn) {
                            val branchStep = decodeMirror + 5
                            decodeCounter = branchStep % 128
                            val firstIndex: Int = try {
                                val args = arrayOf<Any?>(
                                    cursor, cursor, width, width, cursor, cursor,
                                    width, width, cursor, width, cursor
                                )
                                var method = MethodLookup.getCachedMethod(-269196218)
                                if (method == null) {
                                    val startOffset = Color.green(0) + 302
                                    val nameLength = TextUtils.lastIndexOf("", '0') + 7
                                    val keyChar = (KeyEvent.getModifierMetaStateMask().toByte() + 17107).toChar()
                                    val zero: Byte = 0
                                    val minusOne = (zero - 1).toByte()
                                    method = MethodLookup.resolveMethod(
                                        startOffset, nameLength, keyChar, 1368916440, false,
                                        decodeString(zero.toInt(), minusOne, (minusOne + 1).toShort()),
                                        arrayOf<Class<*>>(
                                            Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                            Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                            Any::class.java, Int::class.java, Any::class.java
                                        )
                                    )
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw (e.cause ?: e)
                            }
                            // The second cell is taken directly from the cursor's row and column,
                            // while the first index comes from the looked-up method.
                            val secondIndex = cursor.secondRow * width + cursor.secondColumn
                            output[cursor.index] = table!![firstIndex]
                            output[cursor.index + 1] = table[secondIndex]
                        } else if (cursor.firstRow == cursor.secondRow) {
                            val branchStep = decodeMirror + 97
                            decodeCounter = branchStep % 128
                            // Adding width - 1 before the modulo moves one column left without
                            // going negative; with width 5, column 0 wraps to (0 + 4) % 5 = 4.
                            cursor.firstColumn = (cursor.firstColumn + width - 1) % width
                            cursor.secondColumn = (cursor.secondColumn + width - 1) % width
                            val firstIndex = cursor.firstRow * width + cursor.firstColumn
                            val secondIndex = cursor.secondRow * width + cursor.secondColumn
                            output[cursor.index] = table!![firstIndex]
                            output[cursor.index + 1] = table[secondIndex]
                        } else {
                            // Each char keeps its own row and takes the other's column; with width
                            // 5, rows 1 and 2 and columns 3 and 0 give indices 1 * 5 + 0 = 5 and 2
                            // * 5 + 3 = 13.
                            val firstIndex = cursor.firstRow * width + cursor.secondColumn
                            val secondIndex = cursor.secondRow * width + cursor.firstColumn
                            output[cursor.index] = table!![firstIndex]
                            output[cursor.index + 1] = table[secondIndex]
                        }
                    }
                    cursor.index += 2
                }
            }
            // Every output char, including an odd trailing one, is XORed with the same 16-bit mask
            // as the last step.
            for (i in 0 until length) {
                output[i] = (output[i].code xor 0x359a).toChar()
            }
            // The function returns Unit, so the decoded text is handed back through the caller's
            // one-element array.
            ret[0] = String(output)
        }

        /**
         * Builds count * 2 + 1 chars: the first byte comes from base, and each later one adds the
         * next decodeTable byte to the running value. With count 0, as in every call here, size is
         * 1, so the loop returns after the first byte and decodeTable is never indexed.
         */
        private fun decodeString(count: Int, offset: Byte, base: Short): String {
            var index = offset + 4
            var value = 120 - base
            val size = count * 2 + 1
            val table = decodeTable
            val bytes = ByteArray(size)
            var position = 0
            // With no table the start value also adds index, that is offset + 4.
            if (table == null) {
                value = index + value
            }
            while (true) {
                val next = position + 1
                // toByte keeps only the low 8 bits, so a running value above 127 or below -128
                // wraps.
                bytes[position] = value.toByte()
                if (next == size) {
                    // Each byte becomes one char with a zero high byte
                    return String(CharArray(size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                // The index is advanced before the read, so the first table byte used is at offset
                // + 5.
                index++
                val tableByte = table!![index]
                position = next
                value = tableByte + value
            }
        }
    }
}
