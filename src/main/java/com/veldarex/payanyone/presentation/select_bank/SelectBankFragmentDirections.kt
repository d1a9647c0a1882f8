/*
 * Supplies the navigation action from the bank-selection screen to the pay-anyone pay screen,
 * carrying a payee and a from-dashboard flag. The public factory in the outer companion builds the
 * private action class, which reports its action id and packs both values into a Bundle under key
 * strings produced at runtime by decodeString. Most members of the action class update the two
 * flow counters in the nested companion, so all instances share that mutable static state without
 * synchronization. decodeString looks up helper methods through MethodRegistry and reflection,
 * then applies a pairwise table cipher and a final XOR to produce each string.
 */
package com.veldarex.payanyone.presentation.select_bank

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration

import androidx.navigation.NavDirections

import cipher.CipherState
import cipher.MethodRegistry

import com.veldarex.payanyone.R
import com.veldarex.shared.data.model.paymentsmodels.GetPayeeDetails

import java.io.Serializable
import java.lang.reflect.Method

/**
 * The private constructor leaves the companion factory as the only way to get an action.
 */
class SelectBankFragmentDirections private constructor() {
  /**
   * Immutable value holder for one navigation: equals, hashCode, copy and the component functions
   * work on the payee and the flag together, in that order.
   */
  private class ActionSelectBankFragmentToPayAnyonePayFragment(
    private val payee: GetPayeeDetails.GnbPayAnyOne,
    private val isFromDashboard: Boolean = defaultIsFromDashboard()
  ) : NavDirections {
    /**
     * The action's resource id is kept in the backing field and returned unchanged, while the
     * getter also advances the shared flow counters.
     */
    override val actionId: Int = R.id.action_selectBankFragment_to_payAnyonePayFragment
      get() {
        val first = flowCounterB + 55
        flowCounterA = first % 128
        val id = field
        val second = flowCounterA + 1
        flowCounterB = second % 128
        if (second % 2 == 0) {
          throw NullPointerException()
        }
        return id
      }

    /**
     * Returns the payee given at construction and advances flowCounterB from flowCounterA.
     */
    fun getPayee(): GetPayeeDetails.GnbPayAnyOne {
      val counter = flowCounterA + 69
      flowCounterB = counter % 128
      if (counter % 2 == 0) {
        throw NullPointerException()
      }
      return payee
    }

    /**
     * Returns the stored flag and advances both flow counters in turn.
     */
    fun isFromDashboard(): Boolean {
      val first = flowCounterA + 9
      flowCounterB = first % 128
      val flag = this.isFromDashboard
      val second = flowCounterB + 59
      flowCounterA = second % 128
      if (second % 2 != 0) {
        throw ArithmeticException("/ by zero")
      }
      return flag
    }

    /**
     * Builds a new Bundle on each read, so callers never share one; the payee goes in first under
     * one decoded key and the flag goes in second under another.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is checked before Serializable, so a payee type that implements both is
        // stored with putParcelable.
        if (Parcelable::class.java.isAssignableFrom(GetPayeeDetails.GnbPayAnyOne::class.java)) {
          val payee = this.payee
          val out = arrayOfNulls<Any>(1)
          // The key is decoded into out[0] and interned, so repeated reads reuse one String
          // instance for the same key text.
          decodeString(charArrayOf(), 5 - (ViewConfiguration.getJumpTapTimeout() shr 16), (3 - TextUtils.indexOf("", '0')).toByte(), out)
          result.putParcelable((out[0] as String).intern(), payee as Parcelable)
          val counter = flowCounterB + 91
          flowCounterA = counter % 128
        } else {
          // If the payee type is neither Parcelable nor Serializable, no bundle can be built, and
          // the exception message is the class name followed by a decoded suffix.
          if (!Serializable::class.java.isAssignableFrom(GetPayeeDetails.GnbPayAnyOne::class.java)) {
            val name = GetPayeeDetails.GnbPayAnyOne::class.java.name
            val builder = StringBuilder().append(name)
            val out = arrayOfNulls<Any>(1)
            decodeString(charArrayOf(), TextUtils.getCapsMode("", 0, 0) + 62, (31 - KeyEvent.normalizeMetaState(0)).toByte(), out)
            throw UnsupportedOperationException(builder.append((out[0] as String).intern()).toString())
          }
          val counter = flowCounterB + 1
          flowCounterA = counter % 128
          val payee = this.payee
          val out = arrayOfNulls<Any>(1)
          decodeString(charArrayOf(), 5 - TextUtils.getTrimmedLength(""), (4 - TextUtils.getCapsMode("", 0, 0)).toByte(), out)
          result.putSerializable((out[0] as String).intern(), payee as Serializable)
        }
        val out = arrayOfNulls<Any>(1)
        // The flag's key is decoded in the same way as the payee key, but with its own length and
        // key byte.
        decodeString(charArrayOf(), (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 15, (99 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toByte(), out)
        result.putBoolean((out[0] as String).intern(), isFromDashboard)
        return result
      }

    /**
     * Assembles the text as decoded prefix, payee, decoded separator, flag and decoded suffix, in
     * that order.
     */
    override fun toString(): String {
      val payee = this.payee
      val isFromDashboard = this.isFromDashboard
      val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
      // The prefix length is 54 minus the sign of the zoom-controls timeout, so a positive timeout
      // gives 53, zero gives 54 and a negative value gives 55.
      val prefixLength = 54 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)
      val prefixOut = arrayOfNulls<Any>(1)
      decodeString(charArrayOf(), prefixLength, (Color.red(0) + 122).toByte(), prefixOut)
      val prefix = (prefixOut[0] as String).intern()
      val builder = StringBuilder(prefix).append(payee)
      val separatorOut = arrayOfNulls<Any>(1)
      decodeString(charArrayOf(), 18 - (android.os.Process.myTid() shr 22), (74 - (ViewConfiguration.getTouchSlop() shr 8)).toByte(), separatorOut)
      builder.append((separatorOut[0] as String).intern()).append(isFromDashboard)
      val suffixOut = arrayOfNulls<Any>(1)
      // Unlike the other calls, this one passes a one-character encoded array for the suffix.
      decodeString(charArrayOf('\u35b3'), -TextUtils.lastIndexOf("", '0', 0, 0), View.resolveSize(0, 0).toByte(), suffixOut)
      val text = builder.append((suffixOut[0] as String).intern()).toString()
      val counter = flowCounterA + 39
      flowCounterB = counter % 128
      return text
    }

    override fun hashCode(): Int {
      val first = flowCounterB + 93
      flowCounterA = first % 128
      // Standard two-field combination: a payee hash of 10 and a flag of true give 10 * 31 +
      // true.hashCode().
      val hash = payee.hashCode() * 31 + isFromDashboard.hashCode()
      val second = flowCounterA + 75
      flowCounterB = second % 128
      if (second % 2 == 0) {
        throw ArithmeticException("/ by zero")
      }
      return hash
    }

    /**
     * Equality falls through identity, then type, then payee, then flag, so two actions are equal
     * only when both fields match.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is ActionSelectBankFragmentToPayAnyonePayFragment) {
        val counter = flowCounterB + 23
        flowCounterA = counter % 128
        return false
      }
      // Payees are compared with their own equals, so their equality rules decide this step.
      if (payee != other.payee) {
        val base = flowCounterB
        flowCounterA = (base + 115) % 128
        val counter = base + 107
        flowCounterA = counter % 128
        if (counter % 2 != 0) {
          throw NullPointerException()
        }
        return false
      }
      return isFromDashboard == other.isFromDashboard
    }

    /**
     * Each argument defaults to this instance's current value, so copy() with no arguments builds
     * a field-for-field duplicate.
     */
    fun copy(
      payee: GetPayeeDetails.GnbPayAnyOne = defaultCopyPayee(),
      isFromDashboard: Boolean = this.isFromDashboard
    ): ActionSelectBankFragmentToPayAnyonePayFragment {
      val result = ActionSelectBankFragmentToPayAnyonePayFragment(payee, isFromDashboard)
      val counter = flowCounterA + 85
      flowCounterB = counter % 128
      return result
    }

    /**
     * Supplies the current payee as copy's default and advances flowCounterB.
     */
    private fun defaultCopyPayee(): GetPayeeDetails.GnbPayAnyOne {
      val counter = flowCounterA + 23
      flowCounterB = counter % 128
      if (counter % 2 == 0) {
        throw NullPointerException()
      }
      return this.payee
    }

    /**
     * Destructuring support returning the payee; it writes flowCounterB before the parity check
     * and flowCounterA after it.
     */
    operator fun component1(): GetPayeeDetails.GnbPayAnyOne {
      val first = flowCounterA + 17
      var second = first % 128
      flowCounterB = second
      val payee = this.payee
      if (first % 2 == 0) {
        throw ArithmeticException("/ by zero")
      }
      second += 31
      flowCounterA = second % 128
      return payee
    }

    /**
     * Destructuring support returning the flag, after advancing flowCounterA from flowCounterB.
     */
    operator fun component2(): Boolean {
      val counter = flowCounterB + 49
      flowCounterA = counter % 128
      if (counter % 2 != 0) {
        throw NullPointerException()
      }
      return isFromDashboard
    }

    /**
     * Holds the decoding tables, the counters and the helpers shared by every instance of the
     * action class.
     */
    private companion object Holder {
      /**
       * Byte deltas read by decodeTableString; the code allows it to be null.
       */
      private val encodedBytes: ByteArray? = byteArrayOf()

      /**
       * Only its low two bits are used, as (tableMask and 3), to derive the seed for method
       * lookups.
       */
      private val tableMask: Int = 189

      // Control-flow counters shared by the members of this class.
      private var decodeCounterA: Int = 0

      private var decodeCounterB: Int = 1

      /**
       * flowCounterA and flowCounterB are kept in 0..127 by the % 128 on every update, and each
       * update reads the other counter.
       */
      private var flowCounterA: Int = 0

      private var flowCounterB: Int = 1

      /**
       * Character table for decodeString; when it is non-null, each entry is mapped through a
       * resolved method before use.
       */
      private var encodedChars: CharArray? = charArrayOf()

      /**
       * Its mapped code becomes the table width that decodeString uses for every row and column
       * calculation.
       */
      private var markerChar: Char = '\u0cf0'

      /**
       * Default for the constructor's flag: true only when flowCounterA + 21 is even, so with the
       * initial flowCounterA of 0 it gives 21, which is odd, and returns false.
       */
      private fun defaultIsFromDashboard(): Boolean {
        val first = flowCounterA + 21
        var second = first % 128
        flowCounterB = second
        val flag = first % 2 == 0
        second += 43
        flowCounterA = second % 128
        return flag
      }

      // Builds the name of a reflectively resolved method from the byte table.
      private fun decodeTableString(index: Short, length: Byte, channels: Int): String {
        // The read position starts at length * 2 + 4 in the byte table, and the first output byte
        // is 120 - index.
        var position = length * 2 + 4
        var value = 120 - index
        val source = encodedBytes
        // The output size is 1 - channels * 3, so a channels of -1 gives 4 bytes, and any channels
        // of 1 or more gives a negative size, which the ByteArray constructor rejects.
        val size = 1 - channels * 3
        val bytes = ByteArray(size)
        var cellIndex: Int
        // When the table is null, the start value is replaced by position plus size and the
        // position is advanced once.
        if (source == null) {
          val start = position
          position++
          value = start + size
          cellIndex = 0
        } else {
          cellIndex = 0
        }
        // Each step stores the running value, then adds the next byte delta from the table, so
        // every output byte is the start value plus the sum of the deltas read so far, narrowed to
        // a byte.
        while (true) {
          val next = cellIndex + 1
          bytes[cellIndex] = value.toByte()
          if (next == size) {
            return String(CharArray(size) { (bytes[it].toInt() and 0xff).toChar() })
          }
          // Only reached when more than one output byte is needed, which is when the table must be
          // non-null.
          val delta = source!![position]
          position++
          value += delta
          cellIndex = next
        }
      }

      // Deciphers the given characters pair by pair against the character table and stores the text in out[0].
      private fun decodeString(encoded: CharArray, length: Int, key: Byte, out: Array<Any?>) {
        // CipherState carries the current pair index and the two characters through the reflective
        // helpers, which fill in the rows and columns read below.
        val state = CipherState()
        var table: CharArray? = encodedChars
        // The mapped table is rebuilt from encodedChars on every call and is not cached.
        if (table != null) {
          val size = table.size
          val decodedTable = CharArray(size)
          for (index in 0 until size) {
            val current = table[index]
            val value: Char = try {
              val args = arrayOf<Any?>(current.code)
              // A cached Method is reused when MethodRegistry has one under this id; otherwise it
              // is resolved from the computed arguments and the name built by decodeTableString.
              var method: Any? = MethodRegistry.getCached(1367257159)
              if (method == null) {
                val complexToFloat = TypedValue.complexToFloat(0)
                val first = 320 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
                val decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                val second = (if (decDegrees > 0.0) 1 else if (decDegrees == 0.0) 0 else -1) + 6
                val mark = ((ViewConfiguration.getTapTimeout() shr 16) + 3213).toChar()
                val seed = (tableMask and 3).toByte()
                val offset = (seed - 1).toByte()
                method = MethodRegistry.resolve(first, second, mark, -283978279, false,
                  decodeTableString(seed.toShort(), offset, offset.toInt()),
                  arrayOf<Class<*>>(Int::class.java))
              }
              (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
              // Reflection wraps failures in InvocationTargetException, so the underlying cause is
              // rethrown when there is one.
              throw e.cause ?: e
            }
            decodedTable[index] = value
          }
          table = decodedTable
        }
        // Resolved through the same cache id as the table mapping, and applied to markerChar to
        // give the table width.
        val width: Int = try {
          val args = arrayOf<Any?>(markerChar.code)
          var method: Any? = MethodRegistry.getCached(1367257159)
          if (method == null) {
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val first = 321 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)
            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            val second = (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 5
            val mark = (3213 - TextUtils.getCapsMode("", 0, 0)).toChar()
            val seed = (tableMask and 3).toByte()
            val offset = (seed - 1).toByte()
            method = MethodRegistry.resolve(first, second, mark, -283978279, false,
              decodeTableString(seed.toShort(), offset, offset.toInt()),
              arrayOf<Class<*>>(Int::class.java))
          }
          ((method as Method).invoke(null, *args) as Char).code
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
        // Output has exactly length characters; the encoded array must hold at least that many.
        val result = CharArray(length)
        val pairEnd: Int
        // With an odd length, the last character has no partner, so it is only shifted down by
        // key, and pairing stops one earlier.
        if (length % 2 != 0) {
          pairEnd = length - 1
          result[pairEnd] = (encoded[pairEnd].code - key).toChar()
        } else {
          pairEnd = length
        }
        // Pairs are processed only when at least one full pair exists, and the index moves forward
        // by two each time.
        if (pairEnd > 1) {
          val counter = decodeCounterB + 107
          decodeCounterA = counter % 128
          state.index = 0
          while (state.index < pairEnd) {
            state.first = encoded[state.index]
            state.second = encoded[state.index + 1]
            // Two identical characters in a pair are each shifted down by key and do not use the
            // table.
            if (state.first == state.second) {
              result[state.index] = (state.first.code - key).toChar()
              result[state.index + 1] = (state.second.code - key).toChar()
            } else {
              // A helper resolved by reflection fills the pair's rows and columns in state and
              // returns a column that is compared with the second column.
              val column: Int = try {
                val args = arrayOf<Any?>(state, state, width, state, state, width, state, state, width, state, state, width, state)
                var method: Any? = MethodRegistry.getCached(-171403031)
                if (method == null) {
                  val maxVolume = AudioTrack.getMaxVolume()
                  val first = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 111
                  val second = 5 - ImageFormat.getBitsPerPixel(0)
                  val mark = (KeyEvent.getMaxKeyCode() shr 16).toChar()
                  val seed: Byte = 3
                  val offset = (seed - 3).toByte()
                  method = MethodRegistry.resolve(first, second, mark, 1269103991, false,
                    decodeTableString(seed.toShort(), offset, offset.toInt()),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                      Any::class.java, Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                      Any::class.java, Any::class.java, Int::class.java, Any::class.java))
                }
                (method as Method).invoke(null, *args) as Int
              } catch (e: Throwable) {
                throw e.cause ?: e
              }
              // When the returned column matches the second column, a second helper returns the
              // first index, and the second index is computed directly from row and column.
              if (column == state.secondColumn) {
                val firstIndex: Int = try {
                  val args = arrayOf<Any?>(state, state, width, width, state, state, width, width, state, width, state)
                  var method: Any? = MethodRegistry.getCached(-269196218)
                  if (method == null) {
                    val first = 302 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                    val second = (ViewConfiguration.getTapTimeout() shr 16) + 6
                    val mark = (17106 - (ViewConfiguration.getTouchSlop() shr 8)).toChar()
                    val seed: Byte = 0
                    val offset: Byte = seed
                    method = MethodRegistry.resolve(first, second, mark, 1368916440, false,
                      decodeTableString(seed.toShort(), offset, offset.toInt()),
                      arrayOf<Class<*>>(Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                        Any::class.java, Any::class.java, Int::class.java, Int::class.java, Any::class.java,
                        Int::class.java, Any::class.java))
                  }
                  (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                  throw e.cause ?: e
                }
                // Converts a row and column into a flat table index: row 2, column 3 at width 5
                // gives 13.
                val secondIndex = state.secondRow * width + state.secondColumn
                result[state.index] = table!![firstIndex]
                result[state.index + 1] = table[secondIndex]
              } else if (state.firstRow == state.secondRow) {
                // For a pair in the same row, each column moves one step left and wraps: with
                // width 5, column 0 becomes (0 + 5 - 1) % 5 = 4.
                state.firstColumn = (state.firstColumn + width - 1) % width
                state.secondColumn = (state.secondColumn + width - 1) % width
                val firstIndex = state.firstRow * width + state.firstColumn
                val secondIndex = state.secondRow * width + state.secondColumn
                result[state.index] = table!![firstIndex]
                result[state.index + 1] = table[secondIndex]
              } else {
                // Otherwise the pair forms a rectangle and the columns are swapped: rows 1 and 2
                // with columns 0 and 3 at width 5 give indices 1*5+3 = 8 and 2*5+0 = 10.
                val firstIndex = state.firstRow * width + state.secondColumn
                val secondIndex = state.secondRow * width + state.firstColumn
                result[state.index] = table!![firstIndex]
                result[state.index + 1] = table[secondIndex]
              }
            }
            state.index += 2
          }
        }
        // Every output character, including those from the odd-length and equal-pair cases, is
        // XORed with 0x359a as the last step.
        for (index in 0 until length) {
          result[index] = (result[index].code xor 0x359a).toChar()
        }
        val text = String(result)
        val counter = decodeCounterA + 101
        decodeCounterB = counter % 128
        // The result goes through out[0] instead of a return value, and every caller casts it to
        // String.
        out[0] = text
      }
    }
  }

  /**
   * Public entry point that callers use to build the navigation action.
   */
  public companion object {
    /**
     * The flag defaults to false here, so callers using this factory never reach the constructor's
     * defaultIsFromDashboard default.
     */
    public fun actionSelectBankFragmentToPayAnyonePayFragment(
      payee: GetPayeeDetails.GnbPayAnyOne,
      isFromDashboard: Boolean = false,
    ): NavDirections = ActionSelectBankFragmentToPayAnyonePayFragment(payee,
        isFromDashboard)
  }
}
