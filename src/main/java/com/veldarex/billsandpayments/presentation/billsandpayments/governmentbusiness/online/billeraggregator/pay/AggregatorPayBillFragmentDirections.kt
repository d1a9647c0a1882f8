/*
 * Builds the navigation action that carries a BillAggregatorNavModel from the pay-bill screen to
 * the review-payments screen. Callers get it only through the public companion factory, which
 * wraps the model in a private data class implementing NavDirections; the navigation component
 * then reads actionId and arguments from that object. The bundle key, the error text and the
 * toString text are rebuilt at run time by decode, which maps a character table through
 * reflectively resolved methods and subtracts a transformed key from each looked-up character.
 * Equality and hashing depend only on the model.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.pay

import android.graphics.Color
import android.media.AudioTrack
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.navigation.NavDirections
import app.reflect.IntPair
import reflect.MethodLookup
import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.domain.BillAggregatorNavModel
import java.io.Serializable
import java.lang.reflect.Method

/**
 * The private constructor leaves the companion factory as the only way to obtain directions; the
 * class itself is never instantiated.
 */
class AggregatorPayBillFragmentDirections private constructor() {
  private data class ActionPayBillFragment2ToReviewPaymentsFragment(
    val model: BillAggregatorNavModel
  ) : NavDirections {
    /**
     * Fixed resource id of the navigation action, the same for every model.
     */
    override val actionId: Int = R.id.action_payBillFragment2_to_reviewPaymentsFragment

    /**
     * A new Bundle is built on every read, so callers never share one instance.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is checked before Serializable, so a model class implementing both is stored
        // as Parcelable; a class implementing neither makes the getter throw.
        if (Parcelable::class.java.isAssignableFrom(BillAggregatorNavModel::class.java)) {
          // The key comes from decode, so changing its byte or offset arguments changes the key
          // under which the model is stored.
          result.putParcelable(decode(byteArrayOf(), null, View.MeasureSpec.getSize(0) + 127, null).intern(),
              this.model as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BillAggregatorNavModel::class.java)) {
          result.putSerializable(decode(byteArrayOf(), null, 127 - View.getDefaultSize(0, 0), null).intern(),
              this.model as Serializable)
        } else {
          throw UnsupportedOperationException(BillAggregatorNavModel::class.java.name +
              decode(byteArrayOf(), null, TextUtils.getOffsetBefore("", 0) + 127, null).intern())
        }
        return result
      }

    /**
     * The model's own toString is placed between two decoded text pieces.
     */
    public override fun toString(): String =
      StringBuilder(decode(byteArrayOf(), null, KeyEvent.keyCodeFromString("") + 127, null).intern())
        .append(this.model)
        .append(decode(byteArrayOf(-94), null, 127 - TypedValue.complexToFloat(0).compareTo(0.0f), null).intern())
        .toString()

    /**
     * Uses only the model, matching equals, so equal actions hash alike.
     */
    public override fun hashCode(): Int = this.model.hashCode()

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionPayBillFragment2ToReviewPaymentsFragment) return false
      if (this.model != other.model) return false
      return true
    }

    private companion object {
      // Lookup table, name bytes and key used to rebuild the encoded strings
      private val table: CharArray? = charArrayOf()
      private val nameBytes: ByteArray? = byteArrayOf()
      /**
       * Not used directly: decode first passes it through a reflectively resolved method and
       * subtracts that result.
       */
      private val key = 2083946289
      private val useCharInput = true
      private val useByteInput = true

      /**
       * Rebuilds an encoded string from [bytes], [chars] or [ints], read in reverse.
       * In the first two forms the looked-up method advances the index of the pair.
       */
      private fun decode(bytes: ByteArray?, ints: IntArray?, offset: Int, chars: CharArray?): String {
        // Holds the loop index and length, shared with the reflectively invoked method that
        // advances the index.
        val pair = IntPair()
        val original = table
        var source = original
        // When a table is present, every character is replaced by the method's result for its
        // code; the mapped copy becomes the source and the original array is left unchanged.
        if (original != null) {
          val mapped = CharArray(original.size)
          for (index in mapped.indices) {
            mapped[index] = try {
              var method = MethodLookup.cached(884647761)
              if (method == null) {
                method = MethodLookup.resolve(48 - View.combineMeasuredStates(0, 0),
                    AudioTrack.getMinVolume().compareTo(0.0f) + 6,
                    (1 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L)).toChar(),
                    -1965636913, false, "", arrayOf<Class<*>>(Int::class.java))
              }
              (method as Method).invoke(null, original[index].code) as Char
            } catch (e: Throwable) {
              // Rethrows the wrapped cause, so the underlying exception reaches the caller instead
              // of the reflection wrapper.
              throw e.cause ?: e
            }
          }
          source = mapped
        }
        val keyValue = try {
          var method = MethodLookup.cached(-527748713)
          if (method == null) {
            method = MethodLookup.resolve(536 - SystemClock.elapsedRealtime().compareTo(0L),
                2 - TextUtils.indexOf("", '0', 0),
                (ViewConfiguration.getPressedStateDuration() shr 16).toChar(),
                1592218633, false, decodeName(0, 0, 0), arrayOf<Class<*>>(Int::class.java))
          }
          (method as Method).invoke(null, key) as Int
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
        if (useByteInput) {
          // A null byte array throws here.
          pair.length = bytes!!.size
          val result = CharArray(pair.length)
          pair.index = 0
          while (pair.index < pair.length) {
            // Output runs in reverse: with length 3, position 0 reads bytes[2]; the byte plus
            // offset indexes the source, and keyValue is subtracted from that character's code.
            result[pair.index] = (source!![bytes[pair.length - 1 - pair.index] + offset].code - keyValue).toChar()
            // The loop has no increment of its own; the invoked method receives the pair twice and
            // must advance pair.index, or the loop never ends.
            try {
              var method = MethodLookup.cached(-986271398)
              if (method == null) {
                method = MethodLookup.resolve(296 - Color.green(0),
                    7 - ViewConfiguration.getScrollFriction().compareTo(0.0f),
                    Color.red(0).toChar(),
                    2069550276, false, decodeName(0, 0, 1), arrayOf<Class<*>>(Any::class.java, Any::class.java))
              }
              (method as Method).invoke(null, pair, pair)
            } catch (e: Throwable) {
              throw e.cause ?: e
            }
          }
          return String(result)
        }
        if (useCharInput) {
          pair.length = chars!!.size
          val result = CharArray(pair.length)
          pair.index = 0
          while (pair.index < pair.length) {
            // Unlike the byte form, the offset is subtracted from each character code before
            // indexing the source.
            result[pair.index] = (source!![chars[pair.length - 1 - pair.index].code - offset].code - keyValue).toChar()
            try {
              var method = MethodLookup.cached(-986271398)
              if (method == null) {
                method = MethodLookup.resolve(296 - ExpandableListView.getPackedPositionType(0L),
                    ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 7,
                    Color.blue(0).toChar(),
                    2069550276, false, decodeName(0, 0, 1), arrayOf<Class<*>>(Any::class.java, Any::class.java))
              }
              (method as Method).invoke(null, pair, pair)
            } catch (e: Throwable) {
              throw e.cause ?: e
            }
          }
          return String(result)
        }
        pair.length = ints!!.size
        val result = CharArray(pair.length)
        pair.index = 0
        while (pair.index < pair.length) {
          result[pair.index] = (source!![ints[pair.length - 1 - pair.index] - offset].code - keyValue).toChar()
          // This form advances the index directly instead of through a reflective call.
          pair.index++
        }
        return String(result)
      }

      /** Builds a method name from [nameBytes]; each byte becomes one Latin-1 character. */
      private fun decodeName(first: Int, second: Short, third: Byte): String {
        val source = nameBytes
        val scaled = second * 3
        var value = third * 4 + 112
        var position = 3 - first * 4
        // A second of zero gives a single byte; only negative values of second give longer names.
        val result = ByteArray(1 - scaled)
        val last = 0 - scaled
        var index = 0
        if (source == null) {
          value += position
        }
        while (true) {
          position++
          result[index] = value.toByte()
          // With second zero, last is zero, so the first byte is returned before nameBytes is ever
          // read.
          if (index == last) {
            return String(result, Charsets.ISO_8859_1)
          }
          // Each later byte is added to the running value, so every output byte depends on all
          // bytes read before it.
          val next = source!![position]
          index++
          value += next
        }
      }
    }
  }

  public companion object {
    /**
     * Public entry point for creating these directions.
     */
    public fun actionPayBillFragment2ToReviewPaymentsFragment(model: BillAggregatorNavModel): NavDirections = ActionPayBillFragment2ToReviewPaymentsFragment(model)
  }
}
