/*
 * Settles the outcome of a card eligibility check for the device setup animation. If the input is
 * non-null and contains a marker string built by decodeChars, it sets the view model's
 * invalidCardState to true. Otherwise it sends a ShowErrorMessage event through baseEventsChannel.
 * The companion holds the counters, tables and seeds used to build those strings: decodeChars
 * slices and transforms charTable through methods fetched from MethodLookup, and decodeString
 * builds the names passed to MethodLookup.loadMethod from encodedData. All of this state lives in
 * the companion, so every instance shares it.
 */
package app.com.brd.ui.account.cardmanagement.tapandpay.setup.anim

import android.graphics.ImageFormat
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.veldarex.shared.base.viewmodels.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import reflect.IntHolder
import reflect.MethodLookup
import java.lang.reflect.Method

/**
 * Coroutine body of the Welrotec card eligibility check: marks the card as invalid when the
 * result contains the decoded marker, otherwise reports an error message.
 */
internal class DeviceSetupAnimationViewModelWelrotecCardEligibilityCheckerLambda(
        private val input: String?,
        private val viewModel: DeviceSetupAnimationViewModel
) {
    /**
     * The scope parameter is not read; the function is suspend because it calls send on
     * baseEventsChannel.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        if (input != null) {
            // With counterA at its initial 0, counterB becomes 25; neither value affects which
            // branch runs.
            val step = counterA + 25
            counterB = step % 128
            // The marker is built with reverse set to true, so its characters are reversed before
            // the shift step; the error text below is built with reverse false.
            if (input.contains(decodeChars(intArrayOf(), byteArrayOf(), true).intern())) {
                // The cast requires invalidCardState to hold a Boolean. The value is written only
                // when it is currently false, so a state that is already true is left as is.
                if (!(viewModel.invalidCardState.value as Boolean)) {
                    viewModel.invalidCardState.value = true
                }
            } else {
                // Input that lacks the marker and null input both end in the same kind of error
                // event.
                viewModel.baseEventsChannel.send(
                        BaseViewModel.BaseEvent.ShowErrorMessage(decodeChars(intArrayOf(), byteArrayOf(), false).intern()))
            }
        } else {
            viewModel.baseEventsChannel.send(
                    BaseViewModel.BaseEvent.ShowErrorMessage(decodeChars(intArrayOf(), byteArrayOf(), false).intern()))
        }
    }

    companion object {
        /**
         * Byte source that decodeString reads as a running sum; index 3 also supplies seeds for
         * two of the method lookups.
         */
        private val encodedData: ByteArray = byteArrayOf()
        /**
         * Masked with 6 to give a seed: 203 and 6 is 2, and the following seed minus 2 is 0, so
         * decodeString receives (2, 0, 0) there.
         */
        private const val KEY_SEED = 203
        /**
         * Round counters, each kept in 0..127 by modulo 128; the parity of their sums picks
         * branches inside decodeChars.
         */
        private var decodeCounterA: Int = 0
        private var decodeCounterB: Int = 1
        private var counterA: Int = 0
        private var counterB: Int = 1
        /**
         * Source table for decodeChars; when it is null, the mapping pass is skipped.
         */
        private var charTable: CharArray? = charArrayOf()

        /**
         * Rebuilds a string from the char table: maps the table through a reflected method,
         * takes a slice, optionally chains it through reflected per-char transforms, rotates,
         * reverses and shifts it.
         */
        private fun decodeChars(key: IntArray, flags: ByteArray?, reverse: Boolean): String {
            // The value in holder is the loop position for the flag, rotation and reverse passes.
            // In the flag pass, the loop has no visible increment and depends on the reflected
            // call at its end to move the position.
            val holder = IntHolder()
            // Key layout: offset into the table, slice length, amount subtracted from each char,
            // and left-rotation count.
            val offset = key[0]
            val length = key[1]
            val shift = key[2]
            val rotation = key[3]
            var table = charTable
            // Each table char is mapped through a reflected one-int method into a fresh array, so
            // charTable itself is never overwritten.
            if (table != null) {
                val step = decodeCounterB + 37
                decodeCounterA = step % 128
                val mapped = CharArray(table.size)
                for (index in 0 until table.size) {
                    val loopStep = decodeCounterB + 19
                    decodeCounterA = loopStep % 128
                    val original = table[index]
                    val converted = try {
                        val args = arrayOf<Any?>(original.code)
                        // The method is fetched by cache id first; the load arguments are computed
                        // from system values only on a cache miss. For example, elapsedRealtime is
                        // positive on a running device, giving 1 + 77 = 78, and any pid below
                        // 4194304 shifted right by 22 is 0, giving 6.
                        var method = MethodLookup.getCachedMethod(848394456)
                        if (method == null) {
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            val first = (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 77
                            val second = (android.os.Process.myPid() shr 22) + 6
                            val third = ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 10756).toChar()
                            val seed = (encodedData[3] - 1).toByte()
                            val seedCopy = seed
                            method = MethodLookup.loadMethod(first, second, third, -1929568954, false,
                                    decodeString(seed.toShort(), seedCopy.toShort(), seedCopy.toShort()),
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps exceptions from the invoked method; rethrowing the
                        // cause surfaces the original exception, with e itself used when there is
                        // no cause.
                        throw e.cause ?: e
                    }
                    mapped[index] = converted
                }
                table = mapped
            }
            var chars = CharArray(length)
            // Copies length chars starting at offset; for example, offset 2 and length 3 take
            // table[2], table[3] and table[4].
            System.arraycopy(table, offset, chars, 0, length)
            // Each position is transformed with both its own char and the previous output char, so
            // position i depends on the result at i - 1. A flag of 1 selects one method id, and
            // any other flag value selects a different one.
            if (flags != null) {
                val step = decodeCounterA + 71
                decodeCounterB = step % 128
                val decoded: CharArray
                var previous: Char
                // The parity of step only chooses the starting value of previous, 1 or 0, for the
                // first position.
                if (step % 2 == 0) {
                    decoded = CharArray(length)
                    holder.value = 0
                    previous = '\u0001'
                } else {
                    decoded = CharArray(length)
                    holder.value = 0
                    previous = '\u0000'
                }
                while (holder.value < length) {
                    if (flags[holder.value].toInt() == 1) {
                        val flagStep = decodeCounterA + 61
                        decodeCounterB = flagStep % 128
                        if (flagStep % 2 == 0) {
                            val position = holder.value
                            val current = chars[holder.value]
                            val converted = try {
                                val args = arrayOf<Any?>(current.code, previous.code)
                                var method = MethodLookup.getCachedMethod(-712647920)
                                if (method == null) {
                                    val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                                    val first = (if (packedPositionForGroup < 0L) -1
                                            else if (packedPositionForGroup == 0L) 0 else 1) + 484
                                    val second = 5 - TextUtils.indexOf("", '0', 0, 0)
                                    val third = ((ViewConfiguration.getTapTimeout() shr 16) + 33512).toChar()
                                    val seed = (KEY_SEED and 6).toByte()
                                    val seedNext = (seed - 2).toByte()
                                    method = MethodLookup.loadMethod(first, second, third, 1810480782, false,
                                            decodeString(seed.toShort(), seedNext.toShort(), seedNext.toShort()),
                                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
                                }
                                (method as Method).invoke(null, *args) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            decoded[position] = converted
                            val unused = 86 / 0
                        } else {
                            // Both parity branches invoke the same cached method id with the same
                            // argument order; they differ only in how the load arguments are
                            // computed on a cache miss.
                            val position = holder.value
                            val current = chars[holder.value]
                            val converted = try {
                                val args = arrayOf<Any?>(current.code, previous.code)
                                var method = MethodLookup.getCachedMethod(-712647920)
                                if (method == null) {
                                    val first = (ViewConfiguration.getLongPressTimeout() shr 16) + 484
                                    val second = ImageFormat.getBitsPerPixel(0) + 7
                                    val scrollFriction = ViewConfiguration.getScrollFriction()
                                    val third = (33513 - (if (scrollFriction > 0.0f) 1
                                            else if (scrollFriction == 0.0f) 0 else -1)).toChar()
                                    val seed = (KEY_SEED and 6).toByte()
                                    val seedNext = (seed - 2).toByte()
                                    method = MethodLookup.loadMethod(first, second, third, 1810480782, false,
                                            decodeString(seed.toShort(), seedNext.toShort(), seedNext.toShort()),
                                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
                                }
                                (method as Method).invoke(null, *args) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            decoded[position] = converted
                        }
                    } else {
                        // Positions whose flag is not 1 use a third method id with the same
                        // two-int signature.
                        val position = holder.value
                        val current = chars[holder.value]
                        val converted = try {
                            val args = arrayOf<Any?>(current.code, previous.code)
                            var method = MethodLookup.getCachedMethod(2099920266)
                            if (method == null) {
                                method = MethodLookup.loadMethod(72 - View.resolveSizeAndState(0, 0, 0),
                                        (android.os.Process.myTid() shr 22) + 6,
                                        (18001 - (ViewConfiguration.getTouchSlop() shr 8)).toChar(), -1018800108,
                                        false, "",
                                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[position] = converted
                    }
                    // The character just written becomes the second argument for the next
                    // position.
                    previous = decoded[holder.value]
                    // advances the holder's position
                    try {
                        // The same holder object is passed as both arguments; the while loop ends
                        // only after this call brings holder.value up to length.
                        val args = arrayOf<Any?>(holder, holder)
                        var method = MethodLookup.getCachedMethod(541561906)
                        if (method == null) {
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val first = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 460
                            val threadTime = SystemClock.currentThreadTimeMillis()
                            val second = (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 5
                            val third = (54379 - KeyEvent.keyCodeFromString("")).toChar()
                            // This lookup takes encodedData[3] directly, whereas the table-mapping
                            // lookup subtracts 1 from it first.
                            val seed = encodedData[3]
                            val seedNext = (seed - 1).toByte()
                            method = MethodLookup.loadMethod(first, second, third, -1641287252, false,
                                    decodeString(seed.toShort(), seedNext.toShort(), seedNext.toShort()),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = decoded
            }
            // Rotates left by rotation places. For length 5 and rotation 2, "abcde" has split 3:
            // copy[0..1] goes to chars[3..4], and copy[2..4] goes to chars[0..2], giving "cdeab".
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            // Runs after rotation, and the order matters: reversing "cdeab" gives "baedc", which
            // differs from rotating the reversed input.
            if (reverse) {
                val reversed = CharArray(length)
                holder.value = 0
                while (holder.value < length) {
                    reversed[holder.value] = chars[length - holder.value - 1]
                    holder.value++
                }
                val step = decodeCounterA + 39
                decodeCounterB = step % 128
                chars = reversed
            }
            // The last step subtracts key[2] from every char code of the rotated and reversed
            // array; for example, a shift of 3 turns 'd' into 'a'.
            if (shift > 0) {
                holder.value = 0
                while (holder.value < length) {
                    chars[holder.value] = chars[holder.value] - key[2]
                    holder.value++
                }
            }
            return String(chars)
        }

        /** Builds a reflected method name from [encodedData]. */
        private fun decodeString(valueSeed: Short, indexSeed: Short, lengthSeed: Short): String {
            // The first byte is 106 - 2 * valueSeed, and reading starts at data index 4 *
            // indexSeed + 4. Each later byte adds the next data byte to the running value, which
            // is truncated to a byte when stored.
            var index = indexSeed * 4 + 4
            var value = 106 - valueSeed * 2
            val data = encodedData
            val scaled = lengthSeed * 3
            // The output has 1 - 3 * lengthSeed bytes, so only zero or negative seeds give a valid
            // size; for example, lengthSeed -2 gives 7 bytes, written at positions 0 through 6.
            val bytes = ByteArray(1 - scaled)
            val last = 0 - scaled
            var position: Int
            if (data == null) {
                val step = index
                position = 0
                index++
                value += step
            } else {
                position = 0
            }
            while (true) {
                bytes[position] = value.toByte()
                // The final byte is stored before this check, so the returned string has every
                // position filled, with one ISO-8859-1 char per byte.
                if (position == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                val next = data[index]
                position++
                index++
                value += next
            }
        }
    }
}
