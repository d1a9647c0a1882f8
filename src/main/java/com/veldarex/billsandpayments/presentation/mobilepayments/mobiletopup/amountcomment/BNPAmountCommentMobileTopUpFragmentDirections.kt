/*
 * Supplies the navigation step from the top-up amount-and-comment screen to the review screen,
 * carrying one PayTopUpModel. Callers use the outer companion's factory, which wraps the model in
 * a private data class. That class reports a fixed action id and builds a new Bundle each time
 * arguments is read. Its Bundle key, error suffix and toString text are produced by decode, which
 * calls helpers that MethodCache loads as Method objects; methodName builds the name passed when
 * loading them.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.mobiletopup.amountcomment

import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.os.Process
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.navigation.NavDirections
import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.presentation.mobilepayments.models.PayTopUpModel
import decoding.CipherState
import decoding.MethodCache
import java.io.Serializable
import java.lang.reflect.Method
import kotlin.math.sign

class BNPAmountCommentMobileTopUpFragmentDirections private constructor() {
  private data class ActionAmountCommentMobileTopupFragmentToReviewTopUpPaymentFragment(
    val payTopUpModel: PayTopUpModel
  ) : NavDirections {
    /**
     * The navigation component matches this resource id against an action in the nav graph, so it
     * must name the action leading to the review screen.
     */
    override val actionId: Int =
        R.id.action_amountCommentMobileTopupFragment_to_reviewTopUpPaymentFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is tested first, so a model that implements both interfaces is stored as
        // Parcelable. Serializable is only a fallback, and a model with neither makes reading
        // arguments throw UnsupportedOperationException.
        if (!Parcelable::class.java.isAssignableFrom(PayTopUpModel::class.java)) {
          if (Serializable::class.java.isAssignableFrom(PayTopUpModel::class.java)) {
            // Color.red(0) and View.MeasureSpec.getSize(0) both give 0, so both branches call
            // decode with the same length and data and store under the same key.
            result.putSerializable(decode(Color.red(0) + 13, intArrayOf()).intern(),
                this.payTopUpModel as Serializable)
          } else {
            throw UnsupportedOperationException(PayTopUpModel::class.java.name +
                decode(62 - ExpandableListView.getPackedPositionGroup(0L), intArrayOf()).intern())
          }
        } else {
          result.putParcelable(decode(View.MeasureSpec.getSize(0) + 13, intArrayOf()).intern(),
              this.payTopUpModel as Parcelable)
        }
        return result
      }

    override fun toString(): String {
      // The text is a decoded prefix, then the model's own toString, then a decoded suffix.
      var result = decode(81 - TextUtils.indexOf("", "", 0, 0), intArrayOf()).intern()
      result += payTopUpModel
      result += decode((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 1,
          intArrayOf(-164628467, 2100781493)).intern()
      return result
    }

    /**
     * Hash and equality depend only on payTopUpModel, so two directions built from equal models
     * are equal and hash alike.
     */
    override fun hashCode(): Int {
      return payTopUpModel.hashCode()
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionAmountCommentMobileTopupFragmentToReviewTopUpPaymentFragment) return false
      if (payTopUpModel != other.payTopUpModel) return false
      return true
    }

    companion object {
      private val nameBytes: ByteArray = byteArrayOf()

      private val keyTable: IntArray = intArrayOf()

      // Decrypts an obfuscated string with a 16-round Feistel cipher whose helpers are loaded reflectively.
      private fun decode(length: Int, data: IntArray): String {
        // The helper is applied to every keyTable entry twice, once into firstPass and once into
        // secondPass. Only secondPass reaches keys; firstPass just supplies the length for the
        // copy.
        val state = CipherState()
        val block = CharArray(4)
        val chars = CharArray(data.size * 2)
        var masked = keyTable
        val firstPass = IntArray(masked.size)
        for (i in masked.indices) {
          val key = try {
            var method = MethodCache.get(-642622809)
            if (method == null) {
              method = MethodCache.load((Process.myTid() shr 22) + 511,
                  3 - (ViewConfiguration.getEdgeSlop() shr 16),
                  (Color.rgb(0, 0, 0) + 16814414).toChar(), 1742618425, false,
                  methodName(0, 0, 0), arrayOf<Class<*>>(Integer.TYPE))
            }
            (method as Method).invoke(null, masked[i]) as Int
          } catch (e: Throwable) {
            // Unwrapping the cause makes an exception raised inside the invoked helper surface as
            // itself rather than wrapped by reflection.
            throw e.cause ?: e
          }
          firstPass[i] = key
        }
        masked = firstPass
        val keys = IntArray(masked.size)
        val source = keyTable
        val secondPass = IntArray(source.size)
        for (i in source.indices) {
          val key = try {
            var method = MethodCache.get(-642622809)
            if (method == null) {
              method = MethodCache.load((ViewConfiguration.getLongPressTimeout() shr 16) + 511,
                  3 - (Process.myPid() shr 22),
                  (ExpandableListView.getPackedPositionGroup(0L) + 37198).toChar(), 1742618425,
                  false, methodName(0, 0, 0), arrayOf<Class<*>>(Integer.TYPE))
            }
            (method as Method).invoke(null, source[i]) as Int
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          secondPass[i] = key
        }
        System.arraycopy(secondPass, 0, keys, 0, masked.size)
        state.index = 0
        // Each step reads two ints, data[index] and data[index + 1], and splits each into a high
        // and a low 16-bit char. Nothing else in this loop body changes state.index, so the loop
        // moves forward only through the helper call at its end.
        while (state.index < data.size) {
          block[0] = (data[state.index] shr 16).toChar()
          block[1] = data[state.index].toChar()
          block[2] = (data[state.index + 1] shr 16).toChar()
          block[3] = data[state.index + 1].toChar()
          // Rejoining the two halves gives back the original int. For example, 0x00410042 splits
          // into 0x0041 and 0x0042, and (0x0041 shl 16) + 0x0042 is 0x00410042 again.
          state.left = (block[0].code shl 16) + block[1].code
          state.right = (block[2].code shl 16) + block[3].code
          CipherState.reorderKeys(keys)
          // Rounds use keys[0] to keys[15], and the final step uses keys[16] and keys[17], so keys
          // needs at least 18 entries.
          for (round in 0 until 16) {
            state.left = state.left xor keys[round]
            val mixed = CipherState.roundFunction(state.left)
            val next = try {
              var method = MethodCache.get(1115630962)
              if (method == null) {
                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                method = MethodCache.load(globalActionKeyTimeout.sign + 534,
                    Color.argb(0, 0, 0, 0) + 3, (1 - zoomControlsTimeout.sign).toChar(),
                    -65845012, false, methodName(0, 1, 0),
                    arrayOf<Class<*>>(Any::class.java, Integer.TYPE, Any::class.java,
                        Any::class.java))
              }
              (method as Method).invoke(null, state, mixed, state, state) as Int
            } catch (e: Throwable) {
              throw e.cause ?: e
            }
            // The old right half becomes the new left half, and the helper's result becomes the
            // new right half.
            state.left = state.right
            state.right = next
          }
          // This swap reverses the exchange made in the last round before the two closing key
          // XORs.
          val swap = state.left
          state.left = state.right
          state.right = swap
          state.right = state.right xor keys[16]
          state.left = state.left xor keys[17]
          block[0] = (state.left ushr 16).toChar()
          block[1] = state.left.toChar()
          block[2] = (state.right ushr 16).toChar()
          block[3] = state.right.toChar()
          CipherState.reorderKeys(keys)
          // The four output chars go to positions index*2 through index*2+3.
          chars[state.index * 2] = block[0]
          chars[state.index * 2 + 1] = block[1]
          chars[state.index * 2 + 2] = block[2]
          chars[state.index * 2 + 3] = block[3]
          try {
            var method = MethodCache.get(-286704317)
            if (method == null) {
              method = MethodCache.load(TextUtils.indexOf("", '0') + 25,
                  6 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                  (10249 - TextUtils.getTrimmedLength("")).toChar(), 1350916317, false, "",
                  arrayOf<Class<*>>(Any::class.java, Any::class.java))
            }
            (method as Method).invoke(null, state, state)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
        }
        // Only the first length chars are kept, so extra chars in the last block are dropped. A
        // length larger than data.size * 2 makes the String constructor throw.
        return String(chars, 0, length)
      }

      // Builds a reflective method name from the byte table; each byte maps to a char with a zero high byte.
      private fun methodName(seed: Byte, offset: Short, step: Short): String {
        // The first char code is offset + 100. Each later char adds the next byte, read from
        // nameBytes starting at index 4 - 3*step. The name has seed*2 + 1 chars, so seed 0 gives a
        // single char and reads no bytes.
        var value = offset + 100
        val bytes = nameBytes
        var index = 3 - step * 3
        val size = seed * 2 + 1
        val result = ByteArray(size)
        var position = 0
        while (true) {
          val next = position + 1
          result[position] = value.toByte()
          if (next == size) {
            // Masking with 0xff maps negative bytes to codes 128–255 rather than sign-extending
            // them.
            return String(CharArray(size) { (result[it].toInt() and 0xff).toChar() })
          }
          index++
          value += bytes[index]
          position = next
        }
      }
    }
  }

  companion object {
    /**
     * This factory is the only public way to get the directions. It returns the NavDirections
     * interface, so the private class is never exposed.
     */
    fun actionAmountCommentMobileTopupFragmentToReviewTopUpPaymentFragment(payTopUpModel:
        PayTopUpModel): NavDirections =
        ActionAmountCommentMobileTopupFragmentToReviewTopUpPaymentFragment(payTopUpModel)
  }
}
