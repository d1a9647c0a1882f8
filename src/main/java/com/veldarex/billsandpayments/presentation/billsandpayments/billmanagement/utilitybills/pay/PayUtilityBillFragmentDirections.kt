/*
 * Builds the navigation actions that leave the pay utility bill screen. Each companion factory
 * wraps a PayBillModel or a GNBBill in a private data class that implements NavDirections. That
 * class reports a fixed action id and packs its one argument into a Bundle: as Parcelable if the
 * model class implements it, otherwise as Serializable, otherwise it throws. Bundle keys, error
 * text and toString text are built on each call by the class's private decrypt. That function gets
 * helper methods from MethodLookup, using the cached method when there is one and resolving it
 * otherwise, and calls them reflectively.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.utilitybills.pay

import android.graphics.Color
import android.graphics.PointF
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.navigation.NavDirections
import app.reflect.CharIntHolder
import reflect.MethodLookup
import app.reflect.PairHolder
import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.sharedmodels.PayBillModel
import com.veldarex.shared.data.model.paymentsmodels.GetBill.GNBBill
import java.io.Serializable
import java.lang.reflect.Method

/**
 * The private constructor means no instance is ever made, so callers reach the actions only
 * through the companion factories.
 */
public class PayUtilityBillFragmentDirections private constructor() {
  /**
   * Because this is a data class, equals and hashCode come from billModel, so two actions built
   * from equal models compare equal.
   */
  private data class ActionPayUtilityBillFragmentToReviewPayUtilityBill(
    public val billModel: PayBillModel
  ) : NavDirections {
    public override val actionId: Int get() =
        R.id.action_payUtilityBillFragment_to_reviewPayUtilityBill

    /**
     * This is a getter, so every read builds a fresh Bundle and calls decrypt again for the key.
     */
    public override val arguments: Bundle get() {
      val result = Bundle()
      // The check tests the declared class PayBillModel, not the runtime object, so each build
      // always takes the same branch; a type that is both Parcelable and Serializable goes the
      // Parcelable way.
      if (Parcelable::class.java.isAssignableFrom(PayBillModel::class.java)) {
        // Only the sign of the packed position is used (-1, 0 or 1), and one is added to it to
        // form the table offset passed to decrypt.
        val childPosition = ExpandableListView.getPackedPositionForChild(0, 0)
        result.putParcelable(decrypt(charArrayOf(), charArrayOf(),
            (-1 - MotionEvent.axisFromString("")).toChar(),
            (if (childPosition < 0L) -1 else if (childPosition == 0L) 0 else 1) + 1,
            charArrayOf()).intern(), this.billModel as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(PayBillModel::class.java)) {
        val groupPosition = ExpandableListView.getPackedPositionForGroup(0)
        result.putSerializable(decrypt(charArrayOf(), charArrayOf(),
            TextUtils.indexOf("", "", 0).toChar(),
            if (groupPosition < 0L) -1 else if (groupPosition == 0L) 0 else 1,
            charArrayOf()).intern(), this.billModel as Serializable)
      } else {
        val length = PointF.length(0.0f, 0.0f)
        // The message is the model's class name followed by text that decrypt builds.
        throw UnsupportedOperationException(PayBillModel::class.java.name +
            decrypt(charArrayOf(), charArrayOf(),
                (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1).toChar(),
                KeyEvent.normalizeMetaState(0), charArrayOf()).intern())
      }
      return result
    }

    /**
     * The result is a decoded prefix, then billModel's own toString, then a decoded suffix.
     */
    public override fun toString(): String {
      val timeout = ViewConfiguration.getZoomControlsTimeout()
      val prefix = decrypt(charArrayOf(), charArrayOf(), TextUtils.indexOf("", "").toChar(),
          816013175 - (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1),
          charArrayOf()).intern()
      val threadTime = SystemClock.currentThreadTimeMillis()
      // The thread time is reduced to -1, 0 or 1 against -1 before the fixed offset is added to
      // it, so the key character can take only three values.
      return prefix + billModel + decrypt(charArrayOf(), charArrayOf('\ue0f5'),
          ((if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 58125).toChar(),
          -1645693213 - (ViewConfiguration.getScrollBarSize() shr 8), charArrayOf()).intern()
    }

    private companion object {
      private val BYTE_TABLE = byteArrayOf()
      private const val LONG_KEY = -6123616754843136120L
      private const val INT_KEY = -1873447299
      private const val CHAR_KEY = '\u767d'
      private const val XOR_MASK = 0x44faa26c9055767dL

      // Decodes an obfuscated string through reflectively resolved helper methods.
      private fun decrypt(keySeed: CharArray, input: CharArray, keyXor: Char, tableOffset: Int,
          tableSeed: CharArray): String {
        // The holder carries the loop index and a value that the reflective helpers share. The
        // third helper's result is discarded, so its only route back into this loop is through the
        // holder, whose value is then stored into keys.
        val holder = CharIntHolder()
        // copyOf gives fresh arrays, so the key and table changes below never touch the caller's
        // arrays.
        val keys = keySeed.copyOf()
        val table = tableSeed.copyOf()
        keys[0] = (keys[0].code xor keyXor.code).toChar()
        table[2] = (table[2].code + tableOffset).toChar()
        val output = CharArray(input.size)
        holder.index = 0
        try {
          while (holder.index < input.size) {
            val tableIndex = ((MethodLookup.cached(-616750766) ?: MethodLookup.resolve(
                Color.green(0) + 362, KeyEvent.keyCodeFromString("") + 6,
                (48927 - View.getDefaultSize(0, 0)).toChar(), 1699824844, false,
                decodeBytes(0, 0, 0), arrayOf<Class<*>>(Any::class.java))) as Method)
                .invoke(null, holder) as Int
            val keyIndex = ((MethodLookup.cached(-2127209001) ?: MethodLookup.resolve(
                TextUtils.indexOf("", '0') + 61, KeyEvent.normalizeMetaState(0) + 6,
                (ExpandableListView.getPackedPositionChild(0L) + 43250).toChar(), 1062811721,
                false, "", arrayOf<Class<*>>(Any::class.java))) as Method)
                .invoke(null, holder) as Int
            // The loop reuses the first four keys in turn; for example, index 5 uses keys[1]. Each
            // key code is multiplied by 32718 before it is passed on.
            val scrambledKey = keys[holder.index % 4].code * 32718
            val tableChar = table[tableIndex]
            ((MethodLookup.cached(1900689338) ?: MethodLookup.resolve(
                374 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                KeyEvent.getModifierMetaStateMask().toByte() + 7,
                (58976 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar(), -819572188,
                false, decodeBytes(0, 14, 0),
                arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java))) as Method)
                .invoke(null, holder, scrambledKey, tableChar.code)
            val scrambledIndexKey = keys[keyIndex].code * 32718
            val nextTableChar = table[tableIndex]
            val mixed = ((MethodLookup.cached(622277679) ?: MethodLookup.resolve(
                448 - Color.argb(0, 0, 0, 0), 5 - TextUtils.lastIndexOf("", '0'),
                ((ViewConfiguration.getScrollBarSize() shr 8) + 59491).toChar(), -1686416975,
                false, decodeBytes(0, 13, 0),
                arrayOf<Class<*>>(Int::class.java, Int::class.java))) as Method)
                .invoke(null, scrambledIndexKey, nextTableChar.code) as Char
            // Writing back into table and keys at keyIndex makes each later character depend on
            // the earlier steps, so the characters can't be decoded out of order.
            table[keyIndex] = mixed
            keys[keyIndex] = holder.value
            // The mask is built only from constants, so it is the same on every pass.
            val mask = (LONG_KEY xor XOR_MASK) xor
                (INT_KEY.toLong() xor XOR_MASK).toInt().toLong() xor
                (CHAR_KEY.code.toLong() xor XOR_MASK).toInt().toChar().code.toLong()
            // Each output character is the input character XORed with the current key and the
            // mask, then cut to 16 bits by toChar.
            output[holder.index] =
                ((input[holder.index].code xor keys[keyIndex].code).toLong() xor mask).toInt().toChar()
            holder.index++
          }
        } catch (e: Throwable) {
          // Reflective calls wrap failures; rethrow the underlying one
          throw e.cause ?: e
        }
        // The output has the same length as the input, one character per input character.
        return String(output)
      }

      /**
       * Builds a string of 1 - 2*start bytes. The first byte is 122 - offset*4, and each later
       * byte subtracts the next BYTE_TABLE entry, read from 3 - position*3 onward.
       */
      private fun decodeBytes(start: Short, offset: Int, position: Short): String {
        val table = BYTE_TABLE
        var value = 122 - offset * 4
        var tablePosition = 3 - position * 3
        // A negative start makes the output longer; for example, start = -2 gives a length of 5
        // and a last index of 4.
        val doubled = start * 2
        val out = ByteArray(1 - doubled)
        val last = 0 - doubled
        var index = -1
        while (true) {
          // With start 0, last is 0, so the loop returns right after writing the first byte and
          // reads no table entry.
          index++
          out[index] = value.toByte()
          tablePosition++
          if (index == last) {
            // Each byte is masked with 0xff, so every byte maps to a character from 0 to 255.
            return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
          }
          value = -table[tablePosition] + value
        }
      }
    }
  }

  /**
   * Equality comes from bill, as in the other action.
   */
  private data class ActionPayUtilityBillFragmentToUtilityBillsDetailFragment(
    public val bill: GNBBill
  ) : NavDirections {
    public override val actionId: Int get() =
        R.id.action_payUtilityBillFragment_to_utilityBillsDetailFragment

    public override val arguments: Bundle get() {
      val result = Bundle()
      // As above, the branch depends on the declared GNBBill class, and Parcelable wins if the
      // class is both.
      if (Parcelable::class.java.isAssignableFrom(GNBBill::class.java)) {
        result.putParcelable(decrypt(6947 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
            charArrayOf()).intern(), this.bill as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(GNBBill::class.java)) {
        result.putSerializable(decrypt(6947 - View.getDefaultSize(0, 0), charArrayOf()).intern(),
            this.bill as Serializable)
      } else {
        throw UnsupportedOperationException(GNBBill::class.java.name +
            decrypt(((android.os.Process.getThreadPriority(0) + 20) shr 6) + 35831,
                charArrayOf()).intern())
      }
      return result
    }

    public override fun toString(): String {
      // Like the other action, toString wraps the bill's own text between two decoded pieces.
      val prefix = decrypt(Color.blue(0) + 54709, charArrayOf()).intern()
      return prefix + bill + decrypt(20920 - android.os.Process.getGidForName(""),
          charArrayOf('\ufa60')).intern()
    }

    private companion object {
      private const val LONG_KEY = -4298421527741698386L
      private const val XOR_MASK = 0x2513b1a0286094e7L

      // Decodes an obfuscated string through reflectively resolved helper methods.
      private fun decrypt(seed: Int, input: CharArray): String {
        // The holder keeps the seed and the index. Both loops read holder.index but never change
        // it themselves, so they rely on the helper looked up under 2115236661 to advance it.
        val holder = PairHolder()
        holder.seed = seed
        val length = input.size
        val decoded = LongArray(length)
        holder.index = 0
        val output = CharArray(length)
        try {
          // The first pass turns each input character into a Long through a helper that receives
          // the character code and the holder.
          while (holder.index < input.size) {
            val position = holder.index
            val value = ((MethodLookup.cached(-80743950) ?: run {
              val scrollFriction = ViewConfiguration.getScrollFriction()
              MethodLookup.resolve(
                  37 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                  TextUtils.getOffsetAfter("", 0) + 6,
                  ((ViewConfiguration.getLongPressTimeout() shr 16) + 36910).toChar(), 1162056812,
                  false, "", arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java))
            }) as Method).invoke(null, input[position].code, holder, holder) as Long
            // The same constant pair, LONG_KEY XOR XOR_MASK, is applied to every character.
            decoded[position] = value xor (LONG_KEY xor XOR_MASK)
            ((MethodLookup.cached(2115236661) ?: MethodLookup.resolve(
                View.getDefaultSize(0, 0) + 30, View.MeasureSpec.makeMeasureSpec(0, 0) + 6,
                KeyEvent.keyCodeFromString("").toChar(), -1065380181, false, "",
                arrayOf<Class<*>>(Any::class.java, Any::class.java))) as Method)
                .invoke(null, holder, holder)
          }
          // The index is reset so that the second pass walks the decoded values from the start.
          holder.index = 0
          while (holder.index < input.size) {
            // Only the low 16 bits of each decoded Long survive the conversion to a character.
            output[holder.index] = decoded[holder.index].toInt().toChar()
            ((MethodLookup.cached(2115236661) ?: MethodLookup.resolve(
                TextUtils.lastIndexOf("", '0', 0, 0) + 31, 5 - TextUtils.lastIndexOf("", '0', 0, 0),
                Color.blue(0).toChar(), -1065380181, false, "",
                arrayOf<Class<*>>(Any::class.java, Any::class.java))) as Method)
                .invoke(null, holder, holder)
          }
        } catch (e: Throwable) {
          // Reflective calls wrap failures; rethrow the underlying one
          throw e.cause ?: e
        }
        return String(output)
      }
    }
  }

  /**
   * The factories return the NavDirections type, so callers never see the private action classes.
   */
  public companion object {
    public fun actionPayUtilityBillFragmentToReviewPayUtilityBill(billModel: PayBillModel):
        NavDirections = ActionPayUtilityBillFragmentToReviewPayUtilityBill(billModel)

    public fun actionPayUtilityBillFragmentToUtilityBillsDetailFragment(bill: GNBBill): NavDirections
        = ActionPayUtilityBillFragmentToUtilityBillsDetailFragment(bill)
  }
}
