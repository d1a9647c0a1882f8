/*
 * Builds navigation directions from the lending screen to the auto-loan request success screen,
 * carrying a GenerateCarAutoLoanSRModel and a Boolean flag. The public companion factory wraps
 * both values in a private NavDirections implementation whose arguments getter packs them into a
 * new Bundle each time it is read. Every Bundle key, and every fixed piece of text in toString and
 * in the error message, is produced at run time by decodeKey. decodeKey turns characters of
 * encodedChars into a String through three helper methods obtained by reflection. Each helper is
 * taken from MethodLookup's cache by id, or resolved with a name built by methodName when the
 * cache returns null.
 */
package com.veldarex.moreoptions.presentation.lending

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.navigation.NavDirections

import app.reflect.IntHolder
import reflect.MethodLookup

import com.veldarex.moreoptions.R
import com.veldarex.tempbase.tempdata.models.autoloanmodels.GenerateCarAutoLoanSRModel

import java.io.Serializable
import java.lang.reflect.Method

/**
 * The private constructor prevents instances, so callers reach the directions only through the
 * companion factory.
 */
class LendingFragmentDirections private constructor() {
  /**
   * Holds the two navigation arguments. The equals and hashCode below compare both fields, so
   * instances with equal details and the same flag count as equal.
   */
  private data class ActionLendingFragmentToAutoLoanRequestSuccessFragment2(
    public val details: GenerateCarAutoLoanSRModel,
    public val isFromInside: Boolean = false
  ) : NavDirections {
    /**
     * Resource id of the navigation action that a NavController follows when given these
     * directions.
     */
    public override val actionId: Int = R.id.action_lendingFragment_to_autoLoanRequestSuccessFragment2

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is checked before Serializable, so a model implementing both is stored with
        // putParcelable. The check tests the model class, not the runtime instance.
        if (Parcelable::class.java.isAssignableFrom(GenerateCarAutoLoanSRModel::class.java)) {
          result.putParcelable(decodeKey(PointF.length(0.0f, 0.0f).compareTo(0.0f),
              (1 - AudioTrack.getMaxVolume().compareTo(0.0f)).toChar(),
              TextUtils.indexOf("", "") + 7), details as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GenerateCarAutoLoanSRModel::class.java)) {
          result.putSerializable(decodeKey(TextUtils.indexOf("", "", 0, 0),
              CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0).toChar(),
              TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f) + 7),
              details as Serializable)
        } else {
          // Reached only when the model class matches neither interface; reading arguments then
          // fails with the model's class name followed by decoded text.
          throw UnsupportedOperationException("${GenerateCarAutoLoanSRModel::class.java.name}${decodeKey(
              (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 19,
              View.MeasureSpec.getSize(0).toChar(),
              TextUtils.lastIndexOf("", '0', 0, 0) + 63)}")
        }
        // The flag is stored after the model on every path that does not throw, under its own
        // decoded key.
        result.putBoolean(decodeKey(View.MeasureSpec.getMode(0) + 7,
            (56381 - SystemClock.uptimeMillis().compareTo(0L)).toChar(),
            Color.argb(0, 0, 0, 0) + 12), isFromInside)
        return result
      }

    /**
     * Places decoded text before details, between details and isFromInside, and after
     * isFromInside; the whole string is rebuilt on every call.
     */
    public override fun toString(): String =
        "${decodeKey(Color.alpha(0) + 81, ((ViewConfiguration.getScrollBarSize() shr 8) + 51522).toChar(),
            ExpandableListView.getPackedPositionGroup(0L) + 63)}$details${decodeKey(
            TextUtils.indexOf("", "", 0) + 144, AudioTrack.getMinVolume().compareTo(0.0f).toChar(),
            ExpandableListView.getPackedPositionType(0L) + 15)}$isFromInside${decodeKey(
            159 - Gravity.getAbsoluteGravity(0, 0),
            ((ViewConfiguration.getScrollBarSize() shr 8) + 7503).toChar(),
            1 - Gravity.getAbsoluteGravity(0, 0))}"

    public override fun hashCode(): Int {
      var result = details.hashCode()
      // Combines the same two fields that equals compares, using a 31 multiplier, so equal
      // instances always share a hash code.
      result = 31 * result + isFromInside.hashCode()
      return result
    }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionLendingFragmentToAutoLoanRequestSuccessFragment2) return false

      if (details != other.details) return false
      if (isFromInside != other.isFromInside) return false
      return true
    }

    public companion object {
      private val nameBytes: ByteArray = byteArrayOf()

      private const val nameMask: Int = 139

      private val encodedChars: CharArray = charArrayOf()

      private const val cipherSeed: Long = -6406417070088923282L

      // Builds a reflected method name from [nameBytes] as a running difference.
      private fun methodName(seed: Int, start: Byte, count: Short): String {
        val source = nameBytes
        // The output starts at seed * 2 + 105, reading from nameBytes begins at index 4 - start *
        // 2, and the result has count * 3 + 1 bytes. For example, seed 1, start 0 and count 1 give
        // a first byte of 107, reads from index 4 onward, and four bytes in all.
        var value = seed * 2 + 105
        var position = 4 - start * 2
        val last = count * 3
        val result = ByteArray(last + 1)
        var index = 0
        while (true) {
          result[index] = value.toByte()
          // The check runs before the subtraction, so the last byte is written without another
          // read; exactly count * 3 source bytes are consumed.
          if (index == last) break
          index++
          value -= source[position]
          position++
        }
        // Masking with 0xff maps negative bytes to chars 128 to 255 instead of negative codes.
        return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
      }

      // Decodes [length] characters of [encodedChars] from [offset]; each step runs through
      // reflectively resolved helpers that are cached by id.
      private fun decodeKey(offset: Int, key: Char, length: Int): String {
        // The index is held in an IntHolder because a reflected helper receives the holder itself
        // and advances it.
        val cursor = IntHolder()
        val decoded = LongArray(length)
        cursor.value = 0
        // Nothing in the loop body assigns cursor.value, so the loop ends only because the advance
        // helper moves the cursor forward.
        while (cursor.value < length) {
          val index = cursor.value
          val encoded = encodedChars[offset + index]
          try {
            // The resolve branch runs only when the cache lookup for this fixed id returns null.
            var expand: Any? = MethodLookup.getCached(-723015336)
            if (expand == null) {
              val start = (nameBytes[3] - 1).toByte()
              expand = MethodLookup.resolve(112 - View.resolveSizeAndState(0, 0, 0),
                  6 - (KeyEvent.getMaxKeyCode() shr 16),
                  (1 - ViewConfiguration.getScrollFriction().compareTo(0.0f)).toChar(), 1787546822,
                  false, methodName(start.toInt(), start, start.toShort()),
                  arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
            }
            // Invoking with a null receiver means the helper is static; it takes the character
            // code and returns a Long.
            val expanded = (expand as Method).invoke(null, encoded.code) as Long

            var mix: Any? = MethodLookup.getCached(-1106379734)
            if (mix == null) {
              val start = nameBytes[3]
              val end = (start - 1).toByte()
              mix = MethodLookup.resolve(535 - TextUtils.getCapsMode("", 0, 0),
                  4 - AudioTrack.getMaxVolume().compareTo(0.0f),
                  (ViewConfiguration.getLongPressTimeout() shr 16).toChar(), 6396340, false,
                  methodName(start.toInt(), end, end.toShort()),
                  arrayOf<Class<*>>(Long::class.javaPrimitiveType!!, Long::class.javaPrimitiveType!!,
                      Long::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
            }
            // The result depends on the expanded character, its output position, cipherSeed and
            // the key character. The same encoded character can therefore decode differently at
            // another position or with another key.
            decoded[index] = (mix as Method).invoke(null, expanded, index.toLong(), cipherSeed,
                key.code) as Long

            var advance: Any? = MethodLookup.getCached(-1087935850)
            if (advance == null) {
              val start = (nameMask and 6).toByte()
              val end = (start - 2).toByte()
              advance = MethodLookup.resolve((KeyEvent.getMaxKeyCode() shr 16) + 414,
                  AndroidCharacter.getMirror('0').code - 38,
                  AudioTrack.getMinVolume().compareTo(0.0f).toChar(), 21696264, false,
                  methodName(start.toInt(), end, end.toShort()),
                  arrayOf<Class<*>>(Any::class.java, Any::class.java))
            }
            (advance as Method).invoke(null, cursor, cursor)
          } catch (e: Throwable) {
            // Method.invoke wraps a helper's exception in InvocationTargetException, so rethrowing
            // the cause surfaces the helper's own exception; a throwable without a cause is
            // rethrown unchanged.
            throw e.cause ?: e
          }
        }
        // A second pass narrows each decoded Long to a Char, keeping only its low 16 bits.
        val chars = CharArray(length)
        cursor.value = 0
        while (cursor.value < length) {
          chars[cursor.value] = decoded[cursor.value].toInt().toChar()
          try {
            var advance: Any? = MethodLookup.getCached(-1087935850)
            if (advance == null) {
              val start = (nameMask and 6).toByte()
              val end = (start - 2).toByte()
              advance = MethodLookup.resolve(AudioTrack.getMaxVolume().compareTo(0.0f) + 413,
                  ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 11,
                  TextUtils.indexOf("", "").toChar(), 21696264, false,
                  methodName(start.toInt(), end, end.toShort()),
                  arrayOf<Class<*>>(Any::class.java, Any::class.java))
            }
            (advance as Method).invoke(null, cursor, cursor)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
        }
        // intern returns the pooled instance, so repeated decodes of equal text yield the same
        // String object.
        return String(chars).intern()
      }
    }
  }

  public companion object {
    /**
     * Navigation entry point. It returns the private directions type as NavDirections, with
     * isFromInside defaulting to false.
     */
    public fun actionLendingFragmentToAutoLoanRequestSuccessFragment2(
      details: GenerateCarAutoLoanSRModel,
      isFromInside: Boolean = false
    ): NavDirections = ActionLendingFragmentToAutoLoanRequestSuccessFragment2(details,
        isFromInside)
  }
}
