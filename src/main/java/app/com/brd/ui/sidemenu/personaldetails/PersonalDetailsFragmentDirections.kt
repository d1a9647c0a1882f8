/*
 * Supplies NavDirections for the personal-details screen: four companion factories, two private
 * action classes that each put one argument into a Bundle, and action-only or delegated directions
 * for the rest. Each action class builds its Bundle key and its toString text at run time with a
 * private decoder in its own companion. That decoder calls helpers that MethodLookup finds by
 * reflection. The arguments getter builds a new Bundle on every read, so each read runs the
 * decoder again. Callers see only NavDirections, because the concrete classes are private.
 */
package app.com.brd.ui.sidemenu.personaldetails

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.com.brd.ManagementProfileNavigationDirections
import app.com.brd.R
import com.veldarex.shared.components.datepicker.DateOption
import app.reflect.CharPermuter
import app.reflect.CounterHolder
import reflect.MethodLookup
import java.io.Serializable
import java.lang.reflect.Method

/**
 * The private constructor leaves the companion functions as the only entry point.
 */
class PersonalDetailsFragmentDirections private constructor() {
  companion object {
    /**
     * Wraps dateOption in the private data class; the Bundle is built only later, when navigation
     * reads arguments.
     */
    fun actionPersonalDetailsFragmentToCifDatePickerFragment(dateOption: DateOption):
        NavDirections = ActionPersonalDetailsFragmentToCifDatePickerFragment(dateOption)

    /**
     * This action carries no arguments, so the library's ActionOnlyNavDirections with just the
     * action id is enough.
     */
    fun actionPersonalDetailsFragmentToCongratulationsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_personalDetailsFragment_to_congratulationsFragment)

    fun actionPersonalDetailsFragmentToBmvScanFragment(cifUpdateData: CifUpdateDataModel):
        NavDirections = ActionPersonalDetailsFragmentToBmvScanFragment(cifUpdateData)

    /**
     * Delegates to the graph-level directions instead of a local action id, so the destination
     * comes from that global action.
     */
    fun actionGlobalDatePickerFragment(dateOption: DateOption): NavDirections =
        ManagementProfileNavigationDirections.actionGlobalDatePickerFragment(dateOption)
  }

  /**
   * As a data class it gets equals, hashCode and copy from dateOption alone.
   */
  private data class ActionPersonalDetailsFragmentToCifDatePickerFragment(
    val dateOption: DateOption
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_personalDetailsFragment_to_cifDatePickerFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      // Parcelable is checked first, so a type that implements both interfaces is stored as
      // Parcelable; a type that implements neither throws UnsupportedOperationException when
      // arguments is read, not when the action is created.
      if (Parcelable::class.java.isAssignableFrom(DateOption::class.java)) {
        // View.MeasureSpec.getMode(0) is 0, so the decoder is asked for a length of 1.
        result.putParcelable(
            decodeChars(View.MeasureSpec.getMode(0) + 1, charArrayOf()).intern(),
                this.dateOption as Parcelable)
      }else if(Serializable::class.java.isAssignableFrom(DateOption::class.java)) {
        result.putSerializable(
            decodeChars(TextUtils.getOffsetAfter("", 0) + 1, charArrayOf()).intern(),
                this.dateOption as Serializable)
      }
      else {
        throw UnsupportedOperationException(DateOption::class.java.name +
            decodeChars(1 - (android.os.Process.myPid() shr 22), charArrayOf()).intern())
      }
      return result
    }

    override fun toString(): String {
      // KeyEvent.normalizeMetaState(0) returns 0, so the prefix is decoded with length 1; the
      // suffix length is the sign of the global action key timeout, which is -1, 0 or 1.
      val prefix = decodeChars(KeyEvent.normalizeMetaState(0) + 1, charArrayOf()).intern()
      val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
      return prefix + this.dateOption +
          decodeChars(if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1, charArrayOf()).intern()
    }

    private companion object {
      private val NAME_BYTES = byteArrayOf()
      /**
       * SEED is XORed with a second constant for the permutation step and is passed unchanged to
       * the unmask helper.
       */
      private const val SEED = 2518663280214369581L

      // Decodes an obfuscated string: the characters after the first four are unmasked one by one
      // through reflectively resolved helpers.
      private fun decodeChars(length: Int, encoded: CharArray): String {
        val state = CharPermuter()
        val chars = CharPermuter.permute(SEED xor -0x25bb913bc27165a8L, encoded, length)
        state.position = 4
        // The loop ends only if the advance helper moves state.position, since nothing else in the
        // loop changes it.
        while (state.position < chars.size) {
          state.offset = state.position - 4
          val index = state.position
          val masked = (chars[state.position].code xor chars[state.position % 4].code).toLong()
          val offset = state.offset.toLong()
          val unmasked = try {
            // Uses the cached lookup first and resolves only when that yields null; the method is
            // invoked with a null receiver and three Long arguments.
            var unmask = MethodLookup.getCached(-212998403)
            if (unmask == null) {
              unmask = MethodLookup.resolve(
                  105 - TextUtils.lastIndexOf("", '0', 0),
                  6 - Drawable.resolveOpacity(0, 0),
                  (TextUtils.indexOf("", "") + 53785).toChar(),
                  1294041955, false, buildLookupName(0, 0, 0),
                  arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java))
            }
            (unmask as Method).invoke(null, masked, offset, SEED) as Char
          } catch (e: Throwable) {
            // Method.invoke wraps a helper's exception in InvocationTargetException, so this
            // rethrows the helper's own exception and falls back to the caught throwable when
            // there is no cause.
            throw e.cause ?: e
          }
          chars[index] = unmasked
          try {
            var advance = MethodLookup.getCached(1863778244)
            if (advance == null) {
              advance = MethodLookup.resolve(
                  (android.os.Process.myPid() shr 22) + 60,
                  View.MeasureSpec.makeMeasureSpec(0, 0) + 6,
                  (43249 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toChar(),
                  -780494246, false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java))
            }
            (advance as Method).invoke(null, state, state)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
        }
        // Skips the four key characters, so the result is four shorter than the permuted array.
        return String(chars, 4, chars.size - 4)
      }

      // Builds the name of a reflectively resolved helper from NAME_BYTES.
      private fun buildLookupName(first: Int, second: Int, third: Int): String {
        var value = third * 2 + 67
        val size = 1 - second * 2
        val bytes = NAME_BYTES
        var position = 4 - first * 2
        val out = ByteArray(size)
        var count = 0
        while (true) {
          out[count] = value.toByte()
          count++
          if (count == size) break
          value += bytes[position]
          position++
        }
        // Masking with 0xff maps each byte to a character from 0 to 255 instead of sign-extending
        // it.
        return String(CharArray(size) { (out[it].toInt() and 0xff).toChar() })
      }
    }
  }

  /**
   * Unlike the data class above, equals and hashCode are written by hand, but they still compare
   * only cifUpdateData.
   */
  private data class ActionPersonalDetailsFragmentToBmvScanFragment(
    val cifUpdateData: CifUpdateDataModel
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_personalDetailsFragment_to_bmvScanFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(CifUpdateDataModel::class.java)) {
        // convertQuartSecToDecDegrees(0) is 0.0, so the sign is 0 and the length is 13. The
        // Serializable branch uses 12 - getPackedPositionChild(0L), and packed value 0 is a group
        // position that returns -1, which also gives 13.
        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        result.putParcelable(
            decodeBlocks((if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 13,
                charArrayOf()).intern(),
                this.cifUpdateData as Parcelable)
      }else if(Serializable::class.java.isAssignableFrom(CifUpdateDataModel::class.java)) {
        result.putSerializable(
            decodeBlocks(12 - ExpandableListView.getPackedPositionChild(0L), charArrayOf()).intern(),
                this.cifUpdateData as Serializable)
      }
      else {
        throw UnsupportedOperationException(CifUpdateDataModel::class.java.name +
            decodeBlocks(62 - (ViewConfiguration.getTapTimeout() shr 16), charArrayOf()).intern())
      }
      return result
    }

    override fun toString(): String =
        decodeBlocks(61 - (ViewConfiguration.getScrollBarSize() shr 8), charArrayOf()).intern() +
        this.cifUpdateData +
        decodeBlocks(Gravity.getAbsoluteGravity(0, 0) + 1, charArrayOf('\u9558', '\uce0c')).intern()

    override fun hashCode(): Int = cifUpdateData.hashCode()

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionPersonalDetailsFragmentToBmvScanFragment) return false
      if (this.cifUpdateData != other.cifUpdateData) return false
      return true
    }

    private companion object {
      private val NAME_BYTES = byteArrayOf()
      private const val KEY_0 = '\u4afd'
      private const val KEY_1 = '\u504a'
      private const val KEY_2 = '\u314d'
      private const val KEY_3 = '\u9c2a'

      // Decodes an obfuscated string in two-character blocks, 16 rounds per block,
      // with the round function resolved by reflection.
      private fun decodeBlocks(length: Int, encoded: CharArray): String {
        val state = CounterHolder()
        val decoded = CharArray(encoded.size)
        state.index = 0
        val block = CharArray(2)
        // state.index changes only through the advance helper at the end of each block.
        while (state.index < encoded.size) {
          block[0] = encoded[state.index]
          block[1] = encoded[state.index + 1]
          // sum drops by 40503 each round, so each of the 16 rounds mixes in a different value.
          var sum = 58224
          repeat(16) {
            val right = block[1]
            val left = block[0]
            val mixedLeft = (left.code + sum) xor
                ((left.code shl 4) + (KEY_2.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
            val newRight = try {
              var mix = MethodLookup.getCached(-1840227751)
              if (mix == null) {
                val cpuTime = android.os.Process.getElapsedCpuTime()
                val realtime = SystemClock.elapsedRealtimeNanos()
                mix = MethodLookup.resolve(
                    (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1) + 391,
                    (if (realtime < 0L) -1 else if (realtime == 0L) 0 else 1) + 9,
                    (TextUtils.getTrimmedLength("") + 52783).toChar(),
                    742145991, false, buildMethodName(-1, 0, 0),
                    arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java))
              }
              (mix as Method).invoke(null, right.code, mixedLeft, left.code ushr 5, KEY_3.code) as Char
            } catch (e: Throwable) {
              throw e.cause ?: e
            }
            block[1] = newRight
            val mixedRight = (newRight.code + sum) xor
                ((newRight.code shl 4) + (KEY_0.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
            val newLeft = try {
              // Uses the same cache id and lookup arguments as the first half-round, so both
              // halves call one helper.
              var mix = MethodLookup.getCached(-1840227751)
              if (mix == null) {
                val packed = ExpandableListView.getPackedPositionForGroup(0)
                mix = MethodLookup.resolve(
                    392 - View.MeasureSpec.getSize(0),
                    10 - Color.blue(0),
                    ((if (packed < 0L) -1 else if (packed == 0L) 0 else 1) + 52783).toChar(),
                    742145991, false, buildMethodName(-1, 0, 0),
                    arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java))
              }
              (mix as Method).invoke(null, block[0].code, mixedRight, newRight.code ushr 5, KEY_1.code) as Char
            } catch (e: Throwable) {
              throw e.cause ?: e
            }
            block[0] = newLeft
            sum -= 40503
          }
          // The finished block is written back at the index it was read from.
          decoded[state.index] = block[0]
          decoded[state.index + 1] = block[1]
          try {
            var advance = MethodLookup.getCached(874239138)
            if (advance == null) {
              val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
              advance = MethodLookup.resolve(
                  KeyEvent.getDeadChar(0, 0) + 408,
                  6 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
                  (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
                  -1971867332, false, buildMethodName(-1, 0, 1),
                  arrayOf<Class<*>>(Any::class.java, Any::class.java))
            }
            (advance as Method).invoke(null, state, state)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
        }
        // Only the first length characters are returned, so any trailing padding in the block
        // output is dropped.
        return String(decoded, 0, length)
      }

      // Builds the name of a reflectively resolved helper from NAME_BYTES.
      private fun buildMethodName(first: Int, second: Int, third: Int): String {
        var value = third * 3 + 118
        val size = 1 - second * 3
        val bytes = NAME_BYTES
        var position = first + 4
        val out = ByteArray(size)
        var count = 0
        while (true) {
          out[count] = value.toByte()
          count++
          if (count == size) break
          position++
          value += bytes[position]
        }
        return String(CharArray(size) { (out[it].toInt() and 0xff).toChar() })
      }
    }
  }
}
