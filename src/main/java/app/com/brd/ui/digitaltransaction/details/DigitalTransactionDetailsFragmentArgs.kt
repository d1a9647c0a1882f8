/*
 * Carries one Details value as navigation arguments and moves it into and out of a Bundle or a
 * SavedStateHandle. Parcelable or Serializable storage is chosen by checking at runtime which of
 * the two interfaces Details implements. No key or error text appears as a literal: each is
 * rebuilt just before use by decodeChars or decodeBytes, which write the String into slot 0 of a
 * one-element array that the caller then casts and interns. Both decoders remap their character
 * table and derive a width or shift through methods found by MethodLookup and invoked
 * reflectively. The from* factories reverse the to* methods and reject a missing or null entry.
 */
package app.com.brd.ui.digitaltransaction.details

import android.graphics.Color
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
import app.com.brd.ui.digitaltransaction.customModel.Details
import app.reflect.IntPair
import reflect.MethodLookup
import app.reflect.ParsedFields
import java.io.Serializable
import java.lang.reflect.Method

/**
 * Because this is a data class, equality, hashCode and copy rest on the single details property,
 * so two argument objects holding equal Details compare equal.
 */
data class DigitalTransactionDetailsFragmentArgs(
    val details: Details
) : NavArgs {
    /**
     * Writes details under one decoded key. The Parcelable test comes first, so a Details type
     * that implements both Parcelable and Serializable is stored with putParcelable.
     */
    fun toBundle() = Bundle().apply {
        if (Parcelable::class.java.isAssignableFrom(Details::class.java)) {
            // The length and key are computed from platform calls rather than written as
            // constants. decodeChars uses them as the output length and as the amount subtracted
            // from unpaired or repeated characters.
            val keyOut = arrayOfNulls<Any>(1)
            decodeChars(charArrayOf(), Color.rgb(0, 0, 0) + 16777223,
                    (7 - TextUtils.lastIndexOf("", '0')).toByte(), keyOut)
            // intern returns the pooled String instance, so repeated calls that rebuild the same
            // key text hand the Bundle one shared object.
            putParcelable((keyOut[0] as String).intern(),
                    this@DigitalTransactionDetailsFragmentArgs.details as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Details::class.java)) {
            val keyOut = arrayOfNulls<Any>(1)
            decodeChars(charArrayOf(), (ViewConfiguration.getPressedStateDuration() shr 16) + 7,
                    (KeyEvent.getModifierMetaStateMask().toByte() + 9).toByte(), keyOut)
            putSerializable((keyOut[0] as String).intern(),
                    this@DigitalTransactionDetailsFragmentArgs.details as Serializable)
        } else {
            // This branch runs only when Details implements neither interface. Nothing can then be
            // put in the Bundle, so the call fails.
            val messageOut = arrayOfNulls<Any>(1)
            decodeChars(charArrayOf(), TextUtils.indexOf("", '0', 0) + 63,
                    (112 - Color.green(0)).toByte(), messageOut)
            // The exception text is the fully qualified Details class name followed by the decoded
            // message.
            throw UnsupportedOperationException(Details::class.java.name +
                    (messageOut[0] as String).intern())
        }
    }

    /**
     * Mirrors toBundle for a SavedStateHandle. The same interface order decides the branch, set
     * stores the value, and the key is again rebuilt by decodeChars.
     */
    fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().apply {
        if (Parcelable::class.java.isAssignableFrom(Details::class.java)) {
            val keyOut = arrayOfNulls<Any>(1)
            decodeChars(charArrayOf(), 6 - TextUtils.lastIndexOf("", '0', 0, 0),
                    (TextUtils.getTrimmedLength("") + 8).toByte(), keyOut)
            set((keyOut[0] as String).intern(),
                    this@DigitalTransactionDetailsFragmentArgs.details as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Details::class.java)) {
            val keyOut = arrayOfNulls<Any>(1)
            decodeChars(charArrayOf(), SystemClock.elapsedRealtimeNanos().compareTo(0L) + 6,
                    (8 - TextUtils.getOffsetBefore("", 0)).toByte(), keyOut)
            set((keyOut[0] as String).intern(),
                    this@DigitalTransactionDetailsFragmentArgs.details as Serializable)
        } else {
            val messageOut = arrayOfNulls<Any>(1)
            decodeChars(charArrayOf(), TextUtils.indexOf("", "", 0) + 62,
                    (112 - TextUtils.getTrimmedLength("")).toByte(), messageOut)
            throw UnsupportedOperationException(Details::class.java.name +
                    (messageOut[0] as String).intern())
        }
    }

    /**
     * Formats a decoded prefix, then details rendered through StringBuilder.append, then a decoded
     * suffix. Both decodes run on every call.
     */
    override fun toString(): String {
        val prefixOut = arrayOfNulls<Any>(1)
        val minVolume = AudioTrack.getMinVolume()
        // Turns the sign of AudioTrack.getMinVolume into -1, 0 or 1, the same result compareTo
        // gives for a float, before adding the base.
        decodeChars(charArrayOf(),
                (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 46,
                (41 - TextUtils.indexOf("", "", 0, 0)).toByte(), prefixOut)
        val builder = StringBuilder((prefixOut[0] as String).intern()).append(details)
        val suffixOut = arrayOfNulls<Any>(1)
        decodeChars(charArrayOf('\u3614'), -android.os.Process.getGidForName(""),
                (SystemClock.elapsedRealtime().compareTo(0L) + 96).toByte(), suffixOut)
        return builder.append((suffixOut[0] as String).intern()).toString()
    }

    companion object {
        /**
         * outerTable, outerWidth and outerNameBytes feed only decodeChars and outerMethodName.
         * keyTable, keySeed, the two input flags and keyNameBytes feed only decodeBytes and
         * keyMethodName.
         */
        private val outerTable: CharArray? = charArrayOf()
        /**
         * Its code point is not used directly as the table width. decodeChars passes it through a
         * reflectively resolved method and uses the code of the returned char as the width.
         */
        private val outerWidth: Char = '\u0cf0'
        private val outerNameBytes: ByteArray = byteArrayOf()

        private val keyTable: CharArray? = charArrayOf()
        /**
         * decodeBytes passes this value through a reflectively resolved method and subtracts the
         * returned Int from every table character it emits.
         */
        private val keySeed: Int = 2083946414
        /**
         * decodeBytes tests useByteInput before useCharInput. While the byte flag is true, the
         * chars and ints arguments are never read.
         */
        private val useCharInput: Boolean = true
        private val useByteInput: Boolean = true
        private val keyNameBytes: ByteArray = byteArrayOf()

        @JvmStatic
        fun fromBundle(bundle: Bundle): DigitalTransactionDetailsFragmentArgs {
            // Setting the class loader before any read lets the Bundle unmarshal a Parcelable
            // Details with this app's classes instead of the framework loader.
            bundle.classLoader = DigitalTransactionDetailsFragmentArgs::class.java.classLoader
            val __details : Details?
            val containsOut = arrayOfNulls<Any>(1)
            // The key checked with containsKey and the key read with get come from two separate
            // decodes, each with its own offset expression.
            decodeBytes(byteArrayOf(), null,
                    127 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L), null, containsOut)
            // A missing key does not produce a null result; it raises the IllegalArgumentException
            // in the else branch.
            if (bundle.containsKey((containsOut[0] as String).intern())) {
                if (Parcelable::class.java.isAssignableFrom(Details::class.java) ||
                        Serializable::class.java.isAssignableFrom(Details::class.java)) {
                    val keyOut = arrayOfNulls<Any>(1)
                    decodeBytes(byteArrayOf(), null, ExpandableListView.getPackedPositionGroup(0L) + 127,
                            null, keyOut)
                    // bundle.get returns the stored object untyped. The cast to Details? throws
                    // ClassCastException if a value of another type sits under that key.
                    __details = bundle.get((keyOut[0] as String).intern()) as Details?
                } else {
                    val messageOut = arrayOfNulls<Any>(1)
                    decodeBytes(byteArrayOf(), null,
                            127 - (ViewConfiguration.getMinimumFlingVelocity() shr 16), null, messageOut)
                    throw UnsupportedOperationException(Details::class.java.name +
                            (messageOut[0] as String).intern())
                }
                // The key may be present with a null value, and that case is rejected too, so a
                // returned object always holds a non-null Details.
                if (__details == null) {
                    val messageOut = arrayOfNulls<Any>(1)
                    decodeBytes(byteArrayOf(), null, TextUtils.indexOf("", "", 0, 0) + 127, null, messageOut)
                    throw IllegalArgumentException((messageOut[0] as String).intern())
                }
            } else {
                val messageOut = arrayOfNulls<Any>(1)
                decodeBytes(byteArrayOf(), null, 127 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                        null, messageOut)
                throw IllegalArgumentException((messageOut[0] as String).intern())
            }
            return DigitalTransactionDetailsFragmentArgs(__details)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                DigitalTransactionDetailsFragmentArgs {
            // Runs the same checks as fromBundle in the same order: presence, then supported type,
            // then non-null value. It reads through SavedStateHandle.contains and get and sets no
            // class loader.
            val __details : Details?
            val containsOut = arrayOfNulls<Any>(1)
            decodeBytes(byteArrayOf(), null, 127 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                    null, containsOut)
            if (savedStateHandle.contains((containsOut[0] as String).intern())) {
                if (Parcelable::class.java.isAssignableFrom(Details::class.java) ||
                        Serializable::class.java.isAssignableFrom(Details::class.java)) {
                    val keyOut = arrayOfNulls<Any>(1)
                    decodeBytes(byteArrayOf(), null, Color.red(0) + 127, null, keyOut)
                    __details = savedStateHandle.get<Details?>((keyOut[0] as String).intern())
                } else {
                    val messageOut = arrayOfNulls<Any>(1)
                    decodeBytes(byteArrayOf(), null, Drawable.resolveOpacity(0, 0) + 127, null, messageOut)
                    throw UnsupportedOperationException(Details::class.java.name +
                            (messageOut[0] as String).intern())
                }
                if (__details == null) {
                    val messageOut = arrayOfNulls<Any>(1)
                    decodeBytes(byteArrayOf(), null,
                            127 - (ViewConfiguration.getScrollBarFadeDuration() shr 16), null, messageOut)
                    throw IllegalArgumentException((messageOut[0] as String).intern())
                }
            } else {
                val messageOut = arrayOfNulls<Any>(1)
                decodeBytes(byteArrayOf(), null, 127 - TextUtils.indexOf("", ""), null, messageOut)
                throw IllegalArgumentException((messageOut[0] as String).intern())
            }
            return DigitalTransactionDetailsFragmentArgs(__details)
        }

        // Runs a reflective call and rethrows the underlying cause of any failure.
        private inline fun <T> unwrapping(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                // Method.invoke wraps an exception thrown by the target in
                // InvocationTargetException, so rethrowing cause surfaces the target's own
                // exception. A failure with no cause, such as a ClassCastException on the result,
                // is rethrown unchanged.
                throw e.cause ?: e
            }

        // Decodes an encoded string literal by character pairs; the result is stored in out[0].
        private fun decodeChars(chars: CharArray, length: Int, key: Byte, out: Array<Any?>) {
            // state holds the pair index and the two characters set in the loop below. Its row and
            // column fields are read right after the reflective calls that receive it.
            val state = ParsedFields()
            // Each table entry is replaced by the char a reflective call returns for its code. The
            // decode then reads only this local copy, and outerTable itself is not reassigned.
            var table = outerTable
            if (table != null) {
                val size = table.size
                val mapped = CharArray(size)
                var index = 0
                while (index < size) {
                    val c = table[index]
                    val value = unwrapping {
                        val args = arrayOf<Any?>(c.code)
                        // The method is looked up by id first. Only when that yields null is
                        // MethodLookup.resolve called, with computed arguments, a single int
                        // parameter type and a name built by outerMethodName.
                        var method: Any? = MethodLookup.cached(1367257159)
                        if (method == null) {
                            val first = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 320
                            val second = TextUtils.getTrimmedLength("") + 6
                            val tag = (3213 - KeyEvent.normalizeMetaState(0)).toChar()
                            val b1: Byte = 0
                            val b2 = (b1 + 2).toByte()
                            method = MethodLookup.resolve(first, second, tag, -283978279, false,
                                    outerMethodName(b1.toInt(), b2, (b2 - 2).toShort()),
                                    arrayOf<Class<*>>(Integer.TYPE))
                        }
                        (method as Method).invoke(null, *args) as Char
                    }
                    mapped[index] = value
                    index++
                }
                table = mapped
            }
            val seed = outerWidth
            // width is the column count of the table grid: every table index below is row times
            // width plus column.
            val width = unwrapping {
                val args = arrayOf<Any?>(seed.code)
                var method: Any? = MethodLookup.cached(1367257159)
                if (method == null) {
                    val first = TextUtils.indexOf("", "") + 320
                    val second = View.resolveSizeAndState(0, 0, 0) + 6
                    val tag = (AndroidCharacter.getMirror('0').code + 3165).toChar()
                    val b1: Byte = 0
                    val b2 = (b1 + 2).toByte()
                    method = MethodLookup.resolve(first, second, tag, -283978279, false,
                            outerMethodName(b1.toInt(), b2, (b2 - 2).toShort()),
                            arrayOf<Class<*>>(Integer.TYPE))
                }
                (method as Method).invoke(null, *args) as Char
            }
            // length fixes the output size. chars must hold at least length entries, because every
            // position up to length minus one is read.
            val decoded = CharArray(length)
            val pairedLength: Int
            // With an odd length the last character has no partner, so it is decoded alone by
            // subtracting key. For length 7, pairedLength is 6 and only chars[6] takes this path.
            if (length % 2 != 0) {
                pairedLength = length - 1
                decoded[pairedLength] = (chars[pairedLength].code - key).toChar()
            } else {
                pairedLength = length
            }
            // A pairedLength of 0 or 1 skips pairing entirely. Only the possible trailing
            // character and the final mask then apply.
            if (pairedLength > 1) {
                state.index = 0
                while (state.index < pairedLength) {
                    state.firstChar = chars[state.index]
                    state.secondChar = chars[state.index + 1]
                    // A pair of identical characters is not looked up in the table. Each character
                    // is decoded by subtracting key, like an unpaired one.
                    if (state.firstChar == state.secondChar) {
                        decoded[state.index] = (state.firstChar.code - key).toChar()
                        decoded[state.index + 1] = (state.secondChar.code - key).toChar()
                    } else {
                        // The Int this call returns is compared with state.secondColumn to choose
                        // among the three table cases below.
                        val located = unwrapping {
                            val args = arrayOf<Any?>(state, state, width.code, state, state, width.code,
                                    state, state, width.code, state, state, width.code, state)
                            var method: Any? = MethodLookup.cached(-171403031)
                            if (method == null) {
                                val first = 112 - (android.os.Process.myTid() shr 22)
                                val second = 6 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                                val tag = KeyEvent.getDeadChar(0, 0).toChar()
                                val b1: Byte = 0
                                val b2: Byte = b1
                                method = MethodLookup.resolve(first, second, tag, 1269103991, false,
                                        outerMethodName(b1.toInt(), b2, b2.toShort()),
                                        arrayOf<Class<*>>(Any::class.java, Any::class.java, Integer.TYPE,
                                                Any::class.java, Any::class.java, Integer.TYPE, Any::class.java,
                                                Any::class.java, Integer.TYPE, Any::class.java, Any::class.java,
                                                Integer.TYPE, Any::class.java))
                            }
                            (method as Method).invoke(null, *args) as Int
                        }
                        if (located == state.secondColumn) {
                            // In this case the first character's table index comes from a further
                            // reflective call. The second index is computed directly from
                            // secondRow and secondColumn.
                            val firstIndex = unwrapping {
                                val args = arrayOf<Any?>(state, state, width.code, width.code, state, state,
                                        width.code, width.code, state, width.code, state)
                                var method: Any? = MethodLookup.cached(-269196218)
                                if (method == null) {
                                    val first = 302 - Color.blue(0)
                                    val second = 6 - Drawable.resolveOpacity(0, 0)
                                    val tag = (17106 - Color.alpha(0)).toChar()
                                    val b1: Byte = 0
                                    val b2 = (b1 + 3).toByte()
                                    method = MethodLookup.resolve(first, second, tag, 1368916440, false,
                                            outerMethodName(b1.toInt(), b2, (b2 - 3).toShort()),
                                            arrayOf<Class<*>>(Any::class.java, Any::class.java, Integer.TYPE,
                                                    Integer.TYPE, Any::class.java, Any::class.java, Integer.TYPE,
                                                    Integer.TYPE, Any::class.java, Integer.TYPE, Any::class.java))
                                }
                                (method as Method).invoke(null, *args) as Int
                            }
                            val secondIndex = state.secondRow * width.code + state.secondColumn
                            decoded[state.index] = table!![firstIndex]
                            decoded[state.index + 1] = table!![secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            // In the same-row case each column moves one step left and wraps at
                            // the edge. With width 5, column 0 becomes (0 + 5 - 1) % 5 = 4 and
                            // column 3 becomes 2.
                            state.firstColumn = (state.firstColumn + width.code - 1) % width.code
                            state.secondColumn = (state.secondColumn + width.code - 1) % width.code
                            val firstIndex = state.firstRow * width.code + state.firstColumn
                            val secondIndex = state.secondRow * width.code + state.secondColumn
                            decoded[state.index] = table!![firstIndex]
                            decoded[state.index + 1] = table!![secondIndex]
                        } else {
                            // In the remaining case the two characters keep their rows and swap
                            // columns. A pair at (row 1, column 0) and (row 3, column 2) reads
                            // cells (1, 2) and (3, 0).
                            val firstIndex = state.firstRow * width.code + state.secondColumn
                            val secondIndex = state.secondRow * width.code + state.firstColumn
                            decoded[state.index] = table!![firstIndex]
                            decoded[state.index + 1] = table!![secondIndex]
                        }
                    }
                    // The index advances by two because each iteration consumes and writes one
                    // pair.
                    state.index += 2
                }
            }
            // Every output character, including a trailing unpaired one, is XORed with the same
            // 16-bit mask as the last step. The table and key arithmetic above therefore produce
            // masked values.
            for (position in 0 until length) {
                decoded[position] = (decoded[position].code xor 0x359a).toChar()
            }
            // The String is built from the whole decoded array, so its length always equals
            // length.
            out[0] = String(decoded)
        }

        // Builds a method name for reflective lookup from the encoded name bytes.
        private fun outerMethodName(start: Int, seed: Byte, halfLength: Short): String {
            // Builds size bytes. The first byte is seed plus 117, and each later byte is the
            // previous one minus the next outerNameBytes entry, reading from just after index 3 -
            // start * 3.
            var value = seed + 117
            // A halfLength of 0 gives size 1, so the loop returns after writing the first byte and
            // never indexes outerNameBytes. Every call in decodeChars passes 0.
            val size = halfLength * 2 + 1
            var position = 3 - start * 3
            val source = outerNameBytes
            val result = ByteArray(size)
            var written: Int
            if (source == null) {
                written = 0
                value = -position + size
            } else {
                written = 0
            }
            while (true) {
                val next = written + 1
                result[written] = value.toByte()
                if (next == size) {
                    // Each byte becomes one char with a zero high byte.
                    return String(CharArray(size) { (result[it].toInt() and 0xFF).toChar() })
                }
                // position is incremented before the read, so the first entry used is one past the
                // starting position.
                position++
                val step = source[position]
                written = next
                value = -step + value
            }
        }

        // Decodes an encoded string literal through the key table; the result is stored in out[0].
        private fun decodeBytes(bytes: ByteArray, ints: IntArray?, offset: Int, chars: CharArray?,
                out: Array<Any?>) {
            // state carries the running index and the input length. It is also handed to the
            // reflective call inside the loops.
            val state = IntPair()
            var table = keyTable
            // As in decodeChars, each keyTable entry is replaced by the char a reflective call
            // returns for its code, and only this local copy is indexed afterwards.
            if (table != null) {
                val size = table.size
                val mapped = CharArray(size)
                for (index in 0 until size) {
                    val c = table[index]
                    val value = unwrapping {
                        val args = arrayOf<Any?>(c.code)
                        var method: Any? = MethodLookup.cached(884647761)
                        if (method == null) {
                            val first = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 48
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            method = MethodLookup.resolve(first,
                                    (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 6,
                                    View.resolveSizeAndState(0, 0, 0).toChar(), -1965636913, false, "",
                                    arrayOf<Class<*>>(Integer.TYPE))
                        }
                        (method as Method).invoke(null, *args) as Char
                    }
                    mapped[index] = value
                }
                table = mapped
            }
            val seed = keySeed
            // shift is computed once per call and subtracted from every emitted character.
            val shift = unwrapping {
                val args = arrayOf<Any?>(seed)
                var method: Any? = MethodLookup.cached(-527748713)
                if (method == null) {
                    val first = ExpandableListView.getPackedPositionChild(0L) + 536
                    val second = SystemClock.elapsedRealtime().compareTo(0L) + 2
                    val tag = TextUtils.getOffsetBefore("", 0).toChar()
                    val b: Byte = -1
                    val b1 = (b + 1).toByte()
                    method = MethodLookup.resolve(first, second, tag, 1592218633, false,
                            keyMethodName(b.toShort(), b1.toShort(), b1), arrayOf<Class<*>>(Integer.TYPE))
                }
                (method as Method).invoke(null, *args) as Int
            }
            // Each call decodes only one input: the first enabled branch writes out[0] and
            // returns.
            if (useByteInput) {
                state.length = bytes.size
                val decoded = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    // The output is reversed relative to the input: position i takes the byte at
                    // length - 1 - i. The signed byte plus offset selects the table entry, so with
                    // offset 127 a byte of -127 selects entry 0 and a byte of 0 selects entry 127.
                    decoded[state.index] =
                            (table!![bytes[state.length - 1 - state.index] + offset].code - shift).toChar()
                    // The loop body never changes state.index itself. This call receives state
                    // twice, and the loop's progress depends on what the call does with it.
                    unwrapping {
                        val args = arrayOf<Any?>(state, state)
                        var method: Any? = MethodLookup.cached(-986271398)
                        if (method == null) {
                            val first = (ViewConfiguration.getLongPressTimeout() shr 16) + 296
                            val second = 6 - (ViewConfiguration.getPressedStateDuration() shr 16)
                            val tag = (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar()
                            val b: Byte = -1
                            val b1 = (-b).toByte()
                            method = MethodLookup.resolve(first, second, tag, 2069550276, false,
                                    keyMethodName(b.toShort(), b1.toShort(), (b1 - 1).toByte()),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args)
                    }
                }
                out[0] = String(decoded)
                return
            }
            // The char branch also reads from the end. It subtracts offset from each character
            // code instead of adding it.
            if (useCharInput) {
                state.length = chars!!.size
                val decoded = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    decoded[state.index] =
                            (table!![chars[state.length - 1 - state.index].code - offset].code - shift).toChar()
                    unwrapping {
                        val args = arrayOf<Any?>(state, state)
                        var method: Any? = MethodLookup.cached(-986271398)
                        if (method == null) {
                            val first = ExpandableListView.getPackedPositionType(0L) + 296
                            val second = (ViewConfiguration.getPressedStateDuration() shr 16) + 6
                            val tag = View.MeasureSpec.getSize(0).toChar()
                            val b: Byte = -1
                            val b1 = (-b).toByte()
                            method = MethodLookup.resolve(first, second, tag, 2069550276, false,
                                    keyMethodName(b.toShort(), b1.toShort(), (b1 - 1).toByte()),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args)
                    }
                }
                out[0] = String(decoded)
                return
            }
            // Int input is read from the end with offset subtracted. Here state.index is advanced
            // directly in the loop.
            state.length = ints!!.size
            val decoded = CharArray(state.length)
            state.index = 0
            while (state.index < state.length) {
                decoded[state.index] =
                        (table!![ints[state.length - 1 - state.index] - offset].code - shift).toChar()
                state.index++
            }
            out[0] = String(decoded)
        }

        // Builds a method name for reflective lookup from the encoded key name bytes.
        private fun keyMethodName(start: Short, seed: Short, quarterLength: Byte): String {
            // Builds size bytes. The first byte is seed * 4 + 112, and each later byte adds the
            // next keyNameBytes entry to the previous one.
            var value = seed * 4 + 112
            // A quarterLength of 0 gives size 1, so only the first byte is written and
            // keyNameBytes is never read. Both callers in decodeBytes pass 0.
            val size = quarterLength * 4 + 1
            val source = keyNameBytes
            var position = start + 4
            val result = ByteArray(size)
            var written: Int
            if (source == null) {
                value = size + value
                written = 0
            } else {
                written = 0
            }
            while (true) {
                val next = written + 1
                result[written] = value.toByte()
                if (next == size) {
                    // Each byte becomes one char with a zero high byte.
                    return String(CharArray(size) { (result[it].toInt() and 0xFF).toChar() })
                }
                // position starts at start + 4 and is incremented before each read. With start -1,
                // the first entry read would be index 4.
                position++
                value += source[position]
                written = next
            }
        }
    }
}
