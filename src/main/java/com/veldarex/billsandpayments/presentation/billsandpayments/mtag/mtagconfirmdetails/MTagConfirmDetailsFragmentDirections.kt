/*
 * Builds the navigation action from the confirm-details screen to the amount-comment screen,
 * carrying one MTagDetailModel. The public companion factory wraps the model in a private
 * NavDirections type. Its arguments getter stores the model in a Bundle as a Parcelable or
 * Serializable under a key produced by decode, and throws for any other type. decode first maps
 * each char of a shared table through a reflectively loaded method, then turns reversed input
 * values into chars by table lookup minus a reflectively derived shift. Counters in the companion
 * are shared by all instances and are rewritten by the accessors and methods.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.mtag.mtagconfirmdetails

import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.navigation.NavDirections
import app.reflect.IntPair
import app.reflect.MethodLookup
import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.presentation.billsandpayments.mtag.domain.MTagDetailModel
import java.io.Serializable
import java.lang.reflect.Method

/**
 * The private constructor leaves the companion factory as the only way in; the outer type itself
 * is never instantiated.
 */
class MTagConfirmDetailsFragmentDirections private constructor() {
  private class ActionMTagConfirmDetailsFragmentToMTagAmountCommentFragment(
    payModel: MTagDetailModel,
  ) : NavDirections {
    /**
     * Backing value read by equals, hashCode, toString, copy and arguments, so these bypass the
     * public getter.
     */
    private val payModelValue: MTagDetailModel = payModel

    public val payModel: MTagDetailModel
      get() {
        // Counters step modulo 128 and so stay in 0..127. From the initial oddCounter of 1 the sum
        // is 32, which is even, so the model is returned.
        val i1 = oddCounter + 31
        evenCounter = i1 % 128
        if (i1 % 2 != 0) {
          throw NullPointerException()
        }
        return payModelValue
      }

    /**
     * The resource id is fixed at construction and read back from the backing field.
     */
    public override val actionId: Int =
        R.id.action_MTagConfirmDetailsFragment_to_MTagAmountCommentFragment
      get() {
        val i1 = oddCounter
        val i2 = i1 + 67
        evenCounter = i2 % 128
        if (i2 % 2 != 0) {
          throw NullPointerException()
        }
        val actionId = field
        // evenCounter is set from the value read before the first update, so with oddCounter 1 it
        // ends at 22.
        evenCounter = (i1 + 21) % 128
        return actionId
      }

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // The branch is chosen by the model class, not the instance. Parcelable is checked before
        // Serializable, so a class implementing both is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(MTagDetailModel::class.java)) {
          val i1 = evenCounter + 29
          oddCounter = i1 % 128
          val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
          // The key offset is 126 plus the sign of the time since boot; with a positive reading it
          // is 127.
          val keyOffset = (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 126
          val key = arrayOfNulls<Any>(1)
          // decode writes its string into slot 0 of the array; the String cast depends on that,
          // and intern returns the canonical instance.
          decode(byteArrayOf(), null, keyOffset, null, key)
          result.putParcelable((key[0] as String).intern(), this.payModelValue as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MTagDetailModel::class.java)) {
          val keyOffset = 126 - TextUtils.lastIndexOf("", '0')
          val key = arrayOfNulls<Any>(1)
          decode(byteArrayOf(), null, keyOffset, null, key)
          result.putSerializable((key[0] as String).intern(), this.payModelValue as Serializable)
          val i2 = evenCounter + 109
          oddCounter = i2 % 128
          if (i2 % 2 == 0) {
            throw NullPointerException()
          }
        } else {
          // For any other model type the error message is the class name followed by a decoded
          // suffix.
          val builder = StringBuilder().append(MTagDetailModel::class.java.name)
          // A touch slop below 256 shifts to 0, giving an offset of 127.
          val suffixOffset = (ViewConfiguration.getTouchSlop() shr 8) + 127
          val suffix = arrayOfNulls<Any>(1)
          decode(byteArrayOf(), null, suffixOffset, null, suffix)
          throw UnsupportedOperationException(builder.append((suffix[0] as String).intern()).toString())
        }
        return result
      }

    override fun toString(): String {
      val payModel = this.payModelValue
      val prefixOffset = 127 - TextUtils.getCapsMode("", 0, 0)
      val prefix = arrayOfNulls<Any>(1)
      decode(byteArrayOf(), null, prefixOffset, null, prefix)
      val builder = StringBuilder((prefix[0] as String).intern()).append(payModel)
      // resolveSizeAndState with zero size, an unspecified spec and no child state returns 0, so
      // the suffix offset is 127.
      val suffixOffset = 127 - View.resolveSizeAndState(0, 0, 0)
      val suffix = arrayOfNulls<Any>(1)
      decode(byteArrayOf(-94), null, suffixOffset, null, suffix)
      val text = builder.append((suffix[0] as String).intern()).toString()
      val i3 = evenCounter + 81
      oddCounter = i3 % 128
      if (i3 % 2 == 0) {
        throw NullPointerException()
      }
      return text
    }

    override fun hashCode(): Int {
      val i1 = oddCounter + 33
      evenCounter = i1 % 128
      if (i1 % 2 != 0) {
        payModelValue.hashCode()
        throw NullPointerException()
      }
      // The hash comes only from the model, which matches equals, since equals also compares only
      // the model.
      val hashCode = payModelValue.hashCode()
      val i2 = evenCounter + 19
      oddCounter = i2 % 128
      if (i2 % 2 == 0) {
        throw ArithmeticException("/ by zero")
      }
      return hashCode
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        val i1 = evenCounter + 25
        oddCounter = i1 % 128
        return i1 % 2 != 0
      }
      // Any other type, including null, is unequal; otherwise two actions are equal exactly when
      // their models are equal.
      if (other !is ActionMTagConfirmDetailsFragmentToMTagAmountCommentFragment) {
        return false
      }
      if (payModelValue != other.payModelValue) {
        val i1 = evenCounter + 59
        oddCounter = i1 % 128
        return false
      }
      return true
    }

    /**
     * Returns a new action with the given model, defaulting to the current one; the original is
     * left unchanged.
     */
    public fun copy(payModel: MTagDetailModel = this.payModelValue): ActionMTagConfirmDetailsFragmentToMTagAmountCommentFragment {
      val directions = ActionMTagConfirmDetailsFragmentToMTagAmountCommentFragment(payModel)
      val i1 = evenCounter + 111
      oddCounter = i1 % 128
      return directions
    }

    /**
     * Gives destructuring access to the model, alongside copy, in the manner of a data class.
     */
    public operator fun component1(): MTagDetailModel {
      val i1 = oddCounter + 25
      evenCounter = i1 % 128
      if (i1 % 2 != 0) {
        throw NullPointerException()
      }
      return payModelValue
    }

    /**
     * Holds decode's inputs and the counters; as a companion of the nested type, all of it is
     * shared by every action instance.
     */
    private companion object {
      private val nameDeltas: ByteArray? = byteArrayOf()
      private val nameSeed: Int = 96
      private var decodeEvenCounter: Int = 0
      private var decodeOddCounter: Int = 1
      private var evenCounter: Int = 0
      private var oddCounter: Int = 1
      /**
       * Source table for decode. Each call maps every entry through a reflected method into a new
       * array and leaves this field unchanged.
       */
      private var charTable: CharArray? = charArrayOf()
      private var tableShiftSeed: Int = 2083946319
      /**
       * decodeFromBytes is checked first, then decodeFromChars. With both set as initialised, the
       * byte input is used and the chars and ints arguments are ignored.
       */
      private var decodeFromChars: Boolean = true
      private var decodeFromBytes: Boolean = true

      // Decodes an obfuscated string from the given input and the shared char table into out[0].
      private fun decode(bytes: ByteArray, ints: IntArray?, offset: Int, chars: CharArray?, out: Array<Any?>) {
        // state carries the loop count and position and is handed to the reflected stepping
        // method.
        val state = IntPair()
        var table = charTable
        // A null charTable leaves table null, so any lookup below fails with NullPointerException.
        if (table != null) {
          val length = table.size
          val decoded = CharArray(length)
          for (index in 0 until length) {
            val c = table[index]
            val charValue: Char
            try {
              val args = arrayOf<Any?>(c.code)
              // find is tried first. Only when it yields null is load called with a one-int
              // parameter list, and the resulting Method is then invoked statically.
              var method = MethodLookup.find(884647761)
              if (method == null) {
                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                method = MethodLookup.load(
                    49 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
                    5 - TextUtils.lastIndexOf("", '0'),
                    (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(), -1965636913, false,
                    "", arrayOf<Class<*>>(Integer.TYPE))
              }
              charValue = (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
              // Reflective failures are unwrapped to their cause, so callers see the invoked
              // method's own exception rather than a wrapper.
              throw e.cause ?: e
            }
            decoded[index] = charValue
          }
          table = decoded
        }
        val shiftSeed = tableShiftSeed
        val intValue: Int
        try {
          val args = arrayOf<Any?>(shiftSeed)
          var method = MethodLookup.find(-527748713)
          if (method == null) {
            val i2 = Color.red(0) + 535
            val i3 = 3 - (ViewConfiguration.getPressedStateDuration() shr 16)
            val c = KeyEvent.keyCodeFromString("").toChar()
            val base: Byte = 1
            val count: Byte = (base - 1).toByte()
            method = MethodLookup.load(i2, i3, c, 1592218633, false, decodeName(base, count, count),
                arrayOf<Class<*>>(Integer.TYPE))
          }
          // This shift is computed once per call and subtracted from every output char.
          intValue = (method as Method).invoke(null, *args) as Int
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
        if (decodeFromBytes) {
          val i2 = decodeEvenCounter + 113
          decodeOddCounter = i2 % 128
          val result: CharArray
          // From the initial decodeEvenCounter of 0 the sum is 113, which is odd, so output starts
          // at position 0.
          if (i2 % 2 == 0) {
            state.count = bytes.size
            result = CharArray(state.count)
            state.position = 1
          } else {
            state.count = bytes.size
            result = CharArray(state.count)
            state.position = 0
          }
          while (state.position < state.count) {
            // Input is read back to front: with three bytes, position 0 reads bytes[2]. That byte
            // plus offset indexes the table, and the shift is subtracted from the result.
            result[state.position] = table!![bytes[state.count - 1 - state.position] + offset] - intValue
            try {
              // The loop has no increment of its own; position advances only through the reflected
              // method, which receives state twice.
              val args = arrayOf<Any?>(state, state)
              var method = MethodLookup.find(-986271398)
              if (method == null) {
                val i3 = 296 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                val i4 = 6 - (if (convertQuartSecToDecDegrees > 0.0) 1
                    else if (convertQuartSecToDecDegrees == 0.0) 0 else -1)
                val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                val c = (if (packedPositionForGroup < 0L) -1
                    else if (packedPositionForGroup == 0L) 0 else 1).toChar()
                val base: Byte = 0
                val count: Byte = base
                method = MethodLookup.load(i3, i4, c, 2069550276, false, decodeName(base, count, count),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java))
              }
              (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
              throw e.cause ?: e
            }
          }
          out[0] = String(result)
          return
        }
        if (decodeFromChars) {
          state.count = chars!!.size
          val result = CharArray(state.count)
          state.position = 0
          while (state.position < state.count) {
            // Same reversed read as the byte path, but here offset is subtracted from the char
            // code rather than added.
            result[state.position] = table!![chars[state.count - 1 - state.position].code - offset] - intValue
            try {
              val args = arrayOf<Any?>(state, state)
              var method = MethodLookup.find(-986271398)
              if (method == null) {
                val i2 = TextUtils.lastIndexOf("", '0') + 297
                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                val i3 = 7 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)
                val c = TextUtils.getCapsMode("", 0, 0).toChar()
                val base: Byte = 0
                val count: Byte = base
                method = MethodLookup.load(i2, i3, c, 2069550276, false, decodeName(base, count, count),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java))
              }
              (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
              throw e.cause ?: e
            }
          }
          out[0] = String(result)
          return
        }
        // Unlike the other two paths, the int path advances position directly rather than through
        // the reflected method.
        state.count = ints!!.size
        val result = CharArray(state.count)
        state.position = 0
        while (state.position < state.count) {
          val i2 = decodeOddCounter + 87
          decodeEvenCounter = i2 % 128
          result[state.position] = table!![ints[state.count - 1 - state.position] - offset] - intValue
          state.position++
          val i4 = decodeOddCounter + 9
          decodeEvenCounter = i4 % 128
        }
        out[0] = String(result)
      }

      // Builds a short name from the delta table, one byte per step.
      private fun decodeName(base: Byte, count: Byte, start: Byte): String {
        // index starts at 3 - 3*start and is incremented before each delta read, so with start 0
        // the first read is at 4.
        var index = 3 - start * 3
        val deltas = nameDeltas
        var value = 116 - base * 4
        // Output length is 2*count+1. With count 0 it is 1, and the loop returns after the first
        // byte without reading any delta.
        val length = count * 2 + 1
        val result = ByteArray(length)
        var position: Int
        if (deltas == null) {
          // Without a delta table, the start value is lowered by the initial index instead.
          value += -index
          position = 0
        } else {
          position = 0
        }
        while (true) {
          val next = position + 1
          result[position] = value.toByte()
          if (next == length) {
            // Bytes are read as ISO-8859-1, so each byte maps to exactly one char.
            return String(result, Charsets.ISO_8859_1)
          }
          index++
          value += -deltas!![index]
          position = next
        }
      }
    }
  }

  public companion object {
    /**
     * Public entry point: callers receive a NavDirections for the action and never see the private
     * type.
     */
    public fun actionMTagConfirmDetailsFragmentToMTagAmountCommentFragment(payModel: MTagDetailModel): NavDirections =
        ActionMTagConfirmDetailsFragmentToMTagAmountCommentFragment(payModel)
  }
}
