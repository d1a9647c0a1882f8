/*
 * Builds the navigation directions from the make-donation screen to the pay-donations screen,
 * carrying one DonationType value. The public companion factory wraps that value in a private
 * NavDirections data class. Its arguments getter fills a Bundle, storing the value as Parcelable
 * or Serializable depending on which interface DonationType implements. The bundle key, the error
 * text and the toString pieces are all produced at run time by decodeString. decodeString pushes
 * each input char through reflectively obtained static methods that share one PairHolder, mixes
 * each result with keyMask, and turns the results back into chars.
 */
package app.com.brd.ui.digitaltransaction.impact.makedonation

import android.graphics.PointF
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.navigation.NavDirections
import app.com.brd.R
import app.com.brd.ui.digitaltransaction.customModel.DonationType
import java.io.Serializable
import java.lang.reflect.Method
import reflect.MethodLookup
import app.reflect.PairHolder

/**
 * The private constructor means this outer class is never instantiated, so the companion factory
 * is the only way to get these directions.
 */
class MakeDonationFragmentDirections private constructor() {
  /**
   * As a data class, two instances holding equal donationType values compare equal and share a
   * hash code.
   */
  private data class ActionMakeDonationFragmentToPayDonationsFragment(
    public val donationType: DonationType
  ) : NavDirections {
    public override val actionId: Int = R.id.action_makeDonationFragment_to_payDonationsFragment

    /**
     * A new Bundle is built on every read, so callers never share one instance.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is tested first, so a DonationType implementing both interfaces is stored
        // with putParcelable.
        if (Parcelable::class.java.isAssignableFrom(DonationType::class.java)) {
          result.putParcelable(decodeString(36653, charArrayOf()).intern(), this.donationType as Parcelable)

        } else if (Serializable::class.java.isAssignableFrom(DonationType::class.java)) {
          result.putSerializable(decodeString(36653, charArrayOf()).intern(), this.donationType as Serializable)

        } else {

          // Reached only when DonationType implements neither interface; the failure surfaces when
          // arguments is read, not when the directions are created.
          throw UnsupportedOperationException(DonationType::class.java.name + decodeString(51329, charArrayOf()).intern())

        }
        return result
      }

    /**
     * Places donationType's own toString between a decoded prefix and a decoded suffix.
     */
    override fun toString(): String =
        decodeString(33931, charArrayOf()).intern() + donationType + decodeString(29123, charArrayOf('\u3019')).intern()

    companion object {
      // Only read, never assigned here; with its value 0 the counter at the loop head is 35, which
      // is odd, so the first branch runs, and the closing counter is 9.
      private var decodeSeed: Int = 0
      private var decodeState: Int = 1
      // Mixed into every decoded value, by xor in one branch and by addition in the other.
      private var keyMask: Long = -756529466941266729L

      // Decodes an obfuscated string through reflectively resolved helper methods.
      private fun decodeString(offset: Int, destination: CharArray): String {
        // One holder carries both the offset and the running index, and it is passed as both
        // object arguments to each reflective call.
        val pairHolder = PairHolder()
        pairHolder.offset = offset

        val length = destination.size
        val longArray: LongArray = LongArray(length)
        pairHolder.state = 0
        // Nothing in this loop assigns pairHolder.state after the start, so the loop ends only if
        // the second reflective call advances it.
        while (pairHolder.state < destination.size) {
          val counter = decodeSeed + 35
          decodeState = counter % 128
          if (counter % 2 != 0) {

            val i: Int = pairHolder.state
            val ch: Char = destination[pairHolder.state]
            val value: Long = try {
              // When cachedMethod returns null, createMethod builds the method from arguments
              // computed at run time; both branches use the same id for this per-char step.
              var method: Any? = MethodLookup.cachedMethod(-80743950)
              if (method == null) {
                val threadMillis = SystemClock.currentThreadTimeMillis()
                method = MethodLookup.createMethod(
                  (ViewConfiguration.getLongPressTimeout() shr 16) + 36,
                  6 - KeyEvent.getDeadChar(0, 0),
                  ((if (threadMillis < -1L) -1 else if (threadMillis == -1L) 0 else 1) + 36909).toChar(),
                  1162056812, false, "",
                  arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java)
                )
              }
              (method as Method).invoke(null, ch.code, pairHolder, pairHolder) as Long
            } catch (e: Throwable) {
              // Method.invoke wraps a callee's exception, so the cause is rethrown to expose the
              // callee's original exception.
              throw e.cause ?: e
            }
            // Index i is captured before the reflective call, so the slot written matches the char
            // that was read.
            longArray[i] = value xor (keyMask xor 0x2513b1a0286094e7L)
            try {
              var method: Any? = MethodLookup.cachedMethod(2115236661)
              if (method == null) {
                val pointLength = PointF.length(0.0f, 0.0f)
                method = MethodLookup.createMethod(
                  (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 30,
                  6 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                  (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1).toChar(),
                  -1065380181, false, "",
                  arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
              }
              (method as Method).invoke(null, pairHolder, pairHolder)
            } catch (e: Throwable) {
              throw e.cause ?: e
            }

          } else {

            val j: Int = pairHolder.state
            val ch: Char = destination[pairHolder.state]
            val value: Long = try {
              var method: Any? = MethodLookup.cachedMethod(-80743950)
              if (method == null) {
                val threadMillis = SystemClock.currentThreadTimeMillis()
                method = MethodLookup.createMethod(
                  TextUtils.getCapsMode("", 0, 0) + 36,
                  6 - KeyEvent.keyCodeFromString(""),
                  ((if (threadMillis < -1L) -1 else if (threadMillis == -1L) 0 else 1) + 36909).toChar(),
                  1162056812, false, "",
                  arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java)
                )
              }
              (method as Method).invoke(null, ch.code, pairHolder, pairHolder) as Long
            } catch (e: Throwable) {
              throw e.cause ?: e
            }
            longArray[j] = value + (keyMask - 2671674305391138023L)
            try {
              var method: Any? = MethodLookup.cachedMethod(2115236661)
              if (method == null) {
                method = MethodLookup.createMethod(
                  29 - TextUtils.lastIndexOf("", '0'),
                  5 - MotionEvent.axisFromString(""),
                  (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                  -1065380181, false, "",
                  arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
              }
              (method as Method).invoke(null, pairHolder, pairHolder)
            } catch (e: Throwable) {
              throw e.cause ?: e
            }

          }
        }
        val charArray: CharArray = CharArray(length)
        // The index is reset because the first loop left it at the end of the array.
        pairHolder.state = 0
        while (pairHolder.state < destination.size) {
          // toInt keeps the low 32 bits and toChar the low 16, so only the lowest 16 bits of each
          // long become the output char.
          charArray[pairHolder.state] = longArray[pairHolder.state].toInt().toChar()
          try {
            var method: Any? = MethodLookup.cachedMethod(2115236661)
            if (method == null) {
              method = MethodLookup.createMethod(
                30 - (ViewConfiguration.getTouchSlop() shr 8),
                6 - View.MeasureSpec.getMode(0),
                View.MeasureSpec.getMode(0).toChar(),
                -1065380181, false, "",
                arrayOf<Class<*>>(Any::class.java, Any::class.java)
              )
            }
            (method as Method).invoke(null, pairHolder, pairHolder)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
        }
        val string = String(charArray)
        val counter = decodeSeed + 9
        decodeState = counter % 128
        if (counter % 2 == 0) {
          17 / 0
        }
        return string
      }
    }
  }

  public companion object {
    /**
     * The declared return type is NavDirections, so the private data class never leaks to callers.
     */
    public fun actionMakeDonationFragmentToPayDonationsFragment(donationType: DonationType): NavDirections =
        ActionMakeDonationFragmentToPayDonationsFragment(donationType)
  }
}
