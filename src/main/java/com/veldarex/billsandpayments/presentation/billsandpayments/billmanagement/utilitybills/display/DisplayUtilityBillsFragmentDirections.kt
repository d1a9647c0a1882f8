/*
 * Builds the navigation actions that leave the utility bills display screen. The companion
 * factories return either a plain action-only direction or a private data class that carries one
 * model or bill. Each data class builds its arguments Bundle each time it is read. It picks
 * putParcelable or putSerializable by checking the argument's class when the Bundle is built, and
 * gets the key, error text and toString pieces from a private decode helper that writes its result
 * into a one-element array. Both decode helpers call static methods found through MethodCache
 * under fixed ids, and a method is loaded only when the lookup misses.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.utilitybills.display

import android.graphics.Color
import android.media.AudioTrack
import android.os.Bundle
import android.os.Parcelable
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.veldarex.billsandpayments.R
import com.veldarex.shared.data.model.billmanagement.PayMultipleBillsModel
import com.veldarex.shared.data.model.paymentsmodels.GetBill
import guard.ExpandingDecoder
import guard.MethodCache
import guard.StreamDecoder
import java.io.Serializable
import java.lang.reflect.Method

class DisplayUtilityBillsFragmentDirections private constructor() {
  companion object {
    /**
     * The model is only wrapped here; no Bundle is built until navigation reads arguments.
     */
    fun actionDisplayUtilityBillsFragmentToPayMultipleBillsFragment(
      model: PayMultipleBillsModel
    ): NavDirections = ActionDisplayUtilityBillsFragmentToPayMultipleBillsFragment(model)

    /**
     * There is no argument to carry, so the library's ActionOnlyNavDirections, holding just the
     * action id, is enough.
     */
    fun actionDisplayUtilityBillsFragmentToAddNewUtilityBillFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_displayUtilityBillsFragment_to_addNewUtilityBillFragment)

    fun actionDisplayUtilityBillsFragmentToPayUtilityBillFragment(bill: GetBill.GNBBill):
        NavDirections = ActionDisplayUtilityBillsFragmentToPayUtilityBillFragment(bill)
  }

  /**
   * Holds the chosen multi-bill model; the arguments getter, toString, equals and hashCode below
   * all read this one field.
   */
  private data class ActionDisplayUtilityBillsFragmentToPayMultipleBillsFragment(
      val model: PayMultipleBillsModel
  ) : NavDirections {
    override val actionId: Int = R.id.action_displayUtilityBillsFragment_to_payMultipleBillsFragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        // A new Bundle is created on every read, so callers never share or change a cached
        // instance.
        val result = Bundle()
        // Parcelable is tested first, so a type that implements both interfaces is stored as a
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(PayMultipleBillsModel::class.java)) {
          val key = arrayOfNulls<Any>(1)
          // decode writes the key into key[0]; the cast on the next line throws if that slot is
          // still null.
          decode(ViewConfiguration.getPressedStateDuration() shr 16, charArrayOf(), key)
          // intern returns the single pooled String for that text, so repeated reads share one key
          // instance.
          result.putParcelable((key[0] as String).intern(), this.model as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PayMultipleBillsModel::class.java)) {
          val key = arrayOfNulls<Any>(1)
          decode(View.getDefaultSize(0, 0), charArrayOf(), key)
          result.putSerializable((key[0] as String).intern(), this.model as Serializable)
        } else {
          val message = arrayOfNulls<Any>(1)
          decode(ViewConfiguration.getPressedStateDuration() shr 16, charArrayOf(), message)
          throw UnsupportedOperationException(PayMultipleBillsModel::class.java.name +
                (message[0] as String).intern())
        }
        return result
      }

    /**
     * The result is a decoded prefix, then the model's own toString, then a decoded suffix.
     */
    override fun toString(): String {
      val prefix = arrayOfNulls<Any>(1)
      decode(Color.green(0), charArrayOf(), prefix)
      val builder = StringBuilder((prefix[0] as String).intern()).append(
          model
        )
      val suffix = arrayOfNulls<Any>(1)
      decode(Color.argb(0, 0, 0, 0), charArrayOf(), suffix)
      return builder.append((suffix[0] as String).intern()).toString()
    }

    /**
     * Only model feeds the hash, which matches equals comparing only model.
     */
    override fun hashCode(): Int {
      return model.hashCode()
    }

    override fun equals(other: Any?): Boolean {
      // Same instance short-circuits; otherwise equal exactly when the other object has the same
      // type and an equal model.
      if (this === other) return true
      if (other !is ActionDisplayUtilityBillsFragmentToPayMultipleBillsFragment) return false
      if (this.model != other.model) return false
      return true
    }

    private companion object {
      /**
       * Read by decode twice: XORed with a constant to seed the expansion, and passed unchanged as
       * the third argument of each per-character call.
       */
      private var value: Long = 8837264256455886628
      private val dataBytes: ByteArray = byteArrayOf()

      // Builds a method name from dataBytes for the reflective lookup.
      private fun decodeName(count: Short, start: Short, seed: Byte): String {
        val source = dataBytes
        // index starts one below 3 - start * 3 and is incremented before each read, and result
        // holds count * 4 + 1 bytes; for example, count 1 gives five bytes.
        var index = 3 - start * 3
        val last = count * 4
        // The first output byte is seed * 2 + 67; each later byte is the previous byte minus the
        // next source byte.
        var current = seed * 2 + 67
        val result = ByteArray(last + 1)
        var position = 0
        while (true) {
          index++
          result[position] = current.toByte()
          val next = position + 1
          if (position == last) {
            // This String constructor sets each char to the byte's low eight bits with a high byte
            // of 0, so bytes map to chars 0 to 255.
            return java.lang.String(result, 0).toString()
          }
          val b = source[index]
          position = next
          current = -b + current
        }
      }

      // Decodes an obfuscated string and stores it in out[0].
      private fun decode(seed: Int, encoded: CharArray, out: Array<Any?>) {
        // The expanded array uses its first four chars as a repeating mask, so decoding starts at
        // index 4 and XORs each char with chars[index % 4].
        val state = ExpandingDecoder()
        val chars = ExpandingDecoder.expand(value xor 0xda446ec43d8e9a58uL.toLong(), encoded, seed)
        state.index = 4
        // The loop itself never advances state.index; progress depends on the second reflective
        // call, which is given state.
        while (state.index < chars.size) {
          state.offset = state.index - 4
          val position = state.index
          val mixed = (chars[state.index].code xor chars[state.index % 4].code).toLong()
          val offset = state.offset.toLong()
          val key = value
          val decodedChar = try {
            val args = arrayOf<Any?>(mixed, offset, key)
            // The fixed id is looked up first so later characters reuse the Method already loaded.
            var method = MethodCache.lookup(-212998403)
            if (method == null) {
              val first = (dataBytes[1] - 1).toByte()
              method = MethodCache.load(
                  106 - View.resolveSize(0, 0),
                  6 - (ViewConfiguration.getEdgeSlop() shr 16),
                  (53785 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar(),
                  1294041955, false, decodeName(first.toShort(), first.toShort(), first),
                  arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE))
            }
            (method as Method).invoke(null, *args) as Char
          } catch (e: Throwable) {
            // Reflection wraps failures in InvocationTargetException, so its cause is rethrown; a
            // Throwable with no cause is rethrown as is.
            throw e.cause ?: e
          }
          // The result overwrites the char in place, so the same array later becomes the output.
          chars[position] = decodedChar
          try {
            val args = arrayOf<Any?>(state, state)
            var method = MethodCache.lookup(1863778244)
            if (method == null) {
              method = MethodCache.load(
                  59 - TextUtils.indexOf("", '0', 0, 0),
                  6 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                  (43249 - TextUtils.getCapsMode("", 0, 0)).toChar(), -780494246, false, "",
                  arrayOf<Class<*>>(Any::class.java, Any::class.java))
            }
            (method as Method).invoke(null, *args)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
        }
        // The four mask chars are dropped; the output is everything from index 4 on.
        out[0] = String(chars, 4, chars.size - 4)
      }
    }
  }

  /**
   * Holds a single bill for the single-payment screen, with the same Bundle, toString and equality
   * pattern as the multi-bill action.
   */
  private data class ActionDisplayUtilityBillsFragmentToPayUtilityBillFragment(
      val bill: GetBill.GNBBill
  ) : NavDirections {
    override val actionId: Int = R.id.action_displayUtilityBillsFragment_to_payUtilityBillFragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // Parcelable again wins over Serializable when the bill type implements both.
        if (Parcelable::class.java.isAssignableFrom(GetBill.GNBBill::class.java)) {
          val key = arrayOfNulls<Any>(1)
          // Each seed passed here leads to different decoded text, so the Parcelable and
          // Serializable branches use separate seeds.
          decode(TextUtils.indexOf("", '0', 0) + 15768, charArrayOf(), key)
          result.putParcelable((key[0] as String).intern(), this.bill as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GetBill.GNBBill::class.java)) {
          val key = arrayOfNulls<Any>(1)
          decode(15767 - KeyEvent.getDeadChar(0, 0), charArrayOf(), key)
          result.putSerializable((key[0] as String).intern(), this.bill as Serializable)
        } else {
          val message = arrayOfNulls<Any>(1)
          // Reached only when the bill type is neither Parcelable nor Serializable.
          decode(43541 - (ViewConfiguration.getWindowTouchSlop() shr 8), charArrayOf(), message)
          throw UnsupportedOperationException(GetBill.GNBBill::class.java.name +
                (message[0] as String).intern())
        }
        return result
      }

    override fun toString(): String {
      val prefix = arrayOfNulls<Any>(1)
      decode(44617 - (ViewConfiguration.getScrollBarSize() shr 8), charArrayOf(), prefix)
      val builder = StringBuilder((prefix[0] as String).intern()).append(
          bill
        )
      val suffix = arrayOfNulls<Any>(1)
      // Unlike the other calls here, this one passes one encoded char, so the suffix comes from
      // real input.
      decode(Color.rgb(0, 0, 0) + 16789139, charArrayOf('\u24e5'), suffix)
      return builder.append((suffix[0] as String).intern()).toString()
    }

    /**
     * Hash and equality depend on bill alone.
     */
    override fun hashCode(): Int {
      return bill.hashCode()
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionDisplayUtilityBillsFragmentToPayUtilityBillFragment) return false
      if (this.bill != other.bill) return false
      return true
    }

    private companion object {
      /**
       * XORed with a constant and applied to every long produced in the first pass of decode.
       */
      private var value: Long = 9126154717578244139

      // Decodes an obfuscated string and stores it in out[0].
      private fun decode(seed: Int, encoded: CharArray, out: Array<Any?>) {
        // Runs two passes: the first turns each input char into a long, and the second narrows
        // each long to a char.
        val state = StreamDecoder()
        state.seed = seed
        val length = encoded.size
        val decoded = LongArray(length)
        state.position = 0
        // The index only moves through the second reflective call, which is given state; the loop
        // body never increments it.
        while (state.position < encoded.size) {
          val position = state.position
          val c = encoded[state.position]
          val decodedLong = try {
            // The char's code and the shared state go to the loaded method, which returns a Long
            // for this position.
            val args = arrayOf<Any?>(c.code, state, state)
            var method = MethodCache.lookup(-80743950)
            if (method == null) {
              val uptimeMillis = SystemClock.uptimeMillis()
              method = MethodCache.load(
                  36 - (ViewConfiguration.getScrollBarSize() shr 8),
                  6 - (Process.myTid() shr 22),
                  ((if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 36909).toChar(),
                  1162056812, false, "",
                  arrayOf<Class<*>>(java.lang.Integer.TYPE, Any::class.java, Any::class.java))
            }
            (method as Method).invoke(null, *args) as Long
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          // The double XOR is applied after the reflective call, so that call's Long is not the
          // final value.
          decoded[position] = decodedLong xor (value xor 0x2513b1a0286094e7L)
          try {
            val args = arrayOf<Any?>(state, state)
            var method = MethodCache.lookup(2115236661)
            if (method == null) {
              val minVolume = AudioTrack.getMinVolume()
              method = MethodCache.load(
                  (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 30,
                  Color.alpha(0) + 6, (Color.rgb(0, 0, 0) + 16777216).toChar(), -1065380181, false,
                  "", arrayOf<Class<*>>(Any::class.java, Any::class.java))
            }
            (method as Method).invoke(null, *args)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
        }
        // The output length always equals the encoded length.
        val chars = CharArray(length)
        // state.position is reset because the first pass left it at the end of the input.
        state.position = 0
        while (state.position < encoded.size) {
          // toInt then toChar keeps only the low 16 bits; for example, 0x10041 becomes char code
          // 0x41.
          chars[state.position] = decoded[state.position].toInt().toChar()
          try {
            val args = arrayOf<Any?>(state, state)
            // This reuses the same cached id as the first pass's advance call, so both passes step
            // state through one Method.
            var method = MethodCache.lookup(2115236661)
            if (method == null) {
              method = MethodCache.load(
                  (ViewConfiguration.getDoubleTapTimeout() shr 16) + 30,
                  6 - TextUtils.indexOf("", ""),
                  (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(), -1065380181, false, "",
                  arrayOf<Class<*>>(Any::class.java, Any::class.java))
            }
            (method as Method).invoke(null, *args)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
        }
        // The whole char array becomes the result, with no prefix skipped as in the other decode.
        out[0] = String(chars)
      }
    }
  }
}
