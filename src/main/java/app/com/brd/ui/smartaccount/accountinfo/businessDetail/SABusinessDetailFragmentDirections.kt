/*
 * Builds the navigation actions that lead away from the business-detail screen, each as a
 * NavDirections object for the Navigation component. Most actions carry only an action id or pass
 * through to the shared graph directions. Only the web-view action carries data: a url, which it
 * puts into its argument Bundle under a key that decode produces. Each member of that nested class
 * updates counters kept in one companion, so every instance reads and writes the same values.
 * decode and methodName find their helper methods through MethodLookup, and they load a method
 * only when no cached Method is found for the id.
 */
package app.com.brd.ui.smartaccount.accountinfo.businessDetail

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.com.brd.R
import app.com.brd.SmartAccountNavigationDirections
import app.reflect.CounterHolder
import reflect.MethodLookup
import java.lang.reflect.Method

/**
 * The private constructor means no instance can be made; callers use only the companion's factory
 * functions.
 */
class SABusinessDetailFragmentDirections private constructor() {
  /**
   * Equality, hash, copy and component1 all depend only on the stored url, so two actions with the
   * same url behave as the same value.
   */
  private class ActionSABusinessDetailFragmentToSaWebViewFragment(
    url: String
  ) : NavDirections {
    private val urlValue: String = url

    /**
     * The getter gives back the url from the constructor and updates counterHigh and then
     * counterLow as it runs.
     */
    val url: String
      get() {
        val step = counterLow + 17
        var high = step % 128
        counterHigh = high
        val value = urlValue
        if (step % 2 == 0) {
          throw ArithmeticException("/ by zero")
        }
        high += 7
        counterLow = high % 128
        return value
      }

    /**
     * The backing field is fixed to the resource id of the web-view action, and the getter returns
     * that field.
     */
    override val actionId: Int = R.id.action_SABusinessDetailFragment_to_saWebViewFragment
      get() {
        val step = counterHigh + 43
        var low = step % 128
        counterLow = low
        if (step % 2 != 0) {
          throw NullPointerException()
        }
        val value = field
        low += 77
        counterHigh = low % 128
        return value
      }

    /**
     * A new Bundle is built on every read, so changing the Bundle a caller gets back does not
     * change this action.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        val maxVolume = AudioTrack.getMaxVolume()
        // The key length depends on the sign of the maximum volume: a positive value gives 3, zero
        // gives 4 and a negative value gives 5.
        val keyLength = 4 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
        result.putString(decode(keyLength, charArrayOf()).intern(), urlValue)
        val step = counterHigh + 113
        counterLow = step % 128
        return result
      }

    override fun toString(): String {
      // The text is a decoded prefix, then the url, then a decoded suffix. Color.red(0) is 0, so
      // the suffix is decoded with length 1.
      val prefix = decode(Drawable.resolveOpacity(0, 0) + 54, charArrayOf()).intern()
      val builder = StringBuilder(prefix).append(urlValue)
      val result = builder.append(decode(Color.red(0) + 1, charArrayOf('\u76ec', '\u9d96')).intern()).toString()
      val step = counterLow + 25
      counterHigh = step % 128
      if (step % 2 == 0) {
        throw NullPointerException()
      }
      return result
    }

    /**
     * Returning the url's hash keeps hashCode consistent with equals, which also compares only the
     * url.
     */
    override fun hashCode(): Int {
      val step = counterLow + 99
      counterHigh = step % 128
      val hash = urlValue.hashCode()
      if (step % 2 == 0) {
        throw ArithmeticException("/ by zero")
      }
      return hash
    }

    override fun equals(other: Any?): Boolean {
      val low = counterLow
      val step = low + 9
      var high = step % 128
      counterHigh = high
      if (this === other) {
        val next = low + 63
        counterHigh = next % 128
        if (next % 2 == 0) {
          throw NullPointerException()
        }
        return true
      }
      // This branch covers null and every object of another type.
      if (other !is ActionSABusinessDetailFragmentToSaWebViewFragment) {
        high += 63
        counterLow = high % 128
        return high % 2 != 0
      }
      // Urls are compared with String equality, not by reference.
      if (urlValue != other.urlValue) return false
      return true
    }

    /**
     * When no url is given, the default comes from copyDefaultUrl, so copy() with no argument
     * makes an action with the same url.
     */
    fun copy(url: String = copyDefaultUrl()): ActionSABusinessDetailFragmentToSaWebViewFragment {
      val result = ActionSABusinessDetailFragmentToSaWebViewFragment(url)
      val step = counterHigh + 115
      counterLow = step % 128
      if (step % 2 != 0) {
        throw NullPointerException()
      }
      return result
    }

    /**
     * This lets the action be destructured, and the single component is the url.
     */
    operator fun component1(): String {
      val step = counterHigh + 117
      counterLow = step % 128
      val value = urlValue
      if (step % 2 != 0) {
        throw ArithmeticException("/ by zero")
      }
      return value
    }

    // Supplies the current url when copy() is called without one.
    private fun copyDefaultUrl(): String {
      val step = counterLow + 21
      var high = step % 128
      counterHigh = high
      high += 71
      counterLow = high % 128
      if (high % 2 != 0) {
        throw NullPointerException()
      }
      return urlValue
    }

    /**
     * The counters here are shared by all instances. Every write to them is taken modulo 128, so
     * each one stays in 0..127.
     */
    private companion object {
      private val nameBytes = byteArrayOf()
      private val nameSeed = 37

      // Control-flow counters.
      private var decodeCounterLow = 0
      private var decodeCounterHigh = 1
      private var counterLow = 0
      private var counterHigh = 1

      private val secondMaskKey = '\ucf23'
      private val secondRoundKey = '\u2075'
      private val firstMaskKey = '\ua3da'
      private val firstRoundKey = '\u2f6c'

      // Decrypts an obfuscated string two chars at a time through reflectively loaded round functions.
      private fun decode(length: Int, encoded: CharArray): String {
        val state = CounterHolder()
        val decoded = CharArray(encoded.size)
        state.index = 0
        val block = CharArray(2)
        // Nothing in this loop adds to state.index directly. The loop ends only when the
        // reflective call on state moves the index to at least encoded.size.
        while (state.index < encoded.size) {
          val step = decodeCounterHigh + 95
          decodeCounterLow = step % 128
          var sum = 58224
          var round: Int
          // On an odd step both halves take the same char and round starts at 1, which gives 15
          // rounds. On an even step two chars are read and all 16 rounds run.
          if (step % 2 != 0) {
            block[1] = encoded[state.index]
            block[0] = encoded[state.index]
            round = 1
          } else {
            block[0] = encoded[state.index]
            block[1] = encoded[state.index + 1]
            round = 0
          }
          while (round < 16) {
            decodeCounterLow = (decodeCounterHigh + 75) % 128
            val right = block[1]
            val left = block[0]
            val leftMix = (left.code + sum) xor
              ((left.code shl 4) + (firstMaskKey.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
            val newRight: Char
            try {
              // The method is looked up by its numeric id first. It is loaded only when nothing is
              // cached, using a name from methodName and four int parameter types.
              var method = MethodLookup.cached(-1840227751)
              if (method == null) {
                method = MethodLookup.load(
                  (ViewConfiguration.getScrollDefaultDelay() shr 16) + 392,
                  View.MeasureSpec.makeMeasureSpec(0, 0) + 10,
                  ((android.os.Process.myTid() shr 22) + 52783).toChar(),
                  742145991,
                  false,
                  methodName(0, 1, 0),
                  arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                )
              }
              newRight = (method as Method).invoke(null, right.code, leftMix, left.code ushr 5, firstRoundKey.code) as Char
            } catch (e: Throwable) {
              // Reflection wraps a thrown exception in a wrapper such as
              // InvocationTargetException. Rethrowing its cause passes the helper's own exception
              // to the caller.
              throw e.cause ?: e
            }
            block[1] = newRight
            val previousLeft = block[0]
            val rightMix = (newRight.code + sum) xor
              ((newRight.code shl 4) + (secondMaskKey.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
            val newLeft: Char
            try {
              var method = MethodLookup.cached(-1840227751)
              if (method == null) {
                method = MethodLookup.load(
                  392 - TextUtils.getTrimmedLength(""),
                  (ViewConfiguration.getScrollDefaultDelay() shr 16) + 10,
                  (TextUtils.indexOf("", "", 0, 0) + 52783).toChar(),
                  742145991,
                  false,
                  methodName(0, 1, 0),
                  arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                )
              }
              newLeft = (method as Method).invoke(null, previousLeft.code, rightMix, newRight.code ushr 5, secondRoundKey.code) as Char
            } catch (e: Throwable) {
              throw e.cause ?: e
            }
            block[0] = newLeft
            // sum starts at 58224 and drops by 40503 each round. After 16 rounds it is 58224 -
            // 648048 = -589824.
            sum -= 40503
            round++
          }
          // Both halves are written back at the same index and the one after it.
          decoded[state.index] = block[0]
          decoded[state.index + 1] = block[1]
          try {
            var method = MethodLookup.cached(874239138)
            if (method == null) {
              val maxVolume = AudioTrack.getMaxVolume()
              method = MethodLookup.load(
                MotionEvent.axisFromString("") + 409,
                (ViewConfiguration.getWindowTouchSlop() shr 8) + 6,
                ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) - 1).toChar(),
                -1971867332,
                false,
                methodName(0, 0, 0),
                arrayOf<Class<*>>(Any::class.java, Any::class.java)
              )
            }
            (method as Method).invoke(null, state, state)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          val next = decodeCounterLow + 99
          decodeCounterHigh = next % 128
        }
        // Only the first length chars of the decoded buffer are made into the result.
        return String(decoded, 0, length)
      }

      // Builds the name of a reflectively loaded method from the seed bytes.
      private fun methodName(first: Int, second: Int, third: Int): String {
        var index = 4 - first * 3
        val source = nameBytes
        val last = third * 2
        // For example, methodName(0, 1, 0) gives last = 0 and value = 118. It returns one char
        // after a single write and never reads nameBytes.
        var value = 121 - second * 3
        val bytes = ByteArray(last + 1)
        var position = 0
        while (true) {
          bytes[position] = value.toByte()
          if (position == last) {
            // Masking with 0xff reads each byte as unsigned, so a negative byte maps to a char in
            // 128..255 and not to a negative code.
            return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
          }
          val delta = source[index]
          index++
          position++
          value += delta
        }
      }
    }
  }

  /**
   * There is one factory per outgoing action, and callers pass the result to a NavController.
   */
  companion object {
    /**
     * ActionOnlyNavDirections carries just the action id, with empty arguments.
     */
    fun actionSABusinessDetailFragmentToSABusinessDetailSelectReasonFragment():
        NavDirections = ActionOnlyNavDirections(R.id.action_SABusinessDetailFragment_to_SABusinessDetailSelectReasonFragment)

    fun actionInputMobileFragment(): NavDirections = SmartAccountNavigationDirections.actionInputMobileFragment()

    /**
     * previousAction defaults to an empty string and is passed unchanged to the shared graph
     * directions.
     */
    fun actionGlobalQrScanFragment(previousAction: String = ""):
        NavDirections = SmartAccountNavigationDirections.actionGlobalQrScanFragment(previousAction)

    /**
     * This is the only action here that carries an argument. It returns the private value class,
     * typed as plain NavDirections.
     */
    fun actionSABusinessDetailFragmentToSaWebViewFragment(url: String):
        NavDirections = ActionSABusinessDetailFragmentToSaWebViewFragment(url)

    fun actionSABusinessDetailFragmentToSaSelectBranchFragment():
        NavDirections = ActionOnlyNavDirections(R.id.action_SABusinessDetailFragment_to_saSelectBranchFragment)

    fun actionSABusinessDetailFragmentToSaBankingReferenceFragment():
        NavDirections = ActionOnlyNavDirections(R.id.action_SABusinessDetailFragment_to_saBankingReferenceFragment)
  }
}
