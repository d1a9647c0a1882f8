/*
 * Observes a Boolean visibility signal for the loan details screen, packaged as a two-argument
 * suspend lambda. invoke(Any?, Any?) casts its arguments and hands them to invoke(Boolean,
 * Continuation), which calls create to build a fresh instance holding the value and then starts
 * that instance's invokeSuspend. On its first step invokeSuspend sets the visibility of the
 * fragment's adjustmentSelection section and, on its returning branch, animates the section in
 * when the value is true. The companion counters flowStateA and flowStateB are shared by every
 * instance and advance modulo 128 on each call, and their parity selects branches. Any label other
 * than 0 makes invokeSuspend rebuild a message through decode and throw it as an
 * IllegalStateException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST", "UNUSED_VARIABLE", "DEPRECATION", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")

package com.veldarex.billsandpayments.presentation.billsandpayments.staffloan.loandetails

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.veldarex.shared.animation.toCardAnim
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.visibility
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import reflect.MethodLookup
import app.reflect.PositionHolder

/**
 * Keeps the fragment whose binding it updates. The continuation given to the SuspendLambda
 * constructor, with arity 2, is the completion that the coroutine machinery resumes after
 * invokeSuspend returns.
 */
internal class AllObservers61(
    private val fragment: LoanDetailsFragment,
    continuation: Continuation<in AllObservers61>?
) : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    /**
     * Set by create from the first lambda argument. invokeSuspend reads it once as the target
     * visibility.
     */
    var visible = false
    /**
     * Position in the state machine. invokeSuspend updates the view only while it is 0, and
     * nothing in this class advances it.
     */
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        if (label == 0) {
            // flowStateB plus 9 is stored into flowStateA modulo 128, and its parity picks the
            // branch. For example, flowStateB 1 gives step 10, so flowStateA becomes 10, parity is
            // 0, and the branch that returns Unit runs.
            val step = flowStateB + 9
            flowStateA = step % 128
            val parity = step % 2
            // Rethrows a failure that was delivered on resume before any view is touched.
            result.throwOnFailure()
            val shown = visible
            if (parity == 0) {
                val binding = fragment.binding
                // The shared visibility extension applies the captured flag, so a false value
                // hides the section and skips the animation below.
                binding.adjustmentSelection.visibility(shown)
                if (shown) {
                    val enterStep = flowStateB + 95
                    flowStateA = enterStep % 128
                    // buildIn runs the card animation built from the section's root view, after
                    // the visibility call on that same view.
                    fragment.buildIn(binding.adjustmentSelection.root.toCardAnim)
                    val exitStep = flowStateA + 107
                    flowStateB = exitStep % 128
                }
                // Returning Unit rather than a suspension marker tells the coroutine machinery
                // that this collection step has completed.
                return Unit
            }
            val binding = fragment.binding
            binding.adjustmentSelection.visibility(shown)
            throw NullPointerException()
        }
        // Each argument to decode is a constant combined with the result of a framework call such
        // as edge slop, caps mode or scroll friction, so the rebuilt message depends on what those
        // calls return.
        val length = 22 - (ViewConfiguration.getEdgeSlop() shr 16)
        val offset = -1741018271 - TextUtils.getCapsMode("", 0, 0)
        val shift = (TextUtils.lastIndexOf("", '0', 0) - 71).toShort()
        val mask = Color.alpha(0).toByte()
        val friction = ViewConfiguration.getScrollFriction()
        val chunk = (if (friction > 0f) 1 else if (friction == 0f) 0 else -1) + 29145801
        val out = arrayOfNulls<Any>(1)
        decode(length, offset, shift, mask, chunk, out)
        // decode ends by storing builder.toString() in out[0], so the cast to String holds
        // whenever decode returns. intern returns the canonical instance.
        val message = (out[0] as String).intern()
        throw IllegalStateException(message)
    }

    /**
     * Typed entry point. It builds a new instance through create and starts it by resuming with
     * Result.success(Unit), then passes on whatever invokeSuspend returns.
     */
    fun invoke(visible: Boolean, continuation: Continuation<Unit>): Any? {
        val step = flowStateA + 123
        flowStateB = step % 128
        val result = (create(visible, continuation) as AllObservers61).invokeSuspend(Result.success(Unit))
        val exitStep = flowStateB + 19
        flowStateA = exitStep % 128
        if (exitStep % 2 != 0) {
            val trap = 87 / 0
        }
        return result
    }

    /**
     * Erased Function2 entry point used by the coroutine machinery. A first argument that is not a
     * Boolean, or a second that is not a Continuation, fails with ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val step = flowStateA + 91
        flowStateB = step % 128
        val result = invoke(p1 as Boolean, p2 as Continuation<Unit>)
        val exitStep = flowStateB + 47
        flowStateA = exitStep % 128
        return result
    }

    /**
     * Every call builds a new instance bound to the same fragment, so separate emissions never
     * share a visible field.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = AllObservers61(fragment, completion as Continuation<in AllObservers61>)
        lambda.visible = value as Boolean
        val step = flowStateA + 15
        flowStateB = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return lambda
    }

    /**
     * State shared by all instances: the flow and decode parity counters, plus the keys and tables
     * that decode reads.
     */
    private companion object {
        private var shortData: ShortArray? = null
        private val nameBytes = byteArrayOf()
        private val nameSeed = 79
        private var decodeStateA = 0
        private var decodeStateB = 1
        private var flowStateA = 0
        private var flowStateB = 1
        /**
         * decode never uses these three keys directly. It XORs them with one fixed 64-bit constant
         * or passes them to reflected methods.
         */
        private var offsetKey = -924272212
        private var lengthKey = -1355977430
        private var chunkKey = 1366173866
        private var byteData: ByteArray? = byteArrayOf()

        // Rebuilds an encoded message and stores it in out[0].
        private fun decode(
            encodedLength: Int,
            encodedOffset: Int,
            shift: Short,
            mask: Byte,
            chunk: Int,
            out: Array<Any?>
        ) {
            // holder carries position, index and the current and previous characters between
            // decode's own steps and the reflected calls.
            val holder = PositionHolder()
            val builder = StringBuilder()
            val boundary = lengthKey
            var length = try {
                val args = arrayOfNulls<Any>(2)
                args[1] = boundary
                args[0] = encodedLength
                // The encoded length is converted by a method found through MethodLookup. The
                // cached id is tried first, and resolve runs only on a miss, with arguments
                // assembled from framework calls and methodName.
                var method = MethodLookup.cached(-1536757839)
                if (method == null) {
                    val threadTime = SystemClock.currentThreadTimeMillis()
                    val first = 185 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)
                    val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                    val second = (if (packed < 0L) -1 else if (packed == 0L) 0 else 1) + 7
                    val key = Color.alpha(0).toChar()
                    val zero = 0.toByte()
                    val one = (zero + 1).toByte()
                    method = MethodLookup.resolve(
                        first, second, key, 436898351, false,
                        methodName(zero, one.toShort(), (-one).toShort()),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java)
                    )
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                // Reflection wraps anything the target throws in an InvocationTargetException.
                // Rethrowing the cause surfaces the target's own exception.
                throw e.cause ?: e
            }
            val fromTable: Int
            // A converted length of -1 means the real length must be read from a table. fromTable
            // is then set from the parity of the decode counter.
            if (length == -1) {
                val step = decodeStateB + 73
                decodeStateA = step % 128
                fromTable = if (step % 2 == 0) 1 else 0
            } else {
                fromTable = 0
            }
            if (fromTable == 1) {
                // Each element of byteData passes through another reflected method into a new
                // array. byteData itself is not modified.
                var data = byteData
                if (data != null) {
                    val step = decodeStateB + 13
                    decodeStateA = step % 128
                    val size: Int
                    val copy: ByteArray
                    var pos: Int
                    if (step % 2 != 0) {
                        size = data.size
                        copy = ByteArray(size)
                        pos = 1
                    } else {
                        size = data.size
                        copy = ByteArray(size)
                        pos = 0
                    }
                    while (pos < size) {
                        val raw = data[pos]
                        val decoded = try {
                            val args = arrayOf<Any?>(raw.toInt())
                            var method = MethodLookup.cached(1027704143)
                            if (method == null) {
                                method = MethodLookup.resolve(
                                    (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 344,
                                    6 - TextUtils.getOffsetBefore("", 0),
                                    (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(),
                                    -2094145327, false, "",
                                    arrayOf<Class<*>>(Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        copy[pos] = decoded
                        pos++
                    }
                    data = copy
                }
                // When the byte data is present, the length is read from byteData at the position
                // converted from encodedOffset. Otherwise it comes from shortData at encodedOffset
                // plus the XORed offsetKey.
                if (data != null) {
                    val table = byteData
                    val offsetSeed = offsetKey
                    val position = try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = offsetSeed
                        args[0] = encodedOffset
                        var method = MethodLookup.cached(-1536757839)
                        if (method == null) {
                            val friction = ViewConfiguration.getScrollFriction()
                            val first = (if (friction > 0f) 1 else if (friction == 0f) 0 else -1) + 183
                            val second = 6 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                            val complex = TypedValue.complexToFloat(0)
                            val key = (if (complex > 0f) 1 else if (complex == 0f) 0 else -1).toChar()
                            val zero = 0.toByte()
                            val one = (zero + 1).toByte()
                            method = MethodLookup.resolve(
                                first, second, key, 436898351, false,
                                methodName(zero, one.toShort(), (-one).toShort()),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    length = ((table!![position].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte() +
                            (lengthKey.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()).toByte().toInt()
                } else {
                    length = ((shortData!![encodedOffset + (offsetKey.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()]
                        .toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toShort() +
                            (lengthKey.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()).toShort().toInt()
                }
            }
            // A length of zero or less skips the rebuild entirely, and out[0] receives an empty
            // string.
            if (length > 0) {
                // start points at the last encoded element. Characters are read backwards from
                // there, which is why the loop below decrements position.
                val start = encodedOffset + length - 2 + (offsetKey.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()
                val extra: Int
                if (fromTable != 0) {
                    val step = decodeStateB + 93
                    decodeStateA = step % 128
                    extra = 1
                } else {
                    extra = 0
                }
                // When the length came from a table, the start position is moved one element
                // further.
                holder.position = start + extra
                val chunkSeed = chunkKey
                // A reflected four-argument method uses chunk and chunkSeed to fill holder.current
                // with the first character and returns the builder, and that character is appended
                // to it.
                val appended = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = builder
                    args[2] = chunkSeed
                    args[1] = chunk
                    args[0] = holder
                    var method = MethodLookup.cached(1851659315)
                    if (method == null) {
                        val first = View.MeasureSpec.getSize(0) + 142
                        val volume = AudioTrack.getMinVolume()
                        val second = (if (volume > 0f) 1 else if (volume == 0f) 0 else -1) + 6
                        val key = (28754 - ImageFormat.getBitsPerPixel(0)).toChar()
                        val zero = 0.toByte()
                        val same = zero
                        method = MethodLookup.resolve(
                            first, second, key, -802000467, false,
                            methodName(zero, same.toShort(), (same - 1).toByte().toShort()),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (appended as StringBuilder).append(holder.current)
                // previous seeds the running total that every later character builds on.
                holder.previous = holder.current
                // The XORed copy is used only to set useBytes. The loop below reads byteData or
                // shortData directly.
                var data = byteData
                if (data != null) {
                    val size = data.size
                    val copy = ByteArray(size)
                    var pos = 0
                    while (pos < size) {
                        val step = decodeStateA + 17
                        decodeStateB = step % 128
                        if (step % 2 == 0) {
                            copy[pos] = (data[pos] - 3102604924969381171L).toInt().toByte()
                            continue
                        }
                        copy[pos] = (data[pos].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte()
                        pos++
                    }
                    data = copy
                }
                val useBytes: Int
                if (data != null) {
                    useBytes = 1
                } else {
                    val step = decodeStateB + 9
                    decodeStateA = step % 128
                    useBytes = 0
                }
                // The index starts at 1 because the reflected call has already produced character
                // 0.
                holder.index = 1
                val loopStep = decodeStateB + 69
                decodeStateA = loopStep % 128
                // Each further character code is the previous code plus the table value adjusted
                // by shift and XORed with mask. For example, a previous code of 100 plus an
                // adjusted value of 5 with mask 0 gives code 105.
                while (holder.index < length) {
                    val step = decodeStateA + 109
                    decodeStateB = step % 128
                    if (step % 2 == 0) {
                        val trap = 63 / 0
                        if (useBytes == 0) {
                            val value = (shortData!![holder.position--].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toShort()
                            holder.current = (holder.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                        } else {
                            val value = (byteData!![holder.position--].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte()
                            holder.current = (holder.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                        }
                    } else if (useBytes == 0) {
                        val value = (shortData!![holder.position--].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toShort()
                        holder.current = (holder.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                    } else {
                        val value = (byteData!![holder.position--].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte()
                        holder.current = (holder.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(holder.current)
                    holder.previous = holder.current
                    holder.index++
                }
            }
            // The built text is returned through out because the caller passes in a one-element
            // array.
            out[0] = builder.toString()
        }

        // Builds the name of a method resolved through MethodLookup.
        private fun methodName(start: Byte, count: Short, offset: Short): String {
            var value = 110 - count * 2
            var index = offset + 4
            val twice = start * 2
            val source = nameBytes
            val bytes = ByteArray(1 - twice)
            val last = 0 - twice
            var pos: Int
            if (source == null) {
                value = -value + last
                pos = 0
            } else {
                pos = 0
            }
            while (true) {
                index++
                bytes[pos] = value.toByte()
                if (pos == last) {
                    return java.lang.String(bytes, 0).toString()
                }
                pos++
                value = -source[index] + value
            }
        }
    }
}
