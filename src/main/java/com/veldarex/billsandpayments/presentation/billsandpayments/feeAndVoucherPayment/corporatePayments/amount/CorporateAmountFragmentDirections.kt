/*
 * Builds the navigation action from the corporate amount screen to the corporate payment review
 * screen, carrying a CorporatePaymentsNavModel. The companion factory wraps the model in a private
 * NavDirections data class whose actionId is a fixed resource id and whose arguments Bundle holds
 * the model as Parcelable or Serializable, depending on its class. Bundle keys, the error-message
 * suffix and the toString text are produced at runtime by decodeChars. decodeChars passes each
 * character of encodedChars through three methods that MethodLookup resolves and caches, with one
 * shared IntHolder acting as the loop counter, and decodeName builds the names used in those
 * lookups from encodedData.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.corporatePayments.amount

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.navigation.NavDirections
import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.domain.models.CorporatePaymentsNavModel
import app.reflect.IntHolder
import reflect.MethodLookup
import java.io.Serializable
import java.lang.reflect.Method

/**
 * The private constructor leaves the companion factory as the only way to get an action.
 */
class CorporateAmountFragmentDirections private constructor() {
  companion object {
    /**
     * Callers receive the NavDirections interface, so the concrete action class stays private.
     */
    fun actionCorporateAmountFragmentToCorporatePaymentReviewFragment(model: CorporatePaymentsNavModel): NavDirections
        = ActionCorporateAmountFragmentToCorporatePaymentReviewFragment(model)
  }

  /**
   * As a data class, two actions are equal and hash alike when their models are equal.
   */
  private data class ActionCorporateAmountFragmentToCorporatePaymentReviewFragment(
    val model: CorporatePaymentsNavModel,
  ) : NavDirections {

    /**
     * A new Bundle is built on every read, so changing one returned Bundle does not affect the
     * next.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      // Parcelable is checked before Serializable, so a model type implementing both is stored
      // through putParcelable.
      if (Parcelable::class.java.isAssignableFrom(CorporatePaymentsNavModel::class.java)) {
        result.putParcelable(decodeChars(ExpandableListView.getPackedPositionChild(0L) + 1,
            (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(), View.MeasureSpec.getMode(0) + 5).intern(),
            this.model as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(CorporatePaymentsNavModel::class.java)) {
        result.putSerializable(decodeChars(Drawable.resolveOpacity(0, 0),
            KeyEvent.keyCodeFromString("").toChar(), -16777211 - Color.rgb(0, 0, 0)).intern(),
            this.model as Serializable)
      } else {
        // The sign of the uptime, minus one, feeds the key character passed to decodeChars.
        val uptimeMillis = SystemClock.uptimeMillis()
        // Reached only when the model class implements neither interface; the message is the class
        // name followed by a decoded suffix.
        throw UnsupportedOperationException(CorporatePaymentsNavModel::class.java.name +
            decodeChars(5 - ((Process.getThreadPriority(0) + 20) shr 6),
            ((if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) - 1).toChar(),
            62 - View.resolveSize(0, 0)).intern())
      }
      return result
    }

    override val actionId: Int get() = R.id.action_corporateAmountFragment_to_corporatePaymentReviewFragment

    /**
     * The result is a decoded prefix, then the model's own toString, then a decoded suffix.
     */
    override fun toString(): String {
      val model = this.model
      val prefix = decodeChars(67 - ((Process.getThreadPriority(0) + 20) shr 6),
          (ViewConfiguration.getLongPressTimeout() shr 16).toChar(), TextUtils.indexOf("", "", 0, 0) + 68).intern()
      return StringBuilder(prefix).append(model).append(decodeChars(
          (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 135,
          ((ViewConfiguration.getLongPressTimeout() shr 16) + 15989).toChar(),
          TextUtils.getOffsetBefore("", 0) + 1).intern()).toString()
    }

    companion object {

      // Decodes length chars of encodedChars from offset, using methods resolved and cached by MethodLookup.
      private fun decodeChars(offset: Int, key: Char, length: Int): String {
        val intHolder = IntHolder()
        // The first pass fills lArr with one Long per character, and the second pass narrows each
        // Long to a char.
        val lArr = LongArray(length)
        intHolder.index = 0
        while (intHolder.index < length) {
          val position = intHolder.index
          // offset plus length must stay within encodedChars, or indexing throws.
          val encoded = encodedChars[offset + position]

          val charValue = try {
            // MethodLookup.cached is tried first, and resolve runs only when the cache has no
            // entry for that key.
            val method = (MethodLookup.cached(-723015336) ?: MethodLookup.resolve(
              (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 112,
              TextUtils.lastIndexOf("", '0', 0, 0) + 7,
              (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(),
              1787546822,
              false,
              decodeName(0, 0, -1),
              arrayOf<Class<*>>(Int::class.java)
            )) as Method
            method.invoke(null, encoded.code) as Long
          } catch (e: Throwable) {
            // The cause is rethrown, so callers see the invoked method's own exception rather than
            // the reflection wrapper.
            throw e.cause ?: e
          }

          // seedValue is a var that is read again for each character, not captured once per call.
          val seed = seedValue
          lArr[position] = try {
            val method = (MethodLookup.cached(-1106379734) ?: MethodLookup.resolve(
              535 - (ViewConfiguration.getLongPressTimeout() shr 16),
              3 - (ViewConfiguration.getLongPressTimeout() shr 16),
              KeyEvent.normalizeMetaState(0).toChar(),
              6396340,
              false,
              decodeName(0, 1, -1),
              arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
            )) as Method
            // A null receiver means the resolved method is called as a static method.
            method.invoke(null, charValue, position.toLong(), seed, key.code) as Long
          } catch (e: Throwable) {
            throw e.cause ?: e
          }

          try {
            val method = (MethodLookup.cached(-1087935850) ?: run {
              val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
              val elapsedRealtime = SystemClock.elapsedRealtime()
              MethodLookup.resolve(
                414 - ExpandableListView.getPackedPositionType(0L),
                9 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1),
                ((if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) - 1).toChar(),
                21696264,
                false,
                decodeName(0, 2, -1),
                arrayOf<Class<*>>(Any::class.java, Any::class.java)
              )
            }) as Method
            // Nothing else in this loop changes intHolder.index, so the loop ends only because
            // this call advances it.
            method.invoke(null, intHolder, intHolder)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
        }
        val cArr = CharArray(length)
        // The index is reset so that the second pass walks the same positions again from zero.
        intHolder.index = 0
        while (intHolder.index < length) {
          // toInt().toChar() keeps only the low 16 bits of each computed Long.
          cArr[intHolder.index] = lArr[intHolder.index].toInt().toChar()
          try {
            val method = (MethodLookup.cached(-1087935850) ?: run {
              val threadTimeMillis = SystemClock.currentThreadTimeMillis()
              MethodLookup.resolve(
                415 - (if (threadTimeMillis < -1L) -1 else if (threadTimeMillis == -1L) 0 else 1),
                10 - (ViewConfiguration.getScrollBarSize() shr 8),
                (TextUtils.lastIndexOf("", '0') + 1).toChar(),
                21696264,
                false,
                decodeName(0, 2, -1),
                arrayOf<Class<*>>(Any::class.java, Any::class.java)
              )
            }) as Method
            method.invoke(null, intHolder, intHolder)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
        }
        return String(cArr)
      }

      // Builds a method name from encodedData.
      private fun decodeName(start: Short, base: Byte, index: Short): String {
        // With index -1, position starts at 3 and the first read is source[4].
        var position = index + 4
        // With start 0 the length is 1, so the loop writes one byte and returns before reading
        // source.
        val length = 1 - start * 4
        val source = encodedData
        var value = base * 2 + 105
        val out = ByteArray(length)
        var written = 0
        while (true) {
          val next = written + 1
          out[written] = value.toByte()
          if (next == length) {
            // ISO_8859_1 maps each byte to exactly one char, so the string length equals length.
            return String(out, Charsets.ISO_8859_1)
          }
          position++
          value += source[position]
          written = next
        }
      }

      private val encodedChars : CharArray = charArrayOf()

      private val encodedData : ByteArray = byteArrayOf()

      /**
       * This var supplies the seed argument of the second reflective call for every character.
       */
      private var seedValue : Long = 113174008253932171L
    }
  }
}
