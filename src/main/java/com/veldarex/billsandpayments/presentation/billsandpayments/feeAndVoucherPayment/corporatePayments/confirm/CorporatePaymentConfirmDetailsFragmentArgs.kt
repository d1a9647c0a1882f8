/*
 * Carries one CorporatePaymentsNavModel between navigation destinations and converts it to and
 * from a Bundle or a SavedStateHandle. Every key and error message is built at runtime by
 * decodeString or decodeText, which write the result into slot 0 of a one-element array that the
 * caller then casts to String and interns. Writing stores the model as Parcelable or Serializable,
 * depending on which interface its class implements, and throws UnsupportedOperationException if
 * it implements neither. Reading checks that the key is present, then checks type support, then
 * reads the value, throwing IllegalArgumentException when the key is absent or the stored value is
 * null. The decoders get their per-character transforms through MethodLookup, try its cache by an
 * int id before resolving, and rebuild method names from byte tables.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.corporatePayments.confirm

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Bundle
import android.os.Parcelable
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
import com.veldarex.billsandpayments.domain.models.CorporatePaymentsNavModel
import java.io.Serializable
import java.lang.reflect.Method
import reflect.IndexHolder
import app.reflect.IntTriple
import reflect.MethodLookup

/**
 * Source table for decodeString; when non-null, every char is mapped through a reflectively
 * resolved one-argument transform before the requested slice is taken.
 */
private val encodedChars: CharArray? = charArrayOf()

/**
 * Step table read by buildMethodName; one call site also passes the negated byte at index 3 as its
 * third argument.
 */
private val methodNameBytes: ByteArray = byteArrayOf()

/**
 * Step table read by buildTextMethodName, whose steps are added rather than subtracted.
 */
private val textNameBytes: ByteArray = byteArrayOf()

/**
 * Fixed second argument given to the per-character transform in decodeText, so every char decoded
 * there uses the same key.
 */
private const val TEXT_KEY = -1215772567

/**
 * As a data class, equals, hashCode and copy are all derived from model alone.
 */
public data class CorporatePaymentConfirmDetailsFragmentArgs(
    public val model: CorporatePaymentsNavModel
) : NavArgs {
    public fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a model class that implements both interfaces is stored
        // with putParcelable.
        if (Parcelable::class.java.isAssignableFrom(CorporatePaymentsNavModel::class.java)) {
            val keyOut = arrayOfNulls<Any>(1)
            decodeString(intArrayOf(), byteArrayOf(), false, keyOut)
            result.putParcelable((keyOut[0] as String).intern(), this.model as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CorporatePaymentsNavModel::class.java)) {
            val keyOut = arrayOfNulls<Any>(1)
            decodeString(intArrayOf(), byteArrayOf(), false, keyOut)
            result.putSerializable((keyOut[0] as String).intern(), this.model as Serializable)
        } else {
            // The exception message is the model's class name followed by a decoded suffix.
            val name = CorporatePaymentsNavModel::class.java.name
            val builder = StringBuilder().append(name)
            val messageOut = arrayOfNulls<Any>(1)
            decodeString(intArrayOf(), byteArrayOf(), true, messageOut)
            throw UnsupportedOperationException(builder.append((messageOut[0] as String).intern()).toString())
        }
        return result
    }

    /**
     * Mirrors toBundle, with the same type precedence and failure message, but stores the model
     * with SavedStateHandle.set.
     */
    public fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(CorporatePaymentsNavModel::class.java)) {
            val keyOut = arrayOfNulls<Any>(1)
            decodeString(intArrayOf(), byteArrayOf(), false, keyOut)
            result.set((keyOut[0] as String).intern(), this.model as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CorporatePaymentsNavModel::class.java)) {
            val keyOut = arrayOfNulls<Any>(1)
            decodeString(intArrayOf(), byteArrayOf(), false, keyOut)
            result.set((keyOut[0] as String).intern(), this.model as Serializable)
        } else {
            val name = CorporatePaymentsNavModel::class.java.name
            val builder = StringBuilder().append(name)
            val messageOut = arrayOfNulls<Any>(1)
            decodeString(intArrayOf(), byteArrayOf(), true, messageOut)
            throw UnsupportedOperationException(builder.append((messageOut[0] as String).intern()).toString())
        }
        return result
    }

    override fun toString(): String {
        val model = this.model
        val prefixOut = arrayOfNulls<Any>(1)
        // A null bytesIn skips the chained per-character stage, and reverse=true flips the decoded
        // prefix.
        decodeString(intArrayOf(), null, true, prefixOut)
        val prefix = (prefixOut[0] as String).intern()
        val builder = StringBuilder(prefix).append(model)
        val suffixOut = arrayOfNulls<Any>(1)
        // With bytesIn = [1], index 0 takes the transform branch for flag 1; this only works when
        // the decoded length is at most one.
        decodeString(intArrayOf(), byteArrayOf(1), false, suffixOut)
        return builder.append((suffixOut[0] as String).intern()).toString()
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): CorporatePaymentConfirmDetailsFragmentArgs {
            // Bundle uses this class loader when it unparcels or deserializes the stored model, so
            // the model class can be found.
            bundle.setClassLoader(CorporatePaymentConfirmDetailsFragmentArgs::class.java.classLoader)
            val keyOut = arrayOfNulls<Any>(1)
            // The base, length and rotation arguments combine constants with platform values that
            // are shifted right or reduced to their sign (-1, 0 or 1).
            decodeText(
                AndroidCharacter.getMirror('0').code + 123,
                charArrayOf(),
                5 - (ViewConfiguration.getTapTimeout() shr 16),
                (ViewConfiguration.getDoubleTapTimeout() shr 16) + 3,
                false,
                keyOut
            )
            // A missing key skips straight to the IllegalArgumentException at the end of the
            // method.
            if (bundle.containsKey((keyOut[0] as String).intern())) {
                // The type check comes after the presence check, so an unsupported model type is
                // only reported when the key exists.
                if (!Parcelable::class.java.isAssignableFrom(CorporatePaymentsNavModel::class.java) &&
                    !Serializable::class.java.isAssignableFrom(CorporatePaymentsNavModel::class.java)
                ) {
                    val name = CorporatePaymentsNavModel::class.java.name
                    val builder = StringBuilder().append(name)
                    // The sign of AudioTrack.getMinVolume() is folded into -1, 0 or 1 and added to
                    // the decoded length.
                    val minVolume = AudioTrack.getMinVolume()
                    val messageOut = arrayOfNulls<Any>(1)
                    decodeText(
                        (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 158,
                        charArrayOf(),
                        (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 62,
                        48 - Gravity.getAbsoluteGravity(0, 0),
                        true,
                        messageOut
                    )
                    throw UnsupportedOperationException(builder.append((messageOut[0] as String).intern()).toString())
                }
                // The signs of CPU time and realtime nanos become -1, 0 or 1 adjustments to the
                // length and rotation of the value key.
                val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                val valueKeyOut = arrayOfNulls<Any>(1)
                decodeText(
                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 171,
                    charArrayOf(),
                    (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 4,
                    (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 2,
                    false,
                    valueKeyOut
                )
                // bundle.get returns the raw value; a value of another type makes the cast throw
                // ClassCastException, while null falls through to the exception below.
                val model = bundle.get((valueKeyOut[0] as String).intern()) as CorporatePaymentsNavModel?
                if (model != null) {
                    return CorporatePaymentConfirmDetailsFragmentArgs(model)
                }
                val nullMessageOut = arrayOfNulls<Any>(1)
                decodeText(
                    TextUtils.indexOf("", "", 0, 0) + 156,
                    charArrayOf(),
                    67 - Color.alpha(0),
                    android.os.Process.getGidForName("") + 8,
                    false,
                    nullMessageOut
                )
                // The key was present but held null.
                throw IllegalArgumentException((nullMessageOut[0] as String).intern())
            }
            val missingMessageOut = arrayOfNulls<Any>(1)
            decodeText(
                160 - TextUtils.indexOf("", ""),
                charArrayOf(),
                78 - (KeyEvent.getMaxKeyCode() shr 16),
                View.resolveSizeAndState(0, 0, 0) + 57,
                false,
                missingMessageOut
            )
            // The key was absent from the bundle.
            throw IllegalArgumentException((missingMessageOut[0] as String).intern())
        }

        /**
         * Same flow as fromBundle but reads through SavedStateHandle.contains and get, and sets no
         * class loader.
         */
        @JvmStatic
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CorporatePaymentConfirmDetailsFragmentArgs {
            val keyOut = arrayOfNulls<Any>(1)
            decodeText(
                (ViewConfiguration.getPressedStateDuration() shr 16) + 171,
                charArrayOf(),
                5 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                3 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                false,
                keyOut
            )
            if (savedStateHandle.contains((keyOut[0] as String).intern())) {
                // These nested checks have the same effect as the combined condition in
                // fromBundle: only a type that is neither Parcelable nor Serializable throws.
                if (!Parcelable::class.java.isAssignableFrom(CorporatePaymentsNavModel::class.java)) {
                    if (!Serializable::class.java.isAssignableFrom(CorporatePaymentsNavModel::class.java)) {
                        val name = CorporatePaymentsNavModel::class.java.name
                        val builder = StringBuilder().append(name)
                        // PointF.length(0, 0) is 0, so its sign term adds nothing to the rotation.
                        val length = PointF.length(0.0f, 0.0f)
                        val messageOut = arrayOfNulls<Any>(1)
                        decodeText(
                            158 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                            charArrayOf(),
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 62,
                            48 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1),
                            true,
                            messageOut
                        )
                        throw UnsupportedOperationException(builder.append((messageOut[0] as String).intern()).toString())
                    }
                }
                val valueKeyOut = arrayOfNulls<Any>(1)
                decodeText(
                    171 - View.resolveSize(0, 0),
                    charArrayOf(),
                    (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 5,
                    3 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                    false,
                    valueKeyOut
                )
                // A null result, whether the value is missing or stored as null, leads to the
                // IllegalArgumentException below.
                val model = savedStateHandle.get<CorporatePaymentsNavModel>((valueKeyOut[0] as String).intern())
                if (model != null) {
                    return CorporatePaymentConfirmDetailsFragmentArgs(model)
                }
                val nullMessageOut = arrayOfNulls<Any>(1)
                decodeText(
                    Color.blue(0) + 157,
                    charArrayOf(),
                    65 - ExpandableListView.getPackedPositionChild(0L),
                    57 - (ViewConfiguration.getScrollBarSize() shr 8),
                    false,
                    nullMessageOut
                )
                throw IllegalArgumentException((nullMessageOut[0] as String).intern())
            }
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            val missingMessageOut = arrayOfNulls<Any>(1)
            // Color.rgb(0, 0, 0) is opaque black, 0xFF000000, which is -16777216, so the base
            // works out to 160.
            decodeText(
                -16777056 - Color.rgb(0, 0, 0),
                charArrayOf(),
                79 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
                58 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1),
                false,
                missingMessageOut
            )
            throw IllegalArgumentException((missingMessageOut[0] as String).intern())
        }
    }
}

// Decodes a slice of the encoded char table; each char goes through reflectively resolved transforms.
private fun decodeString(intsIn: IntArray, bytesIn: ByteArray?, reverse: Boolean, out: Array<Any?>) {
    // The loop index lives in an IndexHolder so that the reflective advance call can change it;
    // the same object is passed as both arguments.
    val state = IndexHolder()

    // intsIn is laid out as offset, length, shift and rotation, at indices 0 to 3.
    val offset = intsIn[0]
    val length = intsIn[1]
    val shift = intsIn[2]
    val rotation = intsIn[3]
    // The transformed table replaces only the local source; encodedChars itself stays as declared.
    var source = encodedChars
    if (source != null) {
        val sourceLength = source.size
        val unwrapped = CharArray(sourceLength)
        var index = 0
        while (index < sourceLength) {
            val encoded = source[index]
            val decoded = try {
                // The cache is checked by id first, and the method is resolved only when the cache
                // returns null.
                var method: Any? = MethodLookup.getCached(848394456)
                if (method == null) {
                    method = MethodLookup.resolve(
                        78 - TextUtils.getCapsMode("", 0, 0),
                        6 - Drawable.resolveOpacity(0, 0),
                        (TextUtils.indexOf("", "") + 10756).toChar(),
                        -1929568954,
                        false,
                        buildMethodName(0, 0, (-methodNameBytes[3]).toByte().toShort()),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                }
                (method as Method).invoke(null, encoded.code) as Char
            } catch (e: Throwable) {
                // Method.invoke wraps exceptions in InvocationTargetException; rethrowing the
                // cause surfaces the transform's own exception.
                throw e.cause ?: e
            }
            unwrapped[index] = decoded
            index++
        }
        source = unwrapped
    }
    var chars = CharArray(length)
    // Takes length chars starting at offset; System.arraycopy throws IndexOutOfBoundsException if
    // that range exceeds the table.
    System.arraycopy(source, offset, chars, 0, length)

    if (bytesIn != null) {
        val buffer = CharArray(length)
        state.index = 0
        var previous = '\u0000'
        while (state.index < length) {
            if (bytesIn[state.index].toInt() == 1) {
                val position = state.index
                val current = chars[state.index]
                val decoded = try {
                    var method: Any? = MethodLookup.getCached(-712647920)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            TextUtils.lastIndexOf("", '0', 0) + 485,
                            6 - (ViewConfiguration.getTouchSlop() shr 8),
                            (33512 - Color.argb(0, 0, 0, 0)).toChar(),
                            1810480782,
                            false,
                            buildMethodName(0, 0, 0),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, current.code, previous.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                buffer[position] = decoded
            } else {
                val position = state.index
                val current = chars[state.index]
                val decoded = try {
                    var method: Any? = MethodLookup.getCached(2099920266)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 72,
                            6 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                            (18000 - TextUtils.lastIndexOf("", '0', 0)).toChar(),
                            -1018800108,
                            false,
                            "",
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, current.code, previous.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                buffer[position] = decoded
            }
            // previous is read back from buffer, so the chain feeds on decoded values, not on the
            // raw input.
            previous = buffer[state.index]
            // Advances state.index.
            try {
                // Nothing else in the loop changes state.index, so the loop ends only because this
                // reflective call moves it.
                var method: Any? = MethodLookup.getCached(541561906)
                if (method == null) {
                    val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    method = MethodLookup.resolve(
                        460 - (ViewConfiguration.getPressedStateDuration() shr 16),
                        5 - TextUtils.lastIndexOf("", '0'),
                        (54379 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1)).toChar(),
                        -1641287252,
                        false,
                        buildMethodName(0, 0, 1),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        chars = buffer
    }

    // Left rotation by rotation places: with length 5 and rotation 2, "abcde" has its first two
    // chars copied to positions 3 and 4 and the rest to positions 0 to 2, giving "cdeab".
    if (rotation > 0) {
        val buffer = CharArray(length)
        System.arraycopy(chars, 0, buffer, 0, length)
        val split = length - rotation
        System.arraycopy(buffer, 0, chars, split, rotation)
        System.arraycopy(buffer, rotation, chars, 0, split)
    }

    // Reversal runs after rotation, so the two steps cannot be swapped without changing the
    // result.
    if (reverse) {
        val buffer = CharArray(length)
        for (index in 0 until length) {
            buffer[index] = chars[length - index - 1]
        }
        chars = buffer
    }

    // Subtracts the shift from every char code as the final step; for example, 'd' (100) with
    // shift 3 becomes 'a' (97).
    if (shift > 0) {
        for (index in 0 until length) {
            chars[index] = (chars[index].code - intsIn[2]).toChar()
        }
    }
    // The caller reads the result from out[0].
    out[0] = String(chars)
}

// Builds the name of a reflectively resolved method from methodNameBytes.
private fun buildMethodName(first: Short, second: Short, third: Short): String {
    // The byte table is read from index 4 - 2*second onward, one byte per output char after the
    // first.
    var position = 4 - second * 2
    val bytes = methodNameBytes
    // The first output byte is third*2 + 102, so third = 1 gives 104.
    var value = third * 2 + 102
    val doubled = first * 2
    // The result has 1 - 2*first bytes; with first = 0 it has one byte, the loop returns on its
    // first pass, and the table is never read.
    val result = ByteArray(1 - doubled)
    val last = 0 - doubled
    var index = 0
    while (true) {
        result[index] = value.toByte()
        if (index == last) {
            // Each byte is masked to 0..255 and widened to a char, so the name is Latin-1 text.
            return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
        }
        index++
        val step = bytes[position]
        position++
        value += -step
    }
}

// Offsets each encoded char by base, transforms it reflectively, then rotates and optionally reverses.
private fun decodeText(base: Int, encoded: CharArray, length: Int, rotation: Int, reverse: Boolean, out: Array<Any?>) {
    // IntTriple carries the index, the current code and the rotation offset, so the reflective
    // advance call can update the index through the shared object.
    val state = IntTriple()
    var chars = CharArray(length)
    state.index = 0
    while (state.index < length) {
        state.value = encoded[state.index].code
        // The char is first offset by base and then transformed with TEXT_KEY; encoded must hold
        // at least length chars.
        chars[state.index] = (base + state.value).toChar()
        val position = state.index
        val current = chars[position]
        val key = TEXT_KEY
        val decoded = try {
            // The per-character transform's name comes from buildTextMethodName(0, 0, 0), a single
            // byte of value 99.
            var method: Any? = MethodLookup.getCached(590080652)
            if (method == null) {
                val scrollFriction = ViewConfiguration.getScrollFriction()
                method = MethodLookup.resolve(
                    448 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                    (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 5,
                    (59491 - View.resolveSize(0, 0)).toChar(),
                    -1656254702,
                    false,
                    buildTextMethodName(0, 0, 0),
                    arrayOf<Class<*>>(Int::class.java, Int::class.java)
                )
            }
            (method as Method).invoke(null, current.code, key) as Char
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        chars[position] = decoded
        // Advances state.index.
        try {
            // Both this loop and the reverse loop use cache id -490233314, so once it is resolved
            // they share one advance method.
            var method: Any? = MethodLookup.getCached(-490233314)
            if (method == null) {
                method = MethodLookup.resolve(
                    ExpandableListView.getPackedPositionGroup(0L) + 508,
                    3 - Color.argb(0, 0, 0, 0),
                    (22440 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                    1554761600,
                    false,
                    buildTextMethodName(0, 1, 0),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            (method as Method).invoke(null, state, state)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }

    // Same left rotation as in decodeString, with the amount kept in state.offset.
    if (rotation > 0) {
        state.offset = rotation
        val buffer = CharArray(length)
        System.arraycopy(chars, 0, buffer, 0, length)
        System.arraycopy(buffer, 0, chars, length - state.offset, state.offset)
        System.arraycopy(buffer, state.offset, chars, 0, length - state.offset)
    }

    // Reverses after rotation; here too the index moves only through the reflective call.
    if (reverse) {
        val buffer = CharArray(length)
        state.index = 0
        while (state.index < length) {
            buffer[state.index] = chars[length - state.index - 1]
            try {
                var method: Any? = MethodLookup.getCached(-490233314)
                if (method == null) {
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    method = MethodLookup.resolve(
                        509 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                        3 - TextUtils.indexOf("", "", 0, 0),
                        (22441 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar(),
                        1554761600,
                        false,
                        buildTextMethodName(0, 1, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        chars = buffer
    }
    // The decoded text is handed back through out[0].
    out[0] = String(chars)
}

// Builds the name of a reflectively resolved method from textNameBytes.
private fun buildTextMethodName(first: Int, second: Int, third: Short): String {
    val bytes = textNameBytes
    // The first byte is 99 - second, and later bytes add table steps to it.
    var value = 99 - second
    // The output has 1 - 2*third bytes; with third = 0 only the first byte is written and the
    // method returns at once.
    val size = 1 - third * 2
    // The table is read from index 4 - 3*first onward.
    var position = 4 - first * 3
    val result = ByteArray(size)
    var index = 0
    while (true) {
        val next = index + 1
        result[index] = value.toByte()
        if (next == size) {
            return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
        }
        val step = bytes[position]
        position++
        index = next
        value += step
    }
}
