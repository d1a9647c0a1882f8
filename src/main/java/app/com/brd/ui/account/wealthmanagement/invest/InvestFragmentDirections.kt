/*
 * Builds the navigation action that takes a ReviewFundPaymentModel from the invest screen to the
 * investment review payment screen. The companion factory returns a private data class that
 * implements NavDirections with a fixed action id. Each read of its arguments builds a new Bundle,
 * storing the model as Parcelable or Serializable under a key returned by the private decode
 * routine. decode also supplies the toString text and the exception message. decode runs a
 * sixteen-round cipher over char pairs, calling helper methods that MethodLookup resolves by
 * reflection, with names built by buildName.
 */
package app.com.brd.ui.account.wealthmanagement.invest

import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.navigation.NavDirections
import app.com.brd.R
import app.com.brd.ui.account.wealthmanagement.custommodel.ReviewFundPaymentModel
import java.io.Serializable
import java.lang.reflect.Method
import kotlin.math.sign
import app.reflect.CounterHolder
import reflect.MethodLookup

/**
 * The private constructor stops instances being made, so callers reach the action only through the
 * companion factory.
 */
class InvestFragmentDirections private constructor() {
  companion object {
    /**
     * Returns a new object on each call, and because the action class is a data class, two objects
     * built from equal models compare equal.
     */
    fun actionInvestFragmentToInvestmentReviewPaymentFragment(reviewFundPaymentModel:
        ReviewFundPaymentModel): NavDirections =
        ActionInvestFragmentToInvestmentReviewPaymentFragment(reviewFundPaymentModel)
  }

  private data class ActionInvestFragmentToInvestmentReviewPaymentFragment(
      val reviewFundPaymentModel: ReviewFundPaymentModel
  ) : NavDirections {
    override val actionId: Int = R.id.action_investFragment_to_investmentReviewPaymentFragment

    override val arguments: Bundle
      get() {
        // A new Bundle is created on every access, so edits to a returned Bundle are not seen by
        // later reads.
        @Suppress("DEPRECATED_IDENTITY_EQUALS") val result = Bundle()
        // Parcelable is checked first, so a model class that implements both interfaces is always
        // stored with putParcelable.
        if (Parcelable::class.java.isAssignableFrom(ReviewFundPaymentModel::class.java) ===
            true) {
          @Suppress("DEPRECATED_IDENTITY_EQUALS")
          result.putParcelable(
              decode(22 - ExpandableListView.getPackedPositionForGroup(0).sign, charArrayOf())
                  .intern(),
              this.reviewFundPaymentModel as Parcelable)
        } else  if (Serializable::class.java.isAssignableFrom(ReviewFundPaymentModel::class.java)
            === true) {
          @Suppress("DEPRECATED_IDENTITY_EQUALS")
          result.putSerializable(
              decode((android.os.Process.getThreadPriority(0) + 20 shr 6) + 22, charArrayOf())
                  .intern(),
              this.reviewFundPaymentModel as Serializable)
        } else  {
          // Reached only when the model class implements neither Parcelable nor Serializable; the
          // message is the class name followed by decoded text.
          throw UnsupportedOperationException(ReviewFundPaymentModel::class.java.getName() +
              decode(63 - android.os.Process.getElapsedCpuTime().sign, charArrayOf()).intern())
        }
        return result
    }

    /**
     * Concatenates a decoded prefix, the model's own toString and a decoded suffix built from a
     * two-char encoded array.
     */
    override fun toString(): String =
        decode(77 - ExpandableListView.getPackedPositionForGroup(0).sign, charArrayOf()).intern() +
            reviewFundPaymentModel +
            decode(ExpandableListView.getPackedPositionGroup(0L) + 1,
                charArrayOf('\u1cac', '\ua84c')).intern()

    companion object {
      private val nameBytes = byteArrayOf()
      private const val key0 = '\u42ac'
      private const val key1 = '\u7528'
      private const val key2 = '\udcbc'
      private const val key3 = '\ua343'

      // Decrypts two chars at a time in sixteen rounds, each round step run through a reflected helper
      private fun decode(length: Int, encoded: CharArray): String {
        // The block position lives in the CounterHolder. The reflected helper, not this loop,
        // moves it forward, so the while loop ends only through that call.
        val state = CounterHolder()
        val decoded = CharArray(encoded.size)
        state.position = 0
        val block = CharArray(2)
        // Each pass reads the chars at position and position + 1, so encoded is consumed two chars
        // at a time.
        while (state.position < encoded.size) {
          block[0] = encoded[state.position]
          block[1] = encoded[state.position + 1]
          // sum starts at 58224 and drops by 40503 after every round. For example, round 0 mixes
          // with 58224 and round 1 with 17721, so each round uses a different value.
          var sum = 58224
          var round = 0
          while (round < 16) {
            val right = block[1]
            val left = block[0]
            // The left char shifted left by 4, plus a key-derived constant, is XORed with the left
            // char plus sum to give one input to the helper that replaces the right char.
            val mixedLeft = (left.code + sum) xor
                ((left.code shl 4) +
                    (key2.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
            block[1] = try {
              // The resolved Method is cached under a fixed id, so resolve runs only while the
              // cache returns null.
              var method: Any? = MethodLookup.cached(-1840227751)
              if (method == null) {
                method = MethodLookup.resolve(
                    392 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                    10 - Gravity.getAbsoluteGravity(0, 0),
                    (KeyEvent.keyCodeFromString("") + 52783).toChar(),
                    742145991, false, buildName(0, 1, -1),
                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
              }
              (method as Method).invoke(null, right.code, mixedLeft, left.code ushr 5,
                  key3.code) as Char
            } catch (e: Throwable) {
              // Method.invoke wraps the helper's exceptions, so the cause is rethrown when
              // present, letting callers see the helper's own exception.
              throw e.cause ?: e
            }
            val newRight = block[1]
            val currentLeft = block[0]
            val mixedRight = (newRight.code + sum) xor
                ((newRight.code shl 4) +
                    (key0.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
            block[0] = try {
              // Uses the same cache id as the first half-round, so both halves call one four-int
              // helper, this time passing key1 instead of key3.
              var method: Any? = MethodLookup.cached(-1840227751)
              if (method == null) {
                method = MethodLookup.resolve(
                    (ViewConfiguration.getDoubleTapTimeout() shr 16) + 392,
                    9 - android.os.Process.getGidForName(""),
                    ((KeyEvent.getMaxKeyCode() shr 16) + 52783).toChar(),
                    742145991, false, buildName(0, 1, -1),
                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
              }
              (method as Method).invoke(null, currentLeft.code, mixedRight,
                  newRight.code ushr 5, key1.code) as Char
            } catch (e: Throwable) {
              throw e.cause ?: e
            }
            sum -= 40503
            round++
          }
          // The pair is written only after all sixteen rounds have finished, at the same indices
          // it was read from.
          decoded[state.position] = block[0]
          decoded[state.position + 1] = block[1]
          // The reflected helper moves the state on to the next block
          try {
            var method: Any? = MethodLookup.cached(874239138)
            if (method == null) {
              method = MethodLookup.resolve(
                  408 - View.getDefaultSize(0, 0),
                  ExpandableListView.getPackedPositionForChild(0, 0).sign + 7,
                  (ViewConfiguration.getPressedStateDuration() shr 16).toChar(),
                  -1971867332, false, buildName(0, 0, -1),
                  arrayOf<Class<*>?>(Any::class.java, Any::class.java))
            }
            (method as Method).invoke(null, state, state)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
        }
        // Only the first length chars of decoded are returned. length comes from the caller and is
        // not derived from encoded.
        return String(decoded, 0, length)
      }

      // Builds the name of a reflected helper method from the embedded bytes
      private fun buildName(base: Byte, offset: Int, start: Int): String {
        // The result holds 1 - 3 * base chars. The first char is 121 - 3 * offset, and each later
        // char subtracts the next nameBytes entry, starting at index start + 5. With base 0, as in
        // both call sites, one char is returned and nameBytes is never read.
        val source = nameBytes
        val scaled = base * 3
        var index = start + 4
        var value = 121 - offset * 3
        val result = ByteArray(1 - scaled)
        val end = 0 - scaled
        var pos = 0
        while (true) {
          index++
          result[pos] = value.toByte()
          val next = pos + 1
          if (pos == end) {
            return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
          }
          value -= source[index]
          pos = next
        }
      }
    }
  }
}
