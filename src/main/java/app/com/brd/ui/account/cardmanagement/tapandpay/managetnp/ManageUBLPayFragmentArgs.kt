/*
 * Carries one ATMCard.Card navigation argument for a fragment and moves it into and out of a
 * Bundle or a SavedStateHandle. The writers store the card as Parcelable or, failing that, as
 * Serializable. The readers check that the key is present, that the type is supported and that the
 * value is non-null before they rebuild the args. Every key and error message is built at runtime:
 * DecodeKeys.decode serves the writers and toString, and the companion's decodeKey serves the
 * readers. Both decoders return their string through slot 0 of a one-element array and get helper
 * methods from MethodLookup by numeric id.
 */
package app.com.brd.ui.account.cardmanagement.tapandpay.managetnp

import android.graphics.Color
import android.media.AudioTrack
import android.os.Bundle
import android.os.Parcelable
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.veldarex.shared.data.model.accountmodels.ATMCard
import java.io.Serializable
import java.lang.reflect.Method
import kotlin.jvm.JvmStatic
import app.reflect.CharIntHolder
import app.reflect.IntPair
import reflect.MethodLookup

// navArgs
data class ManageUBLPayFragmentArgs(
        val card: ATMCard.Card
) : NavArgs {
    /**
     * Writes the card into a new Bundle under a key built by DecodeKeys.decode. The branch is
     * chosen by the runtime class of ATMCard.Card, not by the instance, so every call takes the
     * same branch.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested before Serializable, so a card type that implements both is stored
        // as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(ATMCard.Card::class.java)) {
            val key = arrayOfNulls<Any>(1)
            // DecodeKeys.decode writes its result into key[0], which is then cast to String; the
            // seed and shift arguments are computed from framework calls at run time.
            DecodeKeys.decode(charArrayOf(), charArrayOf(), (5986 - View.getDefaultSize(0, 0)).toChar(),
                    TextUtils.indexOf("", '0', 0) + 1, charArrayOf(), key)
            // intern() hands back the canonical String instance, so repeated calls share one key
            // object.
            result.putParcelable((key[0] as String).intern(), card as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ATMCard.Card::class.java)) {
            val key = arrayOfNulls<Any>(1)
            DecodeKeys.decode(charArrayOf(), charArrayOf(),
                    (5986 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar(),
                    ViewConfiguration.getPressedStateDuration() shr 16, charArrayOf(), key)
            result.putSerializable((key[0] as String).intern(), card as Serializable)
        } else {
            val componentClassName = ATMCard.Card::class.java.name
            val message = arrayOfNulls<Any>(1)
            DecodeKeys.decode(charArrayOf(), charArrayOf(), Color.green(0).toChar(),
                    ViewConfiguration.getWindowTouchSlop() shr 8, charArrayOf(), message)
            // The decoded message is appended directly after the fully qualified class name, so
            // any separator has to come from the decoded text itself.
            throw UnsupportedOperationException(componentClassName + (message[0] as String).intern())
        }
        return result
    }

    /**
     * Mirrors toBundle but stores the card in a SavedStateHandle through set(). It uses the same
     * Parcelable-then-Serializable order and throws UnsupportedOperationException in the same
     * case.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle() : SavedStateHandle{
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(ATMCard.Card::class.java)) {
            val key = arrayOfNulls<Any>(1)
            DecodeKeys.decode(charArrayOf(), charArrayOf(), (Color.blue(0) + 5986).toChar(),
                    Process.getGidForName("") + 1, charArrayOf(), key)
            val value = card as Parcelable
            result.set((key[0] as String).intern(), value)
        } else if (Serializable::class.java.isAssignableFrom(ATMCard.Card::class.java)) {
            val key = arrayOfNulls<Any>(1)
            DecodeKeys.decode(charArrayOf(), charArrayOf(), (View.resolveSize(0, 0) + 5986).toChar(),
                    TextUtils.getCapsMode("", 0, 0), charArrayOf(), key)
            val value = card as Serializable
            result.set((key[0] as String).intern(), value)
        } else {
            val componentClassName = ATMCard.Card::class.java.name
            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            // Collapses the double into a sign of -1, 0 or 1; for example, 0.0 gives 0. The
            // resulting code unit is used as the decode seed.
            val seed = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar()
            val minVolume = AudioTrack.getMinVolume()
            // The same sign mapping is applied to the float minimum volume; a volume of 0.0f gives
            // a shift of 0.
            val shift = if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1
            val message = arrayOfNulls<Any>(1)
            DecodeKeys.decode(charArrayOf(), charArrayOf(), seed, shift, charArrayOf(), message)
            throw UnsupportedOperationException(componentClassName + (message[0] as String).intern())
        }
        return result

    }

    /**
     * Builds the text as a decoded prefix, then the card's own toString, then a decoded suffix.
     * The two decode calls use different seeds and shifts, and the suffix call also passes a
     * one-character input.
     */
    override fun toString(): String {
        val prefix = arrayOfNulls<Any>(1)
        DecodeKeys.decode(charArrayOf(), charArrayOf(), ((ViewConfiguration.getEdgeSlop() shr 16) + 63012).toChar(),
                -1 - ExpandableListView.getPackedPositionChild(0L), charArrayOf(), prefix)
        val builder = StringBuilder((prefix[0] as String).intern()).append(card)
        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
        val suffix = arrayOfNulls<Any>(1)
        // The sign of the zoom-controls timeout (-1, 0 or 1) is added to the seed; for example, a
        // positive timeout adds 1.
        DecodeKeys.decode(charArrayOf(), charArrayOf('\u8036'),
                ((if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 3850).toChar(),
                (Process.myTid() shr 22) + 640984921, charArrayOf(), suffix)
        return builder.append((suffix[0] as String).intern()).toString()
    }

    companion object {
        /**
         * Source bytes that lookupName reads when it produces a string longer than one character.
         */
        private val encodedBytes: ByteArray = byteArrayOf()
        /**
         * Lookup table that decodeKey first remaps character by character and then indexes to
         * produce each output character.
         */
        private val charTable: CharArray = charArrayOf()
        /**
         * Passed to the reflective helper whose Int result becomes the shift that decodeKey
         * subtracts from every output character.
         */
        private val keySeed: Int = 2083946355
        private val useCharIndices: Boolean = true
        /**
         * When true, decodeKey takes the byte-index branch and returns before it reaches the
         * char-index or int-index branch.
         */
        private val useByteIndices: Boolean = true

        /**
         * Rebuilds the args from a Bundle. It fails with IllegalArgumentException if the key is
         * absent or the stored value is null, and with UnsupportedOperationException if the card
         * type is neither Parcelable nor Serializable.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): ManageUBLPayFragmentArgs {
            // Setting the class loader first lets the Bundle unparcel app-defined classes such as
            // ATMCard.Card; without it, the later get could fail to find the class.
            bundle.setClassLoader(ManageUBLPayFragmentArgs::class.java.classLoader)
            val key = arrayOfNulls<Any>(1)
            decodeKey(byteArrayOf(), null, 126 - TextUtils.lastIndexOf("", '0'), null, key)
            // Presence is checked separately from nullness, so a key that is present but maps to
            // null falls through to the final IllegalArgumentException instead of this one.
            if (!bundle.containsKey((key[0] as String).intern())) {
                val message = arrayOfNulls<Any>(1)
                decodeKey(byteArrayOf(), null, 127 - (ViewConfiguration.getKeyRepeatDelay() shr 16), null, message)
                throw IllegalArgumentException((message[0] as String).intern())
            }
            if (!Parcelable::class.java.isAssignableFrom(ATMCard.Card::class.java)
                    && !Serializable::class.java.isAssignableFrom(ATMCard.Card::class.java)) {
                val componentClassName = ATMCard.Card::class.java.name
                val message = arrayOfNulls<Any>(1)
                decodeKey(byteArrayOf(), null, (KeyEvent.getMaxKeyCode() shr 16) + 127, null, message)
                throw UnsupportedOperationException(componentClassName + (message[0] as String).intern())
            }
            val cardKey = arrayOfNulls<Any>(1)
            decodeKey(byteArrayOf(), null, KeyEvent.getDeadChar(0, 0) + 127, null, cardKey)
            @Suppress("DEPRECATION")
            val card = bundle.get((cardKey[0] as String).intern()) as ATMCard.Card?
            if (card != null) {
                return ManageUBLPayFragmentArgs(card)
            }
            val message = arrayOfNulls<Any>(1)
            decodeKey(byteArrayOf(), null, 127 - View.combineMeasuredStates(0, 0), null, message)
            throw IllegalArgumentException((message[0] as String).intern())
        }

        /**
         * SavedStateHandle counterpart of fromBundle, with the same three failure cases in the
         * same order.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ManageUBLPayFragmentArgs {
            val key = arrayOfNulls<Any>(1)
            decodeKey(byteArrayOf(), null, AndroidCharacter.getMirror('0').code + 79, null, key)
            if (!savedStateHandle.contains((key[0] as String).intern())) {
                val message = arrayOfNulls<Any>(1)
                decodeKey(byteArrayOf(), null, (KeyEvent.getMaxKeyCode() shr 16) + 127, null, message)
                throw IllegalArgumentException((message[0] as String).intern())
            }
            if (!Parcelable::class.java.isAssignableFrom(ATMCard.Card::class.java)
                    && !Serializable::class.java.isAssignableFrom(ATMCard.Card::class.java)) {
                val componentClassName = ATMCard.Card::class.java.name
                val message = arrayOfNulls<Any>(1)
                decodeKey(byteArrayOf(), null, View.MeasureSpec.getMode(0) + 127, null, message)
                throw UnsupportedOperationException(componentClassName + (message[0] as String).intern())
            }
            val cardKey = arrayOfNulls<Any>(1)
            decodeKey(byteArrayOf(), null, AndroidCharacter.getMirror('0').code + 79, null, cardKey)
            // get<Any> returns the raw stored value, and the nullable cast lets a missing or null
            // entry reach the IllegalArgumentException below.
            val card = savedStateHandle.get<Any>((cardKey[0] as String).intern()) as ATMCard.Card?
            if (card != null) {
                return ManageUBLPayFragmentArgs(card)
            }
            val message = arrayOfNulls<Any>(1)
            decodeKey(byteArrayOf(), null, 126 - TextUtils.indexOf("", '0', 0), null, message)
            throw IllegalArgumentException((message[0] as String).intern())
        }

        // Decodes an obfuscated string into out[0]; the per-step helpers are resolved reflectively.
        private fun decodeKey(indices: ByteArray, intIndices: IntArray?, offset: Int, charIndices: CharArray?,
                out: Array<Any?>) {
            // Works in three passes. First, each charTable entry is remapped through a reflective
            // Int-to-Char helper. Second, keySeed is turned into an Int shift by another helper.
            // Third, every output character is read from the remapped table at an index taken from
            // the chosen array in reverse order, adjusted by offset, and lowered by the shift.
            val counter = IntPair()
            var table = charTable
            val mapped = CharArray(table.size)
            // Builds a fresh mapped array rather than writing into charTable, so the shared
            // companion table is never altered between calls.
            for (i in table.indices) {
                val c = table[i]
                val mappedChar = try {
                    // MethodLookup.cached is consulted first; only when it returns null is load
                    // called with the numeric arguments and the parameter type list.
                    var method = MethodLookup.cached(884647761)
                    if (method == null) {
                        val elapsedCpuTime = Process.getElapsedCpuTime()
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        method = MethodLookup.load(
                                (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 47,
                                (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 5,
                                (48 - AndroidCharacter.getMirror('0').code).toChar(), -1965636913, false, "",
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
                    }
                    (method as Method).invoke(null, c.code) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions from the target in InvocationTargetException,
                    // so rethrowing the cause gives callers the helper's own exception.
                    throw e.cause ?: e
                }
                mapped[i] = mappedChar
            }
            table = mapped

            val seed = keySeed
            val shift = try {
                var method = MethodLookup.cached(-527748713)
                if (method == null) {
                    method = MethodLookup.load(Color.alpha(0) + 535, 3 - View.resolveSizeAndState(0, 0, 0),
                            (TextUtils.indexOf("", '0') + 1).toChar(), 1592218633, false, lookupName(0, 0, 1),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
                }
                (method as Method).invoke(null, seed) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            // Byte indices are added to offset. The char and int branches below subtract offset
            // instead.
            if (useByteIndices) {
                counter.length = indices.size
                val output = CharArray(counter.length)
                counter.index = 0
                while (counter.index < counter.length) {
                    // Indices are read back to front. With three indices, output[0] comes from
                    // indices[2] and output[2] from indices[0].
                    output[counter.index] =
                            (table[indices[counter.length - 1 - counter.index] + offset].code - shift).toChar()
                    // Nothing else in this loop changes counter.index, so the loop only ends if
                    // the helper invoked with counter advances that index.
                    try {
                        var method = MethodLookup.cached(-986271398)
                        if (method == null) {
                            val maxVolume = AudioTrack.getMaxVolume()
                            method = MethodLookup.load(296 - TextUtils.indexOf("", "", 0, 0),
                                    7 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                                    (ExpandableListView.getPackedPositionChild(0L) + 1).toChar(), 2069550276, false,
                                    lookupName(0, 0, 0), arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, counter, counter)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(output)
                return
            }
            // Requires charIndices to be non-null when this branch runs; the !! throws
            // NullPointerException otherwise.
            if (useCharIndices) {
                val chars = charIndices!!
                counter.length = chars.size
                val output = CharArray(counter.length)
                counter.index = 0
                while (counter.index < counter.length) {
                    output[counter.index] =
                            (table[chars[counter.length - 1 - counter.index].code - offset].code - shift).toChar()
                    try {
                        var method = MethodLookup.cached(-986271398)
                        if (method == null) {
                            method = MethodLookup.load((ViewConfiguration.getDoubleTapTimeout() shr 16) + 296,
                                    6 - TextUtils.indexOf("", "", 0), TextUtils.getOffsetBefore("", 0).toChar(),
                                    2069550276, false, lookupName(0, 0, 0),
                                    arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, counter, counter)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(output)
                return
            }
            // The fallback branch advances its own index with counter.index++ instead of using a
            // reflective helper.
            val ints = intIndices!!
            counter.length = ints.size
            val output = CharArray(counter.length)
            counter.index = 0
            while (counter.index < counter.length) {
                output[counter.index] = (table[ints[counter.length - 1 - counter.index] - offset].code - shift).toChar()
                counter.index++
            }
            out[0] = String(output)
        }

        /**
         * Builds a byte string whose length is 1 - s * 3 and whose first byte is 116 - b * 4. Each
         * later byte is the previous value minus encodedBytes at an advancing position that starts
         * at 4 - i * 3. With s = 0 the length is 1, so it returns after the first byte and never
         * reads encodedBytes.
         */
        private fun lookupName(s: Short, i: Int, b: Byte): String {
            var position = 4 - i * 3
            val length = 1 - s * 3
            var value = 116 - b * 4
            val bytes = encodedBytes
            val result = ByteArray(length)
            var index = 0
            while (true) {
                result[index] = value.toByte()
                if (++index == length) {
                    // bytes widened with a zero high byte
                    return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                }
                // Each step subtracts the next source byte from the running Int value. The value
                // is truncated to a byte only when it is stored, so earlier overflow does not
                // carry into the stored byte.
                value += -bytes[position]
                position++
            }
        }
    }

}

/**
 * Writer-side string decoder used by toBundle, toSavedStateHandle and toString.
 */
private object DecodeKeys {
    /**
     * Only its low bit is used; in decode it yields b = 1 and b1 = 0, so the decodeName call there
     * reads a single byte.
     */
    const val decodeRound: Int = 0x87
    private val encodedBytes: ByteArray = byteArrayOf()
    private val keyLong: Long = 4970463725918451325L
    private val keyInt: Int = -1873447299
    private val keyChar: Char = '\u2349'

    // Decodes an obfuscated string into out[0]; the per-step helpers are resolved reflectively.
    fun decode(keyChars: CharArray, input: CharArray, seed: Char, shift: Int, stateChars: CharArray,
            out: Array<Any?>) {
        // Works on private copies of the key and state arrays. For each input position it uses
        // four reflective helpers to pick indices and derive a new key character. It XORs that
        // character and a constant term into the input character to produce the output.
        val holder = CharIntHolder()
        val keyCopy = CharArray(keyChars.size)
        val stateCopy = CharArray(stateChars.size)
        // Copying means the caller's keyChars and stateChars are left unchanged even though the
        // loop rewrites keyCopy and stateCopy.
        System.arraycopy(keyChars, 0, keyCopy, 0, keyChars.size)
        System.arraycopy(stateChars, 0, stateCopy, 0, stateChars.size)
        // The seed changes only keyCopy[0] and the shift changes only stateCopy[2], so keyChars
        // must have at least one element and stateChars at least three.
        keyCopy[0] = (keyCopy[0].code xor seed.code).toChar()
        stateCopy[2] = (stateCopy[2].code + shift).toChar()
        val output = CharArray(input.size)
        holder.index = 0
        while (holder.index < input.size) {
            val first = try {
                var method = MethodLookup.cached(-616750766)
                if (method == null) {
                    val minVolume = AudioTrack.getMinVolume()
                    method = MethodLookup.load((if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 362,
                            6 - KeyEvent.getDeadChar(0, 0),
                            (48927 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar(), 1699824844, false,
                            decodeName(14, 0, 0), arrayOf<Class<*>?>(Any::class.java))
                }
                (method as Method).invoke(null, holder) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val second = try {
                var method = MethodLookup.cached(-2127209001)
                if (method == null) {
                    method = MethodLookup.load(View.MeasureSpec.getMode(0) + 60,
                            (ViewConfiguration.getLongPressTimeout() shr 16) + 6,
                            (43248 - TextUtils.indexOf("", '0', 0)).toChar(), 1062811721, false, "",
                            arrayOf<Class<*>?>(Any::class.java))
                }
                (method as Method).invoke(null, holder) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The key character is chosen by position modulo 4, so keyChars needs at least four
            // elements once the input is longer than one character; for example, position 5 reads
            // keyCopy[1].
            val scaledKey = keyCopy[holder.index % 4].code * 32718
            val stateChar = stateCopy[first]
            try {
                var method = MethodLookup.cached(1900689338)
                if (method == null) {
                    method = MethodLookup.load(374 - (ViewConfiguration.getEdgeSlop() shr 16),
                            (ViewConfiguration.getLongPressTimeout() shr 16) + 6,
                            (Color.argb(0, 0, 0, 0) + 58976).toChar(), -819572188, false, decodeName(0, 0, 0),
                            arrayOf<Class<*>?>(Any::class.java, Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType))
                }
                (method as Method).invoke(null, holder, scaledKey, stateChar.code)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val scaledSecond = keyCopy[second].code * 32718
            val nextStateChar = stateCopy[first]
            val charValue = try {
                var method = MethodLookup.cached(622277679)
                if (method == null) {
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    val b = (decodeRound and 1).toByte()
                    val b1 = (b - 1).toByte()
                    method = MethodLookup.load(
                            (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 447,
                            6 - (Process.myTid() shr 22),
                            (59491 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar(), -1686416975,
                            false, decodeName(b, b1.toInt(), b1.toShort()),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                }
                (method as Method).invoke(null, scaledSecond, nextStateChar.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The state slot and key slot at index second are overwritten here, so later positions
            // read the values this position produced.
            stateCopy[second] = charValue
            keyCopy[second] = holder.value
            // The keyLong, keyInt and keyChar terms never change, so they fold into one fixed
            // mask. The final toInt().toChar() keeps only the low 16 bits of the combined value.
            output[holder.index] = ((input[holder.index].code xor keyCopy[second].code).toLong()
                    xor (keyLong xor 0x44faa26c9055767dL)
                    xor (keyInt.toLong() xor 0x44faa26c9055767dL).toInt().toLong()
                    xor (keyChar.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong())
                    .toInt().toChar()
            // The index is advanced here after the output is written, and the helpers above read
            // it through holder.
            holder.index++
        }
        out[0] = String(output)
    }

    /**
     * Produces i * 4 + 1 bytes, starting from b * 4 + 66. Each next byte is the previous one minus
     * encodedBytes at a position that starts at s * 4 + 4. When i is 0 it returns after one byte
     * without reading encodedBytes.
     */
    private fun decodeName(b: Byte, i: Int, s: Short): String {
        var value = b * 4 + 66
        val bytes = encodedBytes
        var position = s * 4 + 4
        val last = i * 4
        val result = ByteArray(last + 1)
        var index = 0
        while (true) {
            result[index] = value.toByte()
            if (index == last) {
                // bytes widened with a zero high byte
                return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
            }
            index++
            value += -bytes[position]
            position++
        }
    }
}
