/*
 * Builds the navigation action from the government payment screen to the review screen, carrying
 * one PayGovernmentModel. The public factory wraps the model in a private NavDirections data
 * class. Its arguments getter puts the model into a Bundle as Parcelable or Serializable,
 * depending on which interface the model class implements, and throws
 * UnsupportedOperationException if it implements neither. Bundle keys, the exception message and
 * the toString text are built at runtime by decode, which maps table entries through methods that
 * MethodLookup supplies and that are invoked reflectively.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.government.pay

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.navigation.NavDirections
import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.government.PayGovernmentModel
import java.io.Serializable
import java.lang.reflect.Method
import app.reflect.IntPair
import reflect.MethodLookup

/**
 * The private constructor stops instances from being created, so callers go through the companion
 * factory.
 */
class PayGovernmentFragmentDirections private constructor() {
  /**
   * As a data class, equality and hashCode come from payModel alone.
   */
  private data class ActionPayGovernmentFragmentToReviewGovernmentPaymentFragment(
    val payModel: PayGovernmentModel
  ) : NavDirections {
    override val actionId: Int = R.id.action_payGovernmentFragment_to_reviewGovernmentPaymentFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is checked first, so a model class that implements both interfaces is stored
        // as a Parcelable.
        if (Parcelable::class.java.isAssignableFrom(PayGovernmentModel::class.java)) {
          // The sign of the minimum volume becomes -1, 0 or 1 and is added to 127, so a minimum of
          // 0.0 gives an offset of 127.
          val minVolume = AudioTrack.getMinVolume()
          result.putParcelable(decode(byteArrayOf(), null,
              (if (minVolume > 0.0F) 1 else if (minVolume == 0.0F) 0 else -1) + 127, null).intern(),
              this.payModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PayGovernmentModel::class.java)) {
          // Color.argb(0, 0, 0, 0) is 0, so the offset here is 127.
          result.putSerializable(decode(byteArrayOf(), null, 127 - Color.argb(0, 0, 0, 0), null).intern(),
              this.payModel as Serializable)
        } else {
          // Reached only when the model class implements neither interface; the model's class name
          // starts the message.
          throw UnsupportedOperationException(PayGovernmentModel::class.java.name.toString() +
              decode(byteArrayOf(), null, Color.blue(0) + 127, null).intern())
        }
        return result
      }

    override fun toString(): String =
        decode(byteArrayOf(), null, View.getDefaultSize(0, 0) + 127, null).intern() + this.payModel +
        decode(byteArrayOf(-93), null, ImageFormat.getBitsPerPixel(0) + 128, null).intern()

    private companion object {
      /** Character table that encoded strings index into. */
      private val cipherTable: CharArray = CharArray(size = 0)

      /** Bytes from which the names of reflectively resolved methods are built. */
      private val nameTable: ByteArray = ByteArray(size = 0)

      // Passed to the resolved method, whose result is subtracted from every decoded character.
      private const val cipherKey: Int = 2083946000

      // decode tests decodeBytes before this flag, so while both are true the byte loop handles
      // each call.
      private const val decodeChars: Boolean = true

      private const val decodeBytes: Boolean = true

      /** Runs [block], rethrowing the cause of any failure when there is one. */
      private inline fun <T> unwrapping(block: () -> T): T =
          try {
            block()
          } catch (e: Throwable) {
            // Method.invoke wraps a failure in its cause, so rethrowing the cause surfaces the
            // exception the invoked method threw.
            throw e.cause ?: e
          }

      /**
       * Decodes a string whose characters are picked from [cipherTable] by the entries of
       * [bytes], [chars] or [ints], read from last to first.
       */
      private fun decode(
        bytes: ByteArray?,
        ints: IntArray?,
        offset: Int,
        chars: CharArray?
      ): String {
        // The byte and char loops advance state.position only through the reflectively invoked
        // method, which receives state. The int loop increments it directly.
        val state = IntPair()
        // Each cipherTable entry is passed through the resolved method to fill the working table
        // at the same index.
        val table = CharArray(cipherTable.size) { index ->
          unwrapping {
            // The cached method is used when present. resolve is called only when the cache
            // returns null.
            val method = MethodLookup.cached(884647761)
                ?: MethodLookup.resolve(48 - Color.red(0), 6 - TextUtils.indexOf("", "", 0),
                    (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toChar(), -1965636913, false, "",
                    arrayOf<Class<*>>(Int::class.java))
            (method as Method).invoke(null, cipherTable[index].code) as Char
          }
        }
        // The key is computed once per decode call and shared by every character.
        val key = unwrapping {
          val method = MethodLookup.cached(-527748713) ?: run {
            val one = 1.toByte()
            val zero = (one - 1).toByte()
            MethodLookup.resolve(TextUtils.indexOf("", '0') + 536,
                KeyEvent.getModifierMetaStateMask().toByte() + 4,
                (android.os.Process.myTid() shr 22).toChar(), 1592218633, false,
                methodName(one.toShort(), zero.toInt(), zero.toShort()),
                arrayOf<Class<*>>(Int::class.java))
          }
          (method as Method).invoke(null, cipherKey) as Int
        }
        if (decodeBytes) {
          // Fails with a NullPointerException if bytes is null. Entries are read from last to
          // first.
          state.count = bytes!!.size
          val out = CharArray(state.count)
          state.position = 0
          while (state.position < state.count) {
            // For example, byte -93 with offset 128 indexes table position 35.
            out[state.position] = (table[bytes[state.count - 1 - state.position] + offset].code - key).toChar()
            unwrapping {
              val method = MethodLookup.cached(-986271398) ?: run {
                val zero = 0.toByte()
                MethodLookup.resolve(296 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                    (ViewConfiguration.getScrollBarSize() shr 8) + 6,
                    (TextUtils.indexOf("", '0', 0) + 1).toChar(), 2069550276, false,
                    methodName(zero.toShort(), zero.toInt(), zero.toShort()),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java))
              }
              (method as Method).invoke(null, state, state)
            }
          }
          return String(out)
        }
        if (decodeChars) {
          // Fails with a NullPointerException if chars is null. Here offset is subtracted from the
          // char code rather than added.
          state.count = chars!!.size
          val out = CharArray(state.count)
          state.position = 0
          while (state.position < state.count) {
            out[state.position] = (table[chars[state.count - 1 - state.position].code - offset].code - key).toChar()
            unwrapping {
              val method = MethodLookup.cached(-986271398) ?: run {
                val zero = 0.toByte()
                MethodLookup.resolve(296 - (ViewConfiguration.getPressedStateDuration() shr 16),
                    TextUtils.getCapsMode("", 0, 0) + 6,
                    (ViewConfiguration.getPressedStateDuration() shr 16).toChar(), 2069550276, false,
                    methodName(zero.toShort(), zero.toInt(), zero.toShort()),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java))
              }
              (method as Method).invoke(null, state, state)
            }
          }
          return String(out)
        }
        // Fails with a NullPointerException if ints is null. The offset is subtracted, as in the
        // char path.
        state.count = ints!!.size
        val out = CharArray(state.count)
        state.position = 0
        while (state.position < state.count) {
          out[state.position] = (table[ints[state.count - 1 - state.position] - offset].code - key).toChar()
          state.position++
        }
        return String(out)
      }

      /** Builds the name of a reflectively resolved method from [nameTable]. */
      private fun methodName(
        start: Short,
        lengthSeed: Int,
        offsetSeed: Short
      ): String {
        // The first output byte is 116 minus four times start, so start 1 gives 112. Each later
        // byte adds the next nameTable entry to the previous value.
        var value = 116 - start * 4
        // With lengthSeed 0, length is 1, so the method returns after one byte without reading
        // nameTable.
        val length = 1 - lengthSeed * 4
        var pos = offsetSeed * 2 + 4
        val out = ByteArray(length)
        var index = 0
        while (true) {
          out[index] = value.toByte()
          if (++index == length) {
            // Masking with 0xFF turns signed bytes into characters from 0 to 255.
            return String(CharArray(length) { (out[it].toInt() and 0xFF).toChar() })
          }
          value += nameTable[pos]
          pos++
        }
      }
    }
  }

  companion object {
    /**
     * Creates the NavDirections object used to navigate to the review screen with payModel as its
     * argument.
     */
    fun actionPayGovernmentFragmentToReviewGovernmentPaymentFragment(payModel:
        PayGovernmentModel): NavDirections =
        ActionPayGovernmentFragmentToReviewGovernmentPaymentFragment(payModel)
  }
}
