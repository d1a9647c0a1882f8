/*
 * Carries one BillAggregatorNavModel argument for a navigation destination. It writes the argument
 * into a Bundle or SavedStateHandle under a single key and reads it back, rejecting input where
 * the key is missing or the value is null. Every key, exception message and toString fragment is
 * built at runtime. decodeString builds the ones used when writing, and decodeChars builds the
 * ones used when reading. Both decoders call helper methods that MethodLookup finds by reflection.
 * They first try MethodLookup.getCached with an id and call MethodLookup.resolve only when the
 * cache returns null.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.confirm

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.domain.BillAggregatorNavModel

import app.reflect.CharIntHolder
import reflect.MethodLookup
import app.reflect.PositionHolder

import java.io.Serializable
import java.lang.reflect.Method

/**
 * Implements NavArgs so the navigation library can rebuild this object from a destination's
 * arguments; model is non-null, and both readers throw rather than build an instance without it.
 */
data class AggregatorConfirmDetailsFragmentArgs(
    val model: BillAggregatorNavModel
) : NavArgs {
    fun toBundle() = Bundle().apply {
        // The type test is on the declared class, not on the runtime object, so the same branch is
        // taken on every call. Parcelable is tested first, so a class that implements both
        // interfaces is stored as Parcelable.
        when {
            Parcelable::class.java.isAssignableFrom(BillAggregatorNavModel::class.java) -> putParcelable(decodeString(-101, 917488356, 0.toShort(), 124.toByte(), 1825219154).intern(), model as Parcelable)
            Serializable::class.java.isAssignableFrom(BillAggregatorNavModel::class.java) -> putSerializable(decodeString(-101, 917488356, 0.toShort(), 124.toByte(), 1825219154).intern(), model as Serializable)
            else -> throw UnsupportedOperationException(BillAggregatorNavModel::class.java.name + decodeString(-44, 917488360, 0.toShort(), 85.toByte(), 1825219077).intern())
        }
    }

    /**
     * Mirrors toBundle, writing into a fresh SavedStateHandle with the same key and the same
     * Parcelable-before-Serializable order, and throwing the same UnsupportedOperationException
     * when neither applies.
     */
    fun toSavedStateHandle() = SavedStateHandle().also {
        when {
            Parcelable::class.java.isAssignableFrom(BillAggregatorNavModel::class.java) -> it[decodeString(-101, 917488356, 0.toShort(), 124.toByte(), 1825219154).intern()] = model as Parcelable
            Serializable::class.java.isAssignableFrom(BillAggregatorNavModel::class.java) -> it[decodeString(-101, 917488356, 0.toShort(), 124.toByte(), 1825219154).intern()] = model as Serializable
            else -> throw UnsupportedOperationException(BillAggregatorNavModel::class.java.name + decodeString(-44, 917488360, 0.toShort(), 85.toByte(), 1825219077).intern())
        }
    }

    /**
     * Wraps the model's own toString between two runtime-built fragments.
     */
    override fun toString(): String =
        decodeString(-63, 917488421, 0.toShort(), 73.toByte(), 1825219110).intern() + model +
            decodeString(-105, 917488463, 0.toShort(), 52.toByte(), 1825219086).intern()

    /**
     * DEPRECATION covers the untyped Bundle.get used in fromBundle.
     */
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    companion object {
        // Every keyBytes or keyShorts entry and every stored key integer passes through an XOR
        // with this mask before decodeString uses it.
        private const val KEY_MASK = 0x2b0eaabdaf2d6d33L
        // Used the same way by decodeChars to unmask charSeed, intSeed and charKey before they
        // enter each output character.
        private const val CHAR_MASK = 0x44faa26c9055767dL

        // Table that buildKeyString steps through, adding one entry per extra output byte.
        private val keyNameBytes: ByteArray? = byteArrayOf()
        private val keyBytes: ByteArray? = byteArrayOf()
        // decodeString falls back to this short table whenever keyBytes is null.
        private val keyShorts: ShortArray? = null
        // offsetKey, lengthKey and seedKey are passed to the reflective helpers or unmasked with
        // KEY_MASK to move table positions and lengths.
        private val offsetKey = 1719488559
        private val lengthKey = -1355977383
        private val seedKey = 1008218920

        // Table that buildLookupString steps through, subtracting one entry per extra output byte.
        private val lookupNameBytes: ByteArray? = byteArrayOf()
        private val charSeed = -8803969679472185141L
        private val intSeed = -1873447299
        private val charKey = '\u767d'

        @JvmStatic
        fun fromBundle(bundle: Bundle): AggregatorConfirmDetailsFragmentArgs {
            // The loader is set before any read so that the Bundle can unmarshal model classes
            // from this app.
            bundle.setClassLoader(AggregatorConfirmDetailsFragmentArgs::class.java.classLoader)
            val __model : BillAggregatorNavModel?
            if (bundle.containsKey(decodeChars(charArrayOf(), charArrayOf(), 12678.toChar(), -319216885, charArrayOf()).intern())) {
                if (Parcelable::class.java.isAssignableFrom(BillAggregatorNavModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(BillAggregatorNavModel::class.java)) {
                    // Bundle.get is untyped, so a value of another type under this key fails here
                    // with ClassCastException.
                    __model = bundle.get(decodeChars(charArrayOf(), charArrayOf(), 12678.toChar(), -319216885, charArrayOf()).intern()) as BillAggregatorNavModel?
                } else {
                    throw UnsupportedOperationException(BillAggregatorNavModel::class.java.name + decodeChars(charArrayOf(), charArrayOf(), '\u0000', 0, charArrayOf()).intern())
                }
                if (__model == null) {
                    throw IllegalArgumentException(decodeChars(charArrayOf(), charArrayOf(), 48822.toChar(), -1565412922, charArrayOf()).intern())
                }
            } else {
                throw IllegalArgumentException(decodeChars(charArrayOf(), charArrayOf(), 23715.toChar(), 0, charArrayOf()).intern())
            }
            return AggregatorConfirmDetailsFragmentArgs(__model)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AggregatorConfirmDetailsFragmentArgs {
            val __model : BillAggregatorNavModel?
            if (savedStateHandle.contains(decodeChars(charArrayOf(), charArrayOf(), 12678.toChar(), -319216885, charArrayOf()).intern())) {
                if (Parcelable::class.java.isAssignableFrom(BillAggregatorNavModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(BillAggregatorNavModel::class.java)) {
                    // The generic get is an unchecked cast; a wrong stored type surfaces only when
                    // the value is used.
                    __model = savedStateHandle.get<BillAggregatorNavModel>(decodeChars(charArrayOf(), charArrayOf(), 12678.toChar(), -319216885, charArrayOf()).intern())
                } else {
                    throw UnsupportedOperationException(BillAggregatorNavModel::class.java.name + decodeChars(charArrayOf(), charArrayOf(), '\u0000', 0, charArrayOf()).intern())
                }
                if (__model == null) {
                    throw IllegalArgumentException(decodeChars(charArrayOf(), charArrayOf(), 40379.toChar(), 0, charArrayOf()).intern())
                }
            } else {
                throw IllegalArgumentException(decodeChars(charArrayOf(), charArrayOf(), 23715.toChar(), 0, charArrayOf()).intern())
            }
            return AggregatorConfirmDetailsFragmentArgs(__model)
        }

        // Rebuilds an obfuscated string from the byte/short key tables via reflectively resolved helpers.
        private fun decodeString(lengthSeed: Int, offset: Int, shift: Short, mask: Byte, seed: Int): String {
            // Any failure inside a reflective call arrives wrapped; the catch below rethrows its
            // cause so the helper's own exception reaches the caller.
            try {
                val holder = PositionHolder()
                val builder = StringBuilder()
                var lookup = MethodLookup.getCached(-1536757839)
                if (lookup == null) {
                    lookup = MethodLookup.resolve(184, 6, '\u0000', 436898351, false, buildKeyString(0, 0, 1),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java))
                }
                // A helper takes (lengthSeed, lengthKey) and returns the output length. The value
                // -1 means the length must be re-read from a key table instead.
                var lengthValue = (lookup as Method).invoke(null, lengthSeed, lengthKey) as Int
                // flag is 1 only on that -1 path; it also shifts the start position by one further
                // down.
                val flag = if (lengthValue == -1) 1 else 0
                if (flag != 0) {
                    var bytes = keyBytes
                    if (bytes != null) {
                        val copy = ByteArray(bytes.size)
                        for (index in bytes.indices) {
                            var byteLookup = MethodLookup.getCached(1027704143)
                            if (byteLookup == null) {
                                byteLookup = MethodLookup.resolve(344, 6, '\u0000', -2094145327, false, "",
                                    arrayOf<Class<*>>(Int::class.java))
                            }
                            // Each byte of the copy is passed through a second helper before the
                            // copy replaces bytes; the result only decides which branch below
                            // runs.
                            copy[index] = (byteLookup as Method).invoke(null, bytes[index].toInt()) as Byte
                        }
                        bytes = copy
                    }
                    if (bytes != null) {
                        var indexLookup = MethodLookup.getCached(-1536757839)
                        if (indexLookup == null) {
                            indexLookup = MethodLookup.resolve(184, 6, '\u0000', 436898351, false, buildKeyString(0, 0, 1),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java))
                        }
                        // The table index comes from a helper fed (offset, offsetKey); the masked
                        // entry there plus the unmasked lengthKey, truncated to a byte, becomes
                        // the new length.
                        val index = (indexLookup as Method).invoke(null, offset, offsetKey) as Int
                        lengthValue = ((keyBytes!![index].toLong() xor KEY_MASK).toInt().toByte() +
                            (lengthKey.toLong() xor KEY_MASK).toInt()).toByte().toInt()
                    } else {
                        // Without a byte table the same length sum is formed from keyShorts,
                        // indexed directly at offset plus the unmasked offsetKey, truncated to a
                        // short.
                        lengthValue = ((keyShorts!![offset + (offsetKey.toLong() xor KEY_MASK).toInt()].toLong() xor KEY_MASK).toInt().toShort() +
                            (lengthKey.toLong() xor KEY_MASK).toInt()).toShort().toInt()
                    }
                }
                // A length of zero or less skips decoding entirely and returns an empty string.
                if (lengthValue > 0) {
                    // Reading starts at offset + length − 2 plus the unmasked offsetKey, plus
                    // flag, and walks downward one entry per character.
                    val start = offset + lengthValue - 2 + (offsetKey.toLong() xor KEY_MASK).toInt()
                    holder.position = start + flag
                    var appendLookup = MethodLookup.getCached(1851659315)
                    if (appendLookup == null) {
                        appendLookup = MethodLookup.resolve(142, 6, 28755.toChar(), -802000467, false, buildKeyString(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java))
                    }
                    ((appendLookup as Method).invoke(null, holder, seed, seedKey, builder) as StringBuilder).append(holder.current)
                    // Each later character is built from the one before it, so previous must hold
                    // the first character before the loop starts.
                    holder.previous = holder.current
                    // hasBytes is 1 exactly when keyBytes is non-null, and it picks the byte table
                    // over the short table for the loop.
                    var bytes = keyBytes
                    if (bytes != null) {
                        val copy = ByteArray(bytes.size)
                        for (index in bytes.indices) {
                            copy[index] = (bytes[index].toLong() xor KEY_MASK).toInt().toByte()
                        }
                        bytes = copy
                    }
                    val hasBytes = if (bytes != null) 1 else 0
                    // Index starts at 1 because the helper above already produced the first
                    // character, so the string ends with exactly lengthValue characters.
                    holder.index = 1
                    while (holder.index < lengthValue) {
                        if (hasBytes != 1) {
                            // Next code = previous code + ((entry + shift) truncated to a short,
                            // XOR mask); for example, previous 100, entry 5, shift 0 and mask 3
                            // give 5 XOR 3 = 6, so the next code is 106.
                            val value = (keyShorts!![holder.position--].toLong() xor KEY_MASK).toInt().toShort()
                            holder.current = (holder.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                        } else {
                            val value = (keyBytes!![holder.position--].toLong() xor KEY_MASK).toInt().toByte()
                            // The byte path truncates to a byte before the XOR, so entry 120 with
                            // shift 10 wraps to −126 rather than 130.
                            holder.current = (holder.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                        }
                        builder.append(holder.current)
                        holder.previous = holder.current
                        holder.index++
                    }
                }
                return builder.toString()
            } catch (e: Throwable) {
                // When a Throwable has no cause it is rethrown unchanged.
                throw e.cause ?: e
            }
        }

        // Rebuilds an obfuscated string from the char key tables via reflectively resolved helpers.
        private fun decodeChars(key: CharArray, data: CharArray, seed: Char, shift: Int, table: CharArray): String {
            try {
                val holder = CharIntHolder()
                // The working copies mean the caller's arrays are never changed by the
                // per-character updates below.
                val keyCopy = CharArray(key.size)
                val tableCopy = CharArray(table.size)
                System.arraycopy(key, 0, keyCopy, 0, key.size)
                System.arraycopy(table, 0, tableCopy, 0, table.size)
                // Only key slot 0 and table slot 2 are seeded; key must have at least four entries
                // because slots are chosen by index % 4.
                keyCopy[0] = (keyCopy[0].code xor seed.code).toChar()
                // shift is truncated to 16 bits by toChar before being added.
                tableCopy[2] = (tableCopy[2].code + shift.toChar().code).toChar()
                val output = CharArray(data.size)
                holder.index = 0
                while (holder.index < data.size) {
                    var firstLookup = MethodLookup.getCached(-616750766)
                    if (firstLookup == null) {
                        firstLookup = MethodLookup.resolve(362, 6, 48927.toChar(), 1699824844, false, buildLookupString(-1, 14, 0),
                            arrayOf<Class<*>>(Any::class.java))
                    }
                    // Two helpers read the holder to pick the table slot (first) and the key slot
                    // (second) for this character.
                    val first = (firstLookup as Method).invoke(null, holder) as Int
                    var secondLookup = MethodLookup.getCached(-2127209001)
                    if (secondLookup == null) {
                        secondLookup = MethodLookup.resolve(60, 6, 43249.toChar(), 1062811721, false, "",
                            arrayOf<Class<*>>(Any::class.java))
                    }
                    val second = (secondLookup as Method).invoke(null, holder) as Int
                    // The key character at index % 4 times 32718, together with the table
                    // character, is handed to a helper that updates the holder, whose current
                    // value then becomes key slot second.
                    val product = keyCopy[holder.index % 4].code * 32718
                    val tableChar = tableCopy[first]
                    var stepLookup = MethodLookup.getCached(1900689338)
                    if (stepLookup == null) {
                        stepLookup = MethodLookup.resolve(374, 6, 58976.toChar(), -819572188, false, buildLookupString(-1, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java))
                    }
                    (stepLookup as Method).invoke(null, holder, product, tableChar.code)
                    val product2 = keyCopy[second].code * 32718
                    val tableChar2 = tableCopy[first]
                    var mixLookup = MethodLookup.getCached(622277679)
                    if (mixLookup == null) {
                        mixLookup = MethodLookup.resolve(448, 6, 59491.toChar(), -1686416975, false, buildLookupString(-1, 1, 0),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java))
                    }
                    // A further helper mixes the key character at slot second with the same table
                    // character; the result overwrites table slot second, so later characters
                    // depend on earlier ones.
                    val mixed = (mixLookup as Method).invoke(null, product2, tableChar2.code) as Char
                    tableCopy[second] = mixed
                    keyCopy[second] = holder.current
                    // The output character is the data character XOR the updated key character XOR
                    // three unmasked constants, so the output has one character per data
                    // character.
                    output[holder.index] = (data[holder.index].code.toLong() xor keyCopy[second].code.toLong()
                        xor (charSeed xor CHAR_MASK)
                        xor (intSeed.toLong() xor CHAR_MASK).toInt().toLong()
                        xor (charKey.code.toLong() xor CHAR_MASK).toInt().toChar().code.toLong()).toInt().toChar()
                    holder.index++
                }
                return String(output)
            } catch (e: Throwable) {
                // As in decodeString, unwraps reflective wrappers before rethrowing.
                throw e.cause ?: e
            }
        }

        // Builds the name of a reflectively resolved helper method.
        private fun buildKeyString(count: Byte, position: Int, base: Byte): String {
            // Result length is count*4 + 1; for example, count 2 gives last 8 and nine bytes, each
            // after the first being the running sum of the previous value and the next table byte.
            val bytes = keyNameBytes
            var index = 3 - position * 2
            var value = 110 - base * 2
            val last = count * 4
            val result = ByteArray(last + 1)
            var cursor: Int
            // With no table the start value is replaced by index + last, and any count above zero
            // would then fail on the table read.
            if (bytes == null) {
                cursor = 0
                value = index + last
            } else {
                cursor = 0
            }
            while (true) {
                result[cursor] = value.toByte()
                // With count 0 the loop writes the starting value once and returns without
                // touching the table.
                if (cursor == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                index++
                val next = bytes!![index]
                cursor++
                value += next
            }
        }

        // Builds the name of a reflectively resolved helper method.
        private fun buildLookupString(position: Int, base: Byte, count: Byte): String {
            var index = position + 4
            var value = base * 4 + 66
            val bytes = lookupNameBytes
            val doubled = count * 2
            // Result length is 1 − count*2, so count must be zero or negative; for example, count
            // −1 gives three bytes and last 2.
            val result = ByteArray(1 - doubled)
            val last = 0 - doubled
            var cursor: Int
            if (bytes == null) {
                cursor = 0
                value = -index + last
            } else {
                cursor = 0
            }
            // Each step after the first subtracts the next table byte from the running value,
            // walking the table upward from position + 5.
            while (true) {
                result[cursor] = value.toByte()
                if (cursor == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                cursor++
                index++
                value = -bytes!![index] + value
            }
        }
    }
}
