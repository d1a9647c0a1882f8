/*
 * Builds navigation directions for leaving the corporate payments list: a plain action to the add
 * screen, and an action to the details screen that carries a CorporatePaymentsNavModel. The
 * companion's factory methods are the only way in. The details action is a private data class
 * whose arguments getter packs the model into a Bundle. Its bundle key and toString text come from
 * decodeName at runtime. decodeName copies a slice of a shared character table, maps each
 * character through methods resolved by reflection, then optionally rotates, reverses and shifts
 * the slice; decodeShortString builds names passed to those reflective lookups.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.corporatePayments.list

import android.graphics.Color
import android.media.AudioTrack
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.domain.models.CorporatePaymentsNavModel

import java.io.Serializable
import java.lang.reflect.Method

import app.reflect.IntHolder2
import reflect.MethodLookup

/**
 * The private constructor leaves the class as a holder for its companion factories only.
 */
class CorporatePaymentsListFragmentDirections private constructor() {
  companion object {
    /**
     * This action passes no arguments, so ActionOnlyNavDirections with just the action id is
     * enough.
     */
    public fun actionCoroporatePaymentsListFragmentToAddCorporatePaymentFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_coroporatePaymentsListFragment_to_addCorporatePaymentFragment)

    public
        /**
         * Each call returns a new object, but two results built from equal models are equal
         * through the equals below.
         */
        fun actionCoroporatePaymentsListFragmentToCorporatePayDetailsFragment(model: CorporatePaymentsNavModel):
        NavDirections = ActionCoroporatePaymentsListFragmentToCorporatePayDetailsFragment(model)
  }

  private data class ActionCoroporatePaymentsListFragmentToCorporatePayDetailsFragment(
    public val model: CorporatePaymentsNavModel
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_coroporatePaymentsListFragment_to_corporatePayDetailsFragment

    /**
     * A new Bundle is built on every read of this property.
     */
    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // Parcelable is tested first, so a model that implements both interfaces is stored as
        // Parcelable; one that implements neither makes the getter throw
        // UnsupportedOperationException, with the model's class name at the start of the message.
        if (Parcelable::class.java.isAssignableFrom(CorporatePaymentsNavModel::class.java)) {
          result.putParcelable(decodeName(intArrayOf(), byteArrayOf(), false).intern(), this.model as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CorporatePaymentsNavModel::class.java)) {
          result.putSerializable(decodeName(intArrayOf(), byteArrayOf(), false).intern(), this.model as Serializable)
        } else {
          throw UnsupportedOperationException(CorporatePaymentsNavModel::class.java.name +
              decodeName(intArrayOf(), byteArrayOf(), true).intern())
        }
        return result
      }

    public override fun toString(): String = decodeName(intArrayOf(), byteArrayOf(), false).intern() + this.model +
        decodeName(intArrayOf(), byteArrayOf(1), false).intern()

    /**
     * The hash uses only model, matching equals, which also compares only model.
     */
    public override fun hashCode(): Int {
      return this.model.hashCode()
    }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // Comparing exact classes instead of using an is-check keeps equality symmetric.
      if (other === null || other::class != this::class) return false
      other as ActionCoroporatePaymentsListFragmentToCorporatePayDetailsFragment
      if (this.model != other.model) return false
      return true
    }

    private companion object {
      private const val SELECTOR_BITS: Int = 79

      private val shortStringData: ByteArray = byteArrayOf()

      /**
       * decodeName maps every character of this table on each call and never stores the result
       * back, so that work repeats on every call.
       */
      private var encodedChars: CharArray? = charArrayOf()

      // Rebuilds a string from a slice of the shared character table, resolving the
      // per-character transforms reflectively.
      private fun decodeName(keys: IntArray, flags: ByteArray?, reverse: Boolean): String {
        val position = IntHolder2()
        // keys holds four values in order: the start offset in the table, the slice length, the
        // per-character shift and the rotation count.
        val start = keys[0]
        val length = keys[1]
        val shift = keys[2]
        val rotation = keys[3]
        var table: CharArray? = encodedChars
        if (table != null) {
          val size = table.size
          val decodedTable = CharArray(size)
          for (i in 0 until size) {
            val encoded = table[i]
            val value = try {
              // Each lookup first asks MethodLookup for a Method cached under a fixed id, and
              // resolves a new one only when that returns null.
              var method: Any? = MethodLookup.getCachedMethod(848394456)
              if (method == null) {
                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                method = MethodLookup.resolveMethod(
                    (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 78,
                    5 - ExpandableListView.getPackedPositionChild(0L),
                    (10756 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)).toChar(),
                    -1929568954, false, decodeShortString(0, 0, -1),
                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
              }
              (method as Method).invoke(null, encoded.code) as Char
            } catch (e: Throwable) {
              // Method.invoke wraps errors in InvocationTargetException, so the cause is rethrown
              // and callers see the underlying exception.
              throw e.cause ?: e
            }
            decodedTable[i] = value
          }
          table = decodedTable
        }
        var chars = CharArray(length)
        // start + length must not exceed the table size, or arraycopy throws.
        System.arraycopy(table, start, chars, 0, length)
        // flags has one entry per output index and picks which of two two-argument methods maps
        // that character; each method gets the current character and the previous output
        // character, so every result depends on the one before it.
        if (flags != null) {
          val result = CharArray(length)
          position.index = 0
          var previous = '\u0000'
          while (position.index < length) {
            val index = position.index
            val current = chars[position.index]
            if (flags[position.index] == 1.toByte()) {
              val value = try {
                var method: Any? = MethodLookup.getCachedMethod(-712647920)
                if (method == null) {
                  val low = (SELECTOR_BITS and 2).toByte()
                  val high = (low - 2).toByte()
                  method = MethodLookup.resolveMethod(
                      Color.rgb(0, 0, 0) + 16777700,
                      6 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                      (33511 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(),
                      1810480782, false, decodeShortString(low.toInt(), high.toShort(), (high - 1).toByte()),
                      arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
                }
                (method as Method).invoke(null, current.code, previous.code) as Char
              } catch (e: Throwable) {
                throw e.cause ?: e
              }
              result[index] = value
            } else {
              val value = try {
                var method: Any? = MethodLookup.getCachedMethod(2099920266)
                if (method == null) {
                  val maxVolume = AudioTrack.getMaxVolume()
                  method = MethodLookup.resolveMethod(
                      73 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                      (ViewConfiguration.getLongPressTimeout() shr 16) + 6,
                      ((ViewConfiguration.getWindowTouchSlop() shr 8) + 18001).toChar(),
                      -1018800108, false, "",
                      arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
                }
                (method as Method).invoke(null, current.code, previous.code) as Char
              } catch (e: Throwable) {
                throw e.cause ?: e
              }
              result[index] = value
            }
            // previous takes the mapped output, not the input character, and that output is what
            // feeds the next step.
            previous = result[position.index]
            try {
              var method: Any? = MethodLookup.getCachedMethod(541561906)
              if (method == null) {
                val elapsed = SystemClock.elapsedRealtime()
                val low = (SELECTOR_BITS and 1).toByte()
                val high = (low - 1).toByte()
                method = MethodLookup.resolveMethod(
                    460 - View.MeasureSpec.makeMeasureSpec(0, 0),
                    5 - TextUtils.indexOf("", '0'),
                    ((if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1) + 54378).toChar(),
                    -1641287252, false, decodeShortString(low.toInt(), high.toShort(), (high - 1).toByte()),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java))
              }
              // Advances the shared position.
              (method as Method).invoke(null, position, position)
            } catch (e: Throwable) {
              throw e.cause ?: e
            }
          }
          chars = result
        }
        // This is a left rotation by rotation places. For example, with length 5 and rotation 2,
        // split is 3: copy[0..1] moves to chars[3..4] and copy[2..4] to chars[0..2], so abcde
        // becomes cdeab.
        if (rotation > 0) {
          val copy = CharArray(length)
          System.arraycopy(chars, 0, copy, 0, length)
          val split = length - rotation
          System.arraycopy(copy, 0, chars, split, rotation)
          System.arraycopy(copy, rotation, chars, 0, split)
        }
        // Reversal runs after rotation, so the two steps combined depend on their order.
        if (reverse) {
          val reversed = CharArray(length)
          position.index = 0
          while (position.index < length) {
            reversed[position.index] = chars[length - position.index - 1]
            position.index++
          }
          chars = reversed
        }
        // Each character code drops by keys[2]. For example, with a shift of 3, code 100 becomes
        // 97.
        if (shift > 0) {
          position.index = 0
          while (position.index < length) {
            chars[position.index] = (chars[position.index].code - keys[2]).toChar()
            position.index++
          }
        }
        return String(chars)
      }

      // Builds a short Latin-1 string by accumulating byte deltas from the data table.
      private fun decodeShortString(offset: Int, halfLength: Short, start: Byte): String {
        // The result has 2 * halfLength + 1 bytes, so halfLength 0 gives a string of one byte.
        val lastIndex = halfLength * 2
        val data = shortStringData
        // The first byte is 106 - 2 * offset, and every later byte adds the next signed delta from
        // data.
        var value = 106 - offset * 2
        // dataIndex is incremented before each read, so the first delta comes from data[start +
        // 5].
        var dataIndex = start + 4
        val bytes = ByteArray(lastIndex + 1)
        var index = -1
        while (true) {
          index++
          bytes[index] = value.toByte()
          if (index == lastIndex) {
            // ISO-8859-1 maps each byte to one character with the same unsigned code, so a stored
            // -56 comes back as character code 200 and the string length equals the byte count.
            return String(bytes, Charsets.ISO_8859_1)
          }
          dataIndex++
          value += data[dataIndex]
        }
      }
    }
  }
}
