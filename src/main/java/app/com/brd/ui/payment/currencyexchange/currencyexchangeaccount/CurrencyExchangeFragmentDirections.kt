/*
 * Builds the navigation directions that leave the currency exchange screen. One action carries no
 * arguments. The other wraps a CurrencyExchangeModel and writes it into a Bundle, choosing
 * putParcelable or putSerializable by checking at runtime which interface the model class
 * implements, and throwing if it implements neither. The Bundle keys, the error text and the
 * toString text all come from a private decode routine. That routine runs character pairs through
 * 16 mixing rounds and resolves its mixing step and its counter advance reflectively through
 * MethodLookup.
 */
package app.com.brd.ui.payment.currencyexchange.currencyexchangeaccount

import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.os.Process
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.com.brd.R
import app.com.brd.ui.payment.currencyexchange.model.CurrencyExchangeModel
import app.reflect.CounterHolder
import reflect.MethodLookup
import java.io.Serializable
import java.lang.reflect.Method
import kotlin.math.sign

/**
 * The private constructor means this class is never instantiated, so callers go through the
 * companion factories.
 */
class CurrencyExchangeFragmentDirections private constructor() {
  /**
   * As a data class holding only model, equality, hashCode and copy depend on the model alone, so
   * two directions built from equal models compare equal.
   */
  private data class ActionCurrencyExchangeFragmentToAmountCommentCurrencyExchangeFragment(
    public val model: CurrencyExchangeModel,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_currencyExchangeFragment_to_amountCommentCurrencyExchangeFragment

    public override val arguments: Bundle
      get() {
        @Suppress(
          "CAST_NEVER_SUCCEEDS",
          "SENSELESS_COMPARISON",
          "UNCHECKED_CAST"
        )
        val result = Bundle()
        // Parcelable is checked before Serializable, so a model that implements both is always
        // stored with putParcelable.
        if (Parcelable::class.java.isAssignableFrom(CurrencyExchangeModel::class.java)) {
          val elapsedCpuTime = Process.getElapsedCpuTime()
          result.putParcelable(decode(6 - elapsedCpuTime.sign, charArrayOf()).intern(),
              this.model as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CurrencyExchangeModel::class.java)) {
          result.putSerializable(decode(Color.argb(0, 0, 0, 0) + 5, charArrayOf()).intern(),
              this.model as Serializable)
        } else {
          // This branch is reached only when the model class is neither Parcelable nor
          // Serializable, so reading arguments fails at that point instead of producing a Bundle.
          throw UnsupportedOperationException(CurrencyExchangeModel::class.java.name +
              decode(62 - TextUtils.getTrimmedLength(""), charArrayOf()).intern())
        }
        return result
      }

    public override fun toString(): String =
        StringBuilder(decode(124 - AndroidCharacter.getMirror('0').code, charArrayOf()).intern()).append(this.model).append(
        decode(1 - TextUtils.indexOf("", "", 0), charArrayOf('\u0319', '\u761b')).intern()).toString()

    public override fun hashCode(): Int = model.hashCode()

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionCurrencyExchangeFragmentToAmountCommentCurrencyExchangeFragment) return false
      if (this.model != other.model) return false
      return true
    }

    private companion object {
      private val nameBytes = byteArrayOf()
      private val RIGHT_SHIFT_KEY: Char = '\ubd52'
      private val RIGHT_MIX_KEY: Char = '\u1b2e'
      private val LEFT_SHIFT_KEY: Char = '\ubff7'
      private val LEFT_MIX_KEY: Char = '\ua7b6'

      /**
       * Decodes [encoded] pairwise with 16 rounds whose mixing step is a reflectively
       * resolved method, and returns the first [length] characters.
       */
      private fun decode(length: Int, encoded: CharArray): String {
        val counter = CounterHolder()
        val decoded = CharArray(encoded.size)
        counter.position = 0
        val block = CharArray(2)
        // Input is consumed two characters at a time and the loop reads position + 1, so encoded
        // must have an even length or the read goes out of bounds.
        while (counter.position < encoded.size) {
          block[0] = encoded[counter.position]
          block[1] = encoded[counter.position + 1]
          // sum starts at 58224 and falls by 40503 after each round, giving 17721 after the first
          // round and -22782 after the second; negative values simply flow into the XOR terms.
          var sum = 58224
          for (round in 0 until 16) {
            val right = block[1]
            val left = block[0]
            // The left half is combined with the round sum and with a constant taken from
            // LEFT_SHIFT_KEY, which is XORed with a fixed long and then truncated to Int and then
            // Char.
            val leftTerm = (left.code + sum) xor ((left.code shl 4) +
                (LEFT_SHIFT_KEY.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
            val newRight = try {
              // The method is fetched from the cache by id and loaded only on a miss, and both
              // half-rounds use the same id.
              var method = MethodLookup.cached(-1840227751)
              if (method == null) {
                method = MethodLookup.load(
                  TextUtils.indexOf("", "") + 392,
                  (ViewConfiguration.getJumpTapTimeout() shr 16) + 10,
                  (52783 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toChar(),
                  742145991,
                  false,
                  decodeName(0, 1, 0),
                  arrayOf(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                      Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                )
              }
              (method as Method).invoke(null, right.code, leftTerm, left.code ushr 5,
                  LEFT_MIX_KEY.code) as Char
            } catch (e: Throwable) {
              // Reflective calls wrap thrown exceptions, so the underlying cause is rethrown when
              // there is one, otherwise the wrapper itself.
              throw e.cause ?: e
            }
            // The right half must be replaced before the left-half step runs, because that step
            // reads newRight; swapping the two half-rounds would change every output pair.
            block[1] = newRight
            val currentLeft = block[0]
            val rightTerm = (newRight.code + sum) xor ((newRight.code shl 4) +
                (RIGHT_SHIFT_KEY.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
            val newLeft = try {
              var method = MethodLookup.cached(-1840227751)
              if (method == null) {
                method = MethodLookup.load(
                  TextUtils.indexOf("", "") + 392,
                  58 - AndroidCharacter.getMirror('0').code,
                  (KeyEvent.normalizeMetaState(0) + 52783).toChar(),
                  742145991,
                  false,
                  decodeName(0, 1, 0),
                  arrayOf(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                      Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                )
              }
              (method as Method).invoke(null, currentLeft.code, rightTerm, newRight.code ushr 5,
                  RIGHT_MIX_KEY.code) as Char
            } catch (e: Throwable) {
              throw e.cause ?: e
            }
            block[0] = newLeft
            sum -= 40503
          }
          // Each finished pair is written back at the same indices it was read from, so the output
          // lines up with the input.
          decoded[counter.position] = block[0]
          decoded[counter.position + 1] = block[1]
          // Advances the counter to the next pair.
          try {
            var method = MethodLookup.cached(874239138)
            if (method == null) {
              method = MethodLookup.load(
                408 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                ((Process.getThreadPriority(0) + 20) shr 6) + 6,
                (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
                -1971867332,
                false,
                decodeName(0, 0, 0),
                arrayOf(Any::class.java, Any::class.java)
              )
            }
            (method as Method).invoke(null, counter, counter)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
        }
        // Only the first length characters are returned, so length must be between 0 and
        // encoded.size.
        return String(decoded, 0, length)
      }

      /** Builds the name of a reflectively resolved method from [nameBytes]. */
      private fun decodeName(lengthSeed: Int, valueSeed: Byte, indexSeed: Byte): String {
        // The name starts from the value 121 - 3 * valueSeed, and each later byte adds the next
        // nameBytes entry starting at index 3 * indexSeed + 4. The length is 1 - 4 * lengthSeed,
        // so a lengthSeed of 0 yields a one-character name that returns before nameBytes is ever
        // read.
        var index = indexSeed * 3 + 4
        var value = 121 - valueSeed * 3
        val length = 1 - lengthSeed * 4
        val bytes = ByteArray(length)
        var written = 0
        while (true) {
          val next = written + 1
          bytes[written] = value.toByte()
          if (next == length) {
            // Each byte is masked to 0..255 before it becomes a Char, so a negative byte maps to a
            // code point from 128 to 255 instead of a sign-extended value.
            return String(CharArray(length) { (bytes[it].toInt() and 0xff).toChar() })
          }
          value += nameBytes[index]
          index++
          written = next
        }
      }
    }
  }

  public companion object {
    /**
     * This action passes no Bundle arguments to the exchange rate destination.
     */
    public fun actionCurrencyExchangeFragmentToCurrencyExchangeRateFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_currencyExchangeFragment_to_currencyExchangeRateFragment)

    public
        /**
         * The Bundle for this action is rebuilt from model every time arguments is read.
         */
        fun actionCurrencyExchangeFragmentToAmountCommentCurrencyExchangeFragment(model: CurrencyExchangeModel): NavDirections = ActionCurrencyExchangeFragmentToAmountCommentCurrencyExchangeFragment(model)
  }
}
