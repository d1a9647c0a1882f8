/*
 * Turns the ShowDeleteSuccessDialog event into text by decoding a char block when its toString is
 * called. The decoding takes the block two chars at a time through 16 rounds, and each round makes
 * two half-updates. Each half-update and each index step is done by a static method that
 * MethodLookup finds by an integer key and that is then called through reflection. The mask and
 * key chars are set once in the object's init, before any member runs. Every member advances
 * shared counter and seed fields modulo 128.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.list.paypro

import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.veldarex.shared.base.viewmodels.BaseViewModel
import java.lang.reflect.Method
import app.reflect.CounterHolder
import reflect.MethodLookup

/**
 * Within the code shown here, the view model has no members of its own beyond the companion and
 * the Events hierarchy.
 */
class PayProBillsListViewModel : BaseViewModel() {

    private companion object {
        private val NAME_BYTES = byteArrayOf()
        private var stateCounter = 0
        private var keyTable: CharArray? = null
    }

    /**
     * Because Events is sealed, a `when` over it can be exhaustive, and ShowDeleteSuccessDialog is
     * the one case declared here.
     */
    sealed class Events {

        object ShowDeleteSuccessDialog : Events() {
            /**
             * These four chars are filled by initKeys from init, and decode reads them in every
             * half-round, so they hold their values before decode can run.
             */
            private var secondMask: Char = '\u0000'
            private var firstMask: Char = '\u0000'
            private var secondKey: Char = '\u0000'
            private var firstKey: Char = '\u0000'
            private val NAME_BYTES = byteArrayOf()
            private val NAME_SEED: Int = 96
            /**
             * Each counter and seed pair is advanced on every call and stays between 0 and 127,
             * and the singleton shares them across all calls.
             */
            private var decodeCounter = 0
            private var decodeSeed = 1
            private var methodCounter = 0
            private var methodSeed = 1
            private var initCounter = 0
            private var initSeed = 1

            init {
                initKeys()
                // With initSeed at 1, step is 60, so initCounter becomes 60 and the odd-step
                // branch is skipped.
                val step = initSeed + 59
                initCounter = step % 128
                if (step % 2 != 0) {
                    val crash = 52 / 0
                }
            }

            // Decodes an encoded char block through reflectively resolved cipher rounds.
            private fun decode(length: Int, chars: CharArray, out: Array<Any?>) {
                val ignored = 2 % 2
                // The CounterHolder carries the read position, and the index-step call below also
                // receives it.
                val state = CounterHolder()
                val result = CharArray(chars.size)
                state.index = 0
                val pair = CharArray(2)
                // Each pass reads and writes the slots at index and index + 1, so chars needs an
                // even length for the index step to stay in bounds.
                while (state.index < chars.size) {
                    // On the first pass decodeSeed is 1, so step is 4 and even, and the else
                    // branch loads the pair from index and index + 1.
                    val step = decodeSeed + 3
                    decodeCounter = step % 128
                    val stepParity = step % 2
                    // The delta restarts at 58224 for each pair and drops by 40503 per round:
                    // 17721 after one round and -589824 after all 16.
                    var delta = 58224
                    if (stepParity != 0) {
                        pair[1] = chars[state.index]
                        val unusedIndex = state.index
                        pair[0] = chars[0]
                    } else {
                        pair[0] = chars[state.index]
                        pair[1] = chars[state.index + 1]
                    }
                    var round = 0
                    // Each round first rewrites the right half from the left half, then rewrites
                    // the left half from the new right half.
                    while (round < 16) {
                        val roundStep = decodeCounter + 109
                        decodeSeed = roundStep % 128
                        val roundParity = roundStep % 2
                        val right = pair[1]
                        val left = pair[0]
                        // The left char plus the delta is XORed with the left char shifted up 4
                        // plus the low 16 bits of the masked firstMask.
                        val mixed = (left.code + delta) xor
                                ((left.code shl 4) + (firstMask.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                        val shifted = left.code ushr 5
                        val key = firstKey
                        val firstResult: Char
                        try {
                            val args = arrayOfNulls<Any>(4)
                            args[3] = key.code
                            args[2] = shifted
                            args[1] = mixed
                            args[0] = right.code
                            // A cached method is used if there is one; otherwise loadMethod
                            // resolves it from the lookup values, a name and four int parameter
                            // types.
                            var method: Any? = MethodLookup.getCached(-1840227751)
                            if (method == null) {
                                val lookupA = TextUtils.lastIndexOf("", '0', 0) + 393
                                val lookupB = View.resolveSize(0, 0) + 10
                                val lookupC = ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 52783).toChar()
                                val one: Byte = 1
                                val minusOne = (-one).toByte()
                                method = MethodLookup.loadMethod(lookupA, lookupB, lookupC, 742145991, false,
                                    methodName(one.toInt(), minusOne.toShort(), (minusOne + 1).toByte().toShort()),
                                    arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE))
                            }
                            // Invoking with a null receiver calls a static method, and its Char
                            // result becomes the new right half.
                            firstResult = (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            // Method.invoke wraps a thrown exception in an
                            // InvocationTargetException, so the original cause is rethrown to keep
                            // the real failure visible.
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                        pair[1] = firstResult
                        val nextLeft = pair[0]
                        // The second half-update uses the same key as the first, but it mixes the
                        // new right half with secondMask and secondKey and returns the new left
                        // half.
                        val nextMixed = (firstResult.code + delta) xor
                                ((firstResult.code shl 4) + (secondMask.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                        val nextShifted = firstResult.code ushr 5
                        val nextKey = secondKey
                        val secondResult: Char
                        try {
                            val args = arrayOfNulls<Any>(4)
                            args[3] = nextKey.code
                            args[2] = nextShifted
                            args[1] = nextMixed
                            args[0] = nextLeft.code
                            var method: Any? = MethodLookup.getCached(-1840227751)
                            if (method == null) {
                                val lookupA = 392 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                                val lookupB = 10 - Gravity.getAbsoluteGravity(0, 0)
                                val lookupC = (MotionEvent.axisFromString("") + 52784).toChar()
                                val one: Byte = 1
                                val minusOne = (-one).toByte()
                                method = MethodLookup.loadMethod(lookupA, lookupB, lookupC, 742145991, false,
                                    methodName(one.toInt(), minusOne.toShort(), (minusOne + 1).toByte().toShort()),
                                    arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE))
                            }
                            secondResult = (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                        pair[0] = secondResult
                        delta -= 40503
                        round++
                    }
                    // The pair is written back only after all 16 rounds, into the same two slots
                    // it was read from.
                    result[state.index] = pair[0]
                    result[state.index + 1] = pair[1]
                    try {
                        // Nothing else in this loop changes state.index, so the loop moves on and
                        // ends only through this call.
                        val args = arrayOf<Any?>(state, state)
                        var method: Any? = MethodLookup.getCached(874239138)
                        if (method == null) {
                            val lookupA = 408 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                            val lookupB = 6 - View.getDefaultSize(0, 0)
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val lookupC = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1).toChar()
                            val zero: Byte = 0
                            val minusOne = (zero - 1).toByte()
                            method = MethodLookup.loadMethod(lookupA, lookupB, lookupC, -1971867332, false,
                                methodName(zero.toInt(), minusOne.toShort(), (minusOne + 1).toByte().toShort()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                }
                // Only the first length chars become the result, so length must not exceed
                // chars.size.
                out[0] = String(result, 0, length)
            }

            private fun initKeys() {
                secondMask = '\ue8a9'
                secondKey = '\udbc9'
                firstMask = '\u70af'
                firstKey = '\u534a'
            }

            override fun toString(): String {
                val ignored = 2 % 2
                val step = methodSeed + 73
                methodCounter = step % 128
                val stepParity = step % 2
                // combineMeasuredStates ORs its two states, so with two zeros the length is 23.
                val length = View.combineMeasuredStates(0, 0) + 23
                val chars = charArrayOf()
                val out = arrayOfNulls<Any>(1)
                decode(length, chars, out)
                // intern returns one shared instance for equal strings, so repeated toString calls
                // give the same reference.
                val text = (out[0] as String).intern()
                // With methodCounter at 77 after the first step, next is 126 and methodSeed
                // becomes 126.
                val next = methodCounter + 49
                methodSeed = next % 128
                if (next % 2 == 0) {
                    val crash = 48 / 0
                }
                return text
            }

            override fun hashCode(): Int {
                val ignored = 2 % 2
                // With methodCounter at 0, step is 113 and odd, so methodSeed becomes 113, and
                // next becomes 218, setting methodCounter to 90.
                val step = methodCounter + 113
                var next = step % 128
                methodSeed = next
                if (step % 2 == 0) {
                    throw NullPointerException()
                }
                next += 105
                methodCounter = next % 128
                val nextParity = next % 2
                // Every call returns the same constant, which matches equals treating each
                // ShowDeleteSuccessDialog as equal.
                return 883326753
            }

            override fun equals(other: Any?): Boolean {
                val ignored = 2 % 2
                var seed = methodSeed
                // With methodSeed at 1, step is 14 and even, so methodCounter becomes 14 and the
                // odd-step branch is skipped.
                val step = seed + 13
                var next = step % 128
                methodCounter = next
                if (step % 2 != 0) {
                    throw NullPointerException()
                }
                if (this === other) {
                    return true
                }
                // Any value that is not this object type, null included, compares unequal.
                if (other !is ShowDeleteSuccessDialog) {
                    next += 87
                    methodSeed = next % 128
                    if (next % 2 == 0) {
                        val crash = 0 / 0
                    }
                    return false
                }
                seed += 125
                methodCounter = seed % 128
                val seedParity = seed % 2
                return true
            }

            /**
             * Builds a name one byte per step, starting from 121 minus three times offset; start
             * sets where NAME_BYTES is read from, and count sets the length.
             */
            private fun methodName(offset: Int, start: Short, count: Short): String {
                var index = start + 4
                val bytes = NAME_BYTES
                var value = 121 - offset * 3
                val doubled = count * 2
                // Every call here passes count 0, so out has one byte and last is 0.
                val out = ByteArray(1 - doubled)
                val last = 0 - doubled
                var position = -1
                if (bytes == null) {
                    value = last + value
                }
                while (true) {
                    index++
                    position++
                    out[position] = value.toByte()
                    // When count is 0, this returns right after the starting value is written, so
                    // NAME_BYTES is never read.
                    if (position == last) {
                        // Each byte becomes one char with a zero high byte.
                        return String(CharArray(out.size) { (out[it].toInt() and 0xFF).toChar() })
                    }
                    // When count is negative, each later byte is the previous value plus the next
                    // NAME_BYTES entry.
                    value += bytes[index]
                }
            }
        }
    }
}
