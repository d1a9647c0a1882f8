/*
 * Carries one AddOFTTModel navigation argument between a Bundle or SavedStateHandle and a typed
 * data class, and builds every key and message string at run time with private decoders. toBundle
 * and toSavedStateHandle store the model under a decoded key, as Parcelable or Serializable
 * depending on which interface its class implements; fromBundle and fromSavedStateHandle reverse
 * this and throw when the key is absent or holds null. Both decoders read companion state that the
 * static initializer sets once. They resolve helper methods through MethodLookup and call them
 * through callStatic, so a failure surfaces as the helper's own exception.
 */
package app.com.brd.ui.payment.oftt.add.address

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Bundle
import android.os.Parcelable
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import app.com.brd.ui.payment.oftt.add.AddOFTTModel
import app.reflect.CharPermuter
import app.reflect.IntPair
import reflect.MethodLookup
import java.io.Serializable
import java.lang.reflect.Method

/**
 * As a data class, equals, hashCode and copy follow the single model property, while toString is
 * overridden below.
 */
data class AddressFragmentArgs(
    val model: AddOFTTModel
) : NavArgs {
    /**
     * @return A [Bundle] with all the argument values keyed by their names
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested before Serializable, so a model class that implements both is
        // always stored with putParcelable.
        if (Parcelable::class.java.isAssignableFrom(AddOFTTModel::class.java)) {
            val length = PointF.length(0.0f, 0.0f)
            // The key is decoded on every call and interned, so repeated calls hand the Bundle the
            // same canonical String instance.
            result.putParcelable(decodeString(byteArrayOf(), null,
                    127 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1), null).intern(),
                    this.model as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AddOFTTModel::class.java)) {
            result.putSerializable(decodeString(byteArrayOf(), null,
                    View.MeasureSpec.getSize(0) + 127, null).intern(),
                    this.model as Serializable)
        } else {
            // This branch runs only when the model class implements neither interface; the
            // exception message is the class name followed by a decoded suffix.
            throw UnsupportedOperationException(AddOFTTModel::class.java.name +
                    decodeString(byteArrayOf(), null, TextUtils.indexOf("", '0') + 128, null).intern())
        }
        return result
    }

    /**
     * @return A [SavedStateHandle] with all the argument values keyed by their names
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // This follows the same Parcelable-then-Serializable order as toBundle, so either form of
        // the arguments stores the model the same way.
        if (Parcelable::class.java.isAssignableFrom(AddOFTTModel::class.java)) {
            result.set(decodeString(byteArrayOf(), null,
                    TextUtils.indexOf("", '0') + 128, null).intern(), this.model as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AddOFTTModel::class.java)) {
            result.set(decodeString(byteArrayOf(), null,
                    127 - (ViewConfiguration.getScrollDefaultDelay() shr 16), null).intern(),
                    this.model as Serializable)
        } else {
            throw UnsupportedOperationException(AddOFTTModel::class.java.name +
                    decodeString(byteArrayOf(), null, 127 - TextUtils.indexOf("", ""), null).intern())
        }
        return result
    }

    override fun toString(): String {
        // The model is placed between a decoded prefix and suffix, and its own toString supplies
        // the middle part.
        return decodeString(byteArrayOf(), null, Color.blue(0) + 127, null).intern() +
                model +
                decodeString(byteArrayOf(-101), null, 127 - TextUtils.getOffsetAfter("", 0), null).intern()
    }

    companion object {
        /**
         * This is the seed passed to keyedLookupName when decodeKeyed resolves its per-character
         * helper.
         */
        private const val KEYED_NAME_SEED = 0

        /**
         * Each entry of this character table is unmasked through a reflective call before
         * decodeString indexes into it; when it is null, that step is skipped.
         */
        private var alphabet: CharArray? = null
        private var alphabetKey = 0
        /**
         * initTables sets both flags to true and nothing else assigns them, so decodeString always
         * takes its byte branch.
         */
        private var charMode = false
        private var byteMode = false
        /**
         * These byte tables are read as running deltas by lookupName and keyedLookupName.
         */
        private val lookupBytes: ByteArray = byteArrayOf()
        private val keyedLookupBytes: ByteArray = byteArrayOf()
        /**
         * decodeKeyed uses this value both XOR-ed with a constant to unpack its input and
         * unchanged as an argument to each per-character call.
         */
        private val cipherKey = 3492073780581300055L

        /**
         * Runs once when the companion loads, before any decode call can read the table or flags.
         */
        init {
            initTables()
        }

        private fun initTables() {
            alphabet = charArrayOf()
            alphabetKey = 2083946412
            charMode = true
            byteMode = true
        }

        /**
         * @param bundle containing all the argument values
         * @return an instance of AddressFragmentArgs
         * @throws IllegalArgumentException if required arguments of AddOFTTModel type are null
         */
        @JvmStatic
        @Suppress("DEPRECATION", "UNCHECKED_CAST")
        fun fromBundle(bundle: Bundle): AddressFragmentArgs {
            // The class loader is set before any lookup so that the Parcelable or Serializable
            // model class can be rebuilt from the Bundle.
            bundle.classLoader = AddressFragmentArgs::class.java.classLoader
            val __model : AddOFTTModel?
            if (bundle.containsKey(decodeKeyed(KeyEvent.normalizeMetaState(0) + 1, charArrayOf()).intern())) {
                // This guard repeats the type check used by toBundle and rejects model classes
                // that could never have been stored.
                if (Parcelable::class.java.isAssignableFrom(AddOFTTModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(AddOFTTModel::class.java)) {
                    // The untyped get reads either stored form, and the cast to the nullable type
                    // lets the null check below report a stored null as an
                    // IllegalArgumentException.
                    __model = bundle.get(decodeKeyed(1 - View.combineMeasuredStates(0, 0),
                            charArrayOf()).intern()) as AddOFTTModel?
                } else {
                    throw UnsupportedOperationException(AddOFTTModel::class.java.name +
                    decodeKeyed(-TextUtils.indexOf("", '0', 0, 0), charArrayOf()).intern())
                }
                // A key that is present with a null value fails here, separately from the
                // missing-key case below.
                if (__model == null) {
                    val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    throw IllegalArgumentException(decodeKeyed(
                            (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 1,
                            charArrayOf()).intern())
                }
            } else {
                // A missing key is reported with its own decoded message, so a caller can tell an
                // absent argument from a null one.
                throw IllegalArgumentException(decodeKeyed(Color.green(0) + 1, charArrayOf()).intern())
            }
            return AddressFragmentArgs(__model)
        }

        /**
         * @param savedStateHandle handle containing all arguments
         * @return an instance of AddressFragmentArgs
         * @throws IllegalArgumentException if required arguments of AddOFTTModel type are null
         */
        @JvmStatic
        @Suppress("DEPRECATION", "UNCHECKED_CAST")
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                AddressFragmentArgs {
            val __model : AddOFTTModel?
            if (savedStateHandle.contains(decodeKeyed(TextUtils.getOffsetBefore("", 0) + 1, charArrayOf()).intern())) {
                if (Parcelable::class.java.isAssignableFrom(AddOFTTModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(AddOFTTModel::class.java)) {
                    // The indexed get infers AddOFTTModel? from the declared type, so a value of
                    // another type would fail when cast, not here.
                    __model = savedStateHandle[decodeKeyed(-TextUtils.indexOf("", '0', 0), charArrayOf()).intern()]
                } else {
                    throw UnsupportedOperationException(AddOFTTModel::class.java.name +
                    decodeKeyed(1 - (ViewConfiguration.getJumpTapTimeout() shr 16), charArrayOf()).intern())
                }
                if (__model == null) {
                    throw IllegalArgumentException(decodeKeyed(1 - TextUtils.getCapsMode("", 0, 0),
                            charArrayOf()).intern())
                }
            } else {
                // Unlike fromBundle, no class loader is set, because the handle holds live objects
                // rather than parcelled data.
                throw IllegalArgumentException(decodeKeyed(Color.red(0) + 1, charArrayOf()).intern())
            }
            return AddressFragmentArgs(__model)
        }

        // Decodes a string whose characters are indices into the character table, read in reverse order.
        private fun decodeString(bytes: ByteArray, ints: IntArray?, offset: Int, chars: CharArray?): String {
            // IntPair holds the loop length and index in one object, so the reflective step helper
            // can move the index by reference.
            val state = IntPair()
            var table = alphabet
            // When a table exists, each character goes through a resolved helper that takes an Int
            // and returns a Char, and the result replaces the table for this call only.
            if (table != null) {
                val unmasked = CharArray(table.size)
                for (position in table.indices) {
                    val source = table[position]
                    unmasked[position] = callStatic(arrayOf(source.code)) {
                        MethodLookup.cached(884647761) ?: MethodLookup.resolve(
                                48 - ((Process.getThreadPriority(0) + 20) shr 6), 6 - Color.alpha(0),
                                (ViewConfiguration.getTapTimeout() shr 16).toChar(), -1965636913, false, "",
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                    } as Char
                }
                table = unmasked
            }
            // The stored alphabetKey is turned into the working key by another resolved helper,
            // and that key is subtracted from every looked-up character.
            val key = callStatic(arrayOf(alphabetKey)) {
                MethodLookup.cached(-527748713) ?: run {
                    val elapsed = SystemClock.elapsedRealtimeNanos()
                    MethodLookup.resolve(TextUtils.getTrimmedLength("") + 535, View.MeasureSpec.getSize(0) + 3,
                            (1 - (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1)).toChar(),
                            1592218633, false, lookupName(0, 0, (-1).toShort()),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                }
            } as Int
            // The input is read from its end, so the output is the reverse of the input order, and
            // each element is shifted by offset before it indexes the table.
            if (byteMode) {
                state.length = bytes.size
                val out = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    // The byte is sign-extended to Int before offset is added, so a negative byte
                    // is brought into range only by a large enough offset.
                    out[state.index] = (table!![bytes[state.length - 1 - state.index] + offset].code - key).toChar()
                    // advances state.index
                    callStatic(arrayOf(state, state)) {
                        MethodLookup.cached(-986271398) ?: MethodLookup.resolve(
                                296 - ExpandableListView.getPackedPositionType(0L), TextUtils.indexOf("", "", 0) + 6,
                                ExpandableListView.getPackedPositionType(0L).toChar(), 2069550276, false,
                                lookupName(0, 1, (-1).toShort()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                }
                return String(out)
            }
            // In this branch offset is subtracted from the character code, the opposite of the
            // byte branch, which adds it.
            if (charMode) {
                state.length = chars!!.size
                val out = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    out[state.index] = (table!![chars[state.length - 1 - state.index].code - offset].code - key).toChar()
                    // advances state.index
                    callStatic(arrayOf(state, state)) {
                        MethodLookup.cached(-986271398) ?: MethodLookup.resolve(
                                296 - (Process.myPid() shr 22), 6 - View.MeasureSpec.getSize(0),
                                (Process.getGidForName("") + 1).toChar(), 2069550276, false,
                                lookupName(0, 1, (-1).toShort()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                }
                return String(out)
            }
            // The int branch advances its index with a plain increment instead of the reflective
            // step helper.
            state.length = ints!!.size
            val out = CharArray(state.length)
            state.index = 0
            while (state.index < state.length) {
                out[state.index] = (table!![ints[state.length - 1 - state.index] - offset].code - key).toChar()
                state.index++
            }
            return String(out)
        }

        // Decodes a string from key-scrambled characters; the first four characters only seed the result.
        private fun decodeKeyed(offset: Int, chars: CharArray): String {
            // CharPermuter supplies the index and position fields that the loop and the reflective
            // step helper share.
            val state = CharPermuter()
            // The buffer comes from unpacking chars with the derived key and offset; its first
            // four characters act only as the rolling mask.
            val buffer = CharPermuter.unpack(cipherKey xor 0xda446ec43d8e9a58UL.toLong(), chars, offset)
            state.index = 4
            while (state.index < buffer.size) {
                state.position = state.index - 4
                val target = state.index
                // Each character from index 4 on is XOR-ed with one of the four mask characters,
                // chosen by index modulo 4, so at index 9 it uses buffer[1].
                val mixed = (buffer[state.index].code xor buffer[state.index % 4].code).toLong()
                val position = state.position.toLong()
                val key = cipherKey
                // The resolved helper takes the masked value, the output position (index minus 4)
                // and cipherKey as three longs, and its Char result overwrites the buffer slot in
                // place.
                buffer[target] = callStatic(arrayOf(mixed, position, key)) {
                    MethodLookup.cached(-212998403) ?: run {
                        val seed = KEYED_NAME_SEED.toByte()
                        MethodLookup.resolve(106 - (Process.myPid() shr 22), 5 - TextUtils.indexOf("", '0', 0, 0),
                                (TextUtils.indexOf("", '0') + 53786).toChar(), 1294041955, false,
                                keyedLookupName(seed.toInt(), seed, (seed - 1).toByte()),
                                arrayOf<Class<*>>(Long::class.javaPrimitiveType!!, Long::class.javaPrimitiveType!!,
                                        Long::class.javaPrimitiveType!!))
                    }
                } as Char
                // advances state.index
                callStatic(arrayOf(state, state)) {
                    MethodLookup.cached(1863778244) ?: run {
                        val maxVolume = AudioTrack.getMaxVolume()
                        MethodLookup.resolve(61 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                                Color.green(0) + 6, ((ViewConfiguration.getTouchSlop() shr 8) + 43249).toChar(),
                                -780494246, false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                }
            }
            // The four mask characters are dropped, so the result is four characters shorter than
            // the unpacked buffer.
            return String(buffer, 4, buffer.size - 4)
        }

        // Builds a reflective method name from a start value and the lookup byte table.
        private fun lookupName(length: Int, start: Int, shift: Short): String {
            // The first output byte is start times 4 plus 112, and each later byte adds the next
            // table entry to the previous value as a running sum.
            var value = start * 4 + 112
            val count = length * 4
            val source = lookupBytes
            var pos = shift + 4
            // The array has 1 - length * 4 slots, so with length 0 it holds a single byte, the
            // loop stops on its first pass, and the table is never read.
            val out = ByteArray(1 - count)
            val last = 0 - count
            var index = -1
            while (true) {
                pos++
                index++
                out[index] = value.toByte()
                // The check comes after the write, so the slot at index last is filled before the
                // bytes are returned as ISO-8859-1, one character per byte.
                if (index == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                value = source[pos] + value
            }
        }

        // Builds a reflective method name from a start value and the keyed lookup byte table.
        private fun keyedLookupName(length: Int, start: Byte, shift: Byte): String {
            // This mirrors lookupName with a multiplier of 3 and a base of 67, and the array size
            // of length * 4 + 1 gives one slot when length is 0.
            var value = start * 3 + 67
            val source = keyedLookupBytes
            val last = length * 4
            var pos = shift + 4
            val out = ByteArray(last + 1)
            var index = -1
            while (true) {
                index++
                out[index] = value.toByte()
                pos++
                if (index == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                // The table is read only after the return check, so a call that needs one byte
                // never touches keyedLookupBytes.
                value += source[pos]
            }
        }
    }
}

// Invokes a statically resolved method, rethrowing the underlying cause of any failure.
private inline fun callStatic(args: Array<out Any?>, lookup: () -> Any?): Any? =
    try {
        (lookup() as Method).invoke(null, *args)
    } catch (e: Throwable) {
        // Method.invoke wraps an exception thrown by the target in InvocationTargetException, so
        // rethrowing the cause hands callers the helper's own exception, and a failure without a
        // cause is rethrown as it is.
        throw e.cause ?: e
    }
