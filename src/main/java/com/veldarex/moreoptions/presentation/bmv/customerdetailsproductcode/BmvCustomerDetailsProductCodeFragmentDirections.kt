/*
 * Builds navigation directions from the product-code screen to a scan dialog, carrying one
 * BmvConsumerProductModel. The public factory in the outer companion wraps the model in a private
 * data class implementing NavDirections, which supplies the destination action id and a Bundle of
 * arguments. The Bundle key, the error message and the toString text are produced at run time by
 * decrypt. Decrypt walks ENCRYPTED_CHARS and calls three methods found through MethodLookup, whose
 * names come from decodeName.
 */
package com.veldarex.moreoptions.presentation.bmv.customerdetailsproductcode

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.navigation.NavDirections
import com.veldarex.bmvbase.data.models.BmvConsumerProductModel
import com.veldarex.moreoptions.R
import java.io.Serializable
import java.lang.reflect.Method
import app.reflect.IntHolder
import reflect.MethodLookup

class BmvCustomerDetailsProductCodeFragmentDirections private constructor() {
  /**
   * As a data class, two directions built from equal models are equal and share a hash code.
   */
  private data class ActionBmvCustomerDetailsProductCodeFragmentToBMVScanDialog(
    val bmvConsumerProductModel: BmvConsumerProductModel
  ) : NavDirections {
    /**
     * A new Bundle is built on every read. The branch depends only on the model's declared class,
     * so every instance takes the same one: Parcelable first, then Serializable, otherwise an
     * exception.
     */
    override val arguments: Bundle
      get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(BmvConsumerProductModel::class.java)) {
        // Color.green(0) is 0 and the uptime is positive, so compareTo gives 1 and the key
        // character is 0.
        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        val key = decrypt(Color.green(0), (1 - elapsedRealtimeNanos.compareTo(0L)).toChar(),
            TextUtils.getOffsetAfter("", 0) + 23).intern()
        result.putParcelable(key, this.bmvConsumerProductModel as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(BmvConsumerProductModel::class.java)) {
        val scrollFriction = ViewConfiguration.getScrollFriction()
        // A packed position of 0 has type 0, and scroll friction is positive, so this key uses the
        // same offset and key character as the Parcelable branch.
        val key = decrypt(ExpandableListView.getPackedPositionType(0L),
            (scrollFriction.compareTo(0.0f) - 1).toChar(),
            23 - Gravity.getAbsoluteGravity(0, 0)).intern()
        result.putSerializable(key, this.bmvConsumerProductModel as
            Serializable)
      } else {
        // The message is the model's class name followed by decoded text. It is thrown only when
        // the model implements neither interface.
        throw UnsupportedOperationException(BmvConsumerProductModel::class.java.name +
            decrypt(23 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                (64546 - TextUtils.getCapsMode("", 0, 0)).toChar(),
                View.resolveSize(0, 0) + 62).intern())
      }
      return result
    }

    override val actionId: Int
      get() =
        R.id.action_bmvCustomerDetailsProductCodeFragment_to_BMVScanDialog

    override fun toString(): String {
      // The result is a decoded prefix, then the model's own toString, then a decoded suffix.
      val prefix = decrypt(85 - KeyEvent.keyCodeFromString(""),
          (28133 - ImageFormat.getBitsPerPixel(0)).toChar(),
          83 - View.resolveSizeAndState(0, 0, 0)).intern()
      val suffix = decrypt((ViewConfiguration.getFadingEdgeLength() shr 16) + 168,
          KeyEvent.keyCodeFromString("").toChar(),
          Drawable.resolveOpacity(0, 0) + 1).intern()
      return StringBuilder(prefix).append(bmvConsumerProductModel).append(suffix).toString()
    }

    companion object {
      private val NAME_BYTES = byteArrayOf()
      private const val NAME_SEED = 42
      private val ENCRYPTED_CHARS = charArrayOf()
      /**
       * This 64-bit value is passed to the second reflective method for every character, together
       * with that character's position and the key character.
       */
      private const val DECRYPT_KEY = -4316471414805950677L

      // Rethrows the cause of a failed reflective call where there is one.
      private inline fun <T> unwrapping(block: () -> T): T =
          try {
            block()
          } catch (e: Throwable) {
            throw e.cause ?: e
          }

      // Decodes `length` characters of ENCRYPTED_CHARS starting at `offset`, using `key`.
      private fun decrypt(offset: Int, key: Char, length: Int): String {
        // The counter is a mutable holder because the loop body never increments it. Advancing it
        // is left to the third reflective call, which receives the holder twice.
        val index = IntHolder()
        val values = LongArray(length)
        index.value = 0
        while (index.value < length) {
          val position = index.value
          // offset + position must stay inside ENCRYPTED_CHARS, or an
          // ArrayIndexOutOfBoundsException ends the decode.
          val encrypted = ENCRYPTED_CHARS[offset + position]
          val mixed = unwrapping {
            // The cached Method for this id is tried first. Only when it is null is the method
            // resolved, using a name built by decodeName and a single Int parameter.
            var method = MethodLookup.getCached(-723015336)
            if (method == null) {
              val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
              val first = packedPositionForGroup.compareTo(0L) + 112
              val second = View.combineMeasuredStates(0, 0) + 6
              val marker = (ViewConfiguration.getTapTimeout() shr 16).toChar()
              val b = (NAME_SEED and 7).toByte()
              val b1 = (b - 3).toByte()
              method = MethodLookup.resolve(first, second, marker, 1787546822, false,
                  decodeName(b.toShort(), b1.toInt(), (b1 + 1).toByte().toInt()),
                  arrayOf<Class<*>>(Int::class.java))
            }
            (method as Method).invoke(null, encrypted.code) as Long
          }
          // The character's Long is mixed with its position, DECRYPT_KEY and the key character,
          // and the result is stored for the second pass.
          values[position] = unwrapping {
            var method = MethodLookup.getCached(-1106379734)
            if (method == null) {
              val first = View.MeasureSpec.getSize(0) + 535
              val second = 3 - TextUtils.getTrimmedLength("")
              val marker = KeyEvent.keyCodeFromString("").toChar()
              val b: Byte = 1
              val b1 = (-b).toByte()
              method = MethodLookup.resolve(first, second, marker, 6396340, false,
                  decodeName(b.toShort(), b1.toInt(), (b1 + 1).toByte().toInt()),
                  arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java,
                      Int::class.java))
            }
            (method as Method).invoke(null, mixed, position.toLong(), DECRYPT_KEY, key.code) as Long
          }
          // This call is what moves index.value forward. Without it the loop would repeat the same
          // position.
          unwrapping {
            var method = MethodLookup.getCached(-1087935850)
            if (method == null) {
              val first = Gravity.getAbsoluteGravity(0, 0) + 414
              val second = 10 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)
              val marker = TextUtils.indexOf("", "", 0, 0).toChar()
              val b: Byte = 0
              val b1 = (b - 1).toByte()
              method = MethodLookup.resolve(first, second, marker, 21696264, false,
                  decodeName(b.toShort(), b1.toInt(), (b1 + 1).toByte().toInt()),
                  arrayOf<Class<*>>(Any::class.java, Any::class.java))
            }
            (method as Method).invoke(null, index, index)
          }
        }
        val chars = CharArray(length)
        // The first loop leaves the counter at length, so it is reset before the conversion pass.
        index.value = 0
        while (index.value < length) {
          // toInt then toChar keeps only the low 16 bits of each mixed value.
          chars[index.value] = values[index.value].toInt().toChar()
          unwrapping {
            var method = MethodLookup.getCached(-1087935850)
            if (method == null) {
              val first = (ViewConfiguration.getTapTimeout() shr 16) + 414
              val complexToFloat = TypedValue.complexToFloat(0)
              val second = 10 - complexToFloat.compareTo(0.0f)
              val marker = (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar()
              val b: Byte = 0
              val b1 = (b - 1).toByte()
              method = MethodLookup.resolve(first, second, marker, 21696264, false,
                  decodeName(b.toShort(), b1.toInt(), (b1 + 1).toByte().toInt()),
                  arrayOf<Class<*>>(Any::class.java, Any::class.java))
            }
            (method as Method).invoke(null, index, index)
          }
        }
        // With length 0 both loops are skipped and an empty string is returned without any
        // reflective call.
        return String(chars)
      }

      // Builds a member name from NAME_BYTES for the reflective lookups.
      private fun decodeName(seed: Short, start: Int, lengthFactor: Int): String {
        // The output holds 1 - count bytes, and the loop returns once index reaches -count. For
        // example, a lengthFactor of 0 gives a one-byte array holding 109 - 2 * seed.
        val count = lengthFactor * 4
        var current = 109 - seed * 2
        val source = NAME_BYTES
        var position = start + 4
        val out = ByteArray(1 - count)
        val last = 0 - count
        var index: Int
        // Only when there is no source is the running value restarted at last + position.
        if (source == null) {
          current = last + position
          index = 0
        } else {
          index = 0
        }
        while (true) {
          // Each output byte is the running sum so far, truncated to a byte.
          out[index] = current.toByte()
          position++
          if (index == last) {
            // Masking with 0xff maps each byte to a character in the range 0 to 255 rather than a
            // negative value.
            return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
          }
          // position is advanced before the read, so the first byte added is source[start + 5].
          val b = source[position]
          index++
          current += b
        }
      }
    }
  }

  companion object {
    /**
     * This is the only way to create the directions, because both the outer constructor and the
     * action class are private.
     */
    fun actionBmvCustomerDetailsProductCodeFragmentToBMVScanDialog(bmvConsumerProductModel: BmvConsumerProductModel): NavDirections = ActionBmvCustomerDetailsProductCodeFragmentToBMVScanDialog(bmvConsumerProductModel)
  }
}
