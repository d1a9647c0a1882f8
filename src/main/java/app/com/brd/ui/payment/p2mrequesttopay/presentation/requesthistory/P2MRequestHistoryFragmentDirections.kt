/*
 * Builds the navigation directions for two destinations reached from the request-history screen: a
 * date picker that takes a DateOption and a request detail screen that takes an RTPHistory. The
 * public companion factories wrap each argument in a private data class implementing
 * NavDirections. Its actionId names the navigation action, and its arguments getter puts the value
 * into a Bundle as a Parcelable or a Serializable, or throws UnsupportedOperationException if it
 * is neither. Bundle keys, error text and toString text are built at run time by each class's
 * private decoding helpers, which write their string into element 0 of a one-element array and
 * call methods looked up through MethodLookup.
 */
package app.com.brd.ui.payment.p2mrequesttopay.presentation.requesthistory

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.com.brd.R
import app.reflect.CounterHolder
import app.reflect.IntPair
import reflect.MethodLookup
import com.veldarex.shared.components.datepicker.DateOption
import com.veldarex.shared.data.model.p2m.P2MRequestHistory
import java.io.Serializable
import java.lang.reflect.Method

/**
 * The private constructor prevents instances, so callers use only the companion factories.
 */
class P2MRequestHistoryFragmentDirections private constructor() {
  /**
   * Being a data class, equality and hashCode come from dateOption alone, so two directions with
   * equal options compare equal.
   */
  private data class ActionP2mRequestHistoryFragmentToDatePickerFragment(
    val dateOption: DateOption
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_p2mRequestHistoryFragment_to_datePickerFragment

    /**
     * A new Bundle is built on every read of this property.
     */
    override val arguments: Bundle
      get() {
        var result = Bundle()
        // Parcelable is checked first, so a type implementing both interfaces is stored as a
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(DateOption::class.java)) {
          // decodeIndexed returns nothing and writes its string into key[0], which is then cast to
          // String.
          val key = arrayOfNulls<Any>(1)
          decodeIndexed(byteArrayOf(), null, 127, null, key)
          result.putParcelable((key[0] as String).intern(),
              this.dateOption as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DateOption::class.java)) {
          val key = arrayOfNulls<Any>(1)
          decodeIndexed(byteArrayOf(), null, 127, null, key)
          result.putSerializable((key[0] as String).intern(), this.dateOption as Serializable)
        } else {
          val name = DateOption::class.java.name
          val message = arrayOfNulls<Any>(1)
          decodeIndexed(byteArrayOf(), null, 127, null, message)
          throw UnsupportedOperationException(name + (message[0] as String).intern())
        }
        return result
      }

    /**
     * The text is built as a decoded prefix, then dateOption, then a decoded suffix.
     */
    override fun toString(): String {
      val prefix = arrayOfNulls<Any>(1)
      decodeIndexed(byteArrayOf(), null, 127, null, prefix)
      val builder = StringBuilder((prefix[0] as String).intern()).append(dateOption)
      val suffix = arrayOfNulls<Any>(1)
      decodeIndexed(byteArrayOf(-91), null, 127, null, suffix)
      return builder.append((suffix[0] as String).intern()).toString()
    }

    private companion object {
      /**
       * Decodes an obfuscated string by indexing into a character table that is first remapped
       * through reflectively resolved helpers.
       */
      @JvmStatic
      private fun decodeIndexed(
        bytes: ByteArray?,
        ints: IntArray?,
        offset: Int,
        chars: CharArray?,
        out: Array<Any?>
      ) {
        // The IntPair carries the loop index and length, and the byte and char loops move it
        // forward through advance.
        val counter = IntPair()
        var table = charTable
        // If charTable is set, every entry is mapped through a resolved Int-to-Char method into a
        // new array, and only the local table is replaced, not the field.
        if (table != null) {
          val mapped = CharArray(table.size)
          var index = 0
          while (index < table.size) {
            mapped[index] = try {
              // A cached lookup by id is tried first, and resolve runs only when find returns
              // null.
              var method = MethodLookup.find(884647761)
              if (method == null) {
                method = MethodLookup.resolve(48, 6, 0.toChar(), -1965636913, false, "",
                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
              }
              (method as Method).invoke(null, table[index].code) as Char
            } catch (e: Throwable) {
              // Unwrapping the cause makes an exception thrown inside the invoked method surface
              // as itself rather than as InvocationTargetException.
              throw e.cause ?: e
            }
            index++
          }
          table = mapped
        }
        // tableOffset comes from passing offsetSeed through another resolved method and is
        // subtracted from every looked-up table character.
        val tableOffset = try {
          var method = MethodLookup.find(-527748713)
          if (method == null) {
            method = MethodLookup.resolve(535, 3, 0.toChar(), 1592218633, false,
                decodeLiteral(-1, 0, 0), arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
          }
          (method as Method).invoke(null, offsetSeed) as Int
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
        // The input form is chosen by flags: bytes when useByteInput is set, otherwise chars when
        // useCharInput is set, otherwise ints. With the flags as initialized, the byte path runs,
        // and bytes!! throws if bytes is null.
        if (useByteInput) {
          counter.length = bytes!!.size
          val result = CharArray(counter.length)
          counter.index = 0
          while (counter.index < counter.length) {
            // The input is read from its end, so the output is reversed, and each byte plus offset
            // indexes the table. For example, with three bytes, output index 0 reads bytes[2].
            result[counter.index] =
                (table!![bytes[counter.length - 1 - counter.index] + offset].code - tableOffset).toChar()
            // This loop ends only once advance has raised counter.index to counter.length.
            advance(counter)
          }
          out[0] = String(result)
          return
        }
        if (useCharInput) {
          counter.length = chars!!.size
          val result = CharArray(counter.length)
          counter.index = 0
          while (counter.index < counter.length) {
            // The char path subtracts offset from the character code to form the table index.
            result[counter.index] =
                (table!![chars[counter.length - 1 - counter.index].code - offset].code - tableOffset).toChar()
            advance(counter)
          }
          out[0] = String(result)
          return
        }
        // The int path also reads in reverse but increments the index directly instead of calling
        // advance.
        counter.length = ints!!.size
        val result = CharArray(counter.length)
        counter.index = 0
        while (counter.index < counter.length) {
          result[counter.index] =
              (table!![ints[counter.length - 1 - counter.index] - offset].code - tableOffset).toChar()
          counter.index++
        }
        out[0] = String(result)
      }

      // Moves the counter forward through a reflectively resolved helper.
      @JvmStatic
      private fun advance(counter: IntPair) {
        // The resolved two-Object method receives the same counter as both arguments, and failures
        // are rethrown as their cause.
        try {
          var method = MethodLookup.find(-986271398)
          if (method == null) {
            method = MethodLookup.resolve(296, 6, 0.toChar(), 2069550276, false,
                decodeLiteral(-1, 1, 0), arrayOf<Class<*>>(Any::class.java, Any::class.java))
          }
          (method as Method).invoke(null, counter, counter)
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
      }

      /**
       * Produces count*2+1 characters. The first is seed*4+112, and each later one subtracts the
       * next source byte, read from start+5 onward. With count 0, as in the calls here, it returns
       * after one character without reading source.
       */
      @JvmStatic
      @Suppress("SameParameterValue") private fun decodeLiteral(
        start: Int,
        seed: Int,
        count: Short
      ): String {
        val source = encodedLiteralBytes
        var value = seed * 4 + 112
        val last = count * 2
        var sourceIndex = start + 4
        val output = ByteArray(last + 1)
        var outIndex = -1
        // With a null source, only count 0 returns without dereferencing it at source!!.
        if (source == null) {
          value -= last
        }
        while (true) {
          outIndex++
          sourceIndex++
          output[outIndex] = value.toByte()
          if (outIndex == last) {
            // Masking with 0xff maps each byte to one character in the range 0 to 255.
            return String(CharArray(output.size) { (output[it].toInt() and 0xff).toChar() })
          }
          value -= source!![sourceIndex]
        }
      }

      private val encodedLiteralBytes: ByteArray? = byteArrayOf()

      private var charTable: CharArray? = charArrayOf()

      /**
       * Input to the resolved method that yields tableOffset.
       */
      private var offsetSeed = 2083946008

      /**
       * Used only when useByteInput is false.
       */
      private var useCharInput = true

      private var useByteInput = true
    }
  }

  /**
   * A data class holding the RTPHistory, so equality follows rtpHistory.
   */
  private data class ActionP2mRequestHistoryFragmentToP2mRequestDetailFragment(
    val rtpHistory: P2MRequestHistory.RTPHistory
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_p2mRequestHistoryFragment_to_p2mRequestDetailFragment

    override val arguments: Bundle
      get() {
        var result = Bundle()
        // As with the date option, Parcelable takes precedence over Serializable.
        if (Parcelable::class.java.isAssignableFrom(P2MRequestHistory.RTPHistory::class.java)) {
          val key = arrayOfNulls<Any>(1)
          // The first argument sets how many decoded characters are kept in the resulting string.
          decodeChars(10, charArrayOf(), key)
          result.putParcelable((key[0] as String).intern(),
              this.rtpHistory as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(P2MRequestHistory.RTPHistory::class.java)) {
          val key = arrayOfNulls<Any>(1)
          decodeChars(10, charArrayOf(), key)
          result.putSerializable((key[0] as String).intern(), this.rtpHistory as Serializable)
        } else {
          val name = P2MRequestHistory.RTPHistory::class.java.name
          val message = arrayOfNulls<Any>(1)
          decodeChars(62, charArrayOf(), message)
          throw UnsupportedOperationException(name + (message[0] as String).intern())
        }
        return result
      }

    /**
     * The text is a decoded prefix, then rtpHistory, then a suffix decoded from a two-character
     * input.
     */
    override fun toString(): String {
      val prefix = arrayOfNulls<Any>(1)
      decodeChars(69, charArrayOf(), prefix)
      val builder = StringBuilder((prefix[0] as String).intern()).append(rtpHistory)
      val suffix = arrayOfNulls<Any>(1)
      decodeChars(1, charArrayOf('\uc974', '\u688b'), suffix)
      return builder.append((suffix[0] as String).intern()).toString()
    }

    private companion object {
      /**
       * Decodes an obfuscated string two characters at a time, running sixteen mixing rounds
       * through reflectively resolved helpers.
       */
      @JvmStatic
      private fun decodeChars(
        length: Int,
        chars: CharArray,
        out: Array<Any?>
      ) {
        // Processes chars in pairs, so chars.size must be even, or reading chars[counter.index +
        // 1] throws ArrayIndexOutOfBoundsException.
        val counter = CounterHolder()
        val result = CharArray(chars.size)
        counter.index = 0
        val pair = CharArray(2)
        while (counter.index < chars.size) {
          // sum restarts for each pair and drops by 40503 per round, for example 58224, then
          // 17721, then -22782.
          var sum = 58224
          pair[0] = chars[counter.index]
          pair[1] = chars[counter.index + 1]
          var round = 0
          while (round < 16) {
            val first = pair[0]
            // The key character is XORed with a long constant and narrowed to Int and then to
            // Char, keeping 16 bits before it is added to first shifted left by 4.
            val firstMix = (first.code + sum) xor ((first.code shl 4) +
                (localEvenKey.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
            // pair[1] is updated first, and the second half then uses the new pair[1] to update
            // pair[0], so swapping these steps changes the output.
            pair[1] = mixRound(pair[1].code, firstMix, first.code ushr 5, localOddKey.code)
            val second = pair[1]
            val secondMix = (second.code + sum) xor ((second.code shl 4) +
                (secondEvenKey.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
            pair[0] = mixRound(pair[0].code, secondMix, second.code ushr 5, secondOddKey.code)
            sum -= 40503
            round++
          }
          result[counter.index] = pair[0]
          result[counter.index + 1] = pair[1]
          // The index moves forward only through this resolved call, so the loop relies on it to
          // advance past each pair.
          try {
            var method = MethodLookup.find(874239138)
            if (method == null) {
              method = MethodLookup.resolve(408, 6, 0.toChar(), -1971867332, false,
                  decodeLiteral(0, -1, 1), arrayOf<Class<*>>(Any::class.java, Any::class.java))
            }
            (method as Method).invoke(null, counter, counter)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
        }
        // Keeps the first length characters, and a length above chars.size throws
        // IndexOutOfBoundsException.
        out[0] = String(result, 0, length)
      }

      // One half of a mixing round, computed by a reflectively resolved helper.
      @JvmStatic
      private fun mixRound(value: Int, mixed: Int, shifted: Int, key: Int): Char {
        // The helper receives value, the mix, the shifted partner and the odd key, and its result
        // becomes the new character.
        try {
          var method = MethodLookup.find(-1840227751)
          if (method == null) {
            method = MethodLookup.resolve(392, 10, 52783.toChar(), 742145991, false,
                decodeLiteral(0, -1, 0),
                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!,
                    Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
          }
          return (method as Method).invoke(null, value, mixed, shifted, key) as Char
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
      }

      /**
       * Produces 1 - start*4 characters. The first is count*3+118, and each later one adds the
       * next source byte, read from seed+5 onward. With start 0 it returns after one character
       * without reading source.
       */
      @JvmStatic
      @Suppress("SameParameterValue") private fun decodeLiteral(
        start: Byte,
        seed: Byte,
        count: Int
      ): String {
        val source = encodedLiteralBytes
        var sourceIndex = seed + 4
        val scaled = start * 4
        var value = count * 3 + 118
        val output = ByteArray(1 - scaled)
        val last = 0 - scaled
        var outIndex = 0
        // With a null source, the first character becomes sourceIndex + last instead.
        if (source == null) {
          value = sourceIndex + last
        }
        while (true) {
          output[outIndex] = value.toByte()
          sourceIndex++
          if (outIndex == last) {
            return String(CharArray(output.size) { (output[it].toInt() and 0xff).toChar() })
          }
          outIndex++
          value += source!![sourceIndex]
        }
      }

      private val encodedLiteralBytes: ByteArray? = byteArrayOf()

      /**
       * Even keys enter the XOR mix, and odd keys are passed to mixRound, one pair for each half
       * of a round.
       */
      private var localEvenKey: Char = '\u5446'

      private var localOddKey: Char = '\ufa81'

      private var secondEvenKey: Char = '\ue34b'

      private var secondOddKey: Char = '\u7254'
    }
  }

  /**
   * These factories are the only way to build the directions, and they return NavDirections, so
   * the concrete classes stay hidden.
   */
  companion object {
    fun actionP2mRequestHistoryFragmentToP2mRequestDetailFragment(rtpHistory: P2MRequestHistory.RTPHistory):
        NavDirections {
      return ActionP2mRequestHistoryFragmentToP2mRequestDetailFragment(rtpHistory)
    }

    fun actionP2mRequestHistoryFragmentToDatePickerFragment(dateOption: DateOption):
        NavDirections {
      return ActionP2mRequestHistoryFragmentToDatePickerFragment(dateOption)
    }
  }
}
