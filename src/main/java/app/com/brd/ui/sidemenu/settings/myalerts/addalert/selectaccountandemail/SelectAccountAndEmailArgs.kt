/*
 * Carries two navigation arguments, an alert ID string and an optional GetAlertInfo.DataTable, and
 * converts them to and from a Bundle or a SavedStateHandle. Every key and error message is built
 * at run time: instance methods call decodeText over a shared character table, and the static
 * factories call decodeString with integer keys. Both decoders reach their per-character
 * arithmetic through methods found by MethodLookup and invoked reflectively, and unwrapped
 * rethrows the real failure. decodeBytes supplies the method names that decodeText's lookups pass
 * to findMethod.
 */
package app.com.brd.ui.sidemenu.settings.myalerts.addalert.selectaccountandemail

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import app.com.brd.data.models.myalertsmodels.GetAlertInfo
import app.reflect.IntHolder
import reflect.MethodLookup
import app.reflect.PairHolder

import java.io.Serializable
import java.lang.reflect.Method

/**
 * alertID must be non-null when read back, while details may be null, but its key must still be
 * present.
 */
data class SelectAccountAndEmailArgs(
    val alertID: String,
    val details: GetAlertInfo.DataTable?
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString(decodeText(0, '\u0000', 7).intern(), this.alertID)
        // The Parcelable check runs first, so a type implementing both interfaces is stored as a
        // Parcelable. A null details is still written under its key, so fromBundle finds the key
        // present.
        if (Parcelable::class.java.isAssignableFrom(GetAlertInfo.DataTable::class.java))
            result.putParcelable(decodeText(7, '\u0000', 7).intern(), this.details as Parcelable?)
        else if (Serializable::class.java.isAssignableFrom(GetAlertInfo.DataTable::class.java))
            result.putSerializable(decodeText(7, '\u0000', 7).intern(), this.details as Serializable?)
        else
            throw UnsupportedOperationException(GetAlertInfo.DataTable::class.java.name +
                    decodeText(14, '\u0000', 62).intern())
        return result
    }

    /**
     * Mirrors toBundle key for key, so fromSavedStateHandle can read the result. The same type
     * checks decide whether details is set as a Parcelable or as a Serializable.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set(decodeText(0, '\u0000', 7).intern(), this.alertID)
        if (Parcelable::class.java.isAssignableFrom(GetAlertInfo.DataTable::class.java))
            result.set(decodeText(7, '\u0000', 7).intern(), this.details as Parcelable?)
        else if (Serializable::class.java.isAssignableFrom(GetAlertInfo.DataTable::class.java))
            result.set(decodeText(7, '\u0000', 7).intern(), this.details as Serializable?)
        else
            throw UnsupportedOperationException(GetAlertInfo.DataTable::class.java.name +
                    decodeText(14, '\u0000', 62).intern())
        return result
    }

    /**
     * Builds its text from three decoded fragments placed around the two fields. The second and
     * third fragments use non-zero seeds. A null details appears as null.
     */
    override fun toString(): String {
        val alertID = this.alertID
        val details = this.details
        return decodeText(76, '\u0000', 34).intern() + alertID +
                decodeText(110, 20671.toChar(), 10).intern() + details +
                decodeText(120, 16300.toChar(), 1).intern()
    }

    companion object {
        /**
         * Shared table that decodeText indexes by start plus position. Calls use starts 0, 7, 14,
         * 76, 110 and 120, so the highest index read is 120.
         */
        private val encodedChars: CharArray = charArrayOf()
        /**
         * Passed to the second per-character helper in decodeText for every character.
         */
        private const val TEXT_KEY: Long = -1709686194101754446L
        /**
         * XORed with a fixed constant, and the result is XORed into each decodeString value.
         */
        private const val STRING_KEY: Long = -1147057493815963871L
        private val methodNameBytes: ByteArray = byteArrayOf()

        @JvmStatic
        fun fromBundle(bundle: Bundle): SelectAccountAndEmailArgs {
            // Setting the class loader before any read lets the Bundle unmarshal details with this
            // class's loader.
            bundle.classLoader = SelectAccountAndEmailArgs::class.java.classLoader
            val alertID: String?
            if (bundle.containsKey(decodeString(6997, charArrayOf()).intern())) {
                alertID = bundle.getString(decodeString(6997, charArrayOf()).intern())
                alertID ?: throw IllegalArgumentException(decodeString(39383, charArrayOf()).intern())
            } else
                throw IllegalArgumentException(decodeString(53309, charArrayOf()).intern())
            // details is nullable, yet its key must exist. Any Bundle returned by toBundle
            // contains it.
            if (bundle.containsKey(decodeString(48661, charArrayOf()).intern())) {
                val details: GetAlertInfo.DataTable?
                if (!Parcelable::class.java.isAssignableFrom(GetAlertInfo.DataTable::class.java) &&
                    !Serializable::class.java.isAssignableFrom(GetAlertInfo.DataTable::class.java)) {
                    throw UnsupportedOperationException(GetAlertInfo.DataTable::class.java.name +
                            decodeString(40087, charArrayOf()).intern())
                }
                // Bundle.get returns the stored object untyped. The nullable cast accepts null and
                // throws ClassCastException for any other type.
                details = bundle.get(decodeString(48661, charArrayOf()).intern()) as GetAlertInfo.DataTable?
                return SelectAccountAndEmailArgs(alertID, details)
            } else
                throw IllegalArgumentException(decodeString(46499, charArrayOf()).intern())
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SelectAccountAndEmailArgs {
            val alertID : String?
            if (savedStateHandle.contains(decodeString(6997, charArrayOf()).intern())) {
                // Same rules as fromBundle, but a null alertID here uses message key 43261 instead
                // of 39383.
                alertID = savedStateHandle.get(decodeString(6997, charArrayOf()).intern())
                alertID ?: throw IllegalArgumentException(decodeString(43261, charArrayOf()).intern())
            } else
                throw IllegalArgumentException(decodeString(53309, charArrayOf()).intern())
            if (savedStateHandle.contains(decodeString(48661, charArrayOf()).intern())) {
                val details : GetAlertInfo.DataTable?
                if (!Parcelable::class.java.isAssignableFrom(GetAlertInfo.DataTable::class.java) &&
                    !Serializable::class.java.isAssignableFrom(GetAlertInfo.DataTable::class.java)) {
                    throw UnsupportedOperationException(GetAlertInfo.DataTable::class.java.name +
                            decodeString(40087, charArrayOf()).intern())
                }
                // The generic get takes its type from details, so the value's runtime type is not
                // checked on this line.
                details = savedStateHandle.get(decodeString(48661, charArrayOf()).intern())
                return SelectAccountAndEmailArgs(alertID, details)
            } else
                throw IllegalArgumentException(decodeString(46499, charArrayOf()).intern())
        }

        // Runs a reflective call and rethrows the underlying cause of a failure.
        private inline fun <T> unwrapped(block: () -> T): T =
            try {
                // Method.invoke wraps a thrown exception in InvocationTargetException, so its
                // cause is rethrown. A failure with no cause, such as a failed cast, propagates
                // unchanged.
                block()
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

        // Decodes a string from the encoded character table through reflectively resolved helpers.
        private fun decodeText(start: Int, seed: Char, length: Int): String {
            // Only advanceText changes holder.index, so each loop ends only when that helper moves
            // the index to length.
            val holder = IntHolder()
            val values = LongArray(length)
            holder.index = 0
            while (holder.index < length) {
                val position = holder.index
                val encoded = encodedChars[start + position]
                val raw = unwrapped {
                    // findMethod, and with it decodeBytes, runs only when cachedMethod returns
                    // null for this id.
                    val method = MethodLookup.cachedMethod(-723015336)
                        ?: MethodLookup.findMethod(112, 6, '\u0000', 1787546822, false,
                            decodeBytes(0, 0, 0),
                            arrayOf<Class<*>>(Int::class.java))
                    (method as Method).invoke(null, encoded.code) as Long
                }
                // Passes the raw value, its position, TEXT_KEY and the seed's char code to a
                // second helper, whose Long result becomes the stored value.
                val mixed = unwrapped {
                    val method = MethodLookup.cachedMethod(-1106379734)
                        ?: MethodLookup.findMethod(535, 3, '\u0000', 6396340, false,
                            decodeBytes(0, 0, 1),
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java))
                    (method as Method).invoke(null, raw, position.toLong(), TEXT_KEY, seed.code) as Long
                }
                values[position] = mixed
                advanceText(holder)
            }
            val chars = CharArray(length)
            holder.index = 0
            while (holder.index < length) {
                // toInt().toChar() keeps only the low 16 bits of each Long.
                chars[holder.index] = values[holder.index].toInt().toChar()
                advanceText(holder)
            }
            return String(chars)
        }

        /**
         * Receives the same holder as both arguments and must advance its index, or decodeText
         * never finishes.
         */
        private fun advanceText(holder: IntHolder) {
            unwrapped {
                val method = MethodLookup.cachedMethod(-1087935850)
                    ?: MethodLookup.findMethod(414, 10, '\u0000', 21696264, false,
                        decodeBytes(0, 0, 2),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java))
                (method as Method).invoke(null, holder, holder)
            }
        }

        // Decodes a keyed string from the given characters through reflectively resolved helpers.
        private fun decodeString(key: Int, charArray: CharArray): String {
            // The key is stored in the holder, so the per-character helper sees it together with
            // the current index.
            val holder = PairHolder()
            holder.key = key
            val length = charArray.size
            val values = LongArray(length)
            holder.index = 0
            while (holder.index < charArray.size) {
                val position = holder.index
                val encoded = charArray[holder.index]
                val raw = unwrapped {
                    val method = MethodLookup.cachedMethod(-80743950)
                        ?: MethodLookup.findMethod(36, 6, 36910.toChar(), 1162056812, false, "",
                            arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java))
                    (method as Method).invoke(null, encoded.code, holder, holder) as Long
                }
                // Each helper result is XORed with STRING_KEY combined with a fixed constant
                // before conversion to a char.
                values[position] = raw xor (STRING_KEY xor 0x2513b1a0286094e7L)
                advanceString(holder)
            }
            val chars = CharArray(length)
            holder.index = 0
            while (holder.index < charArray.size) {
                chars[holder.index] = values[holder.index].toInt().toChar()
                advanceString(holder)
            }
            return String(chars)
        }

        private fun advanceString(holder: PairHolder) {
            unwrapped {
                val method = MethodLookup.cachedMethod(2115236661)
                    ?: MethodLookup.findMethod(30, 6, '\u0000', -1065380181, false, "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java))
                (method as Method).invoke(null, holder, holder)
            }
        }

        // Builds a method name from the name byte table.
        private fun decodeBytes(pageSize: Byte, seedByte: Short, keyByte: Byte): String {
            // index and value start from the arguments. keyByte 0, 1 and 2 give starting values
            // 105, 107 and 109.
            var index = 3 - seedByte * 4
            var value = keyByte * 2 + 105
            val bytes: ByteArray? = methodNameBytes
            val last = pageSize * 4
            val result = ByteArray(last + 1)
            var position = 0
            if (bytes == null) {
                value += last
            }
            while (true) {
                index++
                result[position] = value.toByte()
                // last is pageSize times 4, so the result has 4n+1 bytes. With pageSize 0, the
                // first byte is written and returned before the table is read. ISO_8859_1 maps
                // each byte to exactly one char.
                if (position == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                position++
                value += bytes!![index]
            }
        }
    }
}
