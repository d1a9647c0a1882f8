/*
 * Builds the navigation action that opens the add-fee-payment screen from the fee and voucher
 * categories screen, carrying one AddFeePaymentModel. The public factory wraps the model in a
 * private NavDirections implementation, which supplies the fixed action id and packs the model
 * into a Bundle. The Bundle key, an error message and the toString text all come from
 * decryptString. decryptString runs a per-character loop whose steps are Method objects that
 * MethodLookup supplies, from its cache or by resolve, and that are invoked statically on a shared
 * CharIntHolder.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.categories

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Bundle
import android.os.Parcelable
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.navigation.NavDirections
import app.reflect.CharIntHolder
import reflect.MethodLookup
import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.customModel.AddFeePaymentModel
import java.io.Serializable
import java.lang.reflect.Method

/**
 * The private constructor means callers reach the action only through the companion factory.
 */
class FeeAndVoucherCategoriesFragmentDirections private constructor() {
  companion object {
    /**
     * Returns the interface type, so callers depend only on NavDirections and never on the private
     * class.
     */
    fun actionFeeAndVoucherPaymentFragmentToAddFeePaymentFragment(addFeePaymentModel:
        AddFeePaymentModel): NavDirections =
        ActionFeeAndVoucherPaymentFragmentToAddFeePaymentFragment(addFeePaymentModel)
  }

  /**
   * A data class, but hashCode, equals and toString are overridden below, so only those versions
   * apply.
   */
  private data class ActionFeeAndVoucherPaymentFragmentToAddFeePaymentFragment(val addFeePaymentModel: AddFeePaymentModel) : NavDirections {
    /**
     * This is a resource id, so a navigation graph must define this action for navigation to
     * succeed.
     */
    override val actionId: Int = R.id.action_feeAndVoucherPaymentFragment_to_addFeePaymentFragment

    /**
     * Each read builds a fresh Bundle, so changing a returned Bundle does not affect later reads.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is checked before Serializable, so a model that implements both is stored
        // with putParcelable.
        if (Parcelable::class.java.isAssignableFrom(AddFeePaymentModel::class.java)) {
          val keyOut = arrayOfNulls<Any>(1)
          decryptString(charArrayOf(), charArrayOf(), (TextUtils.getOffsetAfter("", 0) + 22018).toChar(),
              -1 - MotionEvent.axisFromString(""), charArrayOf(), keyOut)
          // The key comes from decryptString through out[0] and is interned. The destination must
          // read its argument under the same key.
          result.putParcelable((keyOut[0] as String).intern(), addFeePaymentModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AddFeePaymentModel::class.java)) {
          val scrollFriction = ViewConfiguration.getScrollFriction()
          val keyOut = arrayOfNulls<Any>(1)
          decryptString(charArrayOf(), charArrayOf(),
              (22019 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar(),
              -1 - ExpandableListView.getPackedPositionChild(0L), charArrayOf(), keyOut)
          result.putSerializable((keyOut[0] as String).intern(), addFeePaymentModel as Serializable)
        } else {
          // Reached only when the model is neither Parcelable nor Serializable, because a Bundle
          // cannot hold it.
          val messageOut = arrayOfNulls<Any>(1)
          decryptString(charArrayOf(), charArrayOf(), ((Process.getThreadPriority(0) + 20) shr 6).toChar(),
              Color.argb(0, 0, 0, 0), charArrayOf(), messageOut)
          // The exception message is the model's class name followed by the text that
          // decryptString produced.
          throw UnsupportedOperationException(AddFeePaymentModel::class.java.name + (messageOut[0] as String).intern())
        }
        return result
      }

    /**
     * Only the model is hashed, which matches equals, so two actions that carry equal models hash
     * alike.
     */
    override fun hashCode(): Int {
      return addFeePaymentModel.hashCode()
    }

    /**
     * Two actions are equal only when both are this class and their models are equal.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionFeeAndVoucherPaymentFragmentToAddFeePaymentFragment) {
        return false
      } else {
        val fragment = other as
            ActionFeeAndVoucherPaymentFragmentToAddFeePaymentFragment
        if (addFeePaymentModel != fragment.addFeePaymentModel) {
          return false
        }
      }
      return true
    }

    /**
     * The text is a prefix, then the model's own toString, then a suffix, and both fixed parts
     * come from decryptString.
     */
    override fun toString(): String {
      val prefixOut = arrayOfNulls<Any>(1)
      decryptString(charArrayOf(), charArrayOf(), KeyEvent.normalizeMetaState(0).toChar(),
          AndroidCharacter.getMirror('0').code + 730043477, charArrayOf(), prefixOut)
      val builder = StringBuilder((prefixOut[0] as String).intern()).append(addFeePaymentModel)
      val threadTime = SystemClock.currentThreadTimeMillis()
      val suffixOut = arrayOfNulls<Any>(1)
      decryptString(charArrayOf(), charArrayOf('\u06e1'),
          ((if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 25694).toChar(),
          Color.green(0) - 609528153, charArrayOf(), suffixOut)
      return builder.append((suffixOut[0] as String).intern()).toString()
    }

    /**
     * NAME_BYTES feeds decodeName. NAME_KEY is masked to give seeds, and the three KEY constants
     * are folded into every output character of decryptString.
     */
    private companion object {
      private val NAME_BYTES = byteArrayOf()
      private const val NAME_KEY = 175
      private const val KEY_LONG = 4970463725918451325L
      private const val KEY_INT = -1873447299
      private const val KEY_CHAR = '\ufab2'

      // Decodes an obfuscated string with reflectively loaded helpers; the result is stored in out[0].
      private fun decryptString(key: CharArray, encrypted: CharArray, keySeed: Char, tableShift: Int,
          table: CharArray, out: Array<Any?>) {
        // The holder carries the loop index and a running value between this loop and the
        // reflectively invoked steps.
        val holder = CharIntHolder()
        // The key and table are worked on as copies, so the caller's arrays are never changed.
        val keyCopy = CharArray(key.size)
        val tableCopy = CharArray(table.size)
        System.arraycopy(key, 0, keyCopy, 0, key.size)
        System.arraycopy(table, 0, tableCopy, 0, table.size)
        // Only the first key character is mixed with keySeed. Every later character is used as
        // passed in.
        keyCopy[0] = (keyCopy[0].code xor keySeed.code).toChar()
        tableCopy[2] = (tableCopy[2].code + tableShift.toChar().code).toChar()
        val operateResult = CharArray(encrypted.size)
        holder.index = 0
        // One output character is produced for each encrypted character, so the result has the
        // same length as encrypted.
        while (holder.index < encrypted.size) {
          val first: Int
          val second: Int
          try {
            // Each step Method is looked up by a fixed id first, and resolve is called only when
            // that lookup returns null.
            var firstMethod: Any? = MethodLookup.cached(-616750766)
            if (firstMethod == null) {
              val scrollFriction = ViewConfiguration.getScrollFriction()
              val nameOffset = (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 361
              val complexToFloat = TypedValue.complexToFloat(0)
              val nameLength = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 6
              val nameKey = (Process.getGidForName("") + 48928).toChar()
              val seed = (NAME_BYTES[1] + 1).toByte()
              val seed1 = seed
              firstMethod = MethodLookup.resolve(nameOffset, nameLength, nameKey, 1699824844, false,
                  decodeName(seed.toShort(), seed1.toInt(), seed1.toShort()),
                  arrayOf<Class<*>?>(Any::class.java))
            }
            // first is used as an index into the table copy, and second is used below as an index
            // into both the key copy and the table copy.
            first = (firstMethod as Method).invoke(null, holder) as Int
            var secondMethod: Any? = MethodLookup.cached(-2127209001)
            if (secondMethod == null) {
              val elapsedRealtime = SystemClock.elapsedRealtime()
              secondMethod = MethodLookup.resolve(
                  (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 59,
                  5 - ImageFormat.getBitsPerPixel(0),
                  (43249 - View.MeasureSpec.getMode(0)).toChar(), 1062811721, false, "",
                  arrayOf<Class<*>?>(Any::class.java))
            }
            second = (secondMethod as Method).invoke(null, holder) as Int
          } catch (th: Throwable) {
            // Errors thrown inside an invoked method arrive wrapped with a cause. The cause is
            // rethrown so the real error surfaces, and the throwable itself is rethrown when it
            // has no cause.
            val cause = th.cause
            if (cause == null) {
              throw th
            }
            throw cause
          }
          // holder.index % 4 cycles through key positions 0 to 3. For example, index 5 uses
          // keyCopy[1].
          val keyProduct = keyCopy[holder.index % 4].code * 32718
          val tableChar = tableCopy[first]
          try {
            var updateMethod: Any? = MethodLookup.cached(1900689338)
            if (updateMethod == null) {
              val nameOffset = 373 - TextUtils.lastIndexOf("", '0')
              val nameLength = 6 - TextUtils.indexOf("", "", 0)
              val nameKey = (View.resolveSizeAndState(0, 0, 0) + 58976).toChar()
              val seed = (NAME_KEY and 0x1e).toByte()
              val seed1 = (NAME_BYTES[1] + 1).toByte()
              updateMethod = MethodLookup.resolve(nameOffset, nameLength, nameKey, -819572188, false,
                  decodeName(seed.toShort(), seed1.toInt(), seed1.toShort()),
                  arrayOf<Class<*>?>(Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
            }
            (updateMethod as Method).invoke(null, holder, keyProduct, tableChar.code)
          } catch (th: Throwable) {
            val cause = th.cause
            if (cause == null) {
              throw th
            }
            throw cause
          }
          // This reads tableCopy at first again, after the update step has run on the holder.
          val secondProduct = keyCopy[second].code * 32718
          val secondChar = tableCopy[first]
          val mixedChar: Char
          try {
            var mixMethod: Any? = MethodLookup.cached(622277679)
            if (mixMethod == null) {
              val nameOffset = (ViewConfiguration.getFadingEdgeLength() shr 16) + 448
              val nameLength = 6 - (Process.myTid() shr 22)
              val nameKey = (TextUtils.getOffsetAfter("", 0) + 59491).toChar()
              val seed = (NAME_KEY and 0x1d).toByte()
              val seed1 = (NAME_BYTES[1] + 1).toByte()
              mixMethod = MethodLookup.resolve(nameOffset, nameLength, nameKey, -1686416975, false,
                  decodeName(seed.toShort(), seed1.toInt(), seed1.toShort()),
                  arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
            }
            mixedChar = (mixMethod as Method).invoke(null, secondProduct, secondChar.code) as Char
          } catch (th: Throwable) {
            val cause = th.cause
            if (cause == null) {
              throw th
            }
            throw cause
          }
          // The mixed character and the holder's value are written back at position second, so
          // later iterations read the changed table and key.
          tableCopy[second] = mixedChar
          keyCopy[second] = holder.value
          // Each output character is the input character XORed with the updated key character at
          // second and then with a value derived from the three KEY constants. That value is the
          // same for every character.
          operateResult[holder.index] = ((encrypted[holder.index].code xor keyCopy[second].code).toLong()
              xor (KEY_LONG xor 0x44faa26c9055767dL)
              xor (KEY_INT.toLong() xor 0x44faa26c9055767dL).toInt().toLong()
              xor (KEY_CHAR.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong()).toInt().toChar()
          holder.index++
        }
        // The result goes back through out[0] rather than as a return value. Callers cast it to
        // String.
        out[0] = String(operateResult)
      }

      // Builds a reflection name from NAME_BYTES.
      private fun decodeName(offsetSeed: Short, lengthSeed: Int, startSeed: Short): String {
        // decodeName writes current first and then takes each next byte as current minus the next
        // source byte, reading source from 3 - 2 * startSeed onward.
        var position = 3 - startSeed * 2
        val source = NAME_BYTES
        val doubled = lengthSeed * 2
        var current = 122 - offsetSeed * 4
        // The array length is 1 - 2 * lengthSeed. For example, lengthSeed -1 gives a length of 3
        // and last = 2, so the loop writes three bytes.
        val bytes = ByteArray(1 - doubled)
        val last = 0 - doubled
        var index: Int
        if (source == null) {
          index = 0
          current = position + -last
        } else {
          index = 0
        }
        // Each pass writes one byte and then either returns, once index reaches last, or takes the
        // next step.
        while (true) {
          bytes[index] = current.toByte()
          position++
          if (index == last) {
            // ISO-8859-1 maps each byte to exactly one character, so the name has as many
            // characters as bytes were written.
            return String(bytes, Charsets.ISO_8859_1)
          }
          val b = source[position]
          index++
          current += -b
        }
      }
    }
  }
}
