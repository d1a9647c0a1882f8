/*
 * Holds a two-field response read by Gson and builds its text form from pieces produced at run
 * time. toString asks decode for three slices of a shared char table. decode turns each char into
 * a long through two methods found via MethodLookup, and uses advance to step its counter.
 * decodeName supplies the name string passed to each lookup, and resolve runs only when getCached
 * returns null for that number.
 */
package app.com.brd.data.models.paymentsmodels

import com.google.gson.annotations.SerializedName
import java.lang.reflect.Method
import app.reflect.IntHolder
import reflect.MethodLookup

/**
 * Both fields are nullable, so an absent JSON key leaves null, which StringBuilder appends as the
 * text null.
 */
data class COCValidationAPI(
    @SerializedName("Response")
    val response: String?,
    @SerializedName("strReturnMessage")
    val strReturnMessage: String?
) {
    override fun toString(): String {
        val prefix = arrayOfNulls<Any>(1)
        // The slices are contiguous: 0 to 25, 26 to 44, then 45, so the table is read up to index
        // 45.
        decode(0, '\uD373', 26, prefix)
        val separator = arrayOfNulls<Any>(1)
        decode(26, '\u0000', 19, separator)
        val suffix = arrayOfNulls<Any>(1)
        decode(45, '\u0000', 1, suffix)
        return StringBuilder((prefix[0] as String).intern()).append(response)
            .append((separator[0] as String).intern()).append(strReturnMessage)
            .append((suffix[0] as String).intern()).toString()
    }

    private companion object {
        private var encodedChars = charArrayOf()
        private const val KEY = -908537029048161152L
        private val NAME_BYTES = byteArrayOf()

        // Decodes `length` characters of [encodedChars] starting at `offset` into out[0].
        private fun decode(offset: Int, key: Char, length: Int, out: Array<Any?>) {
            val holder = IntHolder()
            val values = LongArray(length)
            holder.value = 0
            while (holder.value < length) {
                val position = holder.value
                val encoded = encodedChars[offset + position]
                val first: Long
                try {
                    var method = MethodLookup.getCached(-723015336)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            112, 6, '\u0000', 1787546822, false, decodeName(0, 0, 0),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    // The first call maps the char code to a long.
                    first = (method as Method).invoke(null, encoded.code) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps errors in InvocationTargetException, so rethrowing its
                    // cause surfaces the callee's own exception.
                    throw e.cause ?: e
                }
                val second: Long
                try {
                    var method = MethodLookup.getCached(-1106379734)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            535, 3, '\u0000', 6396340, false, decodeName(1, 0, 0),
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                        )
                    }
                    // The second call combines the first value with the position, KEY and the key
                    // char's code.
                    second = (method as Method).invoke(null, first, position.toLong(), KEY, key.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                values[position] = second
                advance(holder)
            }
            val chars = CharArray(length)
            holder.value = 0
            while (holder.value < length) {
                // Narrowing keeps the low 16 bits of each long as one char.
                chars[holder.value] = values[holder.value].toInt().toChar()
                advance(holder)
            }
            out[0] = String(chars)
        }

        // Moves the holder on to the next position.
        private fun advance(holder: IntHolder) {
            // Both loops in decode depend on this call changing holder.value, since they never
            // change it themselves.
            try {
                var method = MethodLookup.getCached(-1087935850)
                if (method == null) {
                    method = MethodLookup.resolve(
                        414, 10, '\u0000', 21696264, false, decodeName(2, 0, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, holder, holder)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        /**
         * Example: decodeName(1, 0, 0) starts value at 107 and last at 0, so it returns a one-byte
         * string after the first write.
         */
        private fun decodeName(first: Int, length: Int, offset: Int): String {
            var index = offset * 3 + 4
            val last = length * 3
            var value = first * 2 + 105
            val bytes = ByteArray(last + 1)
            var position = 0
            while (true) {
                bytes[position] = value.toByte()
                // With length 0, as at every call site shown, this returns before NAME_BYTES is
                // read.
                if (position == last) {
                    // ISO_8859_1 maps each byte to the char with the same unsigned value.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                position++
                value += NAME_BYTES[index]
                index++
            }
        }
    }
}
