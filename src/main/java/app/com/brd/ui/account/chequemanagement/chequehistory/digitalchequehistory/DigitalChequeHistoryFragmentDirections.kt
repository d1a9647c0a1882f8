/*
 * Builds the two navigation actions that leave the digital cheque history screen, each carrying
 * one argument: a DateOption for the date picker or a UnifiedChequeModel for the cheque details
 * screen. Callers reach them only through the outer companion's factory functions, which return
 * them as plain NavDirections. When the navigation library reads arguments, each action tests its
 * argument type for Parcelable, then Serializable, and stores the value under a key produced at
 * runtime by its companion's decryptString. toString and the unsupported-type error text are built
 * the same way. Each decryptString turns an input array into characters through methods it calls
 * by reflection, checking MethodLookup.cached first and resolving only on a miss, and hands the
 * text back through out[0].
 */
package app.com.brd.ui.account.chequemanagement.chequehistory.digitalchequehistory

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.navigation.NavDirections
import app.com.brd.R
import app.com.brd.data.models.digitalchequemodel.UnifiedChequeModel
import com.veldarex.shared.components.datepicker.DateOption
import java.io.Serializable
import java.lang.reflect.Method
import kotlin.math.sign
import reflect.BlockState
import app.reflect.CharPermuter
import reflect.MethodLookup

/**
 * The private constructor means this class is never instantiated; the nested action classes are
 * built only by the companion factories below.
 */
class DigitalChequeHistoryFragmentDirections private constructor() {
  /**
   * Equality and hashing depend only on dateOption, so two actions with equal dates compare equal
   * and navigate to the same destination with the same arguments.
   */
  private data class ActionDigitalChequeHistoryFragmentToDatePickerFragmentChequeManagement(
    val dateOption: DateOption
  ) : NavDirections {
    override val actionId: Int = R.id.action_digitalChequeHistoryFragment_to_datePickerFragmentChequeManagement

    /**
     * A fresh Bundle is built on every read, so later changes to the returned Bundle do not affect
     * this action.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is tested before Serializable, so a type that implements both is stored with
        // putParcelable.
        if (Parcelable::class.java.isAssignableFrom(DateOption::class.java)) {
          val key = arrayOfNulls<Any>(1)
          decryptString(View.MeasureSpec.getSize(0), charArrayOf(), key)
          // The decoded key is interned, so repeated reads share one String instance for the same
          // key text.
          result.putParcelable((key[0] as String).intern(), this.dateOption as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DateOption::class.java)) {
          val key = arrayOfNulls<Any>(1)
          decryptString(ViewConfiguration.getEdgeSlop() shr 16, charArrayOf(), key)
          result.putSerializable((key[0] as String).intern(), this.dateOption as Serializable)
        } else {
          val name = DateOption::class.java.name
          val suffix = arrayOfNulls<Any>(1)
          // Reached only when DateOption is neither Parcelable nor Serializable; the message is
          // the class name followed by decoded text, and no Bundle is returned.
          decryptString(SystemClock.elapsedRealtime().sign - 1, charArrayOf(), suffix)
          throw UnsupportedOperationException(name + (suffix[0] as String).intern())
        }
        return result
      }

    /**
     * The text is a decoded prefix, the dateOption value and a decoded suffix, joined in that
     * order.
     */
    public override fun toString(): String {
      val prefix = arrayOfNulls<Any>(1)
      decryptString(Gravity.getAbsoluteGravity(0, 0), charArrayOf(), prefix)
      val builder = StringBuilder((prefix[0] as String).intern()).append(dateOption)
      val suffix = arrayOfNulls<Any>(1)
      decryptString(1 - SystemClock.elapsedRealtimeNanos().sign, charArrayOf(), suffix)
      return builder.append((suffix[0] as String).intern()).toString()
    }

    /**
     * Matches equals, which compares only dateOption, so equal actions always hash alike.
     */
    public override fun hashCode(): Int = dateOption.hashCode()

    public override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is ActionDigitalChequeHistoryFragmentToDatePickerFragmentChequeManagement) {
        return false
      }
      if (dateOption != other.dateOption) {
        return false
      }
      return true
    }

    private companion object {
      /**
       * The key used by decryptString is this value XORed with a second constant, and the same
       * value is also passed to every per-character call.
       */
      private val cipherKey: Long = 2059888175758469702L
      /**
       * buildName reads this array only when it builds more than one byte.
       */
      private val nameBytes: ByteArray = byteArrayOf()

      /**
       * Decodes an obfuscated string and stores it in out[0].
       */
      private fun decryptString(length: Int, chars: CharArray, out: Array<Any?>) {
        // Characters before index 4 only serve as mixing input: each later char i is replaced by a
        // reflective call given (buffer[i] xor buffer[i % 4]), the offset i - 4 and cipherKey.
        // Only chars from index 4 onward reach out[0].
        val state = CharPermuter()
        val buffer: CharArray = CharPermuter.permute(cipherKey xor 0xda446ec43d8e9a58uL.toLong(), chars, length)
        state.index = 4
        while (state.index < buffer.size) {
          state.offset = state.index - 4
          val position = state.index
          val mixed = (buffer[state.index].code xor buffer[state.index % 4].code).toLong()
          val offset = state.offset.toLong()
          val key = cipherKey
          // The call result is written back into buffer, so each step mixes against chars 0 to 3,
          // which this loop never changes.
          buffer[position] = try {
            var method = MethodLookup.cached(-212998403)
            // The resolve call runs only when MethodLookup has nothing under this id.
            if (method == null) {
              val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
              method = MethodLookup.resolve(
                (ViewConfiguration.getKeyRepeatDelay() shr 16) + 106,
                6 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                (timeout.sign + 53784).toChar(),
                1294041955,
                false,
                buildName(0, 0, 0),
                arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
              )
            }
            (method as Method).invoke(null, mixed, offset, key) as Char
          } catch (e: Throwable) {
            // Method.invoke wraps the target's exception in InvocationTargetException, so
            // rethrowing the cause lets callers see the original exception.
            throw e.cause ?: e
          }
          // Advances the permuter to the next character
          try {
            // The loop ends only if this call moves state.index forward, since nothing else in the
            // loop changes it.
            var method = MethodLookup.cached(1863778244)
            if (method == null) {
              method = MethodLookup.resolve(
                (ViewConfiguration.getTouchSlop() shr 8) + 60,
                (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 6,
                ((ViewConfiguration.getTapTimeout() shr 16) + 43249).toChar(),
                -780494246,
                false,
                "",
                arrayOf<Class<*>>(Any::class.java, Any::class.java)
              )
            }
            (method as Method).invoke(null, state, state)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
        }
        // Drops the first four chars, so the buffer must hold at least four, or the count passed
        // here is negative.
        out[0] = String(buffer, 4, buffer.size - 4)
      }

      /**
       * Builds a method name from the encoded name bytes.
       */
      private fun buildName(start: Int, count: Int, seed: Int): String {
        // Builds a running sum: byte 0 is 67 - 3 * seed, and each later byte adds
        // nameBytes[position] to the one before, starting at position start * 2 + 4. Example:
        // count 1 gives five bytes and reads nameBytes[4] to nameBytes[7]; count 0, as in
        // decryptString, gives one byte and reads nothing.
        var value = 67 - seed * 3
        val size = count * 4 + 1
        var position = start * 2 + 4
        val source = nameBytes
        val result = ByteArray(size)
        var index = 0
        while (true) {
          val next = index + 1
          result[index] = value.toByte()
          // The check comes after the write, so exactly size bytes are written before the method
          // returns.
          if (next == size) {
            // Each byte becomes one character with a zero high byte
            return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
          }
          value += source[position]
          position++
          index = next
        }
      }
    }
  }

  /**
   * Like the date picker action, this has one argument, and equals and hashCode both use only
   * digitalChequeHistoryModel.
   */
  private data class ActionDigitalChequeHistoryFragmentToDigitalChequeDetailsFragment(
    val digitalChequeHistoryModel: UnifiedChequeModel
  ) : NavDirections {
    override val actionId: Int = R.id.action_digitalChequeHistoryFragment_to_digitalChequeDetailsFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Same order as the date picker action: Parcelable first, Serializable second, otherwise
        // UnsupportedOperationException with the class name.
        if (Parcelable::class.java.isAssignableFrom(UnifiedChequeModel::class.java)) {
          val key = arrayOfNulls<Any>(1)
          // combineMeasuredStates(0, 0) returns 0, so the length passed here is 25, meaning the
          // first 25 decoded chars are kept.
          decryptString(View.combineMeasuredStates(0, 0) + 25, intArrayOf(), key)
          result.putParcelable((key[0] as String).intern(), this.digitalChequeHistoryModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UnifiedChequeModel::class.java)) {
          val key = arrayOfNulls<Any>(1)
          decryptString(TextUtils.indexOf("", "", 0, 0) + 25, intArrayOf(), key)
          result.putSerializable((key[0] as String).intern(), this.digitalChequeHistoryModel as Serializable)
        } else {
          val name = UnifiedChequeModel::class.java.name
          val suffix = arrayOfNulls<Any>(1)
          decryptString(TextUtils.getOffsetBefore("", 0) + 62, intArrayOf(), suffix)
          throw UnsupportedOperationException(name + (suffix[0] as String).intern())
        }
        return result
      }

    public override fun toString(): String {
      val prefix = arrayOfNulls<Any>(1)
      decryptString(SystemClock.elapsedRealtime().sign + 90, intArrayOf(), prefix)
      val builder = StringBuilder((prefix[0] as String).intern()).append(digitalChequeHistoryModel)
      val suffix = arrayOfNulls<Any>(1)
      // Two ints make one block of four chars; combineMeasuredStates(0, 0) is 0, so length is 1
      // and only the first of those four chars is kept.
      decryptString(1 - View.combineMeasuredStates(0, 0), intArrayOf(1216137101, -433469608), suffix)
      return builder.append((suffix[0] as String).intern()).toString()
    }

    public override fun hashCode(): Int = digitalChequeHistoryModel.hashCode()

    public override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is ActionDigitalChequeHistoryFragmentToDigitalChequeDetailsFragment) {
        return false
      }
      if (digitalChequeHistoryModel != other.digitalChequeHistoryModel) {
        return false
      }
      return true
    }

    private companion object {
      private val nameBytes: ByteArray = byteArrayOf()
      /**
       * Every entry is passed through a reflective Int to Int call to make the round keys; the
       * rounds read indices 0 to 17, so it needs at least 18 entries.
       */
      private val keySchedule: IntArray = intArrayOf()

      /**
       * Decodes an obfuscated string from pairs of ints and stores it in out[0].
       */
      private fun decryptString(length: Int, blocks: IntArray, out: Array<Any?>) {
        // Each pair of ints is one 64-bit block that goes through sixteen rounds of XOR with a
        // round key, a round function and a swap of halves, and becomes four chars of decoded.
        val state = BlockState()
        val block = CharArray(4)
        val decoded = CharArray(blocks.size * 2)

        // The first pass only sets keyCount through its size; roundKeys is filled from the second
        // pass, which maps keySchedule again.
        var keys = keySchedule
        val firstPass = IntArray(keys.size)
        for (index in keys.indices) {
          val value = try {
            var method = MethodLookup.cached(-642622809)
            if (method == null) {
              // This line reads nameBytes[0] only on a cache miss, and nameStart - 1 becomes all
              // three buildName arguments.
              val nameStart = (nameBytes[0] - 1).toByte()
              method = MethodLookup.resolve(
                511 - TextUtils.getOffsetAfter("", 0),
                3 - ((Process.getThreadPriority(0) + 20) shr 6),
                ((ViewConfiguration.getWindowTouchSlop() shr 8) + 37198).toChar(),
                1742618425,
                false,
                buildName(nameStart.toShort(), nameStart, nameStart.toShort()),
                arrayOf<Class<*>>(Integer.TYPE)
              )
            }
            (method as Method).invoke(null, keys[index]) as Int
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          firstPass[index] = value
        }
        keys = firstPass

        val keyCount = keys.size
        val roundKeys = IntArray(keyCount)
        var source = keySchedule
        val secondPass = IntArray(source.size)
        for (index in source.indices) {
          val value = try {
            var method = MethodLookup.cached(-642622809)
            if (method == null) {
              val nameStart = (nameBytes[0] - 1).toByte()
              method = MethodLookup.resolve(
                Drawable.resolveOpacity(0, 0) + 511,
                3 - TextUtils.getCapsMode("", 0, 0),
                (View.getDefaultSize(0, 0) + 37198).toChar(),
                1742618425,
                false,
                buildName(nameStart.toShort(), nameStart, nameStart.toShort()),
                arrayOf<Class<*>>(Integer.TYPE)
              )
            }
            (method as Method).invoke(null, source[index]) as Int
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          secondPass[index] = value
        }
        source = secondPass
        // Copies keyCount entries, which equals keySchedule.size, since both passes map the same
        // array.
        System.arraycopy(source, 0, roundKeys, 0, keyCount)

        state.index = 0
        while (state.index < blocks.size) {
          // Splits each int into its high and low 16 bits; for example, 0x00010002 gives chars 1
          // and 2, and the next line rebuilds the same int as left.
          block[0] = (blocks[state.index] shr 16).toChar()
          block[1] = blocks[state.index].toChar()
          block[2] = (blocks[state.index + 1] shr 16).toChar()
          block[3] = blocks[state.index + 1].toChar()
          state.left = (block[0].code shl 16) + block[1].code
          state.right = (block[2].code shl 16) + block[3].code
          // mixKeys runs on roundKeys both before the rounds and after each block, so each block
          // sees whatever state the previous block left.
          BlockState.mixKeys(roundKeys)
          // Each round XORs left with roundKeys[round], moves right into left, and makes the
          // reflective result the new right.
          for (round in 0 until 16) {
            state.left = state.left xor roundKeys[round]
            val roundValue = BlockState.round(state.left)
            val next = try {
              var method = MethodLookup.cached(1115630962)
              if (method == null) {
                val nameSeed = nameBytes[0]
                val nameStart = (nameSeed - 1).toByte()
                method = MethodLookup.resolve(
                  535 - (KeyEvent.getMaxKeyCode() shr 16),
                  3 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                  (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
                  -65845012,
                  false,
                  buildName(nameStart.toShort(), nameStart, nameSeed.toShort()),
                  arrayOf<Class<*>>(Any::class.java, Integer.TYPE, Any::class.java, Any::class.java)
                )
              }
              (method as Method).invoke(null, state, roundValue, state, state) as Int
            } catch (e: Throwable) {
              throw e.cause ?: e
            }
            state.left = state.right
            state.right = next
          }
          // Undoes the last round's swap before the closing XORs with roundKeys[16] and
          // roundKeys[17].
          val swapped = state.left
          state.left = state.right
          state.right = swapped
          state.right = state.right xor roundKeys[16]
          state.left = state.left xor roundKeys[17]
          block[0] = (state.left ushr 16).toChar()
          block[1] = state.left.toChar()
          block[2] = (state.right ushr 16).toChar()
          block[3] = state.right.toChar()
          BlockState.mixKeys(roundKeys)
          // Writes four chars at state.index * 2, so the advance below must step state.index by 2;
          // with that step, a four-int input fills decoded[0..3] and then decoded[4..7].
          decoded[state.index * 2] = block[0]
          decoded[state.index * 2 + 1] = block[1]
          decoded[state.index * 2 + 2] = block[2]
          decoded[state.index * 2 + 3] = block[3]
          // Advances the state to the next block
          try {
            // This call must advance state.index, because it is the only place the loop index
            // changes.
            var method = MethodLookup.cached(-286704317)
            if (method == null) {
              method = MethodLookup.resolve(
                AndroidCharacter.getMirror('0').code - 24,
                (Process.myPid() shr 22) + 6,
                ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 10249).toChar(),
                1350916317,
                false,
                "",
                arrayOf<Class<*>>(Any::class.java, Any::class.java)
              )
            }
            (method as Method).invoke(null, state, state)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
        }
        // length must not exceed blocks.size * 2, the number of decoded chars.
        out[0] = String(decoded, 0, length)
      }

      /**
       * Builds a method name from the encoded name bytes.
       */
      private fun buildName(start: Short, count: Byte, seed: Short): String {
        // Builds 1 - 2 * count bytes, each the previous minus nameBytes[position], starting from
        // seed + 100. Example: count -1 gives three bytes and reads two entries from position
        // start * 2 + 4.
        var position = start * 2 + 4
        var value = seed + 100
        val doubled = count * 2
        val source = nameBytes
        val result = ByteArray(1 - doubled)
        val last = 0 - doubled
        var index = -1
        while (true) {
          index++
          result[index] = value.toByte()
          // last equals size - 1, so the loop returns right after it fills the final byte.
          if (index == last) {
            // Each byte becomes one character with a zero high byte
            return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
          }
          value = -source[position] + value
          position++
        }
      }
    }
  }

  /**
   * Both factories return the private data classes typed as NavDirections, so callers can only
   * reach actionId and arguments.
   */
  public companion object {
    public fun actionDigitalChequeHistoryFragmentToDatePickerFragmentChequeManagement(dateOption: DateOption):
        NavDirections = ActionDigitalChequeHistoryFragmentToDatePickerFragmentChequeManagement(dateOption)

    public fun actionDigitalChequeHistoryFragmentToDigitalChequeDetailsFragment(unifiedChequeModel: UnifiedChequeModel):
        NavDirections = ActionDigitalChequeHistoryFragmentToDigitalChequeDetailsFragment(unifiedChequeModel)
  }
}
