/*
 * Builds the navigation action that leads from the pay top-up screen to the review-payment screen
 * and carries a PayWizTopUpModel as its argument. Callers use the outer companion factory, which
 * hides the private NavDirections class. That class puts the model into a Bundle as a Parcelable
 * or a Serializable, under a key that decryptString produces at run time. Most accessors also step
 * the shared checkSumA/checkSumB fields modulo 128. decryptString runs a 16-round pairwise
 * transform through methods found by reflection, and decodeString builds the names of those
 * methods.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.wiztopup.pay

import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.navigation.NavDirections
import app.reflect.CounterHolder
import app.reflect.MethodLookup
import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.presentation.billsandpayments.wiztopup.custommodel.PayWizTopUpModel
import java.io.Serializable
import java.lang.reflect.Method

/**
 * Has a private constructor and no instance members, so code can only reach it through its
 * companion factory.
 */
class PayWizTopUpFragmentDirections private constructor() {
  /**
   * Holds one model and compares, hashes and copies by that model alone, in the manner of a data
   * class.
   */
  private class PayWizTopUpFragmentToReviewWizTopUpPaymentFragment(
    private val model: PayWizTopUpModel
  ) : NavDirections {
    /**
     * Returns the wrapped model unchanged and, as a side effect, sets checkSumA from checkSumB.
     */
    val payWizTopUpModel: PayWizTopUpModel
      get() {
        val step = checkSumB + 31
        checkSumA = step % 128
        val current = this.model
        if (step % 2 != 0) {
          val unused = 25 / 0
        }
        return current
      }

    /**
     * Returns the fixed navigation action resource id that the NavController uses to find the
     * destination.
     */
    override val actionId: Int = R.id.payWizTopUpFragment_to_reviewWizTopUpPaymentFragment
      get() {
        val step = checkSumA + 43
        checkSumB = step % 128
        if (step % 2 == 0) {
          throw NullPointerException()
        }
        return field
      }

    /**
     * Builds a new Bundle on each read. The Parcelable check comes first, so a model that
     * implements both interfaces is stored as a Parcelable.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(PayWizTopUpModel::class.java)) {
          val step = checkSumB + 111
          checkSumA = step % 128
          val keyArgs = arrayOfNulls<Any>(1)
          // The parity of the running step picks which runtime expression sets the key length
          // passed to decryptString.
          if (step % 2 != 0) {
            decryptString(ViewConfiguration.getMaximumDrawingCacheSize() % 57 + 79, charArrayOf(), keyArgs)
          } else {
            decryptString(16 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24), charArrayOf(), keyArgs)
          }
          // intern() hands back the canonical instance of the decrypted key, so repeated reads
          // share one String.
          result.putParcelable((keyArgs[0] as String).intern(), this.model as Parcelable)
          return result
        }
        if (Serializable::class.java.isAssignableFrom(PayWizTopUpModel::class.java)) {
          val step = checkSumA + 53
          checkSumB = step % 128
          val keyArgs = arrayOfNulls<Any>(1)
          if (step % 2 == 0) {
            decryptString(10 shl TextUtils.indexOf("", 'o', 0), charArrayOf(), keyArgs)
          } else {
            decryptString(15 - TextUtils.indexOf("", '0', 0), charArrayOf(), keyArgs)
          }
          result.putSerializable((keyArgs[0] as String).intern(), this.model as Serializable)
          return result
        }
        // Reached only when the model is neither Parcelable nor Serializable. The exception
        // message is the model's class name followed by a decrypted suffix.
        val messageArgs = arrayOfNulls<Any>(1)
        decryptString(ExpandableListView.getPackedPositionGroup(0L) + 62, charArrayOf(), messageArgs)
        throw UnsupportedOperationException(
          StringBuilder().append(PayWizTopUpModel::class.java.name)
            .append((messageArgs[0] as String).intern())
            .toString()
        )
      }

    /**
     * Produces a decrypted prefix, then the model's own toString, then a decrypted suffix.
     */
    override fun toString(): String {
      val current = this.model
      val prefixArgs = arrayOfNulls<Any>(1)
      decryptString(116 - AndroidCharacter.getMirror('0').code, charArrayOf(), prefixArgs)
      val builder = StringBuilder((prefixArgs[0] as String).intern()).append(current)
      val suffixArgs = arrayOfNulls<Any>(1)
      decryptString((ViewConfiguration.getFadingEdgeLength() shr 16) + 1, charArrayOf('\u2807', '\u6c53'), suffixArgs)
      val text = builder.append((suffixArgs[0] as String).intern()).toString()
      val step = checkSumA + 49
      checkSumB = step % 128
      return text
    }

    /**
     * Delegates to the model's hash, so two instances that equals treats as equal give the same
     * hash.
     */
    override fun hashCode(): Int {
      val step = checkSumB + 41
      checkSumA = step % 128
      val hash = model.hashCode()
      val nextStep = checkSumB + 111
      checkSumA = nextStep % 128
      return hash
    }

    /**
     * Returns true for the same instance, or for another instance of this class whose model is
     * equal, and false for any other type, including null.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        val step = checkSumA + 119
        checkSumB = step % 128
        if (step % 2 == 0) {
          throw NullPointerException()
        }
        return true
      }
      if (other !is PayWizTopUpFragmentToReviewWizTopUpPaymentFragment) {
        return false
      }
      if (model != other.model) {
        val step = checkSumA + 109
        checkSumB = step % 128
        return false
      }
      return true
    }

    /**
     * Returns a new instance with the given model, which defaults to the current one. The receiver
     * is left unchanged.
     */
    fun copy(payWizTopUpModel: PayWizTopUpModel = this.model): PayWizTopUpFragmentToReviewWizTopUpPaymentFragment {
      val fragment = PayWizTopUpFragmentToReviewWizTopUpPaymentFragment(payWizTopUpModel)
      val step = checkSumB + 111
      checkSumA = step % 128
      return fragment
    }

    /**
     * Lets callers destructure the directions into the model. Both checkSumA updates start from
     * the one snapshot of checkSumB taken in start.
     */
    operator fun component1(): PayWizTopUpModel {
      val start = checkSumB
      val step = start + 31
      checkSumA = step % 128
      if (step % 2 != 0) {
        throw NullPointerException()
      }
      val current = this.model
      val next = start + 121
      checkSumA = next % 128
      return current
    }

    /**
     * Every instance and every decryptString call share these fields, so the counters keep
     * advancing across calls.
     */
    companion object {
      private val decodeKeyA = byteArrayOf()
      private val decodeKeyB = 193
      /**
       * counterA and counterB belong to decryptString, and checkSumA and checkSumB belong to the
       * accessors. Each update adds a positive step to a non-negative value and reduces it mod
       * 128, which keeps it in 0..127.
       */
      private var counterA = 0
      private var counterB = 1
      private var checkSumA = 0
      private var checkSumB = 1
      /**
       * Words A and C are XORed with a long constant and truncated to a char before round mixing.
       * Words B and D go straight to the reflected method as its last argument.
       */
      private var keyXorWordA = '\u7102'
      private var keyXorWordB = '\u601d'
      private var keyXorWordC = '\ue8f0'
      private var keyXorWordD = '\u6aba'

      // Decrypts the cipher blocks pairwise in 16 rounds and stores the first `length` chars in output[0].
      private fun decryptString(length: Int, cipherBlocks: CharArray, output: Array<Any?>) {
        // The holder carries the block position. The reflected call after each block advances it,
        // and the loop ends only through that call.
        val holder = CounterHolder()
        val decryptedChars = CharArray(cipherBlocks.size)
        holder.index = 0
        val previousBlock = CharArray(2)
        // Reads cipherBlocks[index + 1], so the input length must be even or the last block throws
        // ArrayIndexOutOfBoundsException.
        while (holder.index < cipherBlocks.size) {
          val blockStep = counterA + 61
          counterB = blockStep % 128
          previousBlock[0] = cipherBlocks[holder.index]
          previousBlock[1] = cipherBlocks[holder.index + 1]
          // The round sum starts at 58224 and drops by 40503 each round: 17721 after round one and
          // -22782 after round two. Negative values are used as they fall.
          var sum = 58224
          for (round in 0 until 16) {
            val roundStep = counterA + 13
            counterB = roundStep % 128
            val currentByte = previousBlock[1]
            val keyByte = previousBlock[0]
            val mixedKey = (keyByte.code + sum) xor
                ((keyByte.code shl 4) + (keyXorWordC.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
            val shiftedKey = keyByte.code ushr 5
            // The second char of the block is updated first, from the first char, the round sum
            // and word C. The lookup asks MethodLookup.getCached first and calls findMethod only
            // when that returns null.
            val updatedKeyByte = try {
              var method: Any? = MethodLookup.getCached(-1840227751)
              if (method == null) {
                val nameKey = (decodeKeyB and 7).toByte()
                val nameNext = (nameKey - 1).toByte()
                method = MethodLookup.findMethod(
                  MotionEvent.axisFromString("") + 393,
                  SystemClock.currentThreadTimeMillis().compareTo(-1L) + 9,
                  (ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 52783).toChar(),
                  742145991,
                  false,
                  decodeString(nameKey, nameNext, nameNext),
                  arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                )
              }
              (method as Method).invoke(null, currentByte.code, mixedKey, shiftedKey, keyXorWordD.code) as Char
            } catch (e: Throwable) {
              // Method.invoke wraps exceptions in InvocationTargetException, so rethrowing the
              // cause surfaces the real error.
              throw e.cause ?: e
            }
            previousBlock[1] = updatedKeyByte
            val newState = previousBlock[0]
            // The first char is then mixed using the second char as just updated, so these two
            // half-steps must stay in this order.
            val mixedState = (updatedKeyByte.code + sum) xor
                ((updatedKeyByte.code shl 4) + (keyXorWordA.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
            val shiftedState = updatedKeyByte.code ushr 5
            val finalState = try {
              var method: Any? = MethodLookup.getCached(-1840227751)
              if (method == null) {
                val nameKey = (decodeKeyB and 7).toByte()
                val nameNext = (nameKey - 1).toByte()
                method = MethodLookup.findMethod(
                  TextUtils.lastIndexOf("", '0', 0, 0) + 393,
                  (KeyEvent.getMaxKeyCode() shr 16) + 10,
                  ((ViewConfiguration.getFadingEdgeLength() shr 16) + 52783).toChar(),
                  742145991,
                  false,
                  decodeString(nameKey, nameNext, nameNext),
                  arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                )
              }
              (method as Method).invoke(null, newState.code, mixedState, shiftedState, keyXorWordB.code) as Char
            } catch (e: Throwable) {
              throw e.cause ?: e
            }
            previousBlock[0] = finalState
            sum -= 40503
          }
          // Writes the transformed pair back at the same index it was read from.
          decryptedChars[holder.index] = previousBlock[0]
          decryptedChars[holder.index + 1] = previousBlock[1]
          // Advances the block position held by the holder.
          try {
            var method: Any? = MethodLookup.getCached(874239138)
            if (method == null) {
              val nameKey = 0.toByte()
              val nameNext = nameKey
              method = MethodLookup.findMethod(
                TextUtils.lastIndexOf("", '0') + 409,
                6 - Gravity.getAbsoluteGravity(0, 0),
                (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                -1971867332,
                false,
                decodeString(nameKey, nameNext, nameNext),
                arrayOf<Class<*>>(Any::class.java, Any::class.java)
              )
            }
            (method as Method).invoke(null, holder, holder)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
        }
        // Keeps only the first length chars. A length larger than the input makes the String
        // constructor throw.
        val decodedResult = String(decryptedChars, 0, length)
        val step = counterB + 51
        counterA = step % 128
        if (step % 2 != 0) {
          val unused = 89 / 0
        }
        // Returns the result through output[0], so callers pass a one-slot array and cast that
        // slot to String.
        output[0] = decodedResult
      }

      // Builds a reflected method name from the running sum of decodeKeyA entries.
      private fun decodeString(start: Byte, count: Byte, offset: Byte): String {
        // Fills count * 3 + 1 bytes. For example, count 2 gives last 6 and a 7-byte buffer. The
        // first byte comes from start, and each later byte adds the next decodeKeyA entry, read
        // from the position that offset fixes.
        val last = count * 3
        val source = decodeKeyA
        var value = 121 - start * 3
        var position = 4 - offset * 3
        val bytes = ByteArray(last + 1)
        var index = 0
        while (true) {
          bytes[index] = value.toByte()
          if (index == last) {
            // ISO-8859-1 maps each byte to exactly one char, so the name has as many chars as
            // bytes were filled.
            return String(bytes, Charsets.ISO_8859_1)
          }
          val delta = source[position]
          index++
          value += delta
          position++
        }
      }
    }
  }

  companion object {
    /**
     * The public entry point returns the private directions class typed as NavDirections.
     */
    fun payWizTopUpFragmentToReviewWizTopUpPaymentFragment(payWizTopUpModel: PayWizTopUpModel):
        NavDirections = PayWizTopUpFragmentToReviewWizTopUpPaymentFragment(payWizTopUpModel)
  }
}
