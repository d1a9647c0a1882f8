/*
 * Wraps one PayAnyonePayModel as the navigation argument for the enter-amount screen and moves it
 * in and out of a Bundle or a SavedStateHandle. The write methods and the read methods in the
 * companion take the same path: check whether the model type is Parcelable or Serializable, build
 * the entry key at runtime, then store or fetch the value. Keys and error texts come from two
 * private decoders, decodeStream and decodeBlocks. Both decoders call routines fetched through
 * MethodLookup by numeric id. The names of those routines come from lookupName and
 * blockLookupName.
 */
package com.veldarex.payanyone.presentation.enter_amount

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import app.reflect.CharPermuter
import app.reflect.CounterHolder
import reflect.MethodLookup
import com.veldarex.payanyone.domain.model.PayAnyonePayModel
import java.io.Serializable
import java.lang.reflect.Method

/**
 * Holds the single required argument. A data class, so equality and copy follow payAnyOneModel.
 */
data class EnterAmountFragmentArgs(
    val payAnyOneModel: PayAnyonePayModel,
) : NavArgs {
    /**
     * Stores the model under the runtime-built key using whichever Bundle put method matches how
     * PayAnyonePayModel can be serialized.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is on the declared class, not on the instance, so every call takes the same
        // branch. Parcelable is tried first, so a type that is both Parcelable and Serializable is
        // always stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(PayAnyonePayModel::class.java)) {
            // intern() returns the canonical String instance for the decoded key, so every call
            // hands the same key object to the Bundle.
            result.putParcelable(decodeStream(Color.red(0), charArrayOf()).intern(), this.payAnyOneModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PayAnyonePayModel::class.java)) {
            result.putSerializable(
                decodeStream(-1 - ImageFormat.getBitsPerPixel(0), charArrayOf()).intern(),
                this.payAnyOneModel as Serializable
            )
        } else {
            // Reached only when the model type is neither Parcelable nor Serializable. The message
            // is the class name followed by a decoded suffix.
            throw UnsupportedOperationException(
                PayAnyonePayModel::class.java.name +
                    decodeStream(ViewConfiguration.getWindowTouchSlop() shr 8, charArrayOf()).intern()
            )
        }
        return result
    }

    /**
     * Mirrors toBundle but writes into a new SavedStateHandle, using the same type test and the
     * same order of branches.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // SavedStateHandle.set takes any value, so the cast only checks that the model is
        // Parcelable before storing it.
        if (Parcelable::class.java.isAssignableFrom(PayAnyonePayModel::class.java)) {
            result.set(
                decodeStream(AndroidCharacter.getMirror('0').code - 48, charArrayOf()).intern(),
                this.payAnyOneModel as Parcelable
            )
        } else if (Serializable::class.java.isAssignableFrom(PayAnyonePayModel::class.java)) {
            result.set(
                decodeStream((android.os.Process.getThreadPriority(0) + 20) shr 6, charArrayOf()).intern(),
                this.payAnyOneModel as Serializable
            )
        } else {
            throw UnsupportedOperationException(
                PayAnyonePayModel::class.java.name +
                    decodeStream(ViewConfiguration.getWindowTouchSlop() shr 8, charArrayOf()).intern()
            )
        }
        return result
    }

    /**
     * Builds the text as a decoded prefix, then the model's own toString, then a decoded suffix.
     */
    override fun toString(): String {
        val prefix = decodeStream((android.os.Process.getThreadPriority(0) + 20) shr 6, charArrayOf()).intern()
        // StringBuilder.append(Any) calls toString on the model, so the output depends on how
        // PayAnyonePayModel formats itself.
        val builder = StringBuilder(prefix).append(payAnyOneModel)
        return builder.append(decodeStream(ViewConfiguration.getLongPressTimeout() shr 16, charArrayOf()).intern())
            .toString()
    }

    @Suppress("CanBeVal", "LocalVariableName", "ReplaceJavaStaticMethodWithKotlinAnalog")
    companion object {
        /**
         * Key material for decodeStream. It is XORed with a second constant to seed the character
         * permutation, and it is passed unchanged as the third argument of the per-character
         * routine.
         */
        private const val STREAM_KEY = 7058509505655656858L
        private const val FIRST_MIX_KEY = '\u4bd1'
        private const val FIRST_ROUND_KEY = '\u42ac'
        private const val SECOND_MIX_KEY = '\uadd4'
        private const val SECOND_ROUND_KEY = '\u0af6'

        /**
         * Byte table read by lookupName. Each name byte after the first is the previous one minus
         * the next table entry.
         */
        private val lookupBytes = byteArrayOf()
        private val blockLookupBytes = byteArrayOf()

        /**
         * Rebuilds the arguments from a Bundle. A missing key or a null value throws
         * IllegalArgumentException, and an unsupported model type throws
         * UnsupportedOperationException.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): EnterAmountFragmentArgs {
            // Gives the Bundle this app's class loader, so it can unmarshal the app's own
            // Parcelable class when the value is read.
            bundle.classLoader = EnterAmountFragmentArgs::class.java.classLoader
            val _arg_payAnyOneModel: PayAnyonePayModel?
            if (bundle.containsKey(
                    decodeBlocks((ViewConfiguration.getWindowTouchSlop() shr 8) + 14, charArrayOf()).intern()
                )
            ) {
                // The type check happens only after the key is found, so a missing key is reported
                // before an unsupported type.
                if (!Parcelable::class.java.isAssignableFrom(PayAnyonePayModel::class.java) &&
                    !Serializable::class.java.isAssignableFrom(PayAnyonePayModel::class.java)
                ) {
                    throw UnsupportedOperationException(
                        PayAnyonePayModel::class.java.name +
                            decodeBlocks(62 - (android.os.Process.myTid() shr 22), charArrayOf()).intern()
                    )
                }
                // The key seed is 15 minus the sign of the zoom-controls timeout. A positive
                // timeout gives a seed of 14, zero gives 15, and a negative value gives 16.
                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                val keySeed = 15 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)
                // Bundle.get returns the value untyped. The nullable cast lets a stored null
                // through to the explicit null check that follows, instead of failing on the cast.
                _arg_payAnyOneModel = bundle.get(decodeBlocks(keySeed, charArrayOf()).intern()) as PayAnyonePayModel?
                if (_arg_payAnyOneModel == null) {
                    // The key was present but held null. This is reported with its own decoded
                    // message, separate from the missing-key message below.
                    throw IllegalArgumentException(
                        decodeBlocks(76 - View.resolveSizeAndState(0, 0, 0), charArrayOf()).intern()
                    )
                }
            } else {
                // The message seed is 88 minus the sign of the elapsed CPU time, so a positive
                // reading gives 87.
                val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                val messageSeed = 88 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)
                throw IllegalArgumentException(decodeBlocks(messageSeed, charArrayOf()).intern())
            }
            return EnterAmountFragmentArgs(_arg_payAnyOneModel)
        }

        /**
         * Same contract as fromBundle, but reads from a SavedStateHandle and needs no class
         * loader, because the values are already objects.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EnterAmountFragmentArgs {
            val _arg_payAnyOneModel: PayAnyonePayModel?
            if (savedStateHandle.contains(
                    decodeBlocks(14 - Drawable.resolveOpacity(0, 0), charArrayOf()).intern()
                )
            ) {
                if (!Parcelable::class.java.isAssignableFrom(PayAnyonePayModel::class.java) &&
                    !Serializable::class.java.isAssignableFrom(PayAnyonePayModel::class.java)
                ) {
                    throw UnsupportedOperationException(
                        PayAnyonePayModel::class.java.name +
                            decodeBlocks(
                                (ViewConfiguration.getPressedStateDuration() shr 16) + 62,
                                charArrayOf()
                            ).intern()
                    )
                }
                // get returns null both for an absent entry and for a stored null. Only the
                // stored-null case can reach this point, since contains was checked first.
                _arg_payAnyOneModel = savedStateHandle.get<PayAnyonePayModel>(
                    decodeBlocks(KeyEvent.getModifierMetaStateMask().toByte() + 15, charArrayOf()).intern()
                )
                if (_arg_payAnyOneModel == null) {
                    throw IllegalArgumentException(
                        decodeBlocks(75 - (ViewConfiguration.getLongPressTimeout() shr 16), charArrayOf()).intern()
                    )
                }
            } else {
                // The seed subtracts TextUtils.indexOf of a char in the empty string, so the
                // result follows that call's return value.
                throw IllegalArgumentException(
                    decodeBlocks(86 - TextUtils.indexOf("", '0'), charArrayOf()).intern()
                )
            }
            return EnterAmountFragmentArgs(_arg_payAnyOneModel)
        }

        // Restores an encoded string: each character after the 4-char header is
        // transformed by a reflectively loaded routine keyed with STREAM_KEY.
        private fun decodeStream(seed: Int, chars: CharArray): String {
            // Holds the loop cursor. index walks the buffer, and offset is index minus 4.
            val state = CharPermuter()
            // The characters are permuted first. Positions 0 to 3 of the result act as a header
            // and are never written back, and they are left out of the returned string.
            val buffer = CharPermuter.permute(STREAM_KEY xor -0x25bb913bc27165a8L, chars, seed)
            // Starts after the four-char header.
            state.index = 4
            while (state.index < buffer.size) {
                state.offset = state.index - 4
                val position = state.index
                // Each body char is XORed with the header char at index % 4. For example, index 6
                // pairs with header char 2, and index 9 pairs with header char 1.
                val mixed = (buffer[state.index].code xor buffer[state.index % 4].code).toLong()
                val offset = state.offset.toLong()
                val key = STREAM_KEY
                val decoded: Char = try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = key
                    args[1] = offset
                    args[0] = mixed
                    // The routine is fetched by id. Only when that fetch returns null is it loaded
                    // with the descriptor arguments below, which expect three long parameters.
                    var method = MethodLookup.cached(-212998403)
                    if (method == null) {
                        val b: Byte = -1
                        val b1 = (b + 1).toByte()
                        method = MethodLookup.load(
                            TextUtils.indexOf("", "", 0, 0) + 106,
                            6 - Color.red(0),
                            ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 53785).toChar(),
                            1294041955,
                            false,
                            lookupName(b.toInt(), b1.toInt(), b1.toShort()),
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Reflection wraps errors in InvocationTargetException. Rethrowing the cause
                    // lets callers see the routine's own exception.
                    throw e.cause ?: e
                }
                buffer[position] = decoded
                // Nothing else in this loop changes state.index, so the loop ends only because
                // this routine advances the cursor it receives twice.
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = MethodLookup.cached(1863778244)
                    if (method == null) {
                        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        method = MethodLookup.load(
                            59 - ImageFormat.getBitsPerPixel(0),
                            (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 6,
                            ((KeyEvent.getMaxKeyCode() shr 16) + 43249).toChar(),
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
            // Drops the header. For example, a 7-char buffer yields the 3 chars at indices 4 to 6,
            // which were decoded with offsets 0 to 2.
            return String(buffer, 4, buffer.size - 4)
        }

        // Restores an encoded string by running 16 rounds of a block cipher over
        // each pair of characters, with the round function loaded reflectively.
        private fun decodeBlocks(length: Int, chars: CharArray): String {
            // The cursor over chars. It is advanced only by the reflective call at the end of each
            // block.
            val state = CounterHolder()
            val result = CharArray(chars.size)
            state.index = 0
            val block = CharArray(2)
            while (state.index < chars.size) {
                block[0] = chars[state.index]
                // Reads chars in pairs, so chars must have an even length. An odd length would
                // read one past the end.
                block[1] = chars[state.index + 1]
                // The round constant starts at 58224 and drops by 40503 after each round, giving
                // 17721 after one round and -22782 after two. It is the same for every block.
                var sum = 58224
                var round = 0
                while (round < 16) {
                    val right = block[1]
                    val left = block[0]
                    // The left half is mixed with the round sum and with itself shifted left by 4
                    // plus a key. The key is FIRST_MIX_KEY XORed with a long and cut to its low 16
                    // bits by the toInt().toChar() step.
                    val leftMix = (left.code + sum) xor
                        ((left.code shl 4) + (FIRST_MIX_KEY.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val leftShift = left.code ushr 5
                    val leftKey = FIRST_ROUND_KEY
                    val newRight: Char = try {
                        val args = arrayOfNulls<Any>(4)
                        // The routine takes the four ints in this order: old right, left mix, left
                        // shifted right by 5, and round key. It returns the new right half.
                        args[3] = leftKey.code
                        args[2] = leftShift
                        args[1] = leftMix
                        args[0] = right.code
                        var method = MethodLookup.cached(-1840227751)
                        if (method == null) {
                            val minVolume = AudioTrack.getMinVolume()
                            val b: Byte = 0
                            val b1: Byte = b
                            method = MethodLookup.load(
                                (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 392,
                                Color.alpha(0) + 10,
                                (52782 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(),
                                742145991,
                                false,
                                blockLookupName(b.toShort(), b1.toInt(), b1.toShort()),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The right half must be replaced before the left step, because the left
                    // update below is computed from newRight.
                    block[1] = newRight
                    val currentLeft = block[0]
                    val rightMix = (newRight.code + sum) xor
                        ((newRight.code shl 4) + (SECOND_MIX_KEY.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val rightShift = newRight.code ushr 5
                    val rightKey = SECOND_ROUND_KEY
                    val newLeft: Char = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = rightKey.code
                        args[2] = rightShift
                        args[1] = rightMix
                        args[0] = currentLeft.code
                        // Uses the same id as the right-half step, so both halves are transformed
                        // by the same routine, only with different mix values and keys.
                        var method = MethodLookup.cached(-1840227751)
                        if (method == null) {
                            val b: Byte = 0
                            val b1: Byte = b
                            method = MethodLookup.load(
                                392 - (ViewConfiguration.getLongPressTimeout() shr 16),
                                (ViewConfiguration.getTapTimeout() shr 16) + 10,
                                (View.combineMeasuredStates(0, 0) + 52783).toChar(),
                                742145991,
                                false,
                                blockLookupName(b.toShort(), b1.toInt(), b1.toShort()),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = newLeft
                    // Sixteen rounds run per pair, and the block is written out only after the
                    // last one.
                    sum -= 40503
                    round++
                }
                // Each output pair lands at the same index as its input pair, so the result array
                // lines up with chars.
                result[state.index] = block[0]
                result[state.index + 1] = block[1]
                // Advances state.index past the finished pair through a routine that takes the
                // cursor object twice. Without this call the outer loop would never end.
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = MethodLookup.cached(874239138)
                    if (method == null) {
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val b: Byte = 1
                        val b1 = (b - 1).toByte()
                        method = MethodLookup.load(
                            408 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                            6 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1),
                            (1 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)).toChar(),
                            -1971867332,
                            false,
                            blockLookupName(b.toShort(), b1.toInt(), b1.toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Returns only the first length chars. length must not exceed chars.size, and any
            // padding pairs beyond it are discarded.
            return String(result, 0, length)
        }

        // Builds the name of a reflectively loaded routine from lookupBytes.
        private fun lookupName(start: Int, count: Int, seed: Short): String {
            // Builds a name of 1 - 4 * count bytes. The first byte is seed * 4 + 67, and each
            // later byte is the previous value minus the next table entry, with reading starting
            // at start + 5.
            val bytes = lookupBytes
            val scaled = count * 4
            var value = seed * 4 + 67
            var position = start + 4
            // The loop stops when index reaches -4 * count, which is the last slot of this array.
            // With count 0 it writes exactly one byte.
            val out = ByteArray(1 - scaled)
            val last = 0 - scaled
            var index: Int
            if (bytes == null) {
                index = 0
                value += -last
            } else {
                index = 0
            }
            while (true) {
                position++
                out[index] = value.toByte()
                if (index == last) {
                    // ISO-8859-1 maps every byte to exactly one char, so the name has as many
                    // chars as bytes were written.
                    return String(out, Charsets.ISO_8859_1)
                }
                index++
                value += -bytes[position]
            }
        }

        // Builds the name of a reflectively loaded routine from blockLookupBytes.
        private fun blockLookupName(start: Short, offset: Int, seed: Short): String {
            // The name is seed * 4 + 1 bytes long. The first byte is start * 3 + 118, and each
            // later byte subtracts the table entry at the next position, beginning at 4 - offset *
            // 3.
            val size = seed * 4 + 1
            val bytes = blockLookupBytes
            var value = start * 3 + 118
            var position = 3 - offset * 3
            val out = ByteArray(size)
            var index: Int
            if (bytes == null) {
                value = -value + size
                index = 0
            } else {
                index = 0
            }
            while (true) {
                // Writes the byte before checking the length, so the final value is stored and the
                // table entry after it is never read.
                out[index] = value.toByte()
                index++
                position++
                if (index == size) {
                    // Returns once size bytes are filled, decoded one char per byte.
                    return String(out, Charsets.ISO_8859_1)
                }
                value = -bytes[position] + value
            }
        }
    }
}
