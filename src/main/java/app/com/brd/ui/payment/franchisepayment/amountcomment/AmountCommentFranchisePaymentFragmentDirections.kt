/*
 * Builds the navigation action that carries a FranchiseModel from the amount and comment screen to
 * the review screen. The public companion factory wraps the model in a private data class
 * implementing NavDirections. Its arguments getter packs the model into a Bundle under a key
 * produced by decrypt, and its toString joins decrypt output around the model. decrypt runs each
 * pair of chars through 16 rounds, handing each half-round and each counter step to a method
 * obtained from MethodLookup, with decodeName supplying a string argument to every lookup.
 */
package app.com.brd.ui.payment.franchisepayment.amountcomment

import android.media.AudioTrack
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.navigation.NavDirections
import app.com.brd.R
import app.com.brd.ui.payment.franchisepayment.custommodels.FranchiseModel
import app.reflect.CounterHolder
import reflect.MethodLookup
import java.io.Serializable
import java.lang.reflect.Method

/**
 * The private constructor means no instance is ever created; only the companion factory is used.
 */
class AmountCommentFranchisePaymentFragmentDirections private constructor() {
  /**
   * Being a data class, two actions holding equal models compare equal.
   */
  private data class ActionAmountCommentFranchisePaymentFragmentToFranchiseReviewPaymentFragment(
    val franchiseModel: FranchiseModel
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.action_amountCommentFranchisePaymentFragment_to_franchiseReviewPaymentFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is tested before Serializable, so a model implementing both is stored with
        // putParcelable.
        if (Parcelable::class.java.isAssignableFrom(FranchiseModel::class.java)) {
          result.putParcelable(decrypt((ViewConfiguration.getScrollDefaultDelay() shr 16) + 14, charArrayOf()).intern(),
              this.franchiseModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FranchiseModel::class.java)) {
          result.putSerializable(decrypt(ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 14,
              charArrayOf()).intern(), this.franchiseModel as Serializable)
        } else {
          // Reached only when FranchiseModel implements neither interface, so a Bundle is never
          // returned without the model.
          throw UnsupportedOperationException(FranchiseModel::class.java.name + decrypt(62 +
              TextUtils.indexOf("", "", 0), charArrayOf()).intern())
        }
        return result
      }

    override fun toString(): String =
      decrypt(92 - SystemClock.elapsedRealtime().compareTo(0L), charArrayOf()).intern() + franchiseModel +
          decrypt(1 - TextUtils.indexOf("", ""), charArrayOf('\u4290', '\u7b97')).intern()

    /**
     * The four key chars feed the two half-rounds: KEY2 and KEY3 update the second char, and KEY0
     * and KEY1 update the first.
     */
    private companion object {
      const val KEY0 = '\ub2b7'
      const val KEY1 = '\u5ca8'
      const val KEY2 = '\ud2ee'
      const val KEY3 = '\u9670'

      private val nameBytes = byteArrayOf()

      // Decrypts the chars pairwise in 16 rounds each; every half-round is done by a looked-up method.
      fun decrypt(length: Int, chars: CharArray): String {
        // The input is read two chars at a time, so the loop expects an even-length array.
        val counter = CounterHolder()
        val result = CharArray(chars.size)
        counter.position = 0
        val block = CharArray(2)
        // Nothing else in the loop body changes counter.position, so the loop ends only through
        // the reflective call after each pair.
        while (counter.position < chars.size) {
          block[0] = chars[counter.position]
          block[1] = chars[counter.position + 1]
          // sum starts at 58224 and drops by 40503 per round, giving 17721 after round one and
          // -22782 after round two; the Int keeps going negative.
          var sum = 58224
          for (round in 0 until 16) {
            val first = block[0].code
            val mixedFirst = (first + sum) xor
                ((first shl 4) + (KEY2.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
            // Each lookup is tried in the cache first and resolved only when getCached returns
            // null.
            val newSecond: Char = try {
              val method = MethodLookup.getCached(-1840227751) ?: MethodLookup.resolve(
                ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 391,
                (ViewConfiguration.getLongPressTimeout() shr 16) + 10,
                (52782 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L)).toChar(),
                742145991, false, decodeName(1, 0, 0),
                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java))
              (method as Method).invoke(null, block[1].code, mixedFirst, first ushr 5, KEY3.code) as Char
            } catch (e: Throwable) {
              // Method.invoke wraps an exception thrown by the target, so rethrowing the cause
              // surfaces the callee's own exception.
              throw e.cause ?: e
            }
            // The second char is replaced before mixedSecond is computed, so the first-char
            // half-round works from the updated value.
            block[1] = newSecond
            val second = newSecond.code
            val mixedSecond = (second + sum) xor
                ((second shl 4) + (KEY0.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
            val newFirst: Char = try {
              val minVolume = AudioTrack.getMinVolume()
              val method = MethodLookup.getCached(-1840227751) ?: MethodLookup.resolve(
                391 - TextUtils.indexOf("", '0', 0),
                10 - View.MeasureSpec.makeMeasureSpec(0, 0),
                ((if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 52783).toChar(),
                742145991, false, decodeName(1, 0, 0),
                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java))
              (method as Method).invoke(null, block[0].code, mixedSecond, second ushr 5, KEY1.code) as Char
            } catch (e: Throwable) {
              throw e.cause ?: e
            }
            block[0] = newFirst
            sum -= 40503
          }
          // Both chars are written back only after all 16 rounds.
          result[counter.position] = block[0]
          result[counter.position + 1] = block[1]
          // Advances the counter to the next pair.
          try {
            val method = MethodLookup.getCached(874239138) ?: MethodLookup.resolve(
              SystemClock.currentThreadTimeMillis().compareTo(-1L) + 407,
              ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 5,
              TextUtils.getTrimmedLength("").toChar(),
              -1971867332, false, decodeName(0, 0, 0),
              arrayOf<Class<*>>(Any::class.java, Any::class.java))
            (method as Method).invoke(null, counter, counter)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
        }
        // Only the first length chars of the result are turned into the String.
        return String(result, 0, length)
      }

      // Produces size chars, where size is lengthFactor * 4 + 1, starting from value 121 - seed *
      // 3 and reading nameBytes from index offset * 3 + 4.
      private fun decodeName(seed: Short, lengthFactor: Byte, offset: Int): String {
        val bytes = nameBytes
        var index = offset * 3 + 4
        var value = 121 - seed * 3
        val size = lengthFactor * 4 + 1
        val decoded = ByteArray(size)
        var position = 0
        while (true) {
          val next = position + 1
          decoded[position] = value.toByte()
          // With lengthFactor 0, as in every call here, size is 1, so one char is written and the
          // method returns before nameBytes is read.
          if (next == size) {
            return String(CharArray(size) { (decoded[it].toInt() and 0xff).toChar() })
          }
          value -= bytes[index]
          index++
          position = next
        }
      }
    }
  }

  companion object {
    /**
     * Returns the action typed as NavDirections.
     */
    fun actionAmountCommentFranchisePaymentFragmentToFranchiseReviewPaymentFragment(franchiseModel: FranchiseModel):
        NavDirections = ActionAmountCommentFranchisePaymentFragmentToFranchiseReviewPaymentFragment(franchiseModel)
  }
}
