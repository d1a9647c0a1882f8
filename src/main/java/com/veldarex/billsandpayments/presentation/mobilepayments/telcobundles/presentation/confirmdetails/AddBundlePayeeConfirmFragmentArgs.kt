/*
 * Carries one BundlesGenericModel value as a navigation argument, writing it into a Bundle or
 * SavedStateHandle and reading it back through the companion factories. Writers and readers pick
 * Parcelable or Serializable storage by checking the model class at runtime, and throw
 * UnsupportedOperationException when it is neither. Every key and message string is produced at
 * runtime by decodeChars or decodeBlocks, which run each value through methods fetched from
 * MethodLoader by numeric id and invoked reflectively. A round trip works only if the key decoded
 * by the writer equals the key decoded by the matching reader.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.presentation.confirmdetails

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Bundle
import android.os.Parcelable
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.data.models.BundlesGenericModel

import java.io.Serializable
import java.lang.reflect.Method

import guard.BlockState
import guard.CharShiftState
import guard.MethodLoader

/**
 * As a data class, equals, hashCode and copy depend on bundlePayment alone; toString is overridden
 * below.
 */
data class AddBundlePayeeConfirmFragmentArgs(
    val bundlePayment: BundlesGenericModel
) : NavArgs {

    /**
     * Builds a fresh Bundle holding only the model, stored under a decoded key in whichever form
     * the model class supports.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a model class implementing both interfaces is always
        // stored with putParcelable.
        if (Parcelable::class.java.isAssignableFrom(BundlesGenericModel::class.java)) {
            val complexToFloat = TypedValue.complexToFloat(0)
            // intern() returns the pooled copy of the decoded key; Bundle compares keys with
            // equals, so lookups do not depend on that.
            result.putParcelable(
                decodeChars(
                    269 - (Process.myPid() shr 22),
                    charArrayOf(),
                    62 - AndroidCharacter.getMirror('0').code,
                    (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 9,
                    false
                ).intern(),
                this.bundlePayment as Parcelable
            )
        } else if (Serializable::class.java.isAssignableFrom(BundlesGenericModel::class.java)) {
            // Reached only when the class is Serializable but not Parcelable.
            result.putSerializable(
                decodeChars(
                    269 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                    charArrayOf(),
                    (KeyEvent.getMaxKeyCode() shr 16) + 14,
                    Color.alpha(0) + 9,
                    false
                ).intern(),
                this.bundlePayment as Serializable
            )
        } else {
            // The message is the model's class name followed by a decoded suffix.
            throw UnsupportedOperationException(
                BundlesGenericModel::class.java.name + decodeChars(
                    255 - (ViewConfiguration.getLongPressTimeout() shr 16),
                    charArrayOf(),
                    View.MeasureSpec.getMode(0) + 62,
                    20 - SystemClock.currentThreadTimeMillis().compareTo(-1L),
                    false
                ).intern()
            )
        }
        return result
    }

    /**
     * Mirrors toBundle for a SavedStateHandle, with the same Parcelable-first order and the same
     * exception when neither interface applies.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(BundlesGenericModel::class.java)) {
            // SavedStateHandle.set takes Any?, so the cast only fixes which form is stored and
            // must match what fromSavedStateHandle expects under the same key.
            result.set(
                decodeChars(
                    269 - (ViewConfiguration.getLongPressTimeout() shr 16),
                    charArrayOf(),
                    ExpandableListView.getPackedPositionChild(0L) + 15,
                    9 - KeyEvent.getDeadChar(0, 0),
                    false
                ).intern(),
                this.bundlePayment as Parcelable
            )
        } else if (Serializable::class.java.isAssignableFrom(BundlesGenericModel::class.java)) {
            val minVolume = AudioTrack.getMinVolume()
            result.set(
                decodeChars(
                    (KeyEvent.getMaxKeyCode() shr 16) + 269,
                    charArrayOf(),
                    (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 14,
                    9 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                    false
                ).intern(),
                this.bundlePayment as Serializable
            )
        } else {
            val length = PointF.length(0.0f, 0.0f)
            throw UnsupportedOperationException(
                BundlesGenericModel::class.java.name + decodeChars(
                    254 - TextUtils.lastIndexOf("", '0'),
                    charArrayOf(),
                    (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 62,
                    19 - (Process.myTid() shr 22),
                    false
                ).intern()
            )
        }
        return result
    }

    /**
     * Renders as a decoded prefix, the model's own string form and a decoded suffix; both decodes
     * pass reverse = true.
     */
    override fun toString(): String {
        val bundlePayment = this.bundlePayment
        val prefix = decodeChars(
            (ViewConfiguration.getPressedStateDuration() shr 16) + 262,
            charArrayOf(),
            48 - TextUtils.getOffsetBefore("", 0),
            30 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
            true
        ).intern()
        // StringBuilder.append(Object) goes through String.valueOf, so a null-safe call to the
        // model's toString supplies the middle part.
        val builder = StringBuilder(prefix).append(bundlePayment)
        val minVolume = AudioTrack.getMinVolume()
        // This decode passes a one-element char array, so the suffix is built from that single
        // character after the offset is added.
        return builder.append(
            decodeChars(
                (Process.myPid() shr 22) + 204,
                charArrayOf('\u0000'),
                View.getDefaultSize(0, 0) + 1,
                (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 1,
                true
            ).intern()
        ).toString()
    }

    companion object {
        /**
         * Passed as the second argument, together with each shifted character, to the method that
         * finishes decoding it.
         */
        private const val CHAR_KEY = -1215772536
        /**
         * Source bytes that charMethodName walks to build a method name; it reads them only when
         * the name is longer than one byte.
         */
        private val charNameBytes = byteArrayOf()
        /**
         * Source bytes that blockMethodName walks in the same way for the block decoder.
         */
        private val blockNameBytes = byteArrayOf()
        /**
         * Keys that decodeBlocks runs through a loaded method to form its round keys; the block
         * loop indexes entries 0 through 17.
         */
        private val cipherKeys = intArrayOf()

        /**
         * Rebuilds the arguments from a Bundle, failing with IllegalArgumentException when the key
         * is missing or holds null.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddBundlePayeeConfirmFragmentArgs {
            // Setting the class loader before any read lets the Bundle unmarshal app-defined
            // Parcelable classes.
            bundle.classLoader = AddBundlePayeeConfirmFragmentArgs::class.java.classLoader
            // require throws IllegalArgumentException with the decoded message when the key is
            // absent, before any type check runs.
            require(bundle.containsKey(decodeBlocks((ViewConfiguration.getDoubleTapTimeout() shr 16) + 14, intArrayOf()).intern())) {
                decodeBlocks(KeyEvent.normalizeMetaState(0) + 87, intArrayOf()).intern()
            }
            // The type check comes after the key check, so a missing key is reported first even
            // when the class supports neither form.
            if (!Parcelable::class.java.isAssignableFrom(BundlesGenericModel::class.java) && !Serializable::class.java.isAssignableFrom(
                    BundlesGenericModel::class.java
                )
            ) {
                throw UnsupportedOperationException(
                    BundlesGenericModel::class.java.name + decodeBlocks((ViewConfiguration.getFadingEdgeLength() shr 16) + 62, intArrayOf()).intern()
                )
            }
            // bundle.get returns whatever is stored; a value of another type makes this cast throw
            // ClassCastException, while null passes through to the check below.
            val bundlePayment = bundle.get(decodeBlocks(View.getDefaultSize(0, 0) + 14, intArrayOf()).intern()) as BundlesGenericModel?
            if (bundlePayment == null) {
                // Covers a key that is present but mapped to null.
                throw IllegalArgumentException(decodeBlocks(76 - Gravity.getAbsoluteGravity(0, 0), intArrayOf()).intern())
            }
            return AddBundlePayeeConfirmFragmentArgs(bundlePayment)
        }

        /**
         * Same steps as fromBundle for a SavedStateHandle, without the class-loader step and using
         * an explicit throw instead of require.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AddBundlePayeeConfirmFragmentArgs {
            if (!savedStateHandle.contains(decodeBlocks(14 - (ViewConfiguration.getTapTimeout() shr 16), intArrayOf()).intern())) {
                throw IllegalArgumentException(decodeBlocks(Color.rgb(0, 0, 0) + 16777303, intArrayOf()).intern())
            }
            if (!Parcelable::class.java.isAssignableFrom(BundlesGenericModel::class.java) && !Serializable::class.java.isAssignableFrom(
                    BundlesGenericModel::class.java
                )
            ) {
                throw UnsupportedOperationException(
                    BundlesGenericModel::class.java.name + decodeBlocks((ViewConfiguration.getLongPressTimeout() shr 16) + 62, intArrayOf()).intern()
                )
            }
            // get<Any> skips the handle's type check, so this cast is the only guard on the stored
            // value's type.
            val bundlePayment = savedStateHandle.get<Any>(decodeBlocks(14 - View.combineMeasuredStates(0, 0), intArrayOf()).intern()) as BundlesGenericModel?
            if (bundlePayment == null) {
                throw IllegalArgumentException(decodeBlocks(75 - Color.green(0), intArrayOf()).intern())
            }
            return AddBundlePayeeConfirmFragmentArgs(bundlePayment)
        }

        // Decodes a string stored as shifted characters, then optionally rotates and reverses it
        private fun decodeChars(offset: Int, chars: CharArray, length: Int, rotation: Int, reverse: Boolean): String {
            // The state object carries the index, current character and rotation, and is handed to
            // the loaded methods, which can change it.
            val state = CharShiftState()
            var result = CharArray(length)
            state.index = 0
            while (state.index < length) {
                state.current = chars[state.index]
                // Adds offset to the character code and truncates to 16 bits, e.g. offset 10 on
                // code 65 gives 75.
                result[state.index] = (offset + state.current.code).toChar()
                val position = state.index
                val shifted = result[position]
                val decoded: Char
                try {
                    val args = arrayOf<Any?>(shifted.code, CHAR_KEY)
                    // Looks up a Method already resolved for this id, and only calls
                    // MethodLoader.load when nothing is cached.
                    var method = MethodLoader.cached(590080652)
                    if (method == null) {
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        method = MethodLoader.load(
                            448 - TextUtils.indexOf("", "", 0),
                            elapsedRealtimeNanos.compareTo(0L) + 5,
                            (59490 - TextUtils.indexOf("", '0', 0)).toChar(),
                            -1656254702,
                            false,
                            charMethodName(0, 0, 1),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        )
                    }
                    // invoke with a null receiver requires a static method; its boxed result is
                    // cast to Char and replaces the shifted character.
                    decoded = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps the callee's exceptions in InvocationTargetException, so
                    // rethrowing the cause surfaces the callee's own exception.
                    throw e.cause ?: e
                }
                result[position] = decoded
                // Advances the state to the next character
                try {
                    // Nothing else in this loop changes state.index, so the loop ends only if this
                    // call advances it.
                    val args = arrayOf<Any?>(state, state)
                    var method = MethodLoader.cached(-490233314)
                    if (method == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        method = MethodLoader.load(
                            TextUtils.indexOf("", "", 0, 0) + 508,
                            zoomControlsTimeout.compareTo(0L) + 2,
                            (View.MeasureSpec.getMode(0) + 22441).toChar(),
                            1554761600,
                            false,
                            charMethodName(0, 0, 0),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by rotation places: length 5 with rotation 2 turns abcde into cdeab,
            // because copy[0..1] land at the end and copy[2..4] at the front; a rotation above
            // length would make arraycopy throw.
            if (rotation > 0) {
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, result, 0, length - state.rotation)
            }
            // Fills reversed from the back of result; the index again moves only through the
            // loaded method.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = result[length - state.index - 1]
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method = MethodLoader.cached(-490233314)
                        if (method == null) {
                            val uptimeMillis = SystemClock.uptimeMillis()
                            method = MethodLoader.load(
                                Color.alpha(0) + 508,
                                4 - uptimeMillis.compareTo(0L),
                                (TextUtils.lastIndexOf("", '0', 0) + 22442).toChar(),
                                1554761600,
                                false,
                                charMethodName(0, 0, 0),
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Replaces result so the returned string is the reversed one.
                result = reversed
            }
            return String(result)
        }

        // Decodes a string stored as 32-bit blocks with a 16-round block cipher
        private fun decodeBlocks(length: Int, blocks: IntArray): String {
            // Decodes int pairs with a 16-round Feistel loop and returns the first length
            // characters.
            val state = BlockState()
            val block = CharArray(4)
            val result = CharArray(blocks.size * 2)
            // Every cipher key is passed through the same loaded method; this first pass only
            // supplies the count used to size roundKeys.
            val firstKeys = cipherKeys
            val firstPass = IntArray(firstKeys.size)
            for (i in firstKeys.indices) {
                val key = firstKeys[i]
                val transformed: Int
                try {
                    val args = arrayOf<Any?>(key)
                    var method = MethodLoader.cached(-642622809)
                    if (method == null) {
                        method = MethodLoader.load(
                            ExpandableListView.getPackedPositionType(0L) + 511,
                            View.MeasureSpec.getMode(0) + 3,
                            ((Process.myTid() shr 22) + 37198).toChar(),
                            1742618425,
                            false,
                            blockMethodName(0, 0, 0),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                        )
                    }
                    transformed = (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                firstPass[i] = transformed
            }
            val keyCount = firstPass.size
            val roundKeys = IntArray(keyCount)
            // A second pass over the same keys produces the values actually copied into roundKeys.
            val secondKeys = cipherKeys
            val secondPass = IntArray(secondKeys.size)
            for (i in secondKeys.indices) {
                val key = secondKeys[i]
                val transformed: Int
                try {
                    val args = arrayOf<Any?>(key)
                    var method = MethodLoader.cached(-642622809)
                    if (method == null) {
                        method = MethodLoader.load(
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 511,
                            3 - TextUtils.indexOf("", ""),
                            (37197 - ImageFormat.getBitsPerPixel(0)).toChar(),
                            1742618425,
                            false,
                            blockMethodName(0, 0, 0),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                        )
                    }
                    transformed = (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                secondPass[i] = transformed
            }
            System.arraycopy(secondPass, 0, roundKeys, 0, keyCount)
            state.index = 0
            // Each iteration reads blocks[index] and blocks[index+1] and writes result[index*2] to
            // result[index*2+3], so the advance call must move index by two for blocks and output
            // to line up.
            while (state.index < blocks.size) {
                // Splits each int into high and low 16-bit halves, e.g. 0x12345678 gives 0x1234
                // and 0x5678.
                block[0] = (blocks[state.index] shr 16).toChar()
                block[1] = blocks[state.index].toChar()
                block[2] = (blocks[state.index + 1] shr 16).toChar()
                block[3] = blocks[state.index + 1].toChar()
                // Recombining the halves gives back the original int, e.g. 0x12340000 + 0x5678 =
                // 0x12345678.
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // swapKeys runs on the same array before and after each block, so every block
                // starts from the key order left by the previous one.
                BlockState.swapKeys(roundKeys)
                // Each round mixes the left half with one round key, lets the loaded method
                // compute a value from it and the state, then moves right to left and that value
                // to right.
                for (round in 0 until 16) {
                    state.left = state.left xor roundKeys[round]
                    val mixed = BlockState.round(state.left)
                    val next: Int
                    try {
                        val args = arrayOf<Any?>(state, mixed, state, state)
                        var method = MethodLoader.cached(1115630962)
                        if (method == null) {
                            method = MethodLoader.load(
                                535 - View.resolveSize(0, 0),
                                3 - KeyEvent.getDeadChar(0, 0),
                                (TextUtils.indexOf("", '0', 0) + 1).toChar(),
                                -65845012,
                                false,
                                blockMethodName(0, 0, 1),
                                arrayOf<Class<*>?>(Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                            )
                        }
                        next = (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = next
                }
                // Undoes the last round's swap, then mixes in round keys 16 and 17, so roundKeys
                // needs at least 18 entries.
                val left = state.left
                state.left = state.right
                state.right = left
                state.right = state.right xor roundKeys[16]
                state.left = state.left xor roundKeys[17]
                // ushr and toChar cut each half back into two 16-bit characters in the order they
                // were read.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                BlockState.swapKeys(roundKeys)
                result[state.index * 2] = block[0]
                result[state.index * 2 + 1] = block[1]
                result[state.index * 2 + 2] = block[2]
                result[state.index * 2 + 3] = block[3]
                // Advances the state to the next block
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = MethodLoader.cached(-286704317)
                    if (method == null) {
                        method = MethodLoader.load(
                            (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 24,
                            6 - TextUtils.indexOf("", "", 0),
                            (10249 - ((Process.getThreadPriority(0) + 20) shr 6)).toChar(),
                            1350916317,
                            false,
                            "",
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Four characters come from every int pair, so length cuts off the padding of the last
            // block; a length above blocks.size * 2 would throw.
            return String(result, 0, length)
        }

        // Builds the name of a runtime-loaded method for the character decoder
        private fun charMethodName(seed: Int, start: Int, base: Int): String {
            // Writes base + 98 as the first byte, then adds each next source byte to a running
            // value; with seed 0 the size is 1, so it returns before reading the source.
            var value = base + 98
            var position = start * 3 + 4
            val size = seed * 4 + 1
            val source = charNameBytes
            val bytes = ByteArray(size)
            var index = 0
            while (true) {
                val next = index + 1
                bytes[index] = value.toByte()
                if (next == size) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                val b = source[position]
                position++
                value += b
                index = next
            }
        }

        // Builds the name of a runtime-loaded method for the block decoder
        private fun blockMethodName(start: Int, seed: Int, base: Int): String {
            // Works like charMethodName but starts at base + 100 and produces seed * 3 + 1 bytes,
            // so seed 0 again yields one byte and reads no source.
            val source = blockNameBytes
            var position = 4 - start * 3
            val last = seed * 3
            var value = base + 100
            val bytes = ByteArray(last + 1)
            var index = 0
            while (true) {
                // The byte is stored before the end check, so the last value is written even
                // though its successor is never computed.
                bytes[index] = value.toByte()
                if (index == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                index++
                val b = source[position]
                position++
                value = b + value
            }
        }
    }
}
