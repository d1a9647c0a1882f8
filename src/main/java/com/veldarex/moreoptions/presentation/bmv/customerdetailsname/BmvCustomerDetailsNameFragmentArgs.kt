/*
 * Packs a single required BmvConsumerProductModel argument into a Bundle or SavedStateHandle, and
 * reads it back into this args class. In both directions, a Parcelable or Serializable check on
 * the model class decides how the value is stored or cast, and any other type is rejected with
 * UnsupportedOperationException. The argument key and the error texts are not stored as literals.
 * They are rebuilt at runtime by decode or decodePaired in the companion. Both decoders call
 * helper methods that are looked up by reflection, cached by id in MethodRegistry, and then
 * invoked statically.
 */
package com.veldarex.moreoptions.presentation.bmv.customerdetailsname

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import com.veldarex.bmvbase.data.models.BmvConsumerProductModel

import java.io.Serializable
import java.lang.reflect.Method

import guard.CharShiftState
import guard.MethodRegistry
import guard.PairCipherState

/**
 * Holds the one non-null argument; as a data class, equality and hashCode follow the model value.
 */
data class BmvCustomerDetailsNameFragmentArgs(
    val bmvConsumerProductModel: BmvConsumerProductModel
) : NavArgs {
    /**
     * The casts below are checked by the compiler against the model class, while the
     * isAssignableFrom tests guard them at runtime, so each cast runs only in the branch that
     * matches the class.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")

    fun toBundle(): Bundle {
        val result = Bundle()
        // The test looks at the declared class, not the instance, so for a given model type the
        // same branch is always taken and Parcelable wins if both interfaces apply.
        if (Parcelable::class.java.isAssignableFrom(BmvConsumerProductModel::class.java)) {
            result.putParcelable(
                decode(122, charArrayOf(), 23, 7, false).intern(),
                this.bmvConsumerProductModel as Parcelable
            )
        } else if (Serializable::class.java.isAssignableFrom(BmvConsumerProductModel::class.java)) {
            result.putSerializable(
                decode(122, charArrayOf(), 23, 7, false).intern(),
                this.bmvConsumerProductModel as Serializable
            )
        } else {
            // The message is the model's class name followed by a decoded suffix; this path is
            // reached only when the model implements neither interface.
            throw UnsupportedOperationException(
                BmvConsumerProductModel::class.java.name +
                        decode(110, charArrayOf(), 62, 9, true).intern()
            )
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        // SavedStateHandle.set accepts either kind, so here the branches only pick the cast and
        // reject unsupported types, mirroring toBundle.
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(BmvConsumerProductModel::class.java)) {
            result.set(
                decode(122, charArrayOf(), 23, 7, false).intern(),
                this.bmvConsumerProductModel as Parcelable
            )
        } else if (Serializable::class.java.isAssignableFrom(BmvConsumerProductModel::class.java)) {
            result.set(
                decode(122, charArrayOf(), 23, 7, false).intern(),
                this.bmvConsumerProductModel as Serializable
            )
        } else {
            throw UnsupportedOperationException(
                BmvConsumerProductModel::class.java.name +
                        decode(110, charArrayOf(), 62, 9, true).intern()
            )
        }
        return result
    }

    companion object {
        /**
         * Passed as the second int argument to the shift helper, once per decoded char.
         */
        private const val charKey = -1215772615
        private val shiftNameBytes = byteArrayOf()
        private val pairNameBytes = byteArrayOf()
        /**
         * Each char is unmasked into the lookup table that decodePaired indexes as row * width +
         * column.
         */
        private val alphabet = charArrayOf()
        /**
         * Unmasked once per decodePaired call; the resulting char code is the table's column
         * count.
         */
        private const val encodedWidth = '\u0cf0'

        @JvmStatic
        fun fromBundle(bundle: Bundle): BmvCustomerDetailsNameFragmentArgs {
            // Setting the class loader before reading lets the Bundle unmarshal the model class
            // when it is read as a Parcelable.
            bundle.classLoader = BmvCustomerDetailsNameFragmentArgs::class.java.classLoader
            val __consumerProductModel : BmvConsumerProductModel?
            if (bundle.containsKey(decodePaired(charArrayOf(), 23, 111).intern())) {
                if (Parcelable::class.java.isAssignableFrom(BmvConsumerProductModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(BmvConsumerProductModel::class.java)) {
                    __consumerProductModel = bundle.get(
                        decodePaired(charArrayOf(), 23, 111).intern()
                    ) as BmvConsumerProductModel?
                } else {
                    throw UnsupportedOperationException(
                        BmvConsumerProductModel::class.java.name +
                                decodePaired(charArrayOf(), 62, 72).intern()
                    )
                }
                // A key that is present but holds null is rejected here, with a message that
                // differs from the missing-key error below.
                if (__consumerProductModel == null) {
                    throw IllegalArgumentException(decodePaired(charArrayOf(), 85, 57).intern())
                }
            } else {
                throw IllegalArgumentException(decodePaired(charArrayOf(), 95, 102).intern())
            }
            return BmvCustomerDetailsNameFragmentArgs(__consumerProductModel)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BmvCustomerDetailsNameFragmentArgs {
            val __consumerProductModel : BmvConsumerProductModel?
            if (savedStateHandle.contains(decodePaired(charArrayOf(), 23, 111).intern())) {
                // This is the negated form of the test in fromBundle, so it has the same outcome;
                // no class loader is set because SavedStateHandle holds values directly.
                if (!Parcelable::class.java.isAssignableFrom(BmvConsumerProductModel::class.java) &&
                    !Serializable::class.java.isAssignableFrom(BmvConsumerProductModel::class.java)) {
                    throw UnsupportedOperationException(
                        BmvConsumerProductModel::class.java.name +
                                decodePaired(charArrayOf(), 62, 72).intern()
                    )
                }
                // get also returns null when the stored value cannot be found, which the null
                // check below turns into IllegalArgumentException.
                __consumerProductModel = savedStateHandle.get<BmvConsumerProductModel>(
                    decodePaired(charArrayOf(), 23, 111).intern()
                )
                if (__consumerProductModel == null) {
                    throw IllegalArgumentException(decodePaired(charArrayOf(), 84, 72).intern())
                }
            } else {
                throw IllegalArgumentException(decodePaired(charArrayOf(), 96, 102).intern())
            }
            return BmvCustomerDetailsNameFragmentArgs(__consumerProductModel)
        }

        // Rebuilds a protected string: offsets and unmasks every char, rotates the result
        // left by [rotation] and optionally reverses it.
        private fun decode(offset: Int, encoded: CharArray, length: Int, rotation: Int, reverse: Boolean): String {
            val state = CharShiftState()
            var chars = CharArray(length)
            state.index = 0
            // The loop has no increment of its own; it ends only because advance changes
            // state.index.
            while (state.index < length) {
                state.current = encoded[state.index]
                // The offset is added to the raw char code before unmasking, so offset 122 raises
                // each code by 122 first.
                chars[state.index] = Char(offset + state.current.code)
                val position = state.index
                chars[position] = unmaskShifted(chars[position])
                advance(state)
            }
            // A left rotation: for length 5 and rotation 2, "abcde" is copied, "ab" goes to
            // positions 3 and 4 and "cde" to 0 to 2, giving "cdeab"; rotation must not exceed
            // length or arraycopy throws.
            if (rotation > 0) {
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, chars, 0, length - state.rotation)
            }
            // Reversal runs after rotation, so the example above would end as "baedc".
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = chars[length - state.index - 1]
                    advance(state)
                }
                chars = reversed
            }
            return String(chars)
        }

        // Combines a char with the runtime key through a reflectively resolved method.
        private fun unmaskShifted(c: Char): Char {
            try {
                var method = MethodRegistry.cached(590080652)
                if (method == null) {
                    // The same derived byte is passed as all three name-builder arguments, unlike
                    // advance, which passes the raw byte as start.
                    val b = (shiftNameBytes[1] - 1).toByte()
                    method = MethodRegistry.resolve(448, 6, Char(59491), -1656254702, false,
                        shiftMethodName(b.toInt(), b.toInt(), b.toInt()),
                        arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE))
                }
                // The null receiver means the resolved method must be static; its boxed result is
                // cast back to Char.
                return (method as Method).invoke(null, c.code, charKey) as Char
            } catch (e: Throwable) {
                // Method.invoke wraps the helper's own exception in InvocationTargetException, so
                // rethrowing the cause surfaces the original error, while other failures are
                // rethrown as they are.
                throw e.cause ?: e
            }
        }

        // Moves the decoding state on to the next char through a reflectively resolved method.
        private fun advance(state: CharShiftState) {
            try {
                var method = MethodRegistry.cached(-490233314)
                if (method == null) {
                    // The state object is passed as both arguments, so the helper reads and
                    // updates the same instance.
                    val b = shiftNameBytes[1]
                    val b1 = (b - 1).toByte()
                    method = MethodRegistry.resolve(508, 3, Char(22441), 1554761600, false,
                        shiftMethodName(b.toInt(), b1.toInt(), b1.toInt()),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java))
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Decodes a string made of char pairs looked up in a table of [width] columns,
        // then removes the final xor mask.
        private fun decodePaired(encoded: CharArray, length: Int, key: Byte): String {
            val state = PairCipherState()
            // The table and width are unmasked again on every call, because nothing caches them
            // between decodes.
            val table = CharArray(alphabet.size)
            for (i in alphabet.indices) {
                table[i] = unmaskPairChar(alphabet[i])
            }
            val width = unmaskPairChar(encodedWidth).code
            val result = CharArray(length)
            val pairEnd: Int
            // For an odd length, the last char has no partner and is only shifted down by key; for
            // example, with length 23, index 22 is handled here and the pairs cover 0 to 21.
            if (length % 2 != 0) {
                pairEnd = length - 1
                result[pairEnd] = Char(encoded[pairEnd].code - key)
            } else {
                pairEnd = length
            }
            if (pairEnd > 1) {
                state.index = 0
                while (state.index < pairEnd) {
                    state.first = encoded[state.index]
                    state.second = encoded[state.index + 1]
                    // Two identical chars are not looked up in the table; each is just shifted
                    // down by key.
                    if (state.first == state.second) {
                        result[state.index] = Char(state.first.code - key)
                        result[state.index + 1] = Char(state.second.code - key)
                    } else {
                        // This method never sets state.firstRow, secondRow, firstColumn or
                        // secondColumn before the branches below read them; the state object is
                        // handed to this helper and the next one.
                        val located = invokeInt(-171403031, 112, 6, Char(0), 1269103991, pairMethodName(0, 0, 3),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java, Integer.TYPE, Any::class.java,
                                Any::class.java, Integer.TYPE, Any::class.java, Any::class.java, Integer.TYPE,
                                Any::class.java, Any::class.java, Integer.TYPE, Any::class.java),
                            arrayOf(state, state, width, state, state, width, state, state, width,
                                state, state, width, state))
                        // In this case the first char's table position comes from a second helper,
                        // while the second char keeps its own row and column unchanged.
                        if (located == state.secondColumn) {
                            val firstPosition = invokeInt(-269196218, 302, 6, Char(17106), 1368916440,
                                pairMethodName(0, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java, Integer.TYPE, Integer.TYPE,
                                    Any::class.java, Any::class.java, Integer.TYPE, Integer.TYPE, Any::class.java,
                                    Integer.TYPE, Any::class.java),
                                arrayOf(state, state, width, width, state, state, width, width, state,
                                    width, state))
                            // The position is the row times the width plus the column; for
                            // example, row 2 and column 3 in a 5-wide table give index 13.
                            val secondPosition = state.secondRow * width + state.secondColumn
                            result[state.index] = table[firstPosition]
                            result[state.index + 1] = table[secondPosition]
                        } else if (state.firstRow == state.secondRow) {
                            // For a pair in the same row, both columns step one to the left and
                            // wrap around; with width 5, column 0 becomes (0 + 5 - 1) % 5 = 4.
                            state.firstColumn = (state.firstColumn + width - 1) % width
                            state.secondColumn = (state.secondColumn + width - 1) % width
                            val firstPosition = state.firstRow * width + state.firstColumn
                            val secondPosition = state.secondRow * width + state.secondColumn
                            result[state.index] = table[firstPosition]
                            result[state.index + 1] = table[secondPosition]
                        } else {
                            // For a pair in different rows, the columns are swapped: each char
                            // keeps its own row but takes the other char's column.
                            val firstPosition = state.firstRow * width + state.secondColumn
                            val secondPosition = state.secondRow * width + state.firstColumn
                            result[state.index] = table[firstPosition]
                            result[state.index + 1] = table[secondPosition]
                        }
                    }
                    state.index += 2
                }
            }
            // The xor runs over all positions, including those set by key subtraction, so every
            // output char passes through it last.
            for (i in 0 until length) {
                result[i] = Char(result[i].code xor 0x359a)
            }
            return String(result)
        }

        // Unmasks a table char through a reflectively resolved method.
        private fun unmaskPairChar(c: Char): Char {
            try {
                var method = MethodRegistry.cached(1367257159)
                if (method == null) {
                    method = MethodRegistry.resolve(320, 6, Char(3213), -283978279, false,
                        pairMethodName(0, 0, 1), arrayOf<Class<*>>(Integer.TYPE))
                }
                // This helper takes one int, the raw char code, and its boxed result is cast to
                // Char.
                return (method as Method).invoke(null, c.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        private fun invokeInt(
            id: Int,
            first: Int,
            second: Int,
            seed: Char,
            hash: Int,
            name: String,
            types: Array<Class<*>>,
            args: Array<Any>
        ): Int {
            try {
                var method = MethodRegistry.cached(id)
                if (method == null) {
                    method = MethodRegistry.resolve(first, second, seed, hash, false, name, types)
                }
                // The args are spread into the static call, and a return value that is not an Int
                // fails the cast.
                return (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Builds a method name from the running sum of the name bytes.
        private fun shiftMethodName(start: Int, count: Int, offset: Int): String {
            val bytes = shiftNameBytes
            // The name length is 1 - count * 4, so count 0 gives a one-char name and count -1
            // gives five chars.
            val length = 1 - count * 4
            var position = 3 - offset * 3
            var value = 99 - start
            val name = ByteArray(length)
            var index = 0
            while (true) {
                val next = index + 1
                name[index] = value.toByte()
                position++
                if (next == length) {
                    return asciiString(name)
                }
                // Each later char code is the previous one minus the next name byte, with position
                // advanced before the read.
                value += -bytes[position]
                index = next
            }
        }

        // Builds a method name from the running sum of the name bytes.
        private fun pairMethodName(start: Int, count: Int, offset: Int): String {
            // Reading starts at index start * 2 + 4, and the name holds count * 4 + 1 bytes.
            var position = start * 2 + 4
            val last = count * 4
            val bytes = pairNameBytes
            var value = 120 - offset
            val name = ByteArray(last + 1)
            var index = 0
            while (true) {
                name[index] = value.toByte()
                // With count 0, the loop stops after the first byte, so the name is the single
                // char whose code is 120 minus offset.
                if (index == last) {
                    return asciiString(name)
                }
                index++
                value += bytes[position]
                position++
            }
        }

        // Each byte becomes one char with a zero high byte.
        private fun asciiString(bytes: ByteArray): String =
            String(CharArray(bytes.size) { Char(bytes[it].toInt() and 0xff) })
    }
}
