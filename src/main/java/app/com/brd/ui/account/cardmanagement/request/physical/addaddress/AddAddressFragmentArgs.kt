/*
 * Carries a single SecondaryCardModel argument for a navigation destination and moves it into and
 * out of a Bundle or a SavedStateHandle. toBundle and toSavedStateHandle write the model under one
 * key, and fromBundle and fromSavedStateHandle read it back under a key decoded from a different
 * table and constant, so both decodings must yield the same text for a round trip to work. Every
 * key and message is rebuilt at call time by decode, which calls methods resolved through
 * MethodLookup and first looked up by a fixed id. The storage route is chosen from the model's
 * class: Parcelable first, then Serializable, and any other class leads to
 * UnsupportedOperationException.
 */
package app.com.brd.ui.account.cardmanagement.request.physical.addaddress

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import app.com.brd.ui.account.cardmanagement.request.physical.custommodel.SecondaryCardModel
import app.reflect.IntHolder
import reflect.MethodLookup
import java.io.Serializable
import java.lang.reflect.Method

/**
 * Equality, hashCode and copy are generated by the data class and depend only on cardDetails.
 */
data class AddAddressFragmentArgs(
    val cardDetails: SecondaryCardModel
) : NavArgs {
    /**
     * The result is decoded instance text from offset 73 (35 characters), then cardDetails' own
     * toString, then one decoded character from offset 108.
     */
    override fun toString(): String {
        val prefix = decode(instanceTable, INSTANCE_KEY, 73, 58835.toChar(), 35).intern()
        val builder = StringBuilder(prefix).append(cardDetails)
        return builder.append(decode(instanceTable, INSTANCE_KEY, 108, 17679.toChar(), 1).intern()).toString()
    }

    fun toBundle(): Bundle {
        val result = android.os.Bundle()
        // Parcelable is tested before Serializable, so a model that implements both is stored with
        // putParcelable. The test is on the static class, so every call takes the same branch.
        if (android.os.Parcelable::class.java.isAssignableFrom(SecondaryCardModel::class.java)) {
            result.putParcelable(
                decode(instanceTable, INSTANCE_KEY, 0, 65413.toChar(), 11).intern(),
                this.cardDetails as android.os.Parcelable
            )
        } else if (java.io.Serializable::class.java.isAssignableFrom(SecondaryCardModel::class.java)) {
            result.putSerializable(
                decode(instanceTable, INSTANCE_KEY, 0, 65413.toChar(), 11).intern(),
                this.cardDetails as java.io.Serializable
            )
        } else {
            // The exception message is the class name followed by 62 decoded characters from
            // offset 11.
            val expr2 = SecondaryCardModel::class.java.name
            throw UnsupportedOperationException(
                expr2 + decode(instanceTable, INSTANCE_KEY, 11, 34409.toChar(), 62).intern()
            )
        }
        return result
    }

    /**
     * Mirrors toBundle, with the same key and the same branch order, but stores the value through
     * SavedStateHandle.set.
     */
    fun toSavedStateHandle(): androidx.lifecycle.SavedStateHandle {
        val result = androidx.lifecycle.SavedStateHandle()
        if (android.os.Parcelable::class.java.isAssignableFrom(SecondaryCardModel::class.java)) {
            result.set(
                decode(instanceTable, INSTANCE_KEY, 0, 65413.toChar(), 11).intern(),
                this.cardDetails as android.os.Parcelable
            )
        } else if (java.io.Serializable::class.java.isAssignableFrom(SecondaryCardModel::class.java)) {
            result.set(
                decode(instanceTable, INSTANCE_KEY, 0, 65413.toChar(), 11).intern(),
                this.cardDetails as java.io.Serializable
            )
        } else {
            val expr2 = SecondaryCardModel::class.java.name
            throw UnsupportedOperationException(
                expr2 + decode(instanceTable, INSTANCE_KEY, 11, 34409.toChar(), 62).intern()
            )
        }
        return result
    }

    companion object {
        // Encoded text used by the instance members.
        private val instanceTable: CharArray = charArrayOf()
        /**
         * Each key constant is passed unchanged to the per-character transform, so changing one
         * alters every string decoded from its table.
         */
        private const val INSTANCE_KEY = -4247668649600595436L

        // Encoded text used by the factory methods.
        private val factoryTable: CharArray = charArrayOf()
        private const val FACTORY_KEY = -6599382702968882506L

        // Encoded names of the looked-up methods.
        private val nameTable: ByteArray = byteArrayOf()

        @JvmStatic
        fun fromBundle(bundle: Bundle): AddAddressFragmentArgs {
            // The class loader is set before any read so that unparcelling can resolve the app's
            // SecondaryCardModel class.
            bundle.setClassLoader(AddAddressFragmentArgs::class.java.classLoader)
            // A missing key throws IllegalArgumentException with text from offset 146. A key that
            // is present but holds null is rejected further down with different text, from offset
            // 73.
            val tmpArg0 = bundle.containsKey(decode(factoryTable, FACTORY_KEY, 0, 1402.toChar(), 11).intern())
            if (tmpArg0 == false) {
                throw IllegalArgumentException(decode(factoryTable, FACTORY_KEY, 146, '\u0000', 84).intern())
            } else {
                // Checking the class before reading makes an unsupported type fail with
                // UnsupportedOperationException instead of a later cast error.
                if (!Parcelable::class.java.isAssignableFrom(SecondaryCardModel::class.java) &&
                    !Serializable::class.java.isAssignableFrom(SecondaryCardModel::class.java)
                ) {
                    val expr2 = SecondaryCardModel::class.java.name
                    throw UnsupportedOperationException(
                        expr2 + decode(factoryTable, FACTORY_KEY, 11, 60899.toChar(), 62).intern()
                    )
                }
                // bundle.get returns Any?, so the cast throws ClassCastException if the stored
                // value has another type.
                @Suppress("DEPRECATION")
                val cardDetails =
                    bundle.get(decode(factoryTable, FACTORY_KEY, 0, 1402.toChar(), 11).intern()) as SecondaryCardModel?
                if (cardDetails == null) {
                    throw IllegalArgumentException(decode(factoryTable, FACTORY_KEY, 73, '\u0000', 73).intern())
                }
                return AddAddressFragmentArgs(cardDetails)
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AddAddressFragmentArgs {
            // contains checks only the key. A stored null is caught after get, with text from
            // offset 230, which differs from the Bundle path's message.
            val tmpArg0 = savedStateHandle.contains(decode(factoryTable, FACTORY_KEY, 0, 1402.toChar(), 11).intern())
            if (tmpArg0 == false) {
                throw IllegalArgumentException(decode(factoryTable, FACTORY_KEY, 146, '\u0000', 84).intern())
            } else {
                if (!Parcelable::class.java.isAssignableFrom(SecondaryCardModel::class.java) &&
                    !Serializable::class.java.isAssignableFrom(SecondaryCardModel::class.java)
                ) {
                    val expr2 = SecondaryCardModel::class.java.name
                    throw UnsupportedOperationException(
                        expr2 + decode(factoryTable, FACTORY_KEY, 11, 60899.toChar(), 62).intern()
                    )
                }
                val cardDetails =
                    savedStateHandle.get<SecondaryCardModel>(decode(factoryTable, FACTORY_KEY, 0, 1402.toChar(), 11).intern())
                if (cardDetails == null) {
                    throw IllegalArgumentException(decode(factoryTable, FACTORY_KEY, 230, 65457.toChar(), 72).intern())
                }
                return AddAddressFragmentArgs(cardDetails)
            }
        }

        // Rebuilds `length` characters of `table` starting at `offset`; each character is
        // transformed by two looked-up methods, using its position, the key and the seed.
        private fun decode(table: CharArray, key: Long, offset: Int, seed: Char, length: Int): String {
            // Works in two passes. First each table character becomes a Long through the two
            // resolved methods, then each Long is narrowed with toInt().toChar(), which keeps its
            // low 16 bits. For example, offset 0 with length 11 reads table[0] through table[10].
            // A range past the table's end throws ArrayIndexOutOfBoundsException.
            try {
                val holder = IntHolder()
                val values = LongArray(length)
                holder.index = 0
                while (holder.index < length) {
                    val position = holder.index
                    val encoded = table[offset + position]
                    // The cache is queried by a fixed id on every character, and resolve runs only
                    // when that query returns null.
                    var charTransform: Any? = MethodLookup.getCached(-723015336)
                    if (charTransform == null) {
                        charTransform = MethodLookup.resolve(
                            112, 6, '\u0000', 1787546822, false, methodName(0, 0, 0),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                    }
                    // invoke is called with a null receiver, so the resolved method must be
                    // static. Its boxed result is unboxed by the as Long cast.
                    val transformed = (charTransform as Method).invoke(null, encoded.code) as Long
                    var keyTransform: Any? = MethodLookup.getCached(-1106379734)
                    if (keyTransform == null) {
                        keyTransform = MethodLookup.resolve(
                            535, 3, '\u0000', 6396340, false, methodName(0, 1, 0),
                            arrayOf<Class<*>>(
                                Long::class.javaPrimitiveType!!,
                                Long::class.javaPrimitiveType!!,
                                Long::class.javaPrimitiveType!!,
                                Int::class.javaPrimitiveType!!
                            )
                        )
                    }
                    values[position] =
                        (keyTransform as Method).invoke(null, transformed, position.toLong(), key, seed.code) as Long
                    // The loop index lives in holder and changes only inside advance, so the loop
                    // ends only if the counter method raises holder.index.
                    advance(holder)
                }
                val chars = CharArray(length)
                holder.index = 0
                while (holder.index < length) {
                    chars[holder.index] = values[holder.index].toInt().toChar()
                    advance(holder)
                }
                return String(chars)
            } catch (e: Throwable) {
                // Reflective calls wrap failures in InvocationTargetException. Rethrowing the
                // cause surfaces the underlying exception, and a throwable without a cause is
                // rethrown unchanged.
                throw e.cause ?: e
            }
        }

        // Steps the holder through the looked-up counter method.
        private fun advance(holder: IntHolder) {
            // The counter method is resolved with two Object parameters and receives the same
            // holder for both.
            var counterStep: Any? = MethodLookup.getCached(-1087935850)
            if (counterStep == null) {
                counterStep = MethodLookup.resolve(
                    414, 10, '\u0000', 21696264, false, methodName(0, 2, 0),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            (counterStep as Method).invoke(null, holder, holder)
        }

        // Builds the name of a looked-up method from nameTable.
        private fun methodName(start: Int, seed: Int, extra: Int): String {
            // With start 0 and extra 0, index starts at 4, last is 0 and the array holds one byte.
            // The loop body therefore never runs, and the name is the single character code
            // seed*2+105: 105 for seed 0, 107 for seed 1 and 109 for seed 2.
            var index = 4 - start * 3
            val last = -(extra * 3)
            var value = seed * 2 + 105
            val bytes = ByteArray(1 - extra * 3)
            var position = 0
            bytes[position] = value.toByte()
            while (position != last) {
                // Additions wrap when narrowed by toByte. For the calls in this class the loop
                // never runs, so nameTable is not read.
                value += nameTable[index]
                index++
                position++
                bytes[position] = value.toByte()
            }
            // Masking with 0xff maps bytes above 127 to character codes 128–255 instead of
            // negative values.
            return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
        }
    }
}
