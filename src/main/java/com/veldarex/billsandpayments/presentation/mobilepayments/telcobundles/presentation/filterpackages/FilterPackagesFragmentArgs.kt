/*
 * Holds the filter-packages screen's one navigation argument, a BundlesGenericModel, and converts
 * it to and from a Bundle or a SavedStateHandle. Each converter checks at runtime which interface
 * the model class implements, tries Parcelable before Serializable, and throws
 * UnsupportedOperationException when the model implements neither. Key names and error texts are
 * computed at call time rather than written as literals. The instance side uses decode and the
 * companion side uses decodeKey, and each writes its string into a one-element array that the
 * caller casts and interns. Both decoders reach helper methods through MethodLookup, which they
 * check by integer id before resolving by reflection.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.presentation.filterpackages

import android.graphics.Color
import android.media.AudioTrack
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import app.reflect.CharIntHolder
import app.reflect.IntArrayUtils
import reflect.MethodLookup
import com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.data.models.BundlesGenericModel
import java.io.Serializable
import java.lang.reflect.Method
import kotlin.jvm.JvmStatic

/**
 * As a data class, equality, hashing and copy depend only on bundlePayment, while toString is
 * overridden below to wrap the model between two computed strings.
 */
data class FilterPackagesFragmentArgs(
    val bundlePayment: BundlesGenericModel
) : NavArgs {
    /**
     * Stores bundlePayment under a computed key. Because the Parcelable check comes first, a model
     * implementing both interfaces is stored as a Parcelable. The suppression covers the casts of
     * the model to each interface.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(BundlesGenericModel::class.java)) {
            val out = arrayOfNulls<Any>(1)
            // The seed char and shift are built from platform calls plus fixed offsets, and decode
            // leaves the key in out[0], which is read on the next line.
            decode(charArrayOf(), charArrayOf(), ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 59421).toChar(),
                Gravity.getAbsoluteGravity(0, 0), charArrayOf(), out)
            // Interning makes repeated calls share one String instance for the key.
            result.putParcelable((out[0] as String).intern(), this.bundlePayment as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BundlesGenericModel::class.java)) {
            // The three-way comparison turns the minimum volume into 1, 0 or -1, and that sign
            // becomes decode's shift argument.
            val minVolume = AudioTrack.getMinVolume()
            val out = arrayOfNulls<Any>(1)
            decode(charArrayOf(), charArrayOf(), ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 59421).toChar(),
                if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1, charArrayOf(), out)
            result.putSerializable((out[0] as String).intern(), this.bundlePayment as Serializable)
        } else {
            val out = arrayOfNulls<Any>(1)
            decode(charArrayOf(), charArrayOf(), (android.os.Process.myTid() shr 22).toChar(),
                KeyEvent.keyCodeFromString(""), charArrayOf(), out)
            // The message is the model's class name with the computed text appended.
            throw UnsupportedOperationException(BundlesGenericModel::class.java.name + (out[0] as String).intern())
        }
        return result
    }
    /**
     * Follows the same steps as toBundle, but writes into a new SavedStateHandle through set, with
     * the same Parcelable-before-Serializable order.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(BundlesGenericModel::class.java)) {
            val out = arrayOfNulls<Any>(1)
            decode(charArrayOf(), charArrayOf(), (Color.rgb(0, 0, 0) + 16836637).toChar(),
                Color.alpha(0), charArrayOf(), out)
            result.set((out[0] as String).intern(), this.bundlePayment as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BundlesGenericModel::class.java)) {
            val complexToFloat = TypedValue.complexToFloat(0)
            val out = arrayOfNulls<Any>(1)
            // The seed subtracts the sign of complexToFloat(0) from the base, so a zero result
            // leaves the base as is and a positive one lowers it by one.
            decode(charArrayOf(), charArrayOf(),
                (59421 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)).toChar(),
                ViewConfiguration.getWindowTouchSlop() shr 8, charArrayOf(), out)
            result.set((out[0] as String).intern(), this.bundlePayment as Serializable)
        } else {
            val out = arrayOfNulls<Any>(1)
            decode(charArrayOf(), charArrayOf(), (-1 - TextUtils.indexOf("", '0')).toChar(),
                ViewConfiguration.getFadingEdgeLength() shr 16, charArrayOf(), out)
            throw UnsupportedOperationException(BundlesGenericModel::class.java.name + (out[0] as String).intern())
        }
        return result
    }
    /**
     * Builds prefix + model + suffix. decode produces one character per element of its key
     * argument, and the suffix call is the only one here that passes a non-empty key.
     */
    override fun toString(): String {
        val prefix = arrayOfNulls<Any>(1)
        decode(charArrayOf(), charArrayOf(), ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 16771).toChar(),
            (ViewConfiguration.getScrollDefaultDelay() shr 16) - 126436761, charArrayOf(), prefix)
        val builder = StringBuilder((prefix[0] as String).intern()).append(bundlePayment)
        val suffix = arrayOfNulls<Any>(1)
        decode(charArrayOf(), charArrayOf('\u4ff5'), (TextUtils.indexOf("", '0', 0, 0) + 44174).toChar(),
            1124904721 - KeyEvent.normalizeMetaState(0), charArrayOf(), suffix)
        return builder.append((suffix[0] as String).intern()).toString()
    }
    companion object {
        /**
         * These three masks are folded into every character that decode emits. Each is first xored
         * with the same long literal, and the int and char masks are narrowed back to their own
         * width before use.
         */
        private const val XOR_LONG = 6116739725791667028L
        private const val XOR_INT = -1873447299
        private const val XOR_CHAR = '\u767d'
        /**
         * DECODE_NAME_BYTES is read by decodeMethodName, KEY_NAME_BYTES by keyMethodName, and
         * KEY_WORDS by decodeKey as its subkey source.
         */
        private val DECODE_NAME_BYTES = byteArrayOf()
        private val KEY_NAME_BYTES = byteArrayOf()
        private val KEY_WORDS = intArrayOf()

        /**
         * Rebuilds the args from a Bundle. The key must be present and its value non-null,
         * otherwise IllegalArgumentException is thrown, and a model that is neither Parcelable nor
         * Serializable gives UnsupportedOperationException.
         */
        @JvmStatic
        fun fromBundle(
            bundle: Bundle
        ): FilterPackagesFragmentArgs {
            // The class loader is set before any lookup so that the Bundle can resolve
            // BundlesGenericModel when it unmarshals the stored value.
            bundle.classLoader = FilterPackagesFragmentArgs::class.java.classLoader
            val scrollFriction = ViewConfiguration.getScrollFriction()
            val keyOut = arrayOfNulls<Any>(1)
            // With a positive scroll friction the sign term is 1, so a length of 14 is requested.
            // decodeKey uses the length only to cut its output.
            decodeKey((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 13, intArrayOf(), keyOut)
            if (bundle.containsKey((keyOut[0] as String).intern())) {
                val bundlePayment: BundlesGenericModel
                if (Parcelable::class.java.isAssignableFrom(BundlesGenericModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(BundlesGenericModel::class.java)) {
                    val valueKey = arrayOfNulls<Any>(1)
                    decodeKey((KeyEvent.getMaxKeyCode() shr 16) + 14, intArrayOf(), valueKey)
                    // Bundle.get returns an untyped value. Under the nullable cast, a null entry
                    // reaches the error branch, while a non-null value of another type throws
                    // ClassCastException.
                    val o0 = bundle.get((valueKey[0] as String).intern()) as BundlesGenericModel?
                    if (o0 != null) {
                        bundlePayment = o0
                    } else {
                        val message = arrayOfNulls<Any>(1)
                        decodeKey(76 - KeyEvent.normalizeMetaState(0), intArrayOf(), message)
                        throw IllegalArgumentException((message[0] as String).intern())
                    }
                } else {
                    val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                    val message = arrayOfNulls<Any>(1)
                    decodeKey((if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) + 61,
                        intArrayOf(), message)
                    throw UnsupportedOperationException(BundlesGenericModel::class.java.name + (message[0] as String).intern())
                }
                return FilterPackagesFragmentArgs(bundlePayment)
            } else {
                val message = arrayOfNulls<Any>(1)
                decodeKey(87 - View.combineMeasuredStates(0, 0), intArrayOf(), message)
                throw IllegalArgumentException((message[0] as String).intern())
            }
        }
        /**
         * Runs the same presence, null and interface checks as fromBundle, but against a
         * SavedStateHandle, and unlike fromBundle it sets no class loader.
         */
        @JvmStatic
        fun fromSavedStateHandle(
            savedStateHandle: SavedStateHandle
        ): FilterPackagesFragmentArgs {
            val keyOut = arrayOfNulls<Any>(1)
            // The result of axisFromString on an empty string shifts the base length, which
            // decodeKey only uses to trim its output.
            decodeKey(13 - MotionEvent.axisFromString(""), intArrayOf(), keyOut)
            if (savedStateHandle.contains((keyOut[0] as String).intern())) {
                val bundlePayment: BundlesGenericModel
                if (Parcelable::class.java.isAssignableFrom(BundlesGenericModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(BundlesGenericModel::class.java)) {
                    val valueKey = arrayOfNulls<Any>(1)
                    decodeKey(Color.green(0) + 14, intArrayOf(), valueKey)
                    // get returns null both for a missing entry and for a stored null, and the
                    // check below rejects both.
                    val value = savedStateHandle.get<BundlesGenericModel>((valueKey[0] as String).intern())
                    if (value == null) {
                        val message = arrayOfNulls<Any>(1)
                        decodeKey(75 - Color.green(0), intArrayOf(), message)
                        throw IllegalArgumentException((message[0] as String).intern())
                    }
                    bundlePayment = value
                } else {
                    val message = arrayOfNulls<Any>(1)
                    decodeKey(62 - View.MeasureSpec.getMode(0), intArrayOf(), message)
                    throw UnsupportedOperationException(BundlesGenericModel::class.java.name + (message[0] as String).intern())
                }
                return FilterPackagesFragmentArgs(bundlePayment)
            } else {
                val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                val message = arrayOfNulls<Any>(1)
                // The sign of getPackedPositionForGroup(0) moves the base of 87 by -1, 0 or 1 to
                // give the message length.
                decodeKey((if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 87,
                    intArrayOf(), message)
                throw IllegalArgumentException((message[0] as String).intern())
            }
        }

        // Block-decrypts the packed words in data into a string of the given length, stored in out[0].
        private fun decodeKey(length: Int, data: IntArray, out: Array<Any?>) {
            // state holds the block index and the left and right halves. It is passed to the
            // reflective helpers, so they can read and change it between steps.
            val state = IntArrayUtils()
            val block = CharArray(4)
            // Each pass unpacks two 32-bit words into four chars, so output holds two chars per
            // word and data must contain an even number of words.
            val output = CharArray(data.size * 2)
            // unwrapped and source are both filled by passing each KEY_WORDS entry through the
            // helper cached under id -642622809.
            val unwrapped = IntArray(KEY_WORDS.size)
            for (i in KEY_WORDS.indices) {
                val word = KEY_WORDS[i]
                unwrapped[i] = try {
                    // MethodLookup.resolve runs only when cached returns null for this id.
                    var method: Any? = MethodLookup.cached(-642622809)
                    if (method == null) {
                        method = MethodLookup.resolve(Color.green(0) + 511, Color.green(0) + 3,
                            (View.MeasureSpec.getSize(0) + 37198).toChar(), 1742618425, false,
                            keyMethodName(0, 0, 0), arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
                    }
                    (method as Method).invoke(null, word) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps anything the helper throws in InvocationTargetException,
                    // and rethrowing the cause surfaces the helper's own exception.
                    throw e.cause ?: e
                }
            }
            val subkeys = IntArray(unwrapped.size)
            val source = IntArray(KEY_WORDS.size)
            for (i in KEY_WORDS.indices) {
                val word = KEY_WORDS[i]
                source[i] = try {
                    var method: Any? = MethodLookup.cached(-642622809)
                    if (method == null) {
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        method = MethodLookup.resolve(TextUtils.indexOf("", '0', 0, 0) + 512, View.resolveSize(0, 0) + 3,
                            ((if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 37199).toChar(),
                            1742618425, false, keyMethodName(0, 0, 0), arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
                    }
                    (method as Method).invoke(null, word) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // subkeys is a separate copy, so the in-place reversals below leave source untouched.
            System.arraycopy(source, 0, subkeys, 0, unwrapped.size)
            state.index = 0
            while (state.index < data.size) {
                block[0] = (data[state.index] shr 16).toChar()
                block[1] = data[state.index].toChar()
                block[2] = (data[state.index + 1] shr 16).toChar()
                block[3] = data[state.index + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // subkeys is reversed before the rounds and reversed again after them, which
                // restores its order, so every block starts from the same subkey order.
                IntArrayUtils.reverse(subkeys)
                // Runs sixteen rounds. Each round keys left with subkeys[round] and mixes it
                // through IntArrayUtils.feistel, the helper derives the new right value from state
                // and the mixed value, and then the halves rotate.
                for (round in 0 until 16) {
                    state.left = state.left xor subkeys[round]
                    val mixed = IntArrayUtils.feistel(state.left)
                    val next = try {
                        var method: Any? = MethodLookup.cached(1115630962)
                        if (method == null) {
                            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                            val packedPositionForGroup1 = ExpandableListView.getPackedPositionForGroup(0)
                            method = MethodLookup.resolve(535 - View.getDefaultSize(0, 0),
                                (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 3,
                                (if (packedPositionForGroup1 < 0L) -1 else if (packedPositionForGroup1 == 0L) 0 else 1).toChar(),
                                -65845012, false, keyMethodName(0, 0, 1),
                                arrayOf<Class<*>?>(Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, state, mixed, state, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = next
                }
                // This swap undoes the last rotation, and the whitening that follows reads
                // subkeys[16] and subkeys[17], so subkeys needs at least 18 entries.
                val swapped = state.left
                state.left = state.right
                state.right = swapped
                state.right = state.right xor subkeys[16]
                state.left = state.left xor subkeys[17]
                // ushr splits each half into its high and low 16-bit chars without carrying the
                // sign bit into the high char.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                IntArrayUtils.reverse(subkeys)
                // state.index counts input words and each word yields two chars, so the write
                // position is twice the index.
                output[state.index * 2] = block[0]
                output[state.index * 2 + 1] = block[1]
                output[state.index * 2 + 2] = block[2]
                output[state.index * 2 + 3] = block[3]
                // Nothing else in this loop changes state.index, so this helper, which receives
                // state twice, must advance it for the loop to end.
                try {
                    var method: Any? = MethodLookup.cached(-286704317)
                    if (method == null) {
                        method = MethodLookup.resolve(24 - ExpandableListView.getPackedPositionType(0L),
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 6,
                            ((android.os.Process.myTid() shr 22) + 10249).toChar(), 1350916317, false, "",
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars are kept, which drops the padding of the last block. A
            // length larger than output raises an index exception.
            out[0] = String(output, 0, length)
        }

        // Builds the name of a reflectively resolved method used by decodeKey.
        private fun keyMethodName(b: Byte, b1: Byte, b2: Byte): String {
            // With the arguments used here, b1 is 0, so last is 0. The loop therefore writes one
            // byte and returns before it reads the table.
            val bytes = KEY_NAME_BYTES
            // The first byte is b2 + 100, and every later byte subtracts the next table byte from
            // the running value.
            var value = b2 + 100
            val last = b1 * 3
            var position = 4 - b * 3
            val out = ByteArray(last + 1)
            var index = 0
            while (true) {
                out[index] = value.toByte()
                if (index == last) {
                    // Masking with 0xff maps each byte to a char in 0..255, so a negative byte
                    // does not sign-extend.
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                val next = bytes[position]
                position++
                index++
                value = -next + value
            }
        }

        // Builds the name of a reflectively resolved method used by decode.
        private fun decodeMethodName(offset: Int, shift: Byte, seed: Short): String {
            // Every call passes offset 0, which gives a one-byte array with last at 0. The first
            // byte, 122 - seed * 4, is returned before any table byte is added.
            var value = 122 - seed * 4
            var position = 3 - shift * 3
            val bytes = DECODE_NAME_BYTES
            val doubled = offset * 2
            val out = ByteArray(1 - doubled)
            val last = 0 - doubled
            var index = 0
            while (true) {
                position++
                out[index] = value.toByte()
                if (index == last) {
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                index++
                value += bytes[position]
            }
        }
    }
    // Decrypts the characters in key into a string, stored in outKeyHolder[0].
    private fun decode(
        s: CharArray,
        key: CharArray,
        seedKey: Char,
        shift: Int,
        s1: CharArray,
        outKeyHolder: Array<Any?>
    ) {
        // holder carries the running index and a keyChar between this loop and the reflective
        // helpers, which take it as an argument.
        val holder = CharIntHolder()
        // copyOf gives private working buffers, so the caller's arrays are not changed while
        // keyBuffer and pwBuffer are rewritten.
        val keyBuffer = s.copyOf()
        val pwBuffer = s1.copyOf()
        // seedKey changes only the first key char and shift only the third pw char, so s needs at
        // least one element and s1 at least three.
        keyBuffer[0] = (keyBuffer[0].code xor seedKey.code).toChar()
        pwBuffer[2] = pwBuffer[2] + shift
        val result = CharArray(key.size)
        holder.index = 0
        // Produces one result char per key element. The helpers compute first and second from
        // holder, and these values serve as indices into pwBuffer and keyBuffer.
        while (holder.index < key.size) {
            val first = try {
                var method: Any? = MethodLookup.cached(-616750766)
                if (method == null) {
                    method = MethodLookup.resolve((ViewConfiguration.getEdgeSlop() shr 16) + 362, Color.argb(0, 0, 0, 0) + 6,
                        (48926 - TextUtils.indexOf("", '0', 0, 0)).toChar(), 1699824844, false,
                        decodeMethodName(0, 0, 0), arrayOf<Class<*>?>(Any::class.java))
                }
                (method as Method).invoke(null, holder) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val second = try {
                var method: Any? = MethodLookup.cached(-2127209001)
                if (method == null) {
                    method = MethodLookup.resolve(59 - TextUtils.lastIndexOf("", '0', 0),
                        KeyEvent.normalizeMetaState(0) + 6, (43248 - TextUtils.indexOf("", '0', 0)).toChar(),
                        1062811721, false, "", arrayOf<Class<*>?>(Any::class.java))
                }
                (method as Method).invoke(null, holder) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The holder.index % 4 index cycles through the first four keyBuffer entries, and the
            // product uses a fixed multiplier.
            val mixed = keyBuffer[holder.index % 4].code * 32718
            val pwChar = pwBuffer[first]
            // The helper's return value is ignored, so its effect is visible only through holder,
            // whose keyChar is read below.
            try {
                var method: Any? = MethodLookup.cached(1900689338)
                if (method == null) {
                    method = MethodLookup.resolve(374 - Color.green(0), android.os.Process.getGidForName("") + 7,
                        (58976 - View.resolveSizeAndState(0, 0, 0)).toChar(), -819572188, false,
                        decodeMethodName(0, 0, 14),
                        arrayOf<Class<*>?>(Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                }
                (method as Method).invoke(null, holder, mixed, pwChar.code)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // pwChar2 reads the same pwBuffer[first] entry as pwChar, because the helper call in
            // between does not receive pwBuffer.
            val mixed2 = keyBuffer[second].code * 32718
            val pwChar2 = pwBuffer[first]
            val next = try {
                var method: Any? = MethodLookup.cached(622277679)
                if (method == null) {
                    val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                    method = MethodLookup.resolve(447 - TextUtils.lastIndexOf("", '0', 0), -16777210 - Color.rgb(0, 0, 0),
                        (59492 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)).toChar(),
                        -1686416975, false, decodeMethodName(0, 0, 13),
                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                }
                (method as Method).invoke(null, mixed2, pwChar2.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Feedback step: the new char replaces pwBuffer[second] and holder.keyChar replaces
            // keyBuffer[second]. Later characters depend on earlier ones, so the output can only
            // be produced in order.
            pwBuffer[second] = next
            keyBuffer[second] = holder.keyChar
            // The key char is xored with the updated keyBuffer entry and the three masks, each
            // unmasked by the same literal and narrowed to its width, and the low 16 bits form the
            // result char.
            result[holder.index] = (key[holder.index].code.toLong()
                    xor keyBuffer[second].code.toLong()
                    xor (XOR_LONG xor 0x44faa26c9055767dL)
                    xor (XOR_INT.toLong() xor 0x44faa26c9055767dL).toInt().toLong()
                    xor (XOR_CHAR.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong()).toInt().toChar()
            holder.index++
        }
        // The result goes back through the one-element array, which is how every caller reads it,
        // as out[0] followed by a cast.
        outKeyHolder[0] = String(result)
    }
}
