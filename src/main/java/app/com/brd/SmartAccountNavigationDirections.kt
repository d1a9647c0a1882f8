/*
 * Builds NavDirections for two navigation actions: one with no arguments and one that carries an
 * optional message string. The message-carrying directions build their Bundle key and their
 * toString text at runtime through decryptString. decryptString finds helper methods reflectively
 * through MethodLookup and uses a CharDecodeState to map pairs of characters. Accessors, equality
 * and hashing also step counters held in the companion object, so a call on any instance changes
 * state that every instance shares.
 */
package app.com.brd

import android.graphics.PointF
import android.os.Bundle
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import reflect.CharDecodeState
import reflect.MethodLookup
import java.lang.reflect.Method

class SmartAccountNavigationDirections private constructor() {
  /**
   * Data class whose equality and hash depend only on message, which defaults to the empty string
   * and may be null.
   */
  private data class ActionGlobalQrScanFragment(
    public val message: String? = "",
  ) : NavDirections {
    /**
     * Returns the fixed action id; the counter arithmetic beside it keeps both counters in 0..127
     * through the modulo.
     */
    public override val actionId: Int = R.id.actionGlobalQrScanFragment
      get() {
        val step = counter + 37
        lastCounter = step % 128
        counter = (lastCounter + 67) % 128
        return field
      }

    public override val arguments: Bundle
      get() {
          val result = Bundle()
          // The key length is a platform call result plus 7, and the key byte below is the sign of
          // a packed position (-1, 0 or 1) plus 108.
          val keyLength = ExpandableListView.getPackedPositionGroup(0L) + 7
          val packedChild = ExpandableListView.getPackedPositionForChild(0, 0)
          val keyByte = ((if (packedChild < 0L) -1 else if (packedChild == 0L) 0 else 1) + 108).toByte()
          val keyOutput = arrayOfNulls<Any>(1)
          // An empty data array is passed; decryptString writes its result into keyOutput[0]
          // rather than returning it.
          decryptString(charArrayOf(), keyLength, keyByte, keyOutput)
          // The decoded key is interned and used as the Bundle key under which message is stored,
          // null included.
          result.putString((keyOutput[0] as String).intern(), this.message)
          val step = counter + 57
          lastCounter = step % 128
          if (step % 2 == 0) {
            val unused = 65 / 0
          }
          return result
      }

    private companion object {
      /**
       * Source bytes for decodeString, read from keyIndex onward one byte per output byte after
       * the first.
       */
      private val byteTable: ByteArray = ByteArray(0)

      private val cipherSeed: Int = 92

      /**
       * slotIndex and slotSeed are stepped by decryptString only; counter and lastCounter are
       * stepped by the accessors and equality methods.
       */
      private var slotIndex: Int = 0

      private var slotSeed: Int = 1

      private var counter: Int = 0
      private var lastCounter: Int = 1

      // Builds the name passed to the method lookup from the byte table.
      private fun decodeString(
        offset: Int,
        index: Int,
        length: Int,
      ): String {
        val table = byteTable
        // Each output byte is the running sum cipherIndex, which starts at 120 - offset and grows
        // by one table byte per step.
        var cipherIndex = 120 - offset
        var keyIndex = index * 3 + 4
        val scaled = length * 4
        // The buffer holds 1 - 4*length bytes, so for length 0 it has one slot and last is 0: the
        // loop stores the starting byte and returns before reading the table.
        val output = ByteArray(1 - scaled)
        val last = 0 - scaled
        var outIndex = 0
        if (table == null) {
          val previous = keyIndex
          keyIndex++
          cipherIndex += previous
        }
        while (true) {
          output[outIndex] = cipherIndex.toByte()
          val next = outIndex + 1
          if (outIndex == last) {
            // ISO-8859-1 maps every byte to exactly one char, so the string length equals the
            // buffer size.
            return output.toString(Charsets.ISO_8859_1)
          }
          val value = table[keyIndex]
          keyIndex++
          cipherIndex += value
          outIndex = next
        }
      }

      private var charTable: CharArray = CharArray(0)

      private var fallbackChar: Char = Char(0xcf3)

      // Decodes an obfuscated string and stores it in output[0].
      private fun decryptString(
        data: CharArray,
        length: Int,
        key: Byte,
        output: Array<Any?>,
      ) {
        // state carries the current pair index, the two characters and row and column fields that
        // the branches below read.
        val state = CharDecodeState()
        var chars = charTable
        // Each char of charTable is remapped through a reflected single-Int helper; when step is
        // odd, position starts at 1, so decoded[0] keeps its default zero char.
        if (chars != null) {
          val step = slotSeed + 77
          slotIndex = step % 128
          val size = chars.size
          val decoded = CharArray(size)
          var position = if (step % 2 != 0) 1 else 0
          while (position < size) {
            val source = chars[position]
            val decodedChar: Char
            try {
              val args = arrayOf<Any?>(source.code)
              // cached returns a method already resolved for this id, and resolve is reached only
              // on the first use, with a decoded name and one Int parameter type.
              var method: Any? = MethodLookup.cached(1367257159)
              if (method == null) {
                val uptime = SystemClock.uptimeMillis()
                method = MethodLookup.resolve(
                  321 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1),
                  6 - TextUtils.getOffsetAfter("", 0),
                  (((android.os.Process.getThreadPriority(0) + 20) shr 6) + 3213).toChar(),
                  -283978279,
                  false,
                  decodeString(1, 0, 0),
                  arrayOf<Class<*>>(Int::class.java),
                )
              }
              // Invoking with a null receiver requires the resolved method to be static.
              decodedChar = (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
              // Rethrowing the cause surfaces the helper's own exception instead of the reflection
              // wrapper.
              throw e.cause ?: e
            }
            decoded[position] = decodedChar
            position++
          }
          chars = decoded
        }

        // fallbackChar goes through the same cached helper, and the result serves as the row width
        // for every index computed below.
        val fallback = fallbackChar
        val width: Char
        try {
          val args = arrayOf<Any?>(fallback.code)
          var method: Any? = MethodLookup.cached(1367257159)
          if (method == null) {
            method = MethodLookup.resolve(
              320 - (ViewConfiguration.getPressedStateDuration() shr 16),
              View.combineMeasuredStates(0, 0) + 6,
              (TextUtils.indexOf("", '0', 0) + 3214).toChar(),
              -283978279,
              false,
              decodeString(1, 0, 0),
              arrayOf<Class<*>>(Int::class.java),
            )
          }
          width = (method as Method).invoke(null, *args) as Char
        } catch (e: Throwable) {
          throw e.cause ?: e
        }

        // For odd length the last char is decoded alone by subtracting key, so pairing covers an
        // even limit; for example, length 7 gives limit 6 and result[6] = data[6] - key. data must
        // hold at least length chars.
        val result = CharArray(length)
        val limit: Int
        if (length % 2 != 0) {
          val step = slotSeed + 77
          slotIndex = step % 128
          limit = length - 1
          result[limit] = (data[limit].code - key).toChar()
        } else {
          limit = length
        }

        if (limit > 1) {
          val step = slotSeed + 5
          slotIndex = step % 128
          state.index = 0
          // Pairs are read as data[index] and data[index + 1], and index advances by 2 per
          // iteration.
          while (state.index < limit) {
            state.first = data[state.index]
            state.second = data[state.index + 1]
            if (state.first == state.second) {
              val pairStep = slotSeed + 77
              slotIndex = pairStep % 128
              if (pairStep % 2 != 0) {
                result[state.index] = (state.first.code * key).toChar()
                result[state.index] = (state.second.code / key).toChar()
              } else {
                result[state.index] = (state.first.code - key).toChar()
                result[state.index + 1] = (state.second.code - key).toChar()
              }
            } else {
              // For unequal chars a reflected helper takes state and width and returns a column
              // that selects one of three mapping rules.
              val lookupColumn: Int
              try {
                val args = arrayOf<Any?>(
                  state, state, width.code, state, state, width.code, state,
                  state, width.code, state, state, width.code, state,
                )
                var method: Any? = MethodLookup.cached(-171403031)
                if (method == null) {
                  val pointLength = PointF.length(0.0f, 0.0f)
                  val nameOffset = (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 112
                  val nameLength = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 6
                  val friction = ViewConfiguration.getScrollFriction()
                  val nameKey = ((if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1) - 1).toChar()
                  method = MethodLookup.resolve(
                    nameOffset,
                    nameLength,
                    nameKey,
                    1269103991,
                    false,
                    decodeString(3, 0, 0),
                    arrayOf<Class<*>>(
                      Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                      Any::class.java, Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                      Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                    ),
                  )
                }
                lookupColumn = (method as Method).invoke(null, *args) as Int
              } catch (e: Throwable) {
                throw e.cause ?: e
              }

              // When the column matches secondColumn, the first index comes from a second helper
              // and the second is secondRow * width + secondColumn.
              if (lookupColumn == state.secondColumn) {
                val firstIndex: Int
                try {
                  val args = arrayOf<Any?>(
                    state, state, width.code, width.code, state, state,
                    width.code, width.code, state, width.code, state,
                  )
                  var method: Any? = MethodLookup.cached(-269196218)
                  if (method == null) {
                    val threadTime = SystemClock.currentThreadTimeMillis()
                    method = MethodLookup.resolve(
                      (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 301,
                      6 - View.MeasureSpec.makeMeasureSpec(0, 0),
                      (17154 - AndroidCharacter.getMirror('0').code).toChar(),
                      1368916440,
                      false,
                      decodeString(0, 0, 0),
                      arrayOf<Class<*>>(
                        Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                        Any::class.java, Any::class.java, Int::class.java, Int::class.java, Any::class.java,
                        Int::class.java, Any::class.java,
                      ),
                    )
                  }
                  firstIndex = (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                  throw e.cause ?: e
                }
                val secondIndex = state.secondRow * width.code + state.secondColumn
                result[state.index] = chars[firstIndex]
                result[state.index + 1] = chars[secondIndex]
              } else if (state.firstRow == state.secondRow) {
                val rowStep = slotIndex + 89
                slotSeed = rowStep % 128
                // Adding width - 1 modulo width shifts a column left with wraparound; for width 5,
                // column 0 becomes 4 and column 3 becomes 2.
                state.firstColumn = (state.firstColumn + width.code - 1) % width.code
                state.secondColumn = (state.secondColumn + width.code - 1) % width.code
                val firstIndex = state.firstRow * width.code + state.firstColumn
                val secondIndex = state.secondRow * width.code + state.secondColumn
                result[state.index] = chars[firstIndex]
                result[state.index + 1] = chars[secondIndex]
              } else {
                // Otherwise the columns are swapped between the two rows; for width 5, first (row
                // 1, column 2) and second (row 3, column 0) read chars[5] and chars[17].
                val firstIndex = state.firstRow * width.code + state.secondColumn
                val secondIndex = state.secondRow * width.code + state.firstColumn
                result[state.index] = chars[firstIndex]
                result[state.index + 1] = chars[secondIndex]
              }
            }

            state.index += 2
          }
        }

        val finalStep = slotIndex + 25
        slotSeed = finalStep % 128
        // Every char of the result, including the one decoded alone, is XORed with 0x359a after
        // pair mapping.
        for (index_1 in 0..<length) {
          val ord = result[index_1].code
          result[index_1] = (ord xor 0x359a).toChar()
        }

        // Callers read output[0], cast it to String and intern it.
        output[0] = String(result)
      }
    }

    public override fun hashCode(): Int {
      val step = lastCounter + 71
      counter = step % 128
      if (step % 2 != 0) {
        throw NullPointerException()
      }
      // A null message hashes to 0; otherwise the string's own hash is returned, which is
      // consistent with equals comparing message.
      val message = this.message ?: return 0
      val code = message.hashCode()
      val next = lastCounter + 27
      counter = next % 128
      if (next % 2 != 0) {
        throw NullPointerException()
      }
      return code
    }

    public override fun equals(other: Any?): Boolean {
      val current = lastCounter
      counter = (current + 101) % 128
      // Identity returns true at once; otherwise only another ActionGlobalQrScanFragment with an
      // equal message, null included, is equal.
      if (this === other) {
        counter = (current + 21) % 128
        return true
      }
      if (other !is ActionGlobalQrScanFragment) return false
      if (this.message != other.message) {
        lastCounter = (counter + 71) % 128
        return false
      }
      return true
    }

    public override fun toString(): String {
      val message = this.message
      val prefixLength = 34 - MotionEvent.axisFromString("")
      val prefixKey = (88 - TextUtils.indexOf("", '0', 0, 0)).toByte()
      val prefixOutput = arrayOfNulls<Any>(1)
      decryptString(charArrayOf(), prefixLength, prefixKey, prefixOutput)
      val builder = StringBuilder((prefixOutput[0] as String).intern()).append(message)
      val packedGroup = ExpandableListView.getPackedPositionForGroup(0)
      // The suffix length is 1 minus the sign of a packed group position, and the key is a packed
      // position type plus 1.
      val suffixLength = 1 - (if (packedGroup < 0L) -1 else if (packedGroup == 0L) 0 else 1)
      val suffixKey = (ExpandableListView.getPackedPositionType(0L) + 1).toByte()
      val suffixOutput = arrayOfNulls<Any>(1)
      decryptString(charArrayOf('\u35b4'), suffixLength, suffixKey, suffixOutput)
      val text = builder.append((suffixOutput[0] as String).intern()).toString()
      counter = (lastCounter + 83) % 128
      return text
    }
  }

  public companion object {
    /**
     * ActionOnlyNavDirections carries only the action id, so this navigation passes no arguments.
     */
    public fun actionInputMobileFragment(): NavDirections = ActionOnlyNavDirections(R.id.actionInputMobileFragment)

    /**
     * message defaults to the empty string and may be null; it reaches the destination through the
     * arguments Bundle.
     */
    public fun actionGlobalQrScanFragment(message: String? = ""): NavDirections = ActionGlobalQrScanFragment(message)
  }
}
