/*
 * Builds the navigation action that carries a payment success model from the voice-command review
 * screen to the payment success screen. The public companion factory wraps the model in a private
 * data class implementing NavDirections, which supplies a fixed action id and packs the model into
 * a fresh Bundle under a key string made by decodeString. decodeString walks its data array one
 * char at a time. On each step it calls four helpers, found by reflection, that read and update a
 * shared CharIntHolder, then XORs each char with derived keys. decodeBytes builds name strings
 * passed to those lookups.
 */
package com.veldarex.payanyone.presentation.voice_reviewpayment

import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.navigation.NavDirections
import com.veldarex.payanyone.R
import com.veldarex.shared.dialogs.PaymentSuccessDialogFragment
import java.io.Serializable
import java.lang.reflect.Method
import app.reflect.CharIntHolder
import reflect.MethodLookup

@Suppress("unused")
class ReviewPaymentVoiceCommandFragmentDirections private constructor() {
  /**
   * Equality and hashing depend only on successModel, so two actions built from equal models
   * compare equal.
   */
  private data class ActionReviewPaymentVoiceCommandFragmentToPaymentSuccessfulFragment(
    public val successModel: PaymentSuccessDialogFragment.Model
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_reviewPaymentVoiceCommandFragment_to_paymentSuccessfulFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is tested first, so a model type implementing both interfaces is stored as a
        // Parcelable, and one implementing neither makes this getter throw.
        if (Parcelable::class.java.isAssignableFrom(PaymentSuccessDialogFragment.Model::class.java)) {
          // Only the sign of this fraction is used, mapped to 1, 0 or -1 and turned into the seed
          // char.
          val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
          result.putParcelable(
              decodeString(charArrayOf(), charArrayOf(),
                  (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1).toChar(),
                  Color.blue(0), charArrayOf()).intern(), this.successModel as
              Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PaymentSuccessDialogFragment.Model::class.java)) {
          // This branch stores the model as Serializable under a key that decodeString builds
          // separately.
          result.putSerializable(
              decodeString(charArrayOf(), charArrayOf(), TextUtils.indexOf("", "", 0).toChar(),
                  MotionEvent.axisFromString("") + 1, charArrayOf()).intern(), this.successModel as
              Serializable)
        } else {
          // The message is the model class name followed by a suffix that decodeString produces.
          throw UnsupportedOperationException(PaymentSuccessDialogFragment.Model::class.java.name +
              decodeString(charArrayOf(), charArrayOf(),
                  (1 - SystemClock.elapsedRealtimeNanos().compareTo(0L)).toChar(),
                  View.MeasureSpec.makeMeasureSpec(0, 0), charArrayOf()).intern())
        }
        // A new Bundle is built on every read of arguments, so callers never share one instance.
        return result
      }

    /**
     * The prefix and suffix around successModel are decoded again on every call, not cached.
     */
    public override fun toString(): String = StringBuilder().append(
        decodeString(charArrayOf(), charArrayOf(), (TextUtils.getOffsetBefore("", 0) + 48358).toChar(),
            ViewConfiguration.getTouchSlop() shr 8, charArrayOf()).intern()
        ).append(successModel).append(
        decodeString(charArrayOf(), charArrayOf('\u7ace'), (View.resolveSizeAndState(0, 0, 0) + 2731).toChar(),
            -398602160 - TextUtils.indexOf("", '0', 0), charArrayOf()).intern()
        ).toString()

    /**
     * The hash comes only from successModel, matching the single field that equals compares.
     */
    public override fun hashCode(): Int {
      var result = successModel.hashCode()
      return result
    }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // Any other type, including null, is unequal.
      if (other !is ActionReviewPaymentVoiceCommandFragmentToPaymentSuccessfulFragment) return false
      if (this.successModel != other.successModel) return false
      return true
    }

    private companion object {
      private val KEY_BYTES = byteArrayOf()
      private const val LONG_KEY = 4970463725918451325L
      private const val INT_KEY = -358182316
      private const val CHAR_KEY = '\u767d'

      // Decodes an obfuscated string; the mixing steps run through reflectively resolved helpers.
      private fun decodeString(source: CharArray, data: CharArray, seed: Char, offset: Int, table: CharArray): String {
        // The loop counter lives in state.index, so the reflective helpers see and can change the
        // same index and value.
        val state = CharIntHolder()
        // The arrays are copied, so the caller's arrays are never changed; source needs at least
        // one element and table at least three.
        val keyChars = source.copyOf()
        val tableChars = table.copyOf()
        keyChars[0] = (keyChars[0].code xor seed.code).toChar()
        tableChars[2] = tableChars[2] + offset
        // Empty data skips the loop and yields an empty string.
        val result = CharArray(data.size)
        state.index = 0
        while (state.index < data.size) {
          val first = try {
            // A cached Method is used when present; resolve runs only on a cache miss.
            var method: Any? = MethodLookup.getCached(-616750766)
            if (method == null) {
              val scrollFriction = ViewConfiguration.getScrollFriction()
              method = MethodLookup.resolve(
                  (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 361,
                  (ViewConfiguration.getScrollDefaultDelay() shr 16) + 6,
                  (48928 - SystemClock.elapsedRealtimeNanos().compareTo(0L)).toChar(),
                  1699824844, false, decodeBytes(0, 0, (0 or 0xe).toByte()),
                  arrayOf<Class<*>>(Any::class.java))
            }
            (method as Method).invoke(null, state) as Int
          } catch (e: Throwable) {
            // The exception's cause is rethrown when present, so an error thrown inside a helper
            // surfaces instead of the reflection wrapper.
            throw e.cause ?: e
          }
          val second = try {
            var method: Any? = MethodLookup.getCached(-2127209001)
            if (method == null) {
              method = MethodLookup.resolve(
                  ExpandableListView.getPackedPositionChild(0L) + 61,
                  SystemClock.currentThreadTimeMillis().compareTo(-1L) + 5,
                  ((android.os.Process.myTid() shr 22) + 43249).toChar(),
                  1062811721, false, "",
                  arrayOf<Class<*>>(Any::class.java))
            }
            (method as Method).invoke(null, state) as Int
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          // For example, a key char with code 2 at state.index mod 4 gives 2 × 32718 = 65436.
          val mixed = keyChars[state.index % 4].code * 32718
          val tableChar = tableChars[first]
          // The return value is ignored, so this helper is called only for its effect on state.
          try {
            var method: Any? = MethodLookup.getCached(1900689338)
            if (method == null) {
              method = MethodLookup.resolve(
                  ExpandableListView.getPackedPositionChild(0L) + 375,
                  6 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                  (58976 - View.MeasureSpec.getMode(0)).toChar(),
                  -819572188, false, decodeBytes(0, 0, 0.toByte()),
                  arrayOf<Class<*>>(Any::class.java, Integer.TYPE, Integer.TYPE))
            }
            (method as Method).invoke(null, state, mixed, tableChar.code)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          val mixedSecond = keyChars[second].code * 32718
          val tableCharSecond = tableChars[first]
          val charValue = try {
            var method: Any? = MethodLookup.getCached(622277679)
            if (method == null) {
              method = MethodLookup.resolve(
                  Color.green(0) + 448,
                  android.os.Process.getElapsedCpuTime().compareTo(0L) + 5,
                  (View.resolveSize(0, 0) + 59491).toChar(),
                  -1686416975, false, decodeBytes(0, 0, (0 + 1).toByte()),
                  arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE))
            }
            (method as Method).invoke(null, mixedSecond, tableCharSecond.code) as Char
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          // Both tables are written back, so later iterations read the updated chars.
          tableChars[second] = charValue
          keyChars[second] = state.value
          // All terms are XORed as Long, but only the low 16 bits survive the final toChar.
          result[state.index] = (data[state.index].code.toLong()
              xor keyChars[second].code.toLong()
              xor (LONG_KEY xor 0x44faa26c9055767dL)
              xor (INT_KEY.toLong() xor 0x44faa26c9055767dL).toInt().toLong()
              xor (CHAR_KEY.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong()).toInt().toChar()
          state.index++
        }
        return String(result)
      }

      private fun decodeBytes(count: Int, start: Int, seed: Byte): String {
        // For example, count 2 gives 7 bytes; count 0 gives 1.
        val length = count * 3 + 1
        // Each later byte is current minus the next source byte. Source is read from position
        // start × 4 + 4 onward.
        var current = seed * 4 + 66
        val source = KEY_BYTES
        var position = start * 4 + 4
        val bytes = ByteArray(length)
        var index = 0
        while (true) {
          // toByte keeps only the low 8 bits of current.
          bytes[index] = current.toByte()
          // With count 0 the loop returns after writing the first byte, before reading anything
          // from source.
          if (++index == length) {
            // Each byte becomes the low half of a char, the high half stays zero.
            return String(CharArray(length) { (bytes[it].toInt() and 0xff).toChar() })
          }
          val next = source[position]
          position++
          current += -next
        }
      }
    }
  }

  public companion object {
    /**
     * Only this factory can create the action, because the data class is private.
     */
    public fun actionReviewPaymentVoiceCommandFragmentToPaymentSuccessfulFragment(successModel: PaymentSuccessDialogFragment.Model):
        NavDirections = ActionReviewPaymentVoiceCommandFragmentToPaymentSuccessfulFragment(successModel)
  }
}
