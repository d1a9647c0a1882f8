/*
 * Supplies the navigation action that carries an AddFeePaymentModel from the payee details screen
 * to the fee and voucher pay screen. Callers reach it only through the public companion factory,
 * which wraps the model in a private data class implementing NavDirections. That class reports a
 * fixed action id and, when asked for arguments, packs the model into a Bundle under a key
 * produced by the private decode helper, which also builds the toString text. decode resolves its
 * per-character methods through MethodLookup and uses buildName for one method name.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.pay.payeedetails

import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.navigation.NavDirections
import app.reflect.CharPermuter
import reflect.MethodLookup
import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.customModel.AddFeePaymentModel
import java.io.Serializable
import java.lang.reflect.Method

/**
 * The private constructor leaves the companion factory as the only way to obtain these directions.
 */
class FeePayeeDetailsFragmentDirections private constructor() {
  private data class ActionFeePayeeDetailsFragmentToFeeAndVoucherPayFragment(
    public val addFeePaymentModel: AddFeePaymentModel
  ) : NavDirections {
    public override val actionId: Int
      get() = R.id.action_feePayeeDetailsFragment_to_feeAndVoucherPayFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is checked before Serializable, so a model implementing both is stored as a
        // Parcelable; a model implementing neither makes every arguments read throw.
        if (Parcelable::class.java.isAssignableFrom(AddFeePaymentModel::class.java)) {
          val timeout = ViewConfiguration.getZoomControlsTimeout()
          // The sign of the timeout maps to -1, 0 or 1 and is then lowered by one, so a positive
          // timeout gives offset 0 and a zero timeout gives -1.
          val keyOffset = (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) - 1
          result.putParcelable(decode(keyOffset, charArrayOf()).intern(),
              this.addFeePaymentModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AddFeePaymentModel::class.java)) {
          result.putSerializable(
              decode(ExpandableListView.getPackedPositionType(0L), charArrayOf()).intern(),
              this.addFeePaymentModel as Serializable)
        } else {
          // The exception message is the model's class name followed by a decoded suffix.
          throw UnsupportedOperationException(AddFeePaymentModel::class.java.name +
              decode(TextUtils.indexOf("", '0', 0, 0) + 1, charArrayOf()).intern())
        }
        return result
      }

    public override fun toString(): String {
      // Shifting right by 16 turns any delay below 65536 into 0; a delay of 50 gives offset 0.
      val prefix = decode(ViewConfiguration.getKeyRepeatDelay() shr 16, charArrayOf()).intern()
      val builder = StringBuilder(prefix).append(addFeePaymentModel)
      val timeout = ViewConfiguration.getZoomControlsTimeout()
      val suffixOffset = (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) - 1
      return builder.append(decode(suffixOffset, charArrayOf()).intern()).toString()
    }

    private companion object {
      /**
       * The key is used twice: XOR-ed with a second constant as the seed for CharPermuter.permute,
       * and passed unchanged to each per-character method.
       */
      private const val CIPHER_KEY = -8957351132139224938L

      private val NAME_BYTES = byteArrayOf()

      // Restores an encoded string literal; each character is decoded through a
      // reflectively resolved method, and a second one advances the position.
      private fun decode(offset: Int, data: CharArray): String {
        val permuter = CharPermuter()
        val chars = CharPermuter.permute(CIPHER_KEY xor 0xda446ec43d8e9a58UL.toLong(), data, offset)
        permuter.index = 4
        // The loop ends only because the second reflective call moves permuter.index forward; the
        // first four characters are never rewritten.
        while (permuter.index < chars.size) {
          permuter.offset = permuter.index - 4
          val position = permuter.index
          // Each character from index 4 onward is XOR-ed with one of the first four, chosen by
          // index modulo 4.
          val mixed = (chars[permuter.index].code xor chars[permuter.index % 4].code).toLong()
          val offsetValue = permuter.offset.toLong()
          val key = CIPHER_KEY
          val decoded = try {
            val method = MethodLookup.cached(-212998403) ?: MethodLookup.resolve(
                (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 106,
                5 - TextUtils.indexOf("", '0'),
                (ExpandableListView.getPackedPositionChild(0L) + 53786).toChar(),
                1294041955, false, buildName(0, 0, 0),
                arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE))
            (method as Method).invoke(null, mixed, offsetValue, key) as Char
          } catch (e: Throwable) {
            // Unwraps the cause so callers see the exception thrown inside the invoked method
            // rather than the reflection wrapper.
            throw e.cause ?: e
          }
          chars[position] = decoded
          try {
            val method = MethodLookup.cached(1863778244) ?: MethodLookup.resolve(
                ExpandableListView.getPackedPositionGroup(0L) + 60,
                6 - (ViewConfiguration.getEdgeSlop() shr 16),
                (43249 - (android.os.Process.myPid() shr 22)).toChar(),
                -780494246, false, "",
                arrayOf<Class<*>>(Any::class.java, Any::class.java))
            (method as Method).invoke(null, permuter, permuter)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
        }
        // The first four characters are dropped, so the returned string has chars.size minus 4
        // characters.
        return String(chars, 4, chars.size - 4)
      }

      // Builds the name of a lookup method from the byte table.
      private fun buildName(position: Short, base: Short, count: Short): String {
        val source = NAME_BYTES
        var index = 3 - position * 4
        val last = count * 4
        var value = 67 - base * 3
        val result = ByteArray(last + 1)
        var outIndex = 0
        while (true) {
          index++
          result[outIndex] = value.toByte()
          if (outIndex == last) {
            return String(result, Charsets.ISO_8859_1)
          }
          val step = source[index]
          outIndex++
          value -= step
        }
      }
    }
  }

  public companion object {
    /**
     * Each call returns a new directions object; two objects holding equal models compare equal
     * because the wrapper is a data class.
     */
    public fun actionFeePayeeDetailsFragmentToFeeAndVoucherPayFragment(addFeePaymentModel: AddFeePaymentModel):
        NavDirections = ActionFeePayeeDetailsFragmentToFeeAndVoucherPayFragment(addFeePaymentModel)
  }
}
