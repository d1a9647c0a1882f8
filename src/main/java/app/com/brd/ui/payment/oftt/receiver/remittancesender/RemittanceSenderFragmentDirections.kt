/*
 * Supplies the navigation action from the remittance sender screen to the amount-and-comment
 * screen, carrying one AmountCommentDataModel. The public factory wraps the model in a private
 * data class. That class's arguments getter picks Parcelable or Serializable storage by testing
 * the model's class at runtime. Bundle keys and the text pieces of toString come from the nested
 * decrypt routine, which writes its result into a one-slot array. decrypt runs a 16-round
 * transform on two-char blocks; its half-steps and its block-advance step are methods resolved by
 * reflection through MethodLookup and cached by id.
 */
package app.com.brd.ui.payment.oftt.receiver.remittancesender

import android.media.AudioTrack
import android.os.Bundle
import android.os.Parcelable
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.navigation.NavDirections
import app.com.brd.R
import app.com.brd.ui.payment.oftt.receiver.model.AmountCommentDataModel
import app.reflect.CounterHolder
import reflect.MethodLookup
import java.io.Serializable
import java.lang.reflect.Method

/**
 * The private constructor leaves the companion factory as the only way to get an action.
 */
class RemittanceSenderFragmentDirections private constructor() {

  companion object {

    /**
     * Returns a fresh action object on each call; because equality compares only the carried
     * model, two calls with equal models give equal directions.
     */
    fun actionRemittanceSenderFragmentToRemittanceAmountCommentFragment(amountCmnt: AmountCommentDataModel): NavDirections =
        ActionRemittanceSenderFragmentToRemittanceAmountCommentFragment(amountCmnt)
  }

  private data class ActionRemittanceSenderFragmentToRemittanceAmountCommentFragment(
      val amountCmnt: AmountCommentDataModel
  ) :
      NavDirections {
    /**
     * Generated resource id of the action in the navigation graph; the controller uses it to find
     * the destination.
     */
    override val actionId: Int
      get() = R.id.action_remittanceSenderFragment_to_remittanceAmountCommentFragment

    /**
     * Built anew on every read, so edits to a returned Bundle don't carry over to the next read.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is tested first, so a model that implements both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(AmountCommentDataModel::class.java)) {
          val key = arrayOfNulls<Any>(1)
          // The key text lands in key[0]; the first argument sets how many decoded chars form the
          // string.
          decrypt(Gravity.getAbsoluteGravity(0, 0) + 10, charArrayOf(), key)
          result.putParcelable((key[0] as String).intern(), this.amountCmnt as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AmountCommentDataModel::class.java)) {
          val key = arrayOfNulls<Any>(1)
          decrypt(58 - AndroidCharacter.getMirror('0').code, charArrayOf(), key)
          result.putSerializable((key[0] as String).intern(), this.amountCmnt as Serializable)
        } else {
          val suffix = arrayOfNulls<Any>(1)
          // When neither interface matches, the message joins the model's class name with a
          // decoded suffix, and no Bundle is returned.
          decrypt(View.getDefaultSize(0, 0) + 62, charArrayOf(), suffix)
          throw
              UnsupportedOperationException(AmountCommentDataModel::class.java.name + (suffix[0] as String).intern()
              )
        }
        return result
      }

    /**
     * The result is assembled as a decoded prefix, then the model's own toString, then a decoded
     * suffix.
     */
    override fun toString(): String {
      val amountCmnt = this.amountCmnt
      val prefix = arrayOfNulls<Any>(1)
      decrypt(75 - (ViewConfiguration.getKeyRepeatTimeout() shr 16), charArrayOf(), prefix)
      val builder = StringBuilder((prefix[0] as String).intern()).append(amountCmnt)
      val suffix = arrayOfNulls<Any>(1)
      decrypt(1 - (ViewConfiguration.getEdgeSlop() shr 16), charArrayOf('\u7013', '\u1f11'), suffix)
      return builder.append((suffix[0] as String).intern()).toString()
    }

    /**
     * Hash and equality both rest only on amountCmnt, which keeps them consistent for lookups and
     * comparisons.
     */
    public override fun hashCode(): Int = amountCmnt.hashCode()

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionRemittanceSenderFragmentToRemittanceAmountCommentFragment) return false
      if (amountCmnt != other.amountCmnt) return false
      return true
    }

    companion object {
      private val nameBytes = byteArrayOf()
      /**
       * Each Mix key is XORed with the same long constant and cut to a char before use; the Extra
       * keys go to the reflective call unchanged.
       */
      private const val keyHighMix = '\u9983'
      private const val keyHighExtra = '\u62da'
      private const val keyLowMix = '\u4ddb'
      private const val keyLowExtra = '\u40c7'

      // Decodes an encoded string in two-char blocks, 16 rounds per block; the result goes to out[0].
      private fun decrypt(length: Int, encoded: CharArray, out: Array<Any?>) {
        // CounterHolder carries the block index so the reflective advance step can update it by
        // reference.
        val state = CounterHolder()
        val decoded = CharArray(encoded.size)
        state.index = 0
        val block = CharArray(2)
        // Each pass reads index and index + 1, so the encoded length must be even.
        while (state.index < encoded.size) {
          block[0] = encoded[state.index]
          block[1] = encoded[state.index + 1]
          // sum starts at 58224 and drops by 40503 each round, and Int arithmetic lets it go
          // negative: it is 17721 after round 1 and -22782 after round 2.
          var sum = 58224
          var round = 0
          while (round < 16) {
            val high = block[1]
            val low = block[0]
            // The low half is mixed as (low + sum) XOR ((low shl 4) + key word), with low ushr 5
            // passed separately, so the resolved method combines these with the high half to give
            // the new high.
            val lowMixed = (low.code + sum) xor
                ((low.code shl 4) + (keyLowMix.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
            val lowShifted = low.code ushr 5
            val lowExtra = keyLowExtra
            // Arguments go in the order high, mixed, shifted, extra key; the call is static (null
            // receiver) with four Int parameters.
            val newHigh: Char = try {
              val args = arrayOfNulls<Any>(4)
              args[3] = lowExtra.code
              args[2] = lowShifted
              args[1] = lowMixed
              args[0] = high.code
              // The cache is checked first and resolve runs only on a miss; both half-steps use
              // the same id, so one resolution serves both.
              var method = MethodLookup.cached(-1840227751)
              if (method == null) {
                val first = TextUtils.indexOf("", '0') + 393
                val second = (ViewConfiguration.getEdgeSlop() shr 16) + 10
                val maxVolume = AudioTrack.getMaxVolume()
                val third = (52784 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar()
                val zero: Byte = 0
                val one = (zero + 1).toByte()
                method = MethodLookup.resolve(first, second, third, 742145991, false,
                    methodName(zero, one.toShort(), (one - 1).toByte().toInt()),
                    arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java))
              }
              (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
              // Reflection wraps thrown errors in InvocationTargetException; rethrowing the cause
              // surfaces the resolved method's own exception.
              throw e.cause ?: e
            }
            // The new high is stored before the second half runs, so the low update sees this
            // round's value.
            block[1] = newHigh
            val currentLow = block[0]
            val highMixed = (newHigh.code + sum) xor
                ((newHigh.code shl 4) + (keyHighMix.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
            val highShifted = newHigh.code ushr 5
            val highExtra = keyHighExtra
            val newLow: Char = try {
              val args = arrayOfNulls<Any>(4)
              args[3] = highExtra.code
              args[2] = highShifted
              args[1] = highMixed
              args[0] = currentLow.code
              var method = MethodLookup.cached(-1840227751)
              if (method == null) {
                val first = 391 - ExpandableListView.getPackedPositionChild(0L)
                val second = (ViewConfiguration.getJumpTapTimeout() shr 16) + 10
                val third = (View.getDefaultSize(0, 0) + 52783).toChar()
                val zero: Byte = 0
                val one = (zero + 1).toByte()
                method = MethodLookup.resolve(first, second, third, 742145991, false,
                    methodName(zero, one.toShort(), (one - 1).toByte().toInt()),
                    arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java))
              }
              (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
              throw e.cause ?: e
            }
            block[0] = newLow
            sum -= 40503
            round++
          }
          // After 16 rounds the block is written back at the same positions it was read from.
          decoded[state.index] = block[0]
          decoded[state.index + 1] = block[1]
          // Advances the block position held by the state object.
          try {
            val args = arrayOf<Any?>(state, state)
            var method = MethodLookup.cached(874239138)
            if (method == null) {
              val first = 408 - TextUtils.getTrimmedLength("")
              val second = 5 - TextUtils.indexOf("", '0', 0, 0)
              val third = View.combineMeasuredStates(0, 0).toChar()
              val zero: Byte = 0
              val same: Byte = zero
              method = MethodLookup.resolve(first, second, third, -1971867332, false,
                  methodName(zero, same.toShort(), same.toInt()),
                  arrayOf<Class<*>>(Any::class.java, Any::class.java))
            }
            (method as Method).invoke(null, *args)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
        }
        // Only the first length chars become the result, so length may not exceed encoded.size.
        out[0] = String(decoded, 0, length)
      }

      // Builds the name of a reflectively resolved method from the given offsets.
      private fun methodName(b: Byte, s: Short, i: Int): String {
        val source = nameBytes
        // For (0, 1, 0), as the round steps pass, index is 4, value is 118 and count is 0, so
        // result has one slot and last is 0; the advance step passes (0, 0, 0), giving value 121.
        var index = 4 - b * 2
        var value = 121 - s * 3
        val count = i * 4
        val result = ByteArray(1 - count)
        val last = 0 - count
        var position = -1
        while (true) {
          // The loop writes before it tests, so when position equals last on the first pass, a
          // one-char name is returned without reading nameBytes.
          position++
          result[position] = value.toByte()
          if (position == last) {
            // Masking with 0xFF maps bytes above 127 to chars 128 to 255 instead of negative
            // values.
            return String(CharArray(result.size) { (result[it].toInt() and 0xFF).toChar() })
          }
          // Each later char adds the next byte of nameBytes to the running value, so the name is a
          // sequence of cumulative sums.
          val step = source[index]
          index++
          value += step
        }
      }
    }
  }
}
