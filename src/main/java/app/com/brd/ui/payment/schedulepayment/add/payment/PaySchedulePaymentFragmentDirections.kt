/*
 * Builds the navigation action from the pay-schedule-payment screen to the schedule-payment-option
 * screen, carrying a ScheduleData item and a DateOption. The public companion factory wraps both
 * values in a private data class. That class's arguments getter packs them into a Bundle under
 * keys produced by decodeText, and its toString text is assembled the same way. decodeText runs
 * decodeChars, which builds a character table through methods resolved at runtime, turns input
 * pairs into table characters and then XORs every character. decodeString supplies a string
 * argument to those runtime lookups.
 */
package app.com.brd.ui.payment.schedulepayment.add.payment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.com.brd.R
import com.veldarex.shared.components.datepicker.DateOption
import com.veldarex.shared.data.model.paymentsmodels.schedulepayment.ScheduleData
import java.io.Serializable
import java.lang.reflect.Method
import reflect.MethodLookup
import app.reflect.ParsedFields

/**
 * The private constructor means this class is never instantiated; callers only use the companion
 * factory.
 */
class PaySchedulePaymentFragmentDirections private constructor() {
  /**
   * Equality and hashing cover only item and dateOption, so two actions built from equal arguments
   * compare equal.
   */
  private data class ActionPaySchedulePaymentFragmentToSchedulePaymentOptionFragment(
    val item: ScheduleData,
    val dateOption: DateOption
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_paySchedulePaymentFragment_to_schedulePaymentOptionFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The branch is chosen from the declared class ScheduleData, not from the runtime object,
        // so every call takes the same path. Parcelable is checked first, so a type implementing
        // both interfaces is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(ScheduleData::class.java)) {
          result.putParcelable(decodeText(charArrayOf(), 4, 34), this.item as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ScheduleData::class.java)) {
          result.putSerializable(decodeText(charArrayOf(), 4, 34), this.item as Serializable)
        } else {
          // If the type is neither Parcelable nor Serializable, the bundle cannot hold it, so
          // reading arguments throws instead of silently dropping the item.
          throw UnsupportedOperationException(
              ScheduleData::class.java.name + decodeText(charArrayOf(), 62, 38))
        }
        // dateOption follows the same rules under its own key.
        if (Parcelable::class.java.isAssignableFrom(DateOption::class.java)) {
          result.putParcelable(decodeText(charArrayOf(), 11, 23), this.dateOption as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DateOption::class.java)) {
          result.putSerializable(decodeText(charArrayOf(), 11, 23), this.dateOption as Serializable)
        } else {
          throw UnsupportedOperationException(
              DateOption::class.java.name + decodeText(charArrayOf(), 62, 38))
        }
        return result
      }

    override fun toString(): String =
        "${decodeText(charArrayOf(), 69, 36)}$item${decodeText(charArrayOf(), 13, 11)}$dateOption${decodeText(charArrayOf('\u35e4'), 1, 49)}"

    /**
     * The two field hashes are combined with a multiplier of 31; for example, hashes 5 and 7 give
     * 5*31+7 = 162.
     */
    override fun hashCode(): Int {
      var result = item.hashCode()
      result = result * 31 + dateOption.hashCode()
      return result
    }

    /**
     * The checks go identity first, then type, then each field, covering the same fields that
     * hashCode uses.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is
          ActionPaySchedulePaymentFragmentToSchedulePaymentOptionFragment) return false

      if (this.item != other.item) return false
      if (this.dateOption != other.dateOption) return false
      return true
    }

    companion object {
      private val encodedBytes: ByteArray = byteArrayOf()

      private val charTable: CharArray = charArrayOf()

      private val decodeKey: Char = '\u0cf0'

      /**
       * decodeChars writes its result into a one-slot array, and interning lets repeated decodes
       * of the same key share one String instance.
       */
      @JvmStatic
      private fun decodeText(input: CharArray, length: Int, key: Byte): String {
        val outputArray = arrayOfNulls<Any>(1)
        decodeChars(input, length, key, outputArray)
        return (outputArray[0] as String).intern()
      }

      // Decodes a single table character through a method resolved at runtime.
      @JvmStatic
      private fun decodeTableChar(value: Int): Char {
        try {
          // The method is looked up by id and built only when the lookup returns null.
          var method = MethodLookup.findMethod(1367257159)
          if (method == null) {
            method = MethodLookup.buildMethod(320, 6, '\u0c8d', -283978279, false,
                decodeString(0, 0, 1), arrayOf<Class<*>>(Int::class.java))
          }
          return (method as Method).invoke(null, value) as Char
        } catch (e: Throwable) {
          // Reflection wraps failures, so the cause is rethrown so that callers see the underlying
          // exception.
          throw e.cause ?: e
        }
      }

      // Decodes an obfuscated string literal and stores it in outputArray[0].
      @JvmStatic
      private fun decodeChars(input: CharArray, length: Int, key: Byte,
          outputArray: Array<Any?>) {
        // om holds the current pair and the indices. It is passed by reference into each invoke,
        // so the branch chosen afterwards depends on its fields after that call.
        val om = ParsedFields()
        val source = charTable
        // The table has the same size as charTable, but each entry is first passed through
        // decodeTableChar.
        val table = CharArray(source.size)
        for (m in source.indices) {
          table[m] = decodeTableChar(source[m].code)
        }
        // keyCode acts as the row width of the table, so an index is row * keyCode + column.
        val keyCode = decodeTableChar(decodeKey.code).code

        val output = CharArray(length)
        val upperLimit: Int
        // An odd length leaves a final character with no partner, which is shifted by key alone.
        // For example, length 5 gives upperLimit 4, so the pairs are 0–1 and 2–3 and index 4 is
        // handled here.
        if (length % 2 != 0) {
          upperLimit = length - 1
          output[upperLimit] = (input[upperLimit].code - key).toChar()
        } else {
          upperLimit = length
        }

        if (upperLimit > 1) {
          om.index = 0
          while (om.index < upperLimit) {
            om.firstChar = input[om.index]
            om.secondChar = input[om.index + 1]

            // Identical pair characters skip the table, and each is only shifted down by key.
            if (om.firstChar == om.secondChar) {
              output[om.index] = (om.firstChar.code - key).toChar()
              output[om.index + 1] = (om.secondChar.code - key).toChar()
            } else {
              val firstIdx: Int = try {
                var method = MethodLookup.findMethod(-171403031)
                if (method == null) {
                  method = MethodLookup.buildMethod(112, 6, '\u0000', 1269103991, false,
                      decodeString(0, 0, 3),
                      arrayOf<Class<*>>(Any::class.java, Any::class.java, Int::class.java,
                          Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                          Any::class.java, Int::class.java, Any::class.java, Any::class.java,
                          Int::class.java, Any::class.java))
                }
                (method as Method).invoke(null, om, om, keyCode, om, om, keyCode, om, om,
                    keyCode, om, om, keyCode, om) as Int
              } catch (e: Throwable) {
                throw e.cause ?: e
              }

              // Three cases follow. A match on colIndex uses a second runtime-resolved helper,
              // equal rowOffset and colOffset shift the columns, and otherwise the columns are
              // crossed.
              if (firstIdx == om.colIndex) {
                val secIdx: Int = try {
                  var method = MethodLookup.findMethod(-269196218)
                  if (method == null) {
                    method = MethodLookup.buildMethod(302, 6, '\u42d2', 1368916440, false,
                        decodeString(0, 0, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java, Int::class.java,
                            Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                            Int::class.java, Any::class.java, Int::class.java, Any::class.java))
                  }
                  (method as Method).invoke(null, om, om, keyCode, keyCode, om, om, keyCode,
                      keyCode, om, keyCode, om) as Int
                } catch (e: Throwable) {
                  throw e.cause ?: e
                }
                // The second character's index combines the colOffset row with the colIndex
                // column.
                val temp = om.colOffset * keyCode + om.colIndex
                output[om.index] = table[secIdx]
                output[om.index + 1] = table[temp]
              } else if (om.rowOffset == om.colOffset) {
                // Same row: shift both columns back by one, wrapping around.
                om.secondColIndex = (om.secondColIndex + keyCode - 1) % keyCode
                om.colIndex = (om.colIndex + keyCode - 1) % keyCode
                // For example, with keyCode 5, row 2 and column 3, the lookup is table[2*5+3] =
                // table[13].
                val temp = om.rowOffset * keyCode + om.secondColIndex
                val other = om.colOffset * keyCode + om.colIndex
                output[om.index] = table[temp]
                output[om.index + 1] = table[other]
              } else {
                // rowOffset pairs with colIndex and colOffset with secondColIndex, which is the
                // reverse of the pairing used in the same-row case.
                val temp = om.rowOffset * keyCode + om.colIndex
                val other = om.colOffset * keyCode + om.secondColIndex
                output[om.index] = table[temp]
                output[om.index + 1] = table[other]
              }
            }
            // The index advances by two because each iteration consumes one pair.
            om.index += 2
          }
        }

        // The XOR runs after all table work and covers every position, including identical pairs
        // and the trailing odd character.
        for (i in 0 until length) {
          output[i] = (output[i].code xor 0x359a).toChar()
        }
        outputArray[0] = String(output)
      }

      /**
       * Each output byte is the running mask, starting at 120 - add and reduced by each
       * encodedBytes byte from offset from*2+4. With num 0 the function stores one byte and
       * returns before reading encodedBytes. ISO_8859_1 maps each byte to one char.
       */
      @JvmStatic
      private fun decodeString(from: Short, num: Int, add: Int): String {
        var i = from * 2 + 4
        val counter = num * 2
        val bytes = encodedBytes
        var mask = 120 - add
        val arr = ByteArray(1 - counter)
        val limit = 0 - counter
        var j = 0
        while (true) {
          arr[j] = mask.toByte()
          if (j == limit) {
            return String(arr, Charsets.ISO_8859_1)
          }
          j++
          mask = -bytes[i] + mask
          i++
        }
      }
    }
  }

  companion object {
    /**
     * The action is returned as the NavDirections interface type, so callers never see the private
     * class.
     */
    fun actionPaySchedulePaymentFragmentToSchedulePaymentOptionFragment(item: ScheduleData,
        dateOption: DateOption): NavDirections =
        ActionPaySchedulePaymentFragmentToSchedulePaymentOptionFragment(item, dateOption)
  }
}
