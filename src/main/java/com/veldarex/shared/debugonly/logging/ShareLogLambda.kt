/*
 * Runs a one-argument suspend lambda that calls shareApiLogIndexed for the given dialog and index,
 * written as a hand-built coroutine state machine. Each invoke copies the lambda through create
 * and runs invokeSuspend with label 0. If the call suspends, the extension later resumes the copy
 * with label 1. The companion's counters are shared by every instance and are kept in 0..127 by
 * modulo 128. decodeChars builds the error message for an unexpected label, using CharPermuter and
 * methods loaded through MethodLookup.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.veldarex.shared.debugonly.logging

import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.fragment.app.Fragment
import com.veldarex.shared.extensions.shareApiLogIndexed
import app.reflect.CharPermuter
import reflect.MethodLookup
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.math.sign

/**
 * The arity of 1 passed to SuspendLambda matches the single Continuation parameter taken by the
 * invoke methods.
 */
internal class ShareLogLambda(
    private val dialog: ApiLogDialog,
    private val index: Int,
    completion: Continuation<Any?>?
) : SuspendLambda(1, completion), Function1<Any?, Any?> {
    /**
     * Stays 0 until the share call is started, then is set to 1 so that resumption takes the
     * second branch. Any other value reaches the else branch.
     */
    var label = 0

    /**
     * Binds the same dialog and index to the new continuation, so each run starts with its own
     * label at 0. For example, a stackCounter of 0 gives a step of 67, which is stored as 67.
     */
    override fun create(continuation: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        val created = ShareLogLambda(dialog, index, continuation as Continuation<Any?>)
        val step = stackCounter + 67
        boundaryCounter = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return created
    }

    fun invoke(p1: Continuation<Unit>): Any? {
        val step = boundaryCounter + 111
        stackCounter = step % 128
        // The result is either COROUTINE_SUSPENDED or the Unit from a run that finished without
        // suspending.
        val outcome = (create(p1) as ShareLogLambda).invokeSuspend(Result.success(Unit))
        val next = stackCounter + 41
        boundaryCounter = next % 128
        return outcome
    }

    /**
     * This is the Function1 entry point, which only casts its argument and delegates to the typed
     * invoke.
     */
    override /* bridge */fun invoke(p1: Any?): Any? {
        val step = boundaryCounter + 39
        stackCounter = step % 128
        @Suppress("UNCHECKED_CAST")
        val outcome = invoke(p1 as Continuation<Unit>)
        val next = stackCounter + 107
        boundaryCounter = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return outcome
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutine_suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                // A start that carries a failure rethrows it here before any sharing is attempted.
                result.getOrThrow()
                // Calls the suspend extension with this continuation directly, as a state machine does
                @Suppress("UNCHECKED_CAST")
                val shareCall = Fragment::shareApiLogIndexed as (Fragment, Int, Continuation<Any?>) -> Any?
                this.label = 1
                // The sentinel must be returned unchanged so that the caller suspends too.
                // Resumption later calls invokeSuspend again with label 1.
                if (shareCall(dialog, index, this) === coroutine_suspended) {
                    val step = stackCounter + 29
                    boundaryCounter = step % 128
                    return coroutine_suspended
                }
            }
            1 -> {
                val step = stackCounter + 107
                boundaryCounter = step % 128
                if (step % 2 == 0) {
                    result.getOrThrow()
                    throw NullPointerException()
                }
                // The result holds the outcome of shareApiLogIndexed, and getOrThrow passes any
                // exception from it on to the caller.
                result.getOrThrow()
            }
            else -> {
                // decodeChars writes its output string into slot 0 of this array.
                val decoded = arrayOfNulls<Any>(1)
                decodeChars(View.combineMeasuredStates(0, 0), charArrayOf(), decoded)
                throw IllegalStateException((decoded[0] as String).intern())
            }
        }
        val step = boundaryCounter + 91
        stackCounter = step % 128
        if (step % 2 != 0) {
            // Deliberately fails with ArithmeticException on an odd counter value
            53 / 0
        }
        return Unit
    }

    companion object {
        private val encodedBytes = byteArrayOf()
        private val seed: Int = 244
        private var nextIndexA = 0
        private var nextIndexB = 1
        /**
         * This counter and boundaryCounter belong to the companion, so every instance reads and
         * writes them.
         */
        private var stackCounter = 0
        private var boundaryCounter = 1
        private var keyValue = -233699681725466640L

        /**
         * The declared return type lets callers write throw rethrow(e), but the function always
         * throws th itself.
         */
        private fun rethrow(th: Throwable): RuntimeException {
            throw th
        }

        /**
         * Fills len * 3 + 1 bytes, starting from 67 - salt * 3. Each later byte is the previous
         * one minus the next byte of encodedBytes. With len 0, last is 0, so one byte is written
         * and returned before the array is read.
         */
        private fun decodeString(start: Byte, len: Short, salt: Byte): String {
            val bytes = encodedBytes
            val last = len * 3
            var position = start + 4
            var value = 67 - salt * 3
            val bArr = ByteArray(last + 1)
            if (bytes == null) {
                value += -last
            }
            var j = 0
            while (true) {
                position++
                bArr[j] = value.toByte()
                val next = j + 1
                if (j == last) {
                    // Latin-1 maps every byte to the char with the same low eight bits
                    return String(bArr, Charsets.ISO_8859_1)
                }
                value += -bytes[position]
                j = next
            }
        }

        /**
         * Passes input through CharPermuter.permute with the key. From index 4 on, it replaces
         * each char using the first reflected method, then passes cp to the second.
         */
        private fun decodeChars(offset: Int, input: CharArray, dest: Array<Any?>) {
            try {
                val cp = CharPermuter()
                val permuted = CharPermuter.permute(keyValue xor 0xda446ec43d8e9a58uL.toLong(), input, offset)
                cp.index = 4
                val seed = nextIndexB + 29
                nextIndexA = seed % 128
                while (cp.index < permuted.size) {
                    val step = nextIndexA + 47
                    nextIndexB = step % 128
                    cp.offset = cp.index - 4
                    val currentOffset = cp.index
                    // The first four chars form a mask that repeats over the later chars, because
                    // index % 4 always points into them.
                    val mixed = (permuted[cp.index].code xor permuted[cp.index % 4].code).toLong()
                    val position = cp.offset.toLong()
                    val key = keyValue
                    val decodedChar: Char
                    try {
                        val args = arrayOf<Any?>(mixed, position, key)
                        // The Method is looked up by id in a cache, and is loaded only if the
                        // cache returns null.
                        var method: Any? = MethodLookup.cachedMethod(-212998403)
                        if (method == null) {
                            val first: Byte = -1
                            val second = (first + 1).toByte()
                            method = MethodLookup.loadMethod(
                                ViewConfiguration.getGlobalActionKeyTimeout().sign + 105,
                                TextUtils.indexOf("", "") + 6,
                                (KeyEvent.normalizeMetaState(0) + 53785).toChar(),
                                1294041955,
                                false,
                                decodeString(first, second.toShort(), second),
                                arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java)
                            )
                        }
                        // A null receiver means a static method is invoked, and its boxed result
                        // is cast to Char.
                        decodedChar = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // An exception thrown inside the target arrives wrapped as the cause, so
                        // the cause is rethrown where one exists.
                        throw e.cause ?: e
                    }
                    permuted[currentOffset] = decodedChar
                    try {
                        val args = arrayOf<Any?>(cp, cp)
                        var method: Any? = MethodLookup.cachedMethod(1863778244)
                        if (method == null) {
                            method = MethodLookup.loadMethod(
                                View.resolveSize(0, 0) + 60,
                                (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 6,
                                (43249 - View.resolveSize(0, 0)).toChar(),
                                -780494246,
                                false,
                                "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Only the chars after the four-char mask make up the result.
                dest[0] = String(permuted, 4, permuted.size - 4)
            } catch (undeclared: Throwable) {
                throw rethrow(undeclared)
            }
        }
    }
}
