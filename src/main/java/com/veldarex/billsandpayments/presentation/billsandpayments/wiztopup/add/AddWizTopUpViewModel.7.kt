/*
 * Defines a success event for a view model, carrying one message string, with members modeled on a
 * data class: value, toString, equals, hashCode, copy and component1. Each member also moves two
 * counters, memberFlowState and memberFlowSeed, by adding a constant and taking the result modulo
 * 128, and several members throw when the new counter is odd. The counters live in the companion
 * object, so every instance reads and writes the same pair. toString builds its text by calling
 * the companion's decode routine twice, once for a prefix and once for a suffix around the
 * content. decode maps a character table and derives a key through methods fetched from
 * MethodCache, then rebuilds characters from encoded input read in reverse; decodeName builds the
 * name strings that are passed to MethodCache.resolve.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.wiztopup.add

import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.veldarex.shared.base.viewmodels.BaseViewModel
import decoding.DecodeState
import decoding.MethodCache
import java.lang.reflect.Method

/**
 * Declares no members of its own; it only hosts the nested event types.
 */
class AddWizTopUpViewModel : BaseViewModel() {

    /**
     * The sealed root lets a when over events be exhaustive; ShowSuccessMessage is the only
     * subtype declared here.
     */
    sealed class AddWizTopUpEvents {
        /**
         * content is private, so callers reach it through value, component1 or copy.
         */
        class ShowSuccessMessage(private val content: String) : AddWizTopUpEvents() {

            val value: String
                get() {
                    // Both seed updates come from one snapshot of memberFlowState, so only the
                    // second write survives; with state 0 the seed becomes 73 and then 85.
                    val flowState = memberFlowState
                    val before = flowState + 73
                    memberFlowSeed = before % 128
                    val result = content
                    val after = flowState + 85
                    memberFlowSeed = after % 128
                    return result
                }

            override fun toString(): String {
                val value = this.content
                val prefixOut = arrayOfNulls<Any>(1)
                // decode returns nothing and writes its string into out[0]; that slot is cast to
                // String and interned before it is used.
                decode(byteArrayOf(), null, ExpandableListView.getPackedPositionGroup(0L) + 127, null, prefixOut)
                val builder = StringBuilder((prefixOut[0] as String).intern()).append(value)
                val suffixBytes = byteArrayOf(-112)
                val suffixOffset = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 127
                val suffixOut = arrayOfNulls<Any>(1)
                // The suffix is decoded the same way as the prefix, from a one-byte array, with
                // its own offset.
                decode(suffixBytes, null, suffixOffset, null, suffixOut)
                val result = builder.append((suffixOut[0] as String).intern()).toString()
                // When memberFlowSeed + 19 is odd, toString throws NullPointerException instead of
                // returning; for example, a seed of 1 gives 20, which is even, so the text is
                // returned.
                val step = memberFlowSeed + 19
                memberFlowState = step % 128
                if (step % 2 != 0) {
                    throw NullPointerException()
                }
                return result
            }

            /**
             * The hash depends only on content, which keeps it consistent with equals; afterwards
             * memberFlowState holds (memberFlowSeed + 107) % 128.
             */
            override fun hashCode(): Int {
                val before = memberFlowSeed + 87
                memberFlowState = before % 128
                val hashCode = content.hashCode()
                val after = memberFlowSeed + 107
                memberFlowState = after % 128
                return hashCode
            }

            override fun equals(other: Any?): Boolean {
                // memberFlowSeed is set from memberFlowState before anything is compared, so even
                // a failed comparison changes the shared counters.
                val step = memberFlowState + 111
                var flow = step % 128
                memberFlowSeed = flow
                // For the same reference, the result can still be an exception: with state 0, flow
                // becomes 111, then 212, which is even, so true is returned and memberFlowState
                // ends at 84.
                if (this === other) {
                    val next = flow + 61
                    memberFlowState = next % 128
                    flow += 101
                    memberFlowState = flow % 128
                    if (flow % 2 != 0) {
                        throw NullPointerException()
                    }
                    return true
                }
                // Returns false for null and for any other type, before content is read.
                if (other !is ShowSuccessMessage) {
                    return false
                }
                // Compares content with String equality, so two instances holding equal text are
                // equal even when they are different objects.
                if (content != other.content) {
                    val next = memberFlowSeed + 95
                    memberFlowState = next % 128
                    return false
                }
                return true
            }

            /**
             * The default argument comes from defaultCopyValue, so copy() with no argument carries
             * the current content; when memberFlowSeed + 103 is odd, it throws
             * ArithmeticException, and a seed of 1 gives 104, so the copy is returned.
             */
            fun copy(value: String = defaultCopyValue()): ShowSuccessMessage {
                val message = ShowSuccessMessage(value)
                val step = memberFlowSeed + 103
                memberFlowState = step % 128
                if (step % 2 != 0) {
                    throw ArithmeticException("divide by zero")
                }
                return message
            }

            /**
             * Supports destructuring; a seed of 1 gives 68, which is even, so content is returned
             * rather than an exception thrown.
             */
            operator fun component1(): String {
                val step = memberFlowSeed + 67
                memberFlowState = step % 128
                val parity = step % 2
                val result = content
                if (parity != 0) {
                    throw ArithmeticException("divide by zero")
                }
                return result
            }

            /**
             * Reads memberFlowSeed once, and both writes to memberFlowState come from that value.
             */
            private fun defaultCopyValue(): String {
                val flowSeed = memberFlowSeed
                val before = flowSeed + 121
                memberFlowState = before % 128
                val result = content
                val after = flowSeed + 93
                memberFlowState = after % 128
                return result
            }

            /**
             * State here is shared by all instances; decodeFlowState and decodeFlowSeed are used
             * only by decode, while memberFlowState and memberFlowSeed are used by the instance
             * members.
             */
            companion object {
                private val nameBytes = byteArrayOf()
                private const val NAME_SEED = 96
                private var decodeFlowState = 0
                private var decodeFlowSeed = 1
                private var memberFlowState = 0
                private var memberFlowSeed = 1
                private var alphabet: CharArray? = charArrayOf()
                private var keySeed = 2083946272
                private var useCharInput = true
                private var useByteInput = true

                // Rebuilds a string by reading the encoded indices backwards into the character table.
                private fun decode(
                    encoded: ByteArray,
                    encodedInts: IntArray?,
                    offset: Int,
                    encodedChars: CharArray?,
                    out: Array<Any?>
                ) {
                    // DecodeState carries length and position through the decode loops.
                    val state = DecodeState()
                    var table = alphabet
                    // Each table character is passed through a method fetched from MethodCache by
                    // a fixed id; resolve is called only when getCached returns null.
                    if (table != null) {
                        val step = decodeFlowSeed + 105
                        decodeFlowState = step % 128
                        val length = table.size
                        val mapped = CharArray(length)
                        for (index in 0 until length) {
                            val ch = table[index]
                            mapped[index] = try {
                                var method = MethodCache.getCached(884647761)
                                if (method == null) {
                                    val first = 48 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                                    val second = 6 - KeyEvent.getDeadChar(0, 0)
                                    val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                    method = MethodCache.resolve(
                                        first, second,
                                        (1 - (if (globalActionKeyTimeout < 0L) -1
                                        else if (globalActionKeyTimeout == 0L) 0 else 1)).toChar(),
                                        -1965636913, false, "",
                                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                                    )
                                }
                                (method as Method).invoke(null, ch.code) as Char
                            } catch (e: Throwable) {
                                // Unwraps the exception thrown by reflective invocation so the
                                // caller sees the invoked method's own exception, or the original
                                // one when it has no cause.
                                throw e.cause ?: e
                            }
                        }
                        table = mapped
                    }
                    // The subtraction key is not keySeed itself but the result of another cached
                    // method applied to it.
                    val seed = keySeed
                    val key = try {
                        var method = MethodCache.getCached(-527748713)
                        if (method == null) {
                            val first = (android.os.Process.myPid() shr 22) + 535
                            val second = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 3
                            val minVolume = AudioTrack.getMinVolume()
                            val flag = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar()
                            val zero: Byte = 0
                            method = MethodCache.resolve(
                                first, second, flag, 1592218633, false,
                                decodeName(zero.toInt(), zero.toShort(), zero.toShort()),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, seed) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // useByteInput is checked first, so this branch wins whenever it is set. The
                    // loop body never increments state.position itself; only the call that
                    // receives state can move it forward.
                    if (useByteInput) {
                        val step = decodeFlowSeed + 49
                        decodeFlowState = step % 128
                        state.length = encoded.size
                        val result = CharArray(state.length)
                        state.position = 0
                        while (state.position < state.length) {
                            // Input is read backwards: with length 3, position 0 reads encoded[2].
                            // Bytes are signed, so offset shifts them to a table index; a byte of
                            // -5 with offset 10 reads table[5].
                            result[state.position] =
                                (table!![encoded[state.length - 1 - state.position] + offset].code - key).toChar()
                            try {
                                var method = MethodCache.getCached(-986271398)
                                if (method == null) {
                                    val first = 296 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                                    val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                                    val second = (if (elapsedRealtimeNanos < 0L) -1
                                    else if (elapsedRealtimeNanos == 0L) 0 else 1) + 5
                                    val flag = (-1 - TextUtils.indexOf("", '0', 0)).toChar()
                                    val zero: Byte = 0
                                    method = MethodCache.resolve(
                                        first, second, flag, 2069550276, false,
                                        decodeName(zero.toInt(), zero.toShort(), (zero + 1).toByte().toShort()),
                                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                    )
                                }
                                (method as Method).invoke(null, state, state)
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        }
                        out[0] = String(result)
                        return
                    }
                    // Reached only when useByteInput is false; encodedChars must then be non-null,
                    // or the !! throws.
                    if (useCharInput) {
                        state.length = encodedChars!!.size
                        val result = CharArray(state.length)
                        state.position = 0
                        while (state.position < state.length) {
                            // Here offset is subtracted from the character code, the reverse of
                            // the byte branch, before the table lookup and the key subtraction.
                            result[state.position] =
                                (table!![encodedChars[state.length - 1 - state.position].code - offset].code - key).toChar()
                            try {
                                var method = MethodCache.getCached(-986271398)
                                if (method == null) {
                                    val first = 296 - TextUtils.getCapsMode("", 0, 0)
                                    val complexToFloat = TypedValue.complexToFloat(0)
                                    val second = (if (complexToFloat > 0.0f) 1
                                    else if (complexToFloat == 0.0f) 0 else -1) + 6
                                    val flag = TextUtils.indexOf("", "", 0).toChar()
                                    val zero: Byte = 0
                                    method = MethodCache.resolve(
                                        first, second, flag, 2069550276, false,
                                        decodeName(zero.toInt(), zero.toShort(), (zero + 1).toByte().toShort()),
                                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                    )
                                }
                                (method as Method).invoke(null, state, state)
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        }
                        out[0] = String(result)
                        return
                    }
                    // Used only when both input flags are false; encodedInts must then be
                    // non-null. This is the only loop that advances position itself.
                    state.length = encodedInts!!.size
                    val result = CharArray(state.length)
                    state.position = 0
                    val step = decodeFlowState + 95
                    decodeFlowSeed = step % 128
                    while (state.position < state.length) {
                        result[state.position] =
                            (table!![encodedInts[state.length - 1 - state.position] - offset].code - key).toChar()
                        state.position++
                    }
                    out[0] = String(result)
                }

                /**
                 * Builds length * 2 + 1 characters; the first comes from start * 4 + 112, and each
                 * later one adds the next byte of nameBytes, starting at index index * 4 + 4.
                 */
                private fun decodeName(index: Int, length: Short, start: Short): String {
                    val source = nameBytes
                    var sourceIndex = index * 4 + 4
                    var value = start * 4 + 112
                    val count = length * 2
                    val result = ByteArray(count + 1)
                    var position: Int
                    if (source == null) {
                        val previous = sourceIndex
                        sourceIndex++
                        value = count + previous
                        position = 0
                    } else {
                        position = 0
                    }
                    // With length 0, count is 0 and the array holds one element, so the loop
                    // returns on its first pass without reading nameBytes.
                    while (true) {
                        result[position] = value.toByte()
                        val next = position + 1
                        if (position == count) {
                            // Masking with 0xFF turns negative bytes into character codes 128 to
                            // 255 instead of sign-extended values.
                            return String(CharArray(result.size) { (result[it].toInt() and 0xFF).toChar() })
                        }
                        val delta = source[sourceIndex]
                        sourceIndex++
                        value += delta
                        position = next
                    }
                }
            }
        }
    }

}
