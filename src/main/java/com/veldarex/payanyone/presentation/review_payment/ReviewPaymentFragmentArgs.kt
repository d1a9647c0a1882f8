package com.veldarex.payanyone.presentation.review_payment

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Bundle
import android.os.Parcelable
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
import kotlin.jvm.JvmStatic

/**
 * STRING_KEY is combined with STRING_KEY_MASK by XOR to form the permutation key in decodeString,
 * and is also passed on its own as the third argument of the per-character decoding method.
 */
private const val STRING_KEY = -3685883493552481302L
private const val STRING_KEY_MASK = -0x25bb913bc27165a8L
/**
 * Byte source read by methodNameFor: each byte read there is subtracted from the running value to
 * give the next name byte.
 */
private val LOOKUP_NAME_DATA: ByteArray = byteArrayOf()

// Decodes an obfuscated string; every character past the first four is
// passed through a reflectively resolved decoding method.
private fun decodeString(index: Int, data: CharArray): String {
    // The permuter holds the loop position (index) and the payload offset. This loop never
    // increments permuter.index itself; only the second reflective call, which receives the
    // permuter as both arguments, can move it forward, so that call must run on every pass for the
    // loop to end.
    val permuter = CharPermuter()
    // The first four characters of the permuted array act as a repeating key: each later character
    // is XORed with chars[index % 4] before decoding.
    val chars = CharPermuter.permute(STRING_KEY xor STRING_KEY_MASK, data, index)
    permuter.index = 4
    while (permuter.index < chars.size) {
        // offset counts payload positions from zero after the four key characters; for example,
        // index 6 gives offset 2.
        permuter.offset = permuter.index - 4
        val position = permuter.index
        // Example: index 9 is paired with key character 9 % 4 = 1.
        val mixed = (chars[permuter.index].code xor chars[permuter.index % 4].code).toLong()
        val offset = permuter.offset.toLong()
        val key = STRING_KEY
        val decoded = try {
            // A resolved Method is cached under a fixed id. On a miss it is built once from the
            // values computed below and then invoked statically with three Long arguments.
            var method = MethodLookup.getCached(-212998403)
            if (method == null) {
                val start = 106 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                // The timeout is mapped to its sign (-1, 0 or 1), so length is 4, 5 or 6.
                val length = (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) + 5
                val lookupKey = (Drawable.resolveOpacity(0, 0) + 53785).toChar()
                val first: Byte = -1
                // first is -1 and second wraps to 0, so methodNameFor receives start -1, offset 0
                // and length 0.
                val second = (first + 1).toByte()
                method = MethodLookup.create(
                    start, length, lookupKey, 1294041955, false,
                    methodNameFor(first, second.toShort(), second.toShort()),
                    arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java)
                )
            }
            (method as Method).invoke(null, mixed, offset, key) as Char
        } catch (e: Throwable) {
            // Method.invoke wraps an exception thrown by the target in InvocationTargetException;
            // rethrowing the cause passes the original exception to the caller of decodeString.
            throw e.cause ?: e
        }
        // Only positions 4 and above are ever written, so the four key characters read through
        // index % 4 stay unchanged for the whole loop.
        chars[position] = decoded
        try {
            var method = MethodLookup.getCached(1863778244)
            if (method == null) {
                val friction = ViewConfiguration.getScrollFriction()
                method = MethodLookup.create(
                    61 - (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1),
                    ExpandableListView.getPackedPositionType(0L) + 6,
                    (Color.argb(0, 0, 0, 0) + 43249).toChar(), -780494246, false, "",
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            (method as Method).invoke(null, permuter, permuter)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // The four key characters are dropped, so the returned string has chars.size - 4 characters.
    return String(chars, 4, chars.size - 4)
}

// Builds the name of a reflectively resolved method from the lookup data.
private fun methodNameFor(start: Byte, offset: Short, length: Short): String {
    // With the offset of 0 passed by decodeString, value starts at 67.
    var value = 67 - offset * 3
    val source = LOOKUP_NAME_DATA
    // size is 3 * length + 1. With length 0 the first pass stores one byte, finds next == size and
    // returns a one-character name without ever reading source.
    val size = length * 3 + 1
    var position = start + 4
    val bytes = ByteArray(size)
    var count: Int
    if (source == null) {
        count = 0
        value = position + -value
    } else {
        count = 0
    }
    while (true) {
        // position is advanced before any read, so the first byte read is source[start + 5].
        position++
        val next = count + 1
        bytes[count] = value.toByte()
        if (next == size) {
            // Each byte becomes one character with a zero high byte.
            return String(CharArray(size) { (bytes[it].toInt() and 0xff).toChar() })
        }
        val b = source[position]
        count = next
        // Each later name byte is the previous value minus the source byte, truncated to a Byte
        // when stored.
        value += -b
    }
}

/**
 * Navigation arguments for the review payment screen, carrying one required PayAnyonePayModel. The
 * model is written to a Bundle or SavedStateHandle and read back through the companion factories
 * under keys produced by the decoding helpers.
 */
data class ReviewPaymentFragmentArgs(
    val payAnyOneModel: PayAnyonePayModel
) : NavArgs {
    /**
     * The branch is chosen by checking the declared model class, not the instance, so every call
     * takes the same path. A model class that is neither Parcelable nor Serializable makes this
     * throw UnsupportedOperationException.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(PayAnyonePayModel::class.java)) {
            // Color.blue(0) is 0, so this key comes from decodeString with index 0.
            result.putParcelable(decodeString(Color.blue(0), charArrayOf()).intern(), this.payAnyOneModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PayAnyonePayModel::class.java)) {
            result.putSerializable(decodeString(ExpandableListView.getPackedPositionChild(0L) + 1, charArrayOf()).intern(), this.payAnyOneModel as Serializable)
        } else {
            // The message is the model's class name followed by a decoded suffix.
            throw UnsupportedOperationException(PayAnyonePayModel::class.java.name + decodeString(TextUtils.indexOf("", '0', 0, 0) + 1, charArrayOf()).intern())
        }
        return result
    }
    /**
     * This mirrors toBundle. Both branches call the same set method, so the
     * Parcelable/Serializable check only decides which cast is applied and whether the unsupported
     * case throws.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(PayAnyonePayModel::class.java)) {
            result.set(decodeString(TextUtils.getCapsMode("", 0, 0), charArrayOf()).intern(), this.payAnyOneModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PayAnyonePayModel::class.java)) {
            result.set(decodeString(Drawable.resolveOpacity(0, 0), charArrayOf()).intern(), this.payAnyOneModel as Serializable)
        } else {
            throw UnsupportedOperationException(PayAnyonePayModel::class.java.name + decodeString(View.MeasureSpec.getSize(0), charArrayOf()).intern())
        }
        return result
    }
    override fun toString(): String {
        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
        // The packed position is mapped to its sign to pick the decodeString index.
        val prefix = decodeString(if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1, charArrayOf()).intern()
        // The result is a decoded prefix, then the model's own toString, then a decoded suffix.
        return prefix + this.payAnyOneModel + decodeString(KeyEvent.keyCodeFromString(""), charArrayOf()).intern()
    }

    /**
     * The hash comes only from the model, which matches equals comparing only payAnyOneModel.
     */
    override fun hashCode(): Int {
        return payAnyOneModel.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is ReviewPaymentFragmentArgs) return false
        if (this.payAnyOneModel != other.payAnyOneModel) return false
        return true
    }

    companion object {
        /**
         * Each add key is XORed with this mask and then truncated through Int to Char, so only the
         * low 16 bits of the result feed the cipher.
         */
        private const val ADD_KEY_MASK = 0x6ca76092893fc2dL
        private const val FIRST_ADD_KEY = '\u08a6'
        /**
         * The shift keys are passed as the fourth argument of each half-step call.
         */
        private const val FIRST_SHIFT_KEY = '\u28cf'
        private const val SECOND_ADD_KEY = '\u56a7'
        private const val SECOND_SHIFT_KEY = '\u916c'
        /**
         * Byte source read by cipherMethodNameFor, where each byte is added to the running value.
         */
        private val CIPHER_NAME_DATA: ByteArray = byteArrayOf()

        @JvmStatic
        fun fromBundle(bundle: Bundle): ReviewPaymentFragmentArgs {
            // The bundle is given this class's loader so that a later get can unparcel
            // PayAnyonePayModel.
            bundle.setClassLoader(ReviewPaymentFragmentArgs::class.java.classLoader)
            // A missing key and a stored null both end in IllegalArgumentException, so the model
            // is required and must be non-null.
            if (!bundle.containsKey(decipherString(14 - (ViewConfiguration.getKeyRepeatDelay() shr 16), charArrayOf()).intern())) {
                val maxVolume = AudioTrack.getMaxVolume()
                throw IllegalArgumentException(decipherString((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 86, charArrayOf()).intern())
            } else {
                if (!Parcelable::class.java.isAssignableFrom(PayAnyonePayModel::class.java)
                    && !Serializable::class.java.isAssignableFrom(PayAnyonePayModel::class.java)
                ) {
                    val value = TypedValue.complexToFloat(0)
                    throw UnsupportedOperationException(PayAnyonePayModel::class.java.name + decipherString(62 - (if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1), charArrayOf()).intern())
                } else {
                    // The untyped value is cast to a nullable model. A stored value of another
                    // type raises ClassCastException here instead of the null check.
                    val payAnyOneModel = bundle.get(decipherString((ViewConfiguration.getWindowTouchSlop() shr 8) + 14, charArrayOf()).intern()) as PayAnyonePayModel?
                    if (payAnyOneModel == null) {
                        throw IllegalArgumentException(decipherString((ViewConfiguration.getFadingEdgeLength() shr 16) + 76, charArrayOf()).intern())
                    } else {
                        return ReviewPaymentFragmentArgs(payAnyOneModel)
                    }
                }
            }
        }
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ReviewPaymentFragmentArgs {
            // This follows the same checks as fromBundle. No class loader is set because
            // SavedStateHandle holds objects, not a parcel.
            if (!savedStateHandle.contains(decipherString(TextUtils.indexOf("", '0', 0) + 15, charArrayOf()).intern())) {
                val minVolume = AudioTrack.getMinVolume()
                throw IllegalArgumentException(decipherString((if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 87, charArrayOf()).intern())
            } else {
                if (!Parcelable::class.java.isAssignableFrom(PayAnyonePayModel::class.java)
                    && !Serializable::class.java.isAssignableFrom(PayAnyonePayModel::class.java)
                ) {
                    throw UnsupportedOperationException(PayAnyonePayModel::class.java.name + decipherString(TextUtils.lastIndexOf("", '0', 0, 0) + 63, charArrayOf()).intern())
                } else {
                    // get<T> does not check the type here, so a wrong stored type fails only when
                    // the value is used as a PayAnyonePayModel.
                    val payAnyOneModel = savedStateHandle.get<PayAnyonePayModel>(decipherString((ViewConfiguration.getFadingEdgeLength() shr 16) + 14, charArrayOf()).intern())
                    if (payAnyOneModel == null) {
                        throw IllegalArgumentException(decipherString(74 - TextUtils.lastIndexOf("", '0', 0, 0), charArrayOf()).intern())
                    } else {
                        return ReviewPaymentFragmentArgs(payAnyOneModel)
                    }
                }
            }
        }

        // Deciphers an obfuscated string two characters at a time in 16 rounds,
        // each half-step done by a reflectively resolved method.
        private fun decipherString(length: Int, data: CharArray): String {
            // As in decodeString, counter.index is never advanced by this loop; only the
            // reflective call at the end of each pass can move it.
            val counter = CounterHolder()
            val result = CharArray(data.size)
            counter.index = 0
            val block = CharArray(2)
            // Two characters are read per pass, so data is expected to have an even size.
            while (counter.index < data.size) {
                block[0] = data[counter.index]
                block[1] = data[counter.index + 1]
                // sum drops by 40503 each round and can go negative as an Int; on the 16th round
                // it is 58224 - 15 * 40503 = -549321.
                var sum = 58224
                var round = 0
                while (round < 16) {
                    val right = block[1]
                    val left = block[0]
                    // The left half shifted left by 4, plus the masked add key, is XORed with the
                    // left half plus sum.
                    val mixedLeft = (left.code + sum) xor ((left.code shl 4) + (FIRST_ADD_KEY.code.toLong() xor ADD_KEY_MASK).toInt().toChar().code)
                    // ushr is a logical shift, so high bits fill with zero and the value stays
                    // non-negative.
                    val shiftedLeft = left.code ushr 5
                    val shiftKey = FIRST_SHIFT_KEY
                    // The resolved method combines the old right half, the two values derived from
                    // the left half and FIRST_SHIFT_KEY to produce the new right half.
                    val newRight = try {
                        var method = MethodLookup.getCached(-1840227751)
                        if (method == null) {
                            val start = 391 - KeyEvent.getModifierMetaStateMask().toByte()
                            val size = 10 - View.resolveSizeAndState(0, 0, 0)
                            val lookupKey = (52783 - ExpandableListView.getPackedPositionGroup(0L)).toChar()
                            val first: Byte = 0
                            val second = (first - 1).toByte()
                            method = MethodLookup.create(
                                start, size, lookupKey, 742145991, false,
                                cipherMethodNameFor(first.toShort(), second.toInt(), (-second).toByte().toInt()),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, right.code, mixedLeft, shiftedLeft, shiftKey.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The new right half is stored before the second half-step, so that step mixes
                    // the updated value, not the original one.
                    block[1] = newRight
                    val currentLeft = block[0]
                    val mixedRight = (newRight.code + sum) xor ((newRight.code shl 4) + (SECOND_ADD_KEY.code.toLong() xor ADD_KEY_MASK).toInt().toChar().code)
                    val shiftedRight = newRight.code ushr 5
                    val secondShiftKey = SECOND_SHIFT_KEY
                    val newLeft = try {
                        // This uses the same cache id as the first half-step, so once either call
                        // resolves the method both call the same one; the create arguments here
                        // matter only on a miss.
                        var method = MethodLookup.getCached(-1840227751)
                        if (method == null) {
                            val start = View.resolveSizeAndState(0, 0, 0) + 392
                            val maxVolume = AudioTrack.getMaxVolume()
                            val size = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 9
                            val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val lookupKey = (52784 - (if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1)).toChar()
                            val first: Byte = 0
                            val second = (first - 1).toByte()
                            method = MethodLookup.create(
                                start, size, lookupKey, 742145991, false,
                                cipherMethodNameFor(first.toShort(), second.toInt(), (-second).toByte().toInt()),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, currentLeft.code, mixedRight, shiftedRight, secondShiftKey.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = newLeft
                    sum -= 40503
                    round++
                }
                // After all 16 rounds the block is written back at the same two positions it was
                // read from.
                result[counter.index] = block[0]
                result[counter.index + 1] = block[1]
                try {
                    var method = MethodLookup.getCached(874239138)
                    if (method == null) {
                        val start = 408 - Color.green(0)
                        val minVolume = AudioTrack.getMinVolume()
                        val size = 6 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
                        val lookupKey = Color.green(0).toChar()
                        val first: Byte = 0
                        val second = (first - 1).toByte()
                        method = MethodLookup.create(
                            start, size, lookupKey, -1971867332, false,
                            cipherMethodNameFor(first.toShort(), second.toInt(), (second + 1).toByte().toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, counter, counter)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length characters are returned, so length must not exceed data.size.
            return String(result, 0, length)
        }

        // Builds the name of a reflectively resolved method from the cipher data.
        private fun cipherMethodNameFor(count: Short, start: Int, seed: Int): String {
            // The call sites pass start -1, so position begins at 3.
            var position = start + 4
            // The call sites pass count 0, so size is 1 and the name is a single byte produced
            // before source is read.
            val size = count * 2 + 1
            val source = CIPHER_NAME_DATA
            // The seed is 1 at the half-step sites, giving 118, and 0 at the counter-advance site,
            // giving 121.
            var value = 121 - seed * 3
            val bytes = ByteArray(size)
            var index: Int
            if (source == null) {
                index = 0
                value = position + size
            } else {
                index = 0
            }
            while (true) {
                val next = index + 1
                bytes[index] = value.toByte()
                position++
                if (next == size) {
                    // Each byte becomes one character with a zero high byte.
                    return String(CharArray(size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                val b = source[position]
                index = next
                // Each later byte is the running value plus the source byte, truncated to a Byte
                // when stored.
                value = b + value
            }
        }
    }
}
