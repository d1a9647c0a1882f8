/*
 * Runs a two-argument coroutine body that takes a PasswordViewModel.ValidationState and applies it
 * to the lowercase-rule circle of the fragment's password validator. The untyped invoke casts its
 * arguments and passes them to the typed invoke, which calls create to build a fresh instance
 * holding the state in savedState and then runs invokeSuspend on that instance. When label is 0,
 * invokeSuspend updates the view; otherwise it builds a message with decryptToString and throws
 * IllegalStateException. The companion holds step counters that every instance shares, plus a
 * block decoder that loads its helper methods by reflection through MethodLookup.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DIVISION_BY_ZERO", "UNCHECKED_CAST")

package com.veldarex.signup.presentation.setuppassword

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import app.reflect.IntArrayUtils
import reflect.MethodLookup
import com.veldarex.bmvbase.base.PasswordViewModel
import com.veldarex.bmvbase.extension.setPasswordToggleBackground
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * The arity of 2 given to SuspendLambda matches the two-argument function type implemented here,
 * so coroutine machinery can start this body with a value and a completion continuation.
 */
internal class PasswordToggleUpdater internal constructor(
    private val fragment: SignUpECSetUpPasswordFragment,
    continuation: Continuation<in PasswordToggleUpdater>?
) : SuspendLambda(2, continuation as Continuation<Any?>?),
    (Any?, Any?) -> Any? {

    /**
     * Set only by create from its value argument, and cast to a non-null ValidationState in
     * invokeSuspend, so a null value makes that cast throw.
     */
    private var savedState: Any? = null
    /**
     * No code here assigns label, so it stays 0 and invokeSuspend takes the view-update branch.
     */
    private var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        if (label == 0) {
            val step = invokeStepHigh + 75
            // The counters are kept in 0..127 by the modulo; for example, with invokeStepHigh at
            // 1, step is 76 and invokeStepLow becomes 76.
            invokeStepLow = step % 128
            // Rethrows the failure if the resumed result carries one; the typed invoke always
            // passes Result.success(Unit), so execution goes on.
            result.getOrThrow()
            val state = savedState as PasswordViewModel.ValidationState
            val circleLowercase: View =
                fragment.binding.componentPasswordValidator.circleLowercase
            // The extension receives the whole state and picks the circle's background from it.
            circleLowercase.setPasswordToggleBackground(state)
            val unit = Unit
            val nextStep = invokeStepHigh + 11
            invokeStepLow = nextStep % 128
            if (nextStep % 2 != 0) {
                val trap = 57 / 0
            }
            return unit
        }
        // The shift by 22 gives 0 for any process id below 2^22, so length is 47 in that range.
        val length = 47 - (Process.myPid() shr 22)
        val data = intArrayOf()
        val out = arrayOfNulls<Any>(1)
        decryptToString(length, data, out)
        // Interning returns the canonical instance of the decoded message.
        val message = (out[0] as String).intern()
        throw IllegalStateException(message)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val step = invokeStepHigh + 39
        invokeStepLow = step % 128
        val stepParity = step % 2
        // The state may be null here; a second argument that is not a Continuation makes the cast
        // throw ClassCastException.
        val state = p1 as PasswordViewModel.ValidationState?
        val continuation = p2 as Continuation<in Unit>
        val result: Any?
        if (stepParity != 0) {
            result = invoke(state, continuation)
            val trap = 38 / 0
        } else {
            result = invoke(state, continuation)
        }
        // Both branches end by refreshing invokeStepHigh from invokeStepLow.
        val nextStep = invokeStepLow + 33
        invokeStepHigh = nextStep % 128
        return result
    }

    fun invoke(state: PasswordViewModel.ValidationState?, continuation: Continuation<in Unit>): Any? {
        val step = invokeStepLow + 61
        invokeStepHigh = step % 128
        val stepParity = step % 2
        // create returns a new instance rather than this, so each call runs with its own
        // savedState while sharing only fragment and the companion counters.
        val created = create(state, continuation) as PasswordToggleUpdater
        if (stepParity == 0) {
            created.invokeSuspend(Result.success(Unit))
            throw NullPointerException()
        }
        return created.invokeSuspend(Result.success(Unit))
    }

    override fun create(
        value: Any?,
        completion: Continuation<*>
    ): Continuation<Unit> {
        // The new instance reuses this fragment and takes completion as its continuation; only
        // savedState differs per call.
        val created = PasswordToggleUpdater(fragment, completion as Continuation<in PasswordToggleUpdater>)
        created.savedState = value
        val continuation: Continuation<Unit> = created
        val step = invokeStepHigh + 41
        invokeStepLow = step % 128
        return continuation
    }

    companion object {
        /**
         * Byte source read by decodeName; with count 0 the loop there returns before reading any
         * entry.
         */
        private val nameBytes: ByteArray? = byteArrayOf()
        private val nameSeed: Int = 118

        // Step counters feed the parity checks spread through this class.
        private var decodeStepLow: Int = 0
        private var decodeStepHigh: Int = 1
        private var invokeStepLow: Int = 0
        private var invokeStepHigh: Int = 1

        /**
         * Each entry is passed through a reflectively loaded Int-to-Int method before use;
         * decryptToString needs at least 18 entries because keys[16] and keys[17] are read.
         */
        private var keySchedule: IntArray? = intArrayOf()

        /** Decodes [data] block by block with the key schedule and stores the first [length] chars in out[0]. */
        private fun decryptToString(length: Int, data: IntArray, out: Array<Any?>) {
            // Carries the two 32-bit halves x and y and the read position index across the whole
            // decode.
            val cipher = IntArrayUtils()
            val block = CharArray(4)
            // Two chars per input int, because each int is split into a high and a low 16-bit
            // half.
            val chars = CharArray(data.size * 2)
            // Only the size of this first transformed copy is used later; a null keySchedule makes
            // the !! below throw NullPointerException.
            var schedule = keySchedule
            if (schedule != null) {
                val scheduleSize = schedule.size
                val decoded = IntArray(scheduleSize)
                val step = decodeStepLow + 29
                decodeStepHigh = step % 128
                for (i in 0 until scheduleSize) {
                    val entry = schedule[i]
                    val value: Int
                    try {
                        val args = arrayOf<Any?>(entry)
                        // A cached Method is reused when find returns one; otherwise load resolves
                        // it from the computed arguments.
                        var method = MethodLookup.find(-642622809)
                        if (method == null) {
                            val first = 511 - TextUtils.indexOf("", "", 0)
                            val second = (ViewConfiguration.getFadingEdgeLength() shr 16) + 3
                            val third = (37197 - TextUtils.lastIndexOf("", '0', 0)).toChar()
                            val zero: Byte = 0
                            val zeroCopy: Byte = zero
                            method = MethodLookup.load(
                                first, second, third, 1742618425, false,
                                decodeName(zero, zeroCopy.toShort(), zeroCopy.toShort()),
                                arrayOf<Class<*>>(Integer.TYPE)
                            )
                        }
                        value = (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    decoded[i] = value
                }
                schedule = decoded
            }
            val size = schedule!!.size
            val keys = IntArray(size)
            // This second transformed copy is what is copied into keys for the block rounds.
            var rawSchedule = keySchedule
            if (rawSchedule != null) {
                val rawSize = rawSchedule.size
                val decoded = IntArray(rawSize)
                for (i in 0 until rawSize) {
                    val step = decodeStepLow + 37
                    decodeStepHigh = step % 128
                    val entry = rawSchedule[i]
                    val value: Int
                    try {
                        val args = arrayOf<Any?>(entry)
                        var method = MethodLookup.find(-642622809)
                        if (method == null) {
                            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                            val first = (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) + 510
                            val second = 3 - TextUtils.getCapsMode("", 0, 0)
                            val third = (37198 - Color.alpha(0)).toChar()
                            val zero: Byte = 0
                            val zeroCopy: Byte = zero
                            method = MethodLookup.load(
                                first, second, third, 1742618425, false,
                                decodeName(zero, zeroCopy.toShort(), zeroCopy.toShort()),
                                arrayOf<Class<*>>(Integer.TYPE)
                            )
                        }
                        value = (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    decoded[i] = value
                }
                rawSchedule = decoded
            }
            // Copies exactly size entries, the length of the transformed schedule.
            System.arraycopy(rawSchedule, 0, keys, 0, size)
            cipher.index = 0
            val loopStep = decodeStepLow + 89
            decodeStepHigh = loopStep % 128
            // The body reads data[index] and data[index + 1], so the data length must be even;
            // index itself changes only through the cipher object handed to the reflective calls.
            while (cipher.index < data.size) {
                val step = decodeStepHigh + 45
                decodeStepLow = step % 128
                // Each int is split into 16-bit chars; for example, 0x00410042 yields block[0] =
                // 0x41 and block[1] = 0x42.
                block[0] = (data[cipher.index] shr 16).toChar()
                block[1] = data[cipher.index].toChar()
                block[2] = (data[cipher.index + 1] shr 16).toChar()
                block[3] = data[cipher.index + 1].toChar()
                // Recombining the high and low chars rebuilds the original int, including negative
                // values, since toChar keeps the low 16 bits.
                cipher.x = (block[0].code shl 16) + block[1].code
                cipher.y = (block[2].code shl 16) + block[3].code
                IntArrayUtils.expandKey(keys)
                var round = 0
                // Sixteen rounds: x is XORed with that round's key and mixed, the reflective
                // method computes the new right half, and the halves swap.
                while (round < 16) {
                    val roundStep = decodeStepLow + 37
                    decodeStepHigh = roundStep % 128
                    cipher.x = cipher.x xor keys[round]
                    val mixed = IntArrayUtils.mix(cipher.x)
                    val value: Int
                    try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = cipher
                        args[2] = cipher
                        args[1] = mixed
                        args[0] = cipher
                        var method = MethodLookup.find(1115630962)
                        if (method == null) {
                            val first = ((Process.getThreadPriority(0) + 20) shr 6) + 535
                            val second = 2 - TextUtils.lastIndexOf("", '0', 0)
                            val third = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar()
                            val zero: Byte = 0
                            val zeroCopy: Byte = zero
                            method = MethodLookup.load(
                                first, second, third, -65845012, false,
                                decodeName(zero, zeroCopy.toShort(), (zeroCopy + 1).toByte().toShort()),
                                arrayOf<Class<*>>(Any::class.java, Integer.TYPE, Any::class.java, Any::class.java)
                            )
                        }
                        // The method takes the cipher state and the mixed value; its Int result
                        // becomes the new y.
                        value = (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    cipher.x = cipher.y
                    cipher.y = value
                    round++
                }
                // Swapping once more undoes the final round's swap before keys[16] and keys[17]
                // are XORed in.
                val swap = cipher.x
                cipher.x = cipher.y
                cipher.y = swap
                cipher.y = cipher.y xor keys[16]
                cipher.x = cipher.x xor keys[17]
                val left = cipher.x
                val right = cipher.y
                // ushr gives a zero-filled high half, so the chars carry the raw 16-bit pieces of
                // the result.
                block[0] = (cipher.x ushr 16).toChar()
                block[1] = cipher.x.toChar()
                block[2] = (cipher.y ushr 16).toChar()
                block[3] = cipher.y.toChar()
                IntArrayUtils.expandKey(keys)
                // Each block writes four chars starting at index * 2, matching two ints of input
                // per block.
                chars[cipher.index * 2] = block[0]
                chars[cipher.index * 2 + 1] = block[1]
                chars[cipher.index * 2 + 2] = block[2]
                chars[cipher.index * 2 + 3] = block[3]
                try {
                    val args = arrayOf<Any?>(cipher, cipher)
                    var method = MethodLookup.find(-286704317)
                    if (method == null) {
                        val first = 24 - Gravity.getAbsoluteGravity(0, 0)
                        val elapsedCpuTime = Process.getElapsedCpuTime()
                        method = MethodLookup.load(
                            first,
                            7 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1),
                            (10248 - TextUtils.indexOf("", '0')).toChar(), 1350916317, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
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
            // length must not exceed data.size * 2, or the String constructor throws an index
            // exception.
            val decodedText = String(chars, 0, length)
            val endStep = decodeStepHigh + 35
            decodeStepLow = endStep % 128
            out[0] = decodedText
        }

        /** Builds a lookup name from [nameBytes]; each byte becomes one char with a zero high byte. */
        private fun decodeName(shift: Byte, count: Short, start: Short): String {
            // With shift 0, index starts at 3 and value at start + 100; last is count * 4, so the
            // buffer holds count * 4 + 1 bytes.
            val bytes = nameBytes
            var index = 3 - shift * 4
            var value = start + 100
            val last = count * 4
            val buffer = ByteArray(last + 1)
            var position: Int
            // When nameBytes is null, value is recomputed from index and last; bytes!! later
            // throws if the loop must read an entry.
            if (bytes == null) {
                position = 0
                value = index + -last
            } else {
                position = 0
            }
            while (true) {
                buffer[position] = value.toByte()
                // With count 0, last is 0, so the first pass writes one byte and returns; start 0
                // gives the single code 100 and start 1 gives 101.
                if (position == last) {
                    // Masking with 0xff turns each signed byte into a char in 0..255 instead of a
                    // sign-extended value.
                    return String(CharArray(buffer.size) { (buffer[it].toInt() and 0xff).toChar() })
                }
                index++
                position++
                value += -bytes!![index]
            }
        }
    }
}
