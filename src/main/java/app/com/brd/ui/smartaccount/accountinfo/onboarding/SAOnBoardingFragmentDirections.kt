/*
 * Builds the navigation actions that lead away from the smart-account onboarding screen as
 * NavDirections objects. Actions that take no argument wrap a destination id in
 * ActionOnlyNavDirections, and global actions are delegated to SmartAccountNavigationDirections.
 * The move to the OTP screen uses a private data class that puts one string argument into its
 * Bundle. Strings such as the Bundle key, the default argument and the toString text are rebuilt
 * at run time by two private decoders. Both decoders call helper methods obtained from
 * MethodLookup and run by reflection, and they share a mutable holder with those helpers.
 */
package app.com.brd.ui.smartaccount.accountinfo.onboarding

import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.com.brd.R
import app.com.brd.SmartAccountNavigationDirections
import app.reflect.CounterHolder
import reflect.MethodLookup
import app.reflect.PairHolder
import java.lang.reflect.Method

/**
 * The private constructor means the class is never instantiated, so callers use only the
 * companion's factory functions.
 */
class SAOnBoardingFragmentDirections private constructor() {
  /**
   * Two instances are equal exactly when their type strings are equal, so a repeated navigation
   * with the same argument compares equal to the earlier one.
   */
  private data class ActionSaOnBoardingFragmentToSaOtpFragment(
    public val type: String = decode(View.combineMeasuredStates(0, 0) + 47599, charArrayOf()).intern()
  ) : NavDirections {
    public override val actionId: Int = R.id.action_saOnBoardingFragment_to_saOtpFragment

    /**
     * A new Bundle is built on every read, so a caller that changes the returned Bundle does not
     * affect later reads.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The key is decoded again on each read; intern() makes repeated reads return the same
        // String instance.
        result.putString(decode(View.resolveSize(0, 0) + 48407, charArrayOf()).intern(), type)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false
      other as ActionSaOnBoardingFragmentToSaOtpFragment
      if (type != other.type) return false
      return true
    }

    public override fun hashCode(): Int {
      val result = type.hashCode()
      return result
    }

    /**
     * The result is a decoded prefix, the raw type value and a decoded suffix joined together,
     * with no escaping of the value.
     */
    public override fun toString(): String {
      val prefix = decode(16067 - (ViewConfiguration.getMaximumFlingVelocity() shr 16), charArrayOf()).intern()
      val value = type
      val suffix = decode(35729 - View.resolveSize(0, 0), charArrayOf('\u675f')).intern()
      return prefix + value + suffix
    }

    private companion object {
      /**
       * This is XORed with another constant at each use, so the mask applied to decoded values is
       * the combination of the two, not this field alone.
       */
      private val decodeKey: Long = 2285913535292437393L

      // Decodes an obfuscated string; each char is transformed by a reflectively looked-up helper.
      private fun decode(key: Int, input: CharArray): String {
        // The holder carries the key and the loop index between this method and the reflected
        // helpers, which receive it as both of their object arguments.
        val state = PairHolder()
        state.key = key
        val length = input.size
        val values = LongArray(length)
        state.index = 0
        // Within this loop only the second helper call changes state.index, so the loop ends only
        // if that helper moves the index forward.
        while (state.index < input.size) {
          // The position is saved before the helper calls because the second call may move
          // state.index before the value is stored.
          val position = state.index
          val ch = input[state.index]
          val value = try {
            var lookup = MethodLookup.cached(-80743950)
            if (lookup == null) {
              lookup = MethodLookup.create(
                36 - View.MeasureSpec.getMode(0),
                6 - TextUtils.indexOf("", "", 0),
                (36909 - Process.getGidForName("")).toChar(),
                1162056812,
                false,
                "",
                arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java)
              )
            }
            (lookup as Method).invoke(null, ch.code, state, state) as Long
          } catch (e: Throwable) {
            // Method.invoke wraps a helper's exception in InvocationTargetException, so the cause
            // is rethrown to give callers the helper's own exception; e itself is rethrown when
            // there is no cause.
            throw e.cause ?: e
          }
          values[position] = value xor (decodeKey xor 0x2513b1a0286094e7L)
          try {
            var lookup = MethodLookup.cached(2115236661)
            if (lookup == null) {
              val offset = 30 - TextUtils.getOffsetAfter("", 0)
              val threadTime = SystemClock.currentThreadTimeMillis()
              val minVolume = AudioTrack.getMinVolume()
              lookup = MethodLookup.create(
                offset,
                7 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1),
                (if (minVolume > 0.0F) 1 else if (minVolume == 0.0F) 0 else -1).toChar(),
                -1065380181,
                false,
                "",
                arrayOf<Class<*>>(Any::class.java, Any::class.java)
              )
            }
            (lookup as Method).invoke(null, state, state)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
        }
        // The second pass turns the stored longs into chars; with empty input both loops are
        // skipped and the char array has length zero.
        val chars = CharArray(length)
        state.index = 0
        while (state.index < input.size) {
          // toInt().toChar() keeps only the low 16 bits of each long, so any higher bits left
          // after the XOR are dropped.
          chars[state.index] = values[state.index].toInt().toChar()
          try {
            var lookup = MethodLookup.cached(2115236661)
            if (lookup == null) {
              lookup = MethodLookup.create(
                TextUtils.getTrimmedLength("") + 30,
                KeyEvent.keyCodeFromString("") + 6,
                (-1 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                -1065380181,
                false,
                "",
                arrayOf<Class<*>>(Any::class.java, Any::class.java)
              )
            }
            (lookup as Method).invoke(null, state, state)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
        }
        return String(chars)
      }
    }
  }

  public companion object {
    /**
     * methodName reads this array from index 4 onward whenever its length argument is above zero,
     * so with this empty array only length 0 avoids an out-of-bounds read.
     */
    private val nameBytes: ByteArray = byteArrayOf()
    /**
     * Each key char below is used as a 16-bit code; the round keys are first XORed with a long and
     * cut back to a char.
     */
    private val roundKeyLeft: Char = '\ucdc5'
    private val mixKeyLeft: Char = '\u5b93'
    private val roundKeyRight: Char = '\u08be'
    private val mixKeyRight: Char = '\u55d6'

    public fun actionSaOnBoardingFragmentToSaInputMobileFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_saOnBoardingFragment_to_saInputMobileFragment)

    public fun actionSaOnBoardingFragmentToSaSelectDebitCardFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_saOnBoardingFragment_to_saSelectDebitCardFragment)

    public fun actionSaOnBoardingFragmentToSaCongratulationsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_saOnBoardingFragment_to_saCongratulationsFragment)

    public
        fun actionSaOnBoardingFragmentToSaVerifyDeviceLoaderFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_saOnBoardingFragment_to_saVerifyDeviceLoaderFragment)

    public fun actionSaOnBoardingFragmentToSaFetchNumberFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_saOnBoardingFragment_to_saFetchNumberFragment)

    public
        /**
         * When no type is supplied, the default string is decoded when the call is made, and
         * decodeBlocks trims it to the requested length.
         */
        fun actionSaOnBoardingFragmentToSaOtpFragment(type: String =
                                                              decodeBlocks(8 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L), charArrayOf()).intern()): NavDirections =
        ActionSaOnBoardingFragmentToSaOtpFragment(type)

    public fun actionSaOnBoardingFragmentToSelectAccountTypeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_saOnBoardingFragment_to_selectAccountTypeFragment)

    /**
     * This and the next function hand off to the shared graph's global actions, so the destination
     * and argument handling are defined in SmartAccountNavigationDirections.
     */
    public fun actionInputMobileFragment():
        NavDirections = SmartAccountNavigationDirections.actionInputMobileFragment()

    public
        fun actionGlobalQrScanFragment(comingFrom: String = ""): NavDirections =
        SmartAccountNavigationDirections.actionGlobalQrScanFragment(comingFrom)

    // Decodes an obfuscated string two chars at a time over 16 rounds using reflectively looked-up helpers.
    private fun decodeBlocks(length: Int, input: CharArray): String {
      // Here the holder carries only the pair index, and only the helper called after each pair
      // advances it.
      val state = CounterHolder()
      val output = CharArray(input.size)
      state.index = 0
      val block = CharArray(2)
      // The input is handled in pairs and index + 1 is read without a check, so an odd-length
      // input throws ArrayIndexOutOfBoundsException on its last char.
      while (state.index < input.size) {
        // The delta starts at 58224 and drops by 40503 after each of the 16 rounds, so it is 17721
        // in round two and -22782 in round three, in plain Int arithmetic.
        var delta = 58224
        block[0] = input[state.index]
        block[1] = input[state.index + 1]
        var round = 0
        while (round < 16) {
          val right = block[1]
          val left = block[0]
          // The left char is mixed with the round delta and with its own value shifted left by 4
          // plus the right round key; the helper then combines the right char with this value, the
          // left char shifted right by 5 and the right mix key to give the new right char.
          val mixedLeft = (left.code + delta) xor
              ((left.code shl 4) + (roundKeyRight.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
          val shiftedLeft = left.code ushr 5
          val newRight = try {
            var lookup = MethodLookup.cached(-1840227751)
            if (lookup == null) {
              val nameOffset = ImageFormat.getBitsPerPixel(0) + 393
              val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
              val nameLength = (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) + 9
              val flag = (52783 - (Process.myPid() shr 22)).toChar()
              lookup = MethodLookup.create(
                nameOffset,
                nameLength,
                flag,
                742145991,
                false,
                methodName(0, 0, 0),
                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
              )
            }
            (lookup as Method).invoke(null, right.code, mixedLeft, shiftedLeft, mixKeyRight.code) as Char
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          // The right char must be stored before the left half is computed, because the left
          // update reads the new right value and not the old one.
          block[1] = newRight
          val leftValue = block[0]
          // The second half of the round mirrors the first, using the new right char and the left
          // keys to give the new left char.
          val mixedRight = (newRight.code + delta) xor
              ((newRight.code shl 4) + (roundKeyLeft.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
          val shiftedRight = newRight.code ushr 5
          val newLeft = try {
            var lookup = MethodLookup.cached(-1840227751)
            if (lookup == null) {
              lookup = MethodLookup.create(
                392 - View.MeasureSpec.makeMeasureSpec(0, 0),
                10 - TextUtils.getOffsetAfter("", 0),
                (52782 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                742145991,
                false,
                methodName(0, 0, 0),
                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
              )
            }
            (lookup as Method).invoke(null, leftValue.code, mixedRight, shiftedRight, mixKeyLeft.code) as Char
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          block[0] = newLeft
          delta -= 40503
          round++
        }
        // The pair is written after all 16 rounds, so output holds only fully processed chars.
        output[state.index] = block[0]
        output[state.index + 1] = block[1]
        try {
          var lookup = MethodLookup.cached(874239138)
          if (lookup == null) {
            lookup = MethodLookup.create(
              View.getDefaultSize(0, 0) + 408,
              6 - Gravity.getAbsoluteGravity(0, 0),
              ((Process.getThreadPriority(0) + 20) shr 6).toChar(),
              -1971867332,
              false,
              methodName(0, 0, 1),
              arrayOf<Class<*>>(Any::class.java, Any::class.java)
            )
          }
          (lookup as Method).invoke(null, state, state)
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
      }
      // Only the first length chars are kept; a length larger than the input size makes the String
      // constructor throw IndexOutOfBoundsException.
      return String(output, 0, length)
    }

    // Builds a helper method name from the encoded name bytes; each byte becomes one Latin-1 char.
    private fun methodName(seed: Int, length: Short, offset: Short): String {
      // seed picks where reading starts in nameBytes (4 for seed 0), length sets the output size
      // (2 * length + 1 bytes) and offset sets the first byte.
      var index = seed * 2 + 4
      val source = nameBytes
      // For example, offset 0 gives a first byte of 118 and offset 1 gives 121.
      var value = offset * 3 + 118
      val last = length * 2
      val out = ByteArray(last + 1)
      var position = -1
      while (true) {
        position++
        out[position] = value.toByte()
        // With length 0, last is 0, so the loop returns right after writing the first byte and
        // never reads nameBytes.
        if (position == last) {
          // Masking with 0xFF maps each signed byte to 0 through 255, so every byte becomes
          // exactly one char with that code.
          return String(CharArray(out.size) { (out[it].toInt() and 0xFF).toChar() })
        }
        // Each later byte is the previous value minus the next source byte, and toByte() then
        // keeps only the low 8 bits.
        value = -source[index] + value
        index++
      }
    }
  }
}
