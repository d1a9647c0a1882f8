/*
 * Handles the amount-and-comment screen's navigation event. It checks whether a permission is
 * already granted. If it is, it navigates to the front-camera screen after the fragment's out
 * animation; if not, it launches the fragment's cameraPermissionLauncher. The permission name is
 * built at run time by decode, which maps each character through a static method resolved via
 * MethodLookup, then rotates and reverses the array. The companion counters are shared by every
 * instance and advance on each emit, and the parity of their sum picks which of two argument sets
 * decode receives.
 */
package app.com.brd.ui.account.chequemanagement.digitalchequedeposit.amountcomment

import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.navigation.fragment.findNavController
import app.com.brd.utils.PermissionsManager
import app.reflect.IntTriple
import reflect.MethodLookup
import java.lang.reflect.Method
import kotlin.NoWhenBranchMatchedException
import kotlinx.coroutines.flow.FlowCollector

internal class AmountCommentEventsCollector(private val fragment: AmountCommentDigitalChequeFragment) : FlowCollector<AmountCommentDigitalChequeViewModel.AmountCommentDigitalChequeEvents> {

    override suspend fun emit(value: AmountCommentDigitalChequeViewModel.AmountCommentDigitalChequeEvents) {
        // Only NavigateToScanCheque is accepted; any other event subtype throws, so a new event
        // type needs its own handling here.
        if (value !is AmountCommentDigitalChequeViewModel.AmountCommentDigitalChequeEvents.NavigateToScanCheque) {
            throw NoWhenBranchMatchedException()
        }
        // Starting from branchCounter = 1, the first tick is 74, which is even, so the else branch
        // runs and emitCounter becomes 74.
        val tick = branchCounter + 73
        emitCounter = tick % 128
        val granted = if (tick % 2 != 0) {
            // Kotlin uses only the low five bits of an Int shift distance, so ushr 46 shifts by
            // 14.
            val offset = (ViewConfiguration.getKeyRepeatDelay() ushr 46) + 28487
            val length = 117 % (ViewConfiguration.getMaximumDrawingCacheSize() * 105)
            val scrollFriction = ViewConfiguration.getScrollFriction()
            val rotation = 100 shl (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
            val out = arrayOfNulls<Any>(1)
            decode(offset, charArrayOf(), length, rotation, true, out)
            // isPermissionAlreadyGranted is an extension from PermissionsManager, brought into
            // scope by with; the decoded name is interned before the check.
            with(PermissionsManager) { fragment.isPermissionAlreadyGranted((out[0] as String).intern()) }
        } else {
            // Here offset is 279 for any key repeat delay below 65536 ms, and length is 25 for any
            // maximum drawing cache size below 2^24.
            val offset = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 279
            val length = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 25
            val scrollFriction = ViewConfiguration.getScrollFriction()
            // The sign of the scroll friction is subtracted, so a positive friction gives a
            // rotation of 19.
            val rotation = 20 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
            val out = arrayOfNulls<Any>(1)
            decode(offset, charArrayOf(), length, rotation, true, out)
            with(PermissionsManager) { fragment.isPermissionAlreadyGranted((out[0] as String).intern()) }
        }
        if (granted) {
            // The directions carry value.data to the front-camera destination and are built before
            // the animation starts, so the callback only has to navigate.
            val directions = AmountCommentDigitalChequeFragmentDirections.actionAmountCommentDigitalChequeFragmentToFragmentFrontCamera(value.data)
            // Navigation is handed to buildOutAnimation as a callback rather than called directly,
            // so it runs whenever the fragment invokes that callback.
            fragment.buildOutAnimation(true) {
                val enterTick = emitCounter + 67
                branchCounter = enterTick % 128
                val navigateTick = emitCounter + 49
                branchCounter = navigateTick % 128
                fragment.findNavController().navigate(directions)
                val navigatedTick = branchCounter + 119
                emitCounter = navigatedTick % 128
                val leaveTick = emitCounter + 99
                branchCounter = leaveTick % 128
            }
        } else {
            // indexOf on an empty string finds nothing and returns -1, so offset is 279 and length
            // below is 25.
            val offset = TextUtils.indexOf("", '0') + 280
            val length = TextUtils.indexOf("", '0', 0, 0) + 26
            val rotation = android.os.Process.getGidForName("") + 20
            val out = arrayOfNulls<Any>(1)
            decode(offset, charArrayOf(), length, rotation, true, out)
            // The permission request goes through the fragment's launcher, and the fragment's
            // launcher callback handles the grant result.
            fragment.cameraPermissionLauncher.launch((out[0] as String).intern())
        }
        // This runs after both the navigate and the request paths, so the counters advance on
        // every accepted event.
        val exitTick = branchCounter + 115
        emitCounter = exitTick % 128
    }

    companion object {
        private val NAME_BYTES = byteArrayOf()

        // Rolling counters; their parity selects the branch taken in emit.
        private var decodeSteps = 0
        private var reverseSteps = 1
        /**
         * Both counters are kept in the range 0 to 127 by the modulo 128 applied at every update.
         */
        private var emitCounter = 0
        private var branchCounter = 1

        /**
         * Passed as the second int argument to the per-character method resolved in decode.
         */
        private const val CHAR_KEY = -1215772526

        // Decodes into result[0]: each char is shifted by offset and passed through a reflectively resolved
        // method, then the array is rotated and optionally reversed.
        private fun decode(offset: Int, source: CharArray, length: Int, rotation: Int, reverse: Boolean, result: Array<Any?>) {
            // state carries index, current and shift between the reflective calls. The while loops
            // below never increment state.index themselves, so they end only because the invoked
            // (Object, Object) method advances it.
            val state = IntTriple()
            var chars = CharArray(length)
            state.index = 0
            while (state.index < length) {
                state.current = source[state.index].code
                chars[state.index] = (offset + state.current).toChar()
                val position = state.index
                val encoded = chars[position]
                val transformed = try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = CHAR_KEY
                    args[0] = encoded.code
                    // cached returns a previously resolved method, and on a miss resolve is called
                    // with values derived from system calls. The resolved method takes two ints
                    // and returns a Char.
                    var method = MethodLookup.cached(590080652)
                    if (method == null) {
                        val first = KeyEvent.keyCodeFromString("") + 448
                        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        val second = (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 7
                        val key = (ExpandableListView.getPackedPositionGroup(0L) + 59491).toChar()
                        val nameBase: Byte = 0
                        val nameCount: Byte = nameBase
                        method = MethodLookup.resolve(
                            first, second, key, -1656254702, false,
                            methodName(nameBase.toShort(), nameCount.toInt(), nameCount),
                            arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                        )
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // A failure inside the invoked method is rethrown as its own exception rather
                    // than as the reflective wrapper.
                    throw e.cause ?: e
                }
                // Each character is written back in place, so chars holds the transformed text
                // before it is rotated.
                chars[position] = transformed
                // The resolved (Object, Object) method steps the decoder state.
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = MethodLookup.cached(-490233314)
                    if (method == null) {
                        val first = 508 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        val second = (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 2
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val key = ((if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 22441).toChar()
                        val nameBase: Byte = 1
                        val nameCount = (nameBase - 1).toByte()
                        method = MethodLookup.resolve(
                            first, second, key, 1554761600, false,
                            methodName(nameBase.toShort(), nameCount.toInt(), nameCount),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // This rotates left by rotation places. For length 5 and rotation 2, "abcde" becomes
            // "cdeab": the first two characters move to the end and the rest shift to the front.
            if (rotation > 0) {
                state.shift = rotation
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - state.shift, state.shift)
                System.arraycopy(copy, state.shift, chars, 0, length - state.shift)
            }
            // The reversal writes into a new array; with the example above, "cdeab" becomes
            // "baedc". The reflective step advances state.index just as in the first loop.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = chars[length - state.index - 1]
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method = MethodLookup.cached(-490233314)
                        if (method == null) {
                            val cpuTime = android.os.Process.getElapsedCpuTime()
                            val first = (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1) + 507
                            val second = TextUtils.getOffsetBefore("", 0) + 3
                            val threadTime = SystemClock.currentThreadTimeMillis()
                            val key = (22442 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)).toChar()
                            val nameBase: Byte = 1
                            val nameCount = (nameBase - 1).toByte()
                            method = MethodLookup.resolve(
                                first, second, key, 1554761600, false,
                                methodName(nameBase.toShort(), nameCount.toInt(), nameCount),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // These counters only change here and do not affect the characters produced.
                    val stepTick = reverseSteps + 17
                    decodeSteps = stepTick % 128
                }
                val doneTick = decodeSteps + 35
                reverseSteps = doneTick % 128
                chars = reversed
            }
            // The string goes out through result[0]; callers read it as out[0] and cast it to
            // String.
            result[0] = String(chars)
        }

        /**
         * Builds a method name of count * 3 + 1 characters. With count 0, as in every call here,
         * size is 1, so the loop writes value once (99 - base) and returns a one-character string
         * without reading NAME_BYTES.
         */
        private fun methodName(base: Short, count: Int, start: Byte): String {
            var value = 99 - base
            var position = 4 - start * 3
            val size = count * 3 + 1
            val source = NAME_BYTES
            val bytes = ByteArray(size)
            var index: Int
            if (source == null) {
                value = size + -position
                position++
                index = 0
            } else {
                index = 0
            }
            while (true) {
                // The check comes after the write, so exactly size bytes are filled before
                // returning.
                val next = index + 1
                bytes[index] = value.toByte()
                if (next == size) {
                    // High byte 0: each byte becomes the char with the same low 8 bits.
                    return String(CharArray(size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                // Each following byte is the previous value minus the next byte of source,
                // starting at position 4 - start * 3.
                value += -source[position]
                position++
                index = next
            }
        }
    }
}
