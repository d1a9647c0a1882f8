/*
 * Holds one navigation argument, a SecondaryCardModel, and converts it to and from a Bundle or a
 * SavedStateHandle. The writers store the model as Parcelable or Serializable, depending on which
 * interface its class implements, and the readers check that the key is present, read the value
 * and reject a missing or null one. No key or message string appears literally; each is rebuilt at
 * run time, by decodeKeyed in the instance methods and by decodePairs in the companion's readers.
 * Both decoders do parts of their work through methods obtained from MethodLookup, taken from a
 * cache by numeric id or else resolved with a name built by buildKeyedName or buildPairName.
 */
package app.com.brd.ui.account.cardmanagement.request.physical.addcontact

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import app.com.brd.ui.account.cardmanagement.request.physical.custommodel.SecondaryCardModel
import guard.CharPairState
import app.reflect.CharPermuter
import guard.MethodLookup
import java.io.Serializable
import java.lang.reflect.Method

/**
 * Used twice by decodeKeyed: XORed with a second constant as the seed for CharPermuter.prepare,
 * and passed unchanged as the third argument of the per-character mixing call.
 */
private const val DECODE_KEY = -2561017551082509827L

private val keyedNameBytes = byteArrayOf()

// Recovers a stored string; each character is passed through a reflectively resolved mixing method
private fun decodeKeyed(offset: Int, chars: CharArray): String {
    // The state's index and position fields drive the loop below and are handed to the second
    // reflective call, which moves them on.
    val state = CharPermuter()
    val buffer = CharPermuter.prepare(DECODE_KEY xor 0xda446ec43d8e9a58UL.toLong(), chars, offset)
    // The first four buffer characters are not output; they act as a rolling key, which is why the
    // loop starts at 4 and the result skips them.
    state.index = 4
    // Nothing shown here increments state.index, so the loop ends only because the second
    // reflective call advances it.
    while (state.index < buffer.size) {
        state.position = state.index - 4
        val current = state.index
        // Each character is XORed with one of the four key characters, picked by index % 4; for
        // example, index 9 uses buffer[1].
        val mixed = (buffer[state.index].code xor buffer[state.index % 4].code).toLong()
        val position = state.position.toLong()
        val key = DECODE_KEY
        // The mixed value, the output position (index minus 4) and the key go to a method taking
        // three longs, and its Char result replaces the buffer character in place.
        buffer[current] = try {
            // The Method is fetched from the cache by id and resolved only on a miss, so later
            // characters reuse the same lookup.
            var method = MethodLookup.cached(-212998403)
            if (method == null) {
                method = MethodLookup.resolve(
                    106 - (ViewConfiguration.getEdgeSlop() shr 16),
                    TextUtils.getOffsetBefore("", 0) + 6,
                    (53785 - ExpandableListView.getPackedPositionGroup(0L)).toChar(),
                    1294041955, false, buildKeyedName(0, 0, 0),
                    arrayOf<Class<*>?>(Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType))
            }
            (method as Method).invoke(null, mixed, position, key) as Char
        } catch (e: Throwable) {
            // Reflective invoke wraps a thrown exception in InvocationTargetException; rethrowing
            // the cause lets the callers see the original exception.
            throw e.cause ?: e
        }
        try {
            var method = MethodLookup.cached(1863778244)
            if (method == null) {
                method = MethodLookup.resolve(
                    ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 61,
                    android.os.Process.getElapsedCpuTime().compareTo(0L) + 5,
                    (-16733967 - Color.rgb(0, 0, 0)).toChar(),
                    -780494246, false, "",
                    arrayOf<Class<*>?>(Any::class.java, Any::class.java))
            }
            // Moves the state on to the next character
            (method as Method).invoke(null, state, state)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // For example, a prepared buffer of 10 characters yields a 6-character string made from
    // indices 4 to 9.
    return String(buffer, 4, buffer.size - 4)
}

// Builds the name of a reflectively resolved method from the stored name bytes
private fun buildKeyedName(start: Int, count: Int, seed: Int): String {
    // Reading starts just after index 3 - start * 4, so with start 0 the first byte read is
    // source[4].
    var index = 3 - start * 4
    val last = count * 4
    val source = keyedNameBytes
    var value = 67 - seed * 4
    // The output holds count * 4 + 1 bytes; with count 0, as the caller passes, the loop stores
    // the first value and returns a single character without ever reading the source.
    val out = ByteArray(last + 1)
    var position = 0
    while (true) {
        out[position] = value.toByte()
        if (position == last) {
            // Each byte becomes one character with a zero high byte
            return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
        }
        // Each later byte is the previous value minus the next source byte, so every character
        // depends on all bytes before it.
        index++
        val next = source[index]
        position++
        value = -next + value
    }
}

/**
 * Equality and hashing rest only on cardDetails, so two instances with equal models are
 * interchangeable as navigation arguments.
 */
data class AddContactFragmentArgs(
    val cardDetails: SecondaryCardModel
) : NavArgs {
    /**
     * The model class, not the runtime object, picks the branch: Parcelable is tried first, so a
     * class implementing both interfaces is stored with putParcelable.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(SecondaryCardModel::class.java)) {
            result.putParcelable(decodeKeyed(Color.blue(0) + 1, charArrayOf()).intern(),
                this.cardDetails as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SecondaryCardModel::class.java)) {
            result.putSerializable(decodeKeyed(-MotionEvent.axisFromString(""), charArrayOf()).intern(),
                this.cardDetails as Serializable)
        } else {
            // Reached only when the model class implements neither interface; the message is the
            // class name followed by a decoded suffix.
            throw UnsupportedOperationException(SecondaryCardModel::class.java.name +
                decodeKeyed(1 - View.MeasureSpec.getMode(0), charArrayOf()).intern())
        }
        
        return result
    }

    /**
     * Follows the same Parcelable-then-Serializable order as toBundle, but stores through
     * SavedStateHandle.set, with its key decoded by a separate decodeKeyed call.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(SecondaryCardModel::class.java)) {
            result.set(decodeKeyed(AudioTrack.getMaxVolume().compareTo(0.0f), charArrayOf()).intern(),
                this.cardDetails as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SecondaryCardModel::class.java)) {
            result.set(decodeKeyed(View.getDefaultSize(0, 0) + 1, charArrayOf()).intern(),
                this.cardDetails as Serializable)
        } else {
            throw UnsupportedOperationException(SecondaryCardModel::class.java.name +
                decodeKeyed((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 1, charArrayOf()).intern())
        }
        
        return result
    }

    /**
     * The text is a decoded prefix, the model's own toString output and a decoded suffix, joined
     * in that order.
     */
    override fun toString() : String {
        val prefix = decodeKeyed(1 - AudioTrack.getMinVolume().compareTo(0.0f), charArrayOf()).intern()
        val builder = StringBuilder(prefix).append(cardDetails)
        val suffix = decodeKeyed(1 - TextUtils.getOffsetBefore("", 0), charArrayOf()).intern()
        return builder.append(suffix).toString()
    }

    /**
     * Matches equals, which compares only cardDetails, so equal instances always share a hash
     * code.
     */
    override fun hashCode() : Int {
        return cardDetails.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The is-check already rejects null, so the null test adds nothing but an early exit.
        if (other == null || other !is AddContactFragmentArgs) return false
        if (this.cardDetails != other.cardDetails) {
            return false
        }

        return true
    }

    companion object {
        private val pairNameBytes = byteArrayOf()
        private val pairTable = charArrayOf()
        /**
         * Not used as a width directly; decodePairs passes its code through the same
         * table-decoding method to obtain the square table's width.
         */
        private val encodedWidth = '\u0cf0'

        @JvmStatic
        fun fromBundle(bundle: Bundle): AddContactFragmentArgs {
            // Setting the class loader before reading lets the Bundle load the model's class when
            // it unparcels the value.
            bundle.classLoader = AddContactFragmentArgs::class.java.classLoader
            val __cardDetails : SecondaryCardModel?
            val containsKey = decodePairs(charArrayOf(), 11 - (ViewConfiguration.getTouchSlop() shr 8),
                (69 - SystemClock.currentThreadTimeMillis().compareTo(-1L)).toByte()).intern()
            // The key checked here and the key read below come from separate decodePairs calls
            // with different arguments.
            if (bundle.containsKey(containsKey)) {
                if (Parcelable::class.java.isAssignableFrom(SecondaryCardModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(SecondaryCardModel::class.java)) {
                    val key = decodePairs(charArrayOf(), 12 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L),
                        (KeyEvent.normalizeMetaState(0) + 68).toByte()).intern()
                    // Bundle.get returns either form, so one cast to SecondaryCardModel covers
                    // both Parcelable and Serializable storage.
                    __cardDetails = bundle.get(key) as SecondaryCardModel?
                } else {
                    throw UnsupportedOperationException(SecondaryCardModel::class.java.name +
                        decodePairs(charArrayOf(), TextUtils.getTrimmedLength("") + 62,
                            (View.resolveSizeAndState(0, 0, 0) + 14).toByte()).intern())
                }
                
                // A present key holding null is rejected like a missing key, so a built instance
                // never wraps a null model.
                if (__cardDetails == null) {
                    throw IllegalArgumentException(decodePairs(charArrayOf(), View.combineMeasuredStates(0, 0) + 73,
                        (51 - TextUtils.indexOf("", '0')).toByte()).intern())
                }
                
            } else {
                // Thrown when the key is absent; the message is decoded with different arguments
                // from the null-value message above.
                throw IllegalArgumentException(decodePairs(charArrayOf(), Drawable.resolveOpacity(0, 0) + 84,
                    (125 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L)).toByte()).intern())
            }
            
            return AddContactFragmentArgs(__cardDetails)
        }

        /**
         * Same checks and exceptions as fromBundle, but read from a SavedStateHandle, so no class
         * loader is set.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AddContactFragmentArgs {
            val __cardDetails : SecondaryCardModel?
            val containsKey = decodePairs(charArrayOf(), 11 - View.resolveSizeAndState(0, 0, 0),
                (PointF.length(0.0f, 0.0f).compareTo(0.0f) + 68).toByte()).intern()
            if (savedStateHandle.contains(containsKey)) {
                if (Parcelable::class.java.isAssignableFrom(SecondaryCardModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(SecondaryCardModel::class.java)) {
                    val key = decodePairs(charArrayOf(),
                        11 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L),
                        (TextUtils.indexOf("", '0') + 69).toByte()).intern()
                    // The typed get returns null when the stored value is null; the check below
                    // turns that into an exception.
                    __cardDetails = savedStateHandle.get<SecondaryCardModel?>(key)
                } else {
                    throw UnsupportedOperationException(SecondaryCardModel::class.java.name +
                        decodePairs(charArrayOf(), 63 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L),
                            (Color.alpha(0) + 14).toByte()).intern())
                }
                
                if (__cardDetails == null) {
                    throw IllegalArgumentException(decodePairs(charArrayOf(), TextUtils.indexOf("", "", 0, 0) + 72,
                        (AudioTrack.getMinVolume().compareTo(0.0f) + 47).toByte()).intern())
                }
                
            } else {
                throw IllegalArgumentException(decodePairs(charArrayOf(),
                    84 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                    (ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 127).toByte()).intern())
            }
            
            return AddContactFragmentArgs(__cardDetails)
        }

        // Recovers a stored string from character pairs looked up in a decoded square table
        private fun decodePairs(chars: CharArray, length: Int, mask: Byte): String {
            val state = CharPairState()
            var table = pairTable
            // The stored table is decoded character by character into a new array, so the
            // companion's pairTable itself is never changed.
            val decodedTable = CharArray(table.size)
            for (index in 0 until table.size) {
                decodedTable[index] = try {
                    var method = MethodLookup.cached(1367257159)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            320 - Color.red(0),
                            TextUtils.getOffsetBefore("", 0) + 6,
                            (PointF.length(0.0f, 0.0f).compareTo(0.0f) + 3213).toChar(),
                            -283978279, false, buildPairName(0, 1, -1),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
                    }
                    (method as Method).invoke(null, table[index].code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            table = decodedTable
            // Uses the same cached method id as the table loop, applied to encodedWidth, to get
            // the side length of the square table.
            val width = try {
                var method = MethodLookup.cached(1367257159)
                if (method == null) {
                    method = MethodLookup.resolve(
                        SystemClock.currentThreadTimeMillis().compareTo(-1L) + 319,
                        6 - KeyEvent.normalizeMetaState(0),
                        (3212 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L)).toChar(),
                        -283978279, false, buildPairName(0, 1, -1),
                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
                }
                ((method as Method).invoke(null, encodedWidth.code) as Char).code
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The output has exactly length characters; chars must hold at least that many, or
            // indexing fails.
            val out = CharArray(length)
            val end: Int
            // An odd trailing character is only unmasked
            if (length % 2 != 0) {
                end = length - 1
                // For example, with length 5 the pairs cover indices 0 to 3, and index 4 only has
                // the mask subtracted.
                out[end] = (chars[end].code - mask).toChar()
            } else {
                end = length
            }
            // With end 0 or 1 no pairs are processed, and only the final XOR pass below runs.
            if (end > 1) {
                state.index = 0
                while (state.index < end) {
                    state.firstChar = chars[state.index]
                    state.secondChar = chars[state.index + 1]
                    // A pair of identical characters skips the table lookup, and each character
                    // just has the mask subtracted.
                    if (state.firstChar == state.secondChar) {
                        out[state.index] = (state.firstChar.code - mask).toChar()
                        out[state.index + 1] = (state.secondChar.code - mask).toChar()
                    } else {
                        // The call gets state and width and returns a column compared with
                        // secondColumn; no shown line sets the row and column fields before they
                        // are read, so the branches use whatever the call left in state.
                        val column = try {
                            var method = MethodLookup.cached(-171403031)
                            if (method == null) {
                                method = MethodLookup.resolve(
                                    ViewConfiguration.getScrollFriction().compareTo(0.0f) + 111,
                                    6 - CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0),
                                    (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
                                    1269103991, false, buildPairName(0, 3, -1),
                                    arrayOf<Class<*>?>(Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java))
                            }
                            (method as Method).invoke(null, state, state, width, state, state, width,
                                state, state, width, state, state, width, state) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // When the returned column equals secondColumn, the first index comes from
                        // another reflective call, and the second is built from secondRow and
                        // secondColumn as the state holds them.
                        if (column == state.secondColumn) {
                            val first = try {
                                var method = MethodLookup.cached(-269196218)
                                if (method == null) {
                                    method = MethodLookup.resolve(
                                        302 - View.resolveSize(0, 0),
                                        TextUtils.getOffsetAfter("", 0) + 6,
                                        (Color.blue(0) + 17106).toChar(),
                                        1368916440, false, buildPairName(0, 0, -1),
                                        arrayOf<Class<*>?>(Any::class.java, Any::class.java,
                                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                            Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                            Int::class.javaPrimitiveType, Any::class.java,
                                            Int::class.javaPrimitiveType, Any::class.java))
                                }
                                (method as Method).invoke(null, state, state, width, width, state, state,
                                    width, width, state, width, state) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // Table positions are row-major; for example, row 1, column 2 at width
                            // 5 gives index 7.
                            val second = state.secondRow * width + state.secondColumn
                            out[state.index] = table[first]
                            out[state.index + 1] = table[second]
                        } else if (state.firstRow == state.secondRow) {
                            // Same row: both characters step one column back, wrapping around
                            state.firstColumn = (state.firstColumn + width - 1) % width
                            // The added width keeps the value non-negative before the modulo; for
                            // example, column 0 at width 5 becomes 4.
                            state.secondColumn = (state.secondColumn + width - 1) % width
                            val first = state.firstRow * width + state.firstColumn
                            val second = state.secondRow * width + state.secondColumn
                            out[state.index] = table[first]
                            out[state.index + 1] = table[second]
                        } else {
                            // Different rows and columns: the columns are swapped
                            val first = state.firstRow * width + state.secondColumn
                            // For example, (row 0, column 1) and (row 2, column 3) map to table
                            // indices for (0, 3) and (2, 1).
                            val second = state.secondRow * width + state.firstColumn
                            out[state.index] = table[first]
                            out[state.index + 1] = table[second]
                        }
                    }
                    state.index += 2
                }
            }
            // Every output character is XORed with the same constant, including masked pairs and
            // an odd trailing character.
            for (position in 0 until length) {
                out[position] = (out[position].code xor 0x359a).toChar()
            }
            return String(out)
        }

        // Builds the name of a reflectively resolved method from the stored name bytes
        private fun buildPairName(start: Int, count: Int, seed: Int): String {
            val source = pairNameBytes
            // Reading starts just after index seed + 4; callers pass -1, so the first byte read
            // would be source[4].
            var index = seed + 4
            val scaled = start * 4
            var value = 120 - count
            // With start 0, as every caller passes, the array holds one byte and the method
            // returns one character from 120 - count without reading the source.
            val out = ByteArray(1 - scaled)
            val last = 0 - scaled
            var position = 0
            while (true) {
                out[position] = value.toByte()
                if (position == last) {
                    // Each byte becomes one character with a zero high byte
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                position++
                index++
                value += -source[index]
            }
        }
    }
}
