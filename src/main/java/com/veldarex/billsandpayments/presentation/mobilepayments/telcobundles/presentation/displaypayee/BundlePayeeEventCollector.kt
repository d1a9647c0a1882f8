/*
 * Collects BaseViewModel events for BundlePayeeDisplayFragment through a hand-written coroutine
 * body. create stores one event in a fresh instance, invoke calls create and runs invokeSuspend at
 * once, and invokeSuspend shows an OK dialog on the fragment's child fragment manager for
 * ShowErrorMessage events. Any label other than 0 makes invokeSuspend build a message with
 * decryptInto and throw it. The companion holds counters that every method here updates modulo
 * 128, plus the tables and seeds that decryptInto reads. decryptInto gets a length and a start
 * index from methods found through MethodLookup, then builds each character from the previous one
 * plus an unmasked table entry.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.presentation.displaypayee

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show
import reflect.MethodLookup
import app.reflect.PositionHolder
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Arity 2 passed to SuspendLambda matches the two parameters of Function2: the event and the
 * continuation.
 */
internal class BundlePayeeEventCollector(
    private val owner: BundlePayeeDisplayFragment,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<BaseViewModel.BaseEvent, Continuation<Unit>, Any?> {
    /**
     * Set only by create, with the event that instance handles; invokeSuspend casts it back to
     * BaseEvent.
     */
    private var currentEvent: Any? = null
    /**
     * No method in this class assigns it, so it keeps its initial 0 and invokeSuspend takes the
     * event branch.
     */
    private var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val step = frameCounter + 15
        flowStateAlt = step % 128
        COROUTINE_SUSPENDED
        // Read once so both the label check and the fall-through path see the same value.
        val currentLabel = label
        if (step % 2 == 0) {
            41 / 0
        }
        if (currentLabel == 0) {
            // Rethrows a failure result; invoke always passes Result.success(Unit), so on that
            // path this returns normally.
            result.getOrThrow()
            // The cast throws if create stored something other than a BaseEvent.
            val event = currentEvent as BaseViewModel.BaseEvent
            when (event) {
                is BaseViewModel.BaseEvent.ShowErrorMessage -> {
                    (DialogBox.ok(event.msg) {
                        // The dialog's OK callback moves the shared counters too, then reports the
                        // acknowledgement.
                        val lambdaStep = flowStateAlt + 97
                        frameCounter = lambdaStep % 128
                        val unit: Unit
                        if (lambdaStep % 2 != 0) {
                            // Both branches call onErrorAcknowledged, and its Unit becomes the
                            // callback's return value at the end of the lambda.
                            unit = onErrorAcknowledged()
                            90 / 0
                        } else {
                            unit = onErrorAcknowledged()
                        }
                        flowStateAlt = (frameCounter + 45) % 128
                        unit
                    } as BottomSheetDialogFragment).show(owner.childFragmentManager)
                    frameCounter = (flowStateAlt + 89) % 128
                }
                else -> {
                    // other events are ignored
                }
            }
            // Returns Unit without suspending, so one event runs to completion inside the same
            // invoke call.
            return Unit
        }
        // One-slot array that decryptInto fills with the decoded message.
        val out = arrayOfNulls<Any>(1)
        decryptInto(
            TextUtils.indexOf("", "") - 32,
            View.resolveSize(0, 0) - 968771479,
            (KeyEvent.getModifierMetaStateMask().toByte() + 1).toShort(),
            (TextUtils.lastIndexOf("", '0', 0) + 1).toByte(),
            Color.argb(0, 0, 0, 0) + 465983556,
            out
        )
        // The message string is interned before it is thrown.
        throw IllegalStateException((out[0] as String).intern())
    }

    /**
     * Each event gets its own instance from create, so currentEvent is never shared between two
     * calls.
     */
    override fun invoke(value: BaseViewModel.BaseEvent, continuation: Continuation<Unit>): Any? {
        val step = flowStateAlt + 33
        frameCounter = step % 128
        // Runs the new instance's body directly with a successful Unit result rather than resuming
        // it through a dispatcher.
        val result = (create(value, continuation) as BundlePayeeEventCollector).invokeSuspend(Result.success(Unit))
        if (step % 2 != 0) {
            11 / 0
        }
        flowStateAlt = (frameCounter + 29) % 128
        return result
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // The new instance keeps the same owner fragment and takes the given continuation as its
        // completion.
        val created = BundlePayeeEventCollector(owner, completion as Continuation<Any?>).also { it.currentEvent = value }
        val step = frameCounter + 57
        flowStateAlt = step % 128
        if (step % 2 == 0) {
            70 / 0
        }
        return created
    }

    /**
     * State here is shared by every instance and every call, since it lives in the companion.
     */
    companion object Keys {
        /**
         * Only the low 32 bits survive the toInt() calls below, and only the low 8 or 16 bits
         * after toByte() or toShort().
         */
        private const val KEY_MASK = 0x2b0eaabdaf2d6d33L // XOR mask of the encoded tables
        /**
         * decodeText reads entries from here after its first output byte.
         */
        private val encodedBytes: ByteArray = ByteArray(0)
        private val keySeed: Int = 192
        /**
         * frameCounter and flowStateAlt are updated from each other at every step, always kept in
         * 0..127 by the modulo.
         */
        private var frameCounter: Int = 0
        private var flowStateAlt: Int = 1
        /**
         * Rotating indices that decryptInto advances from each other modulo 128 as it walks the
         * tables.
         */
        private var rotatingIndexA: Int = 0
        private var rotatingIndexB: Int = 1
        /**
         * When non-null, decryptInto reads characters from this byte table; otherwise it reads
         * from shortTable.
         */
        private var sharedBytes: ByteArray? = ByteArray(0)
        /**
         * Read only when sharedBytes is null, with entries unmasked by XOR with KEY_MASK and
         * truncated to Short.
         */
        private var shortTable: ShortArray? = null
        /**
         * These seeds are passed to the looked-up methods or unmasked with KEY_MASK to offset
         * indices and lengths.
         */
        private var seedA: Int = -1768740188
        private var seedB: Int = -1355977348
        private var seedC: Int = 1259652396

        /**
         * Called from the dialog callback; it updates frameCounter from flowStateAlt and returns
         * Unit.
         */
        private fun onErrorAcknowledged(): Unit {
            val step = flowStateAlt + 121
            frameCounter = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            frameCounter = (flowStateAlt + 65) % 128
            return Unit
        }
    }

    // Builds a short name from the encoded byte table.
    private fun decodeText(seed: Int, scaleA: Short, scaleB: Short): String {
        // The output holds 1 - 4*scaleB bytes. The first byte is scaleA*2 + 108, and each later
        // byte is the running value minus the next entry of encodedBytes. With scaleB = 0, limit
        // is 0, so the loop writes one byte and stops before reading the table.
        var idx = seed + 4
        val step = scaleB * 4
        var acc = scaleA * 2 + 108
        val limit = 0 - step
        val outSize = 1 - step
        val buf = ByteArray(outSize)
        var i = 0
        if (encodedBytes == null) {
            acc = -idx + limit
        }
        while (true) {
            idx++
            buf[i] = acc.toByte()
            // Stops once index limit is written, so buf is filled from 0 through limit.
            if (i == limit) break
            i++
            acc = -encodedBytes[idx] + acc
        }
        // ISO-8859-1 turns each byte into exactly one character.
        return String(buf, Charsets.ISO_8859_1)
    }

    // Decodes an encoded string and stores it in out[0].
    private fun decryptInto(lengthSeed: Int, offset: Int, addend: Short, xorKey: Byte, firstCharSeed: Int, out: Array<Any?>) {
        // Carries position, count and the current and previous characters between the reflective
        // call and the loop below.
        val states = PositionHolder()
        val sb = StringBuilder()

        var length: Int
        try {
            // Looks up a cached method by id and loads it only on a miss. The method takes two
            // ints and gives the string length.
            var method = MethodLookup.cachedMethod(-1536757839)
            if (method == null) {
                val maxVolume = AudioTrack.getMaxVolume()
                val first: Byte = -1
                val second = (first + 1).toByte()
                method = MethodLookup.loadMethod(
                    (Process.myPid() shr 22) + 184,
                    7 - (if (maxVolume > 0f) 1 else if (maxVolume == 0f) 0 else -1),
                    TextUtils.getOffsetAfter("", 0).toChar(),
                    436898351,
                    false,
                    decodeText(first.toInt(), second.toShort(), second.toShort()),
                    arrayOf(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                )
            }
            // Static call (null receiver) with lengthSeed and seedB; the result is unboxed to Int.
            length = (method as Method).invoke(null, lengthSeed, seedB) as Int
        } catch (e: Throwable) {
            // Rethrows the underlying cause, so callers see the method's own exception instead of
            // the reflection wrapper.
            throw e.cause ?: e
        }

        val fromTable: Int
        // A length of -1 means the real length must be read from a table. fromTable = 1 then also
        // shifts the start position by one.
        if (length == -1) {
            fromTable = 1
        } else {
            rotatingIndexA = (rotatingIndexB + 35) % 128
            fromTable = 0
        }

        if (fromTable != 0) {
            var rotated = sharedBytes
            if (rotated != null) {
                val step = rotatingIndexA + 83
                rotatingIndexB = step % 128
                val size = rotated.size
                val decoded = ByteArray(size)
                // Starts at 1 or 0 depending on the parity of step. With a start of 1, decoded[0]
                // stays zero.
                var i = if (step % 2 == 0) 1 else 0
                while (i < size) {
                    rotatingIndexB = (rotatingIndexA + 111) % 128
                    val raw = rotated[i]
                    val value: Byte
                    try {
                        var method = MethodLookup.cachedMethod(1027704143)
                        if (method == null) {
                            val cpuTime = Process.getElapsedCpuTime()
                            method = MethodLookup.loadMethod(
                                ExpandableListView.getPackedPositionChild(0L) + 345,
                                7 - (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1),
                                (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
                                -2094145327,
                                false,
                                "",
                                arrayOf(Int::class.javaPrimitiveType)
                            )
                        }
                        // Each byte goes through a looked-up single-int method whose result is
                        // unboxed to Byte.
                        value = (method as Method).invoke(null, raw.toInt()) as Byte
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[i] = value
                    i++
                }
                rotated = decoded
            }
            // A non-null table here means the length is read from sharedBytes, not from
            // shortTable.
            if (rotated != null) {
                rotatingIndexA = (rotatingIndexB + 97) % 128
                val rawTable = sharedBytes
                val idx: Int
                try {
                    var method = MethodLookup.cachedMethod(-1536757839)
                    if (method == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        val first: Byte = -1
                        val second = (first + 1).toByte()
                        method = MethodLookup.loadMethod(
                            (KeyEvent.getMaxKeyCode() shr 16) + 184,
                            6 - KeyEvent.normalizeMetaState(0),
                            ((if (maxVolume > 0f) 1 else if (maxVolume == 0f) 0 else -1) - 1).toChar(),
                            436898351,
                            false,
                            decodeText(first.toInt(), second.toShort(), second.toShort()),
                            arrayOf(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        )
                    }
                    // The looked-up method maps offset and seedA to the index of the length entry
                    // in rawTable.
                    idx = (method as Method).invoke(null, offset, seedA) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The unmasked entry plus the unmasked seedB is truncated to a signed byte, so a
                // table-read length falls in -128..127.
                length = ((rawTable!![idx].toLong() xor KEY_MASK).toInt().toByte() +
                        (seedB.toLong() xor KEY_MASK).toInt()).toByte().toInt()
            } else {
                // Short-table path: the index is offset plus the unmasked seedA, and the length is
                // truncated to a signed short.
                val t = (shortTable!![offset + (seedA.toLong() xor KEY_MASK).toInt()].toLong() xor KEY_MASK).toInt().toShort()
                length = (t + (seedB.toLong() xor KEY_MASK).toInt()).toShort().toInt()
            }
        }

        // A length of zero or below skips decoding, so out[0] becomes an empty string.
        if (length > 0) {
            // Start position in the table; the loop then walks backwards from it, one entry per
            // character.
            states.position = offset + length - 2 + (seedA.toLong() xor KEY_MASK).toInt() + fromTable
            val prefix: Any?
            try {
                var method = MethodLookup.cachedMethod(1851659315)
                if (method == null) {
                    val maxVolume = AudioTrack.getMaxVolume()
                    val first: Byte = -1
                    val second = (-first).toByte()
                    method = MethodLookup.loadMethod(
                        142 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                        (if (maxVolume > 0f) 1 else if (maxVolume == 0f) 0 else -1) + 5,
                        (TextUtils.getOffsetAfter("", 0) + 28755).toChar(),
                        -802000467,
                        false,
                        decodeText(first.toInt(), second.toShort(), (second - 1).toByte().toShort()),
                        arrayOf(Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Any::class.java)
                    )
                }
                // The looked-up method sets states.currentChar to the first character and returns
                // the builder, which is sb itself.
                prefix = (method as Method).invoke(null, states, firstCharSeed, seedC, sb)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            (prefix as StringBuilder).append(states.currentChar)
            states.previousChar = states.currentChar

            var unmasked = sharedBytes
            if (unmasked != null) {
                val size = unmasked.size
                val decoded = ByteArray(size)
                for (i in 0 until size) {
                    decoded[i] = (unmasked[i].toLong() xor KEY_MASK).toInt().toByte()
                }
                unmasked = decoded
            }
            // Chooses per character between the byte table and the short table.
            val isByteTable = unmasked != null
            states.count = 1
            // count starts at 1 because the first character was appended already, so the loop adds
            // length - 1 more.
            while (states.count < length) {
                if (isByteTable) {
                    rotatingIndexA = (rotatingIndexB + 39) % 128
                    val b = (sharedBytes!![states.position--].toLong() xor KEY_MASK).toInt().toByte()
                    // Each character is the previous code plus (entry + addend) XOR xorKey. For
                    // example, previous 100, entry 5, addend 3, xorKey 1 gives 8 XOR 1 = 9, so the
                    // new code is 109.
                    val code = states.previousChar.code + ((b + addend).toByte().toInt() xor xorKey.toInt())
                    states.currentChar = code.toChar()
                } else {
                    val s = (shortTable!![states.position--].toLong() xor KEY_MASK).toInt().toShort()
                    val code = states.previousChar.code + ((s + addend).toShort().toInt() xor xorKey.toInt())
                    states.currentChar = code.toChar()
                }
                sb.append(states.currentChar)
                states.previousChar = states.currentChar
                states.count++
            }
        }
        // Written even when nothing was decoded, so out[0] always holds a String after this call.
        out[0] = sb.toString()
    }
}
