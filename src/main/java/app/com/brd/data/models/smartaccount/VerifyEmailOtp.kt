/*
 * Holds the two fields of an email OTP verification reply, mapped from JSON keys by Gson
 * annotations, with value equality over both fields. Its toString builds the text around the field
 * values from segments of a character table, which decrypt decodes at call time. To do this,
 * decrypt resolves helper methods by reflection through MethodLookup and rebuilds each character.
 * The companion's init fills the table and key before any decoding can run.
 */
package app.com.brd.data.models.smartaccount

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Method
import app.reflect.IntHolder
import reflect.MethodLookup

data class VerifyEmailOtp (

  @Expose @SerializedName("Response"          ) val response          : String?,
  @Expose @SerializedName("strReturnMessage"  ) val strReturnMessage  : String?

){

  companion object {
    private val nameBytes = ByteArray(0)
    private const val NAME_SEED = 243
    private var encryptedChars: CharArray = CharArray(0)
    private var decryptKey: Long = 0

    init {
      loadTables()
    }

    private fun loadTables() {
      encryptedChars = charArrayOf()
      decryptKey = -4028268172151489230L
    }

    // Rebuilds a string from the character table through reflectively resolved helpers.
    private fun decrypt(offset: Int, key: Char, length: Int): String {
      try {
        val counter = IntHolder()
        val values = LongArray(length)
        counter.value = 0
        while (counter.value < length) {
          val index = counter.value
          val encrypted = encryptedChars[offset + index]
          // Checks the cache first and resolves the method only when the cache returns null.
          var charMethod: Any? = MethodLookup.getCachedMethod(-723015336)
          if (charMethod == null) {
            // 243 and 0xe gives 2, so nameOffset is 0 and decodeName gets seed 2 with offset and
            // length 0.
            val seed = (NAME_SEED and 0xe).toByte()
            val nameOffset = (seed - 2).toByte()
            charMethod = MethodLookup.resolveMethod(112, 6, '\u0000', 1787546822, false,
              decodeName(seed, nameOffset.toInt(), nameOffset.toInt()),
              arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
          }
          // Method.invoke with a null receiver calls a static method; the table char's int code
          // goes in and a Long comes back.
          val charValue = (charMethod as Method).invoke(null, encrypted.code) as Long
          var mixMethod: Any? = MethodLookup.getCachedMethod(-1106379734)
          if (mixMethod == null) {
            // 243 and 5 gives 1, so nameOffset is again 0.
            val seed = (NAME_SEED and 5).toByte()
            val nameOffset = (seed - 1).toByte()
            mixMethod = MethodLookup.resolveMethod(535, 3, '\u0000', 6396340, false,
              decodeName(seed, nameOffset.toInt(), nameOffset.toInt()),
              arrayOf<Class<*>>(Long::class.javaPrimitiveType!!, Long::class.javaPrimitiveType!!,
                Long::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
          }
          // Each value depends on the char, its position, decryptKey and the key argument.
          values[index] = (mixMethod as Method).invoke(null, charValue, index.toLong(), decryptKey, key.code) as Long
          // Both loops end only if this call raises counter.value.
          advance(counter)
        }
        val chars = CharArray(length)
        counter.value = 0
        while (counter.value < length) {
          // toInt().toChar() keeps only the low 16 bits of each mixed value.
          chars[counter.value] = values[counter.value].toInt().toChar()
          advance(counter)
        }
        return String(chars)
      } catch (exception: Throwable) {
        // Method.invoke wraps errors from the called method in InvocationTargetException, so the
        // cause is rethrown to surface the underlying error.
        throw exception.cause ?: exception
      }
    }

    private fun advance(counter: IntHolder) {
      var stepMethod: Any? = MethodLookup.getCachedMethod(-1087935850)
      if (stepMethod == null) {
        val seed: Byte = 0
        stepMethod = MethodLookup.resolveMethod(414, 10, '\u0000', 21696264, false,
          decodeName(seed, seed.toInt(), seed.toInt()),
          arrayOf<Class<*>>(Any::class.java, Any::class.java))
      }
      (stepMethod as Method).invoke(null, counter, counter)
    }

    private fun decodeName(seed: Byte, offset: Int, length: Int): String {
      // Produces length*2+1 bytes. The first is 109 - 2*seed, and each later byte adds the next
      // source byte, read from index 4 - 4*offset, to a running sum.
      val last = length * 2
      val source = nameBytes
      var value = 109 - seed * 2
      var index = 4 - offset * 4
      val out = ByteArray(last + 1)
      var position = 0
      while (true) {
        out[position] = value.toByte()
        if (position == last) {
          return String(out, Charsets.ISO_8859_1)
        }
        value += source[index]
        index++
        position++
      }
    }
  }

    override fun toString(): String {
        // Table segments 0–23, 24–42 and 43 surround the two field values.
        return decrypt(0, '\u0000', 24).intern() + response +
                decrypt(24, '\u0000', 19).intern() + strReturnMessage +
                decrypt(43, '\u0000', 1).intern()
    }
    override fun hashCode(): Int {
        var result = response?.hashCode() ?: 0
        // Null fields count as 0, so objects equal by equals get equal hashes.
        result = result * 31 + (strReturnMessage?.hashCode() ?: 0)
        return result
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VerifyEmailOtp) return false
        return response == other.response &&
                strReturnMessage == other.strReturnMessage
    } }
