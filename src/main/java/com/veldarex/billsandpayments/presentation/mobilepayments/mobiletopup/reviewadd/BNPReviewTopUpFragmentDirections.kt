/*
 * Supplies Navigation directions for leaving the review top-up screen: one action that takes no
 * arguments, and one that carries a PrepaidServices table, a DatasetMTOP record and a boolean
 * flag. The companion factories are the entry points; the second returns a private NavDirections
 * whose arguments getter packs the three values into a Bundle under keys that are rebuilt at call
 * time rather than held as literals. Every such key, error message and toString label comes from
 * decryptBlocks or decodeChars, which write their result into element 0 of a one-element array
 * passed in by the caller. Both decoders fetch helper methods from MethodRegistry, load them on a
 * cache miss, call them reflectively and rethrow the underlying cause of any failure.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.mobiletopup.reviewadd

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.os.Bundle
import android.os.Parcelable
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.veldarex.billsandpayments.R
import com.veldarex.shared.data.model.paymentsmodels.PrepaidServices
import java.io.Serializable
import java.lang.reflect.Method
import protection.BlockCipherState
import protection.CharCipherState
import protection.MethodRegistry

/**
 * The private constructor stops instances from being made, so callers can reach these directions
 * only through the companion factories.
 */
class BNPReviewTopUpFragmentDirections private constructor() {
  companion object {
    /**
     * Returns a directions object that holds only an action id and no arguments.
     */
    fun actionReviewTopUpFragmentToBnpMobileTopUpsFragment(): NavDirections =
      ActionOnlyNavDirections(R.id.action_reviewTopUpFragment_to_bnpMobileTopUpsFragment)

    /**
     * isFromPayNowDialog defaults to false, so callers that omit it get a false entry in the
     * Bundle, not a missing one.
     */
    fun actionReviewTopUpFragmentToBnpPayeeDetailsFragment(
      table: PrepaidServices.Table,
      mtop: PrepaidServices.DatasetMTOP,
      isFromPayNowDialog: Boolean = false
    ): NavDirections = ActionReviewTopUpFragmentToBnpPayeeDetailsFragment(table, mtop, isFromPayNowDialog)
  }

  /**
   * Equality covers all three fields, so two directions built from equal table, dataSet and flag
   * values compare equal.
   */
  private data class ActionReviewTopUpFragmentToBnpPayeeDetailsFragment(
    val table: PrepaidServices.Table,
    val dataSet: PrepaidServices.DatasetMTOP,
    val isFromPayNowDialog: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_reviewTopUpFragment_to_bnpPayeeDetailsFragment

    /**
     * The getter builds a fresh Bundle on each read, and it adds entries in a fixed order: table,
     * then dataSet, then the flag.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is checked before Serializable, so a type that implements both is stored as a
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(PrepaidServices.Table::class.java)) {
          val key = arrayOfNulls<Any>(1)
          decryptBlocks(5 - TextUtils.getOffsetAfter("", 0), intArrayOf(), key)
          result.putParcelable((key[0] as String).intern(), this.table as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PrepaidServices.Table::class.java)) {
          // The elapsed-time value feeds only the length argument of the key decoding below.
          val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
          val key = arrayOfNulls<Any>(1)
          decryptBlocks(6 - elapsedRealtimeNanos.compareTo(0L), intArrayOf(), key)
          result.putSerializable((key[0] as String).intern(), this.table as Serializable)
        } else {
          // A table type that is neither Parcelable nor Serializable cannot go into a Bundle, so
          // the getter throws, with the class name followed by a decoded message.
          val name = PrepaidServices.Table::class.java.name
          val message = arrayOfNulls<Any>(1)
          decryptBlocks(62 - View.resolveSize(0, 0), intArrayOf(), message)
          throw UnsupportedOperationException(name + (message[0] as String).intern())
        }
        // The dataSet value follows the same rule as table: a Parcelable check first, then a
        // Serializable check, and otherwise an UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(PrepaidServices.DatasetMTOP::class.java)) {
          val key = arrayOfNulls<Any>(1)
          decryptBlocks(View.combineMeasuredStates(0, 0) + 8, intArrayOf(), key)
          result.putParcelable((key[0] as String).intern(), this.dataSet as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PrepaidServices.DatasetMTOP::class.java)) {
          val key = arrayOfNulls<Any>(1)
          decryptBlocks(8 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24), intArrayOf(), key)
          result.putSerializable((key[0] as String).intern(), this.dataSet as Serializable)
        } else {
          val name = PrepaidServices.DatasetMTOP::class.java.name
          val message = arrayOfNulls<Any>(1)
          decryptBlocks(110 - AndroidCharacter.getMirror('0').code, intArrayOf(), message)
          throw UnsupportedOperationException(name + (message[0] as String).intern())
        }
        // The flag is a primitive, so it goes in with putBoolean and needs no type check.
        val key = arrayOfNulls<Any>(1)
        decryptBlocks(KeyEvent.getDeadChar(0, 0) + 18, intArrayOf(), key)
        result.putBoolean((key[0] as String).intern(), this.isFromPayNowDialog)
        return result
      }

    /**
     * This uses the usual multiply-by-31 combining. For example, if table hashes to 1 and dataSet
     * to 2 and the flag is false (Boolean hash 1237), the steps give 31*1+2 = 33, then 31*33+1237
     * = 2260.
     */
    override fun hashCode(): Int {
      var result = table.hashCode()
      result = 31 * result + dataSet.hashCode()
      result = 31 * result + isFromPayNowDialog.hashCode()
      return result
    }

    /**
     * The identity check comes first as a shortcut; after it, the fields are compared in the same
     * order that hashCode combines them, which keeps the two methods consistent.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionReviewTopUpFragmentToBnpPayeeDetailsFragment) return false
      if (table != other.table) return false
      if (dataSet != other.dataSet) return false
      if (isFromPayNowDialog != other.isFromPayNowDialog) return false
      return true
    }

    /**
     * The string is built as a decoded prefix, then table, a decoded label, dataSet, a second
     * decoded label, the flag, and a decoded suffix.
     */
    override fun toString(): String {
      val table = this.table
      val dataSet = this.dataSet
      val isFromPayNowDialog = this.isFromPayNowDialog
      val scrollFriction = ViewConfiguration.getScrollFriction()
      val prefix = arrayOfNulls<Any>(1)
      decodeChars(
        186 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
        true,
        (ViewConfiguration.getEdgeSlop() shr 16) + 34,
        charArrayOf(),
        56 - TextUtils.indexOf("", '0'),
        prefix
      )
      // The cast assumes decodeChars has stored a String in prefix[0]; intern returns the
      // canonical instance of equal strings.
      val builder = StringBuilder((prefix[0] as String).intern()).append(table)
      val dataSetLabel = arrayOfNulls<Any>(1)
      decryptBlocks(10 - (ViewConfiguration.getMinimumFlingVelocity() shr 16), intArrayOf(), dataSetLabel)
      builder.append((dataSetLabel[0] as String).intern()).append(dataSet)
      val flagOffset = Color.alpha(0) + 179
      val length = PointF.length(0.0f, 0.0f)
      val flagLabel = arrayOfNulls<Any>(1)
      decodeChars(
        flagOffset,
        true,
        7 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1),
        charArrayOf(),
        21 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
        flagLabel
      )
      builder.append((flagLabel[0] as String).intern()).append(isFromPayNowDialog)
      val suffix = arrayOfNulls<Any>(1)
      // Unlike the other calls, this one passes real data: one int pair, which decryptBlocks turns
      // into four chars before cutting to the requested length.
      decryptBlocks((ViewConfiguration.getScrollDefaultDelay() shr 16) + 1, intArrayOf(-680847839, 532491813), suffix)
      return builder.append((suffix[0] as String).intern()).toString()
    }

    private companion object {
      /**
       * decodeMethodName reads its running-sum steps from this array.
       */
      private val methodNameBytes: ByteArray = byteArrayOf()
      /**
       * decryptBlocks runs each entry through a reflectively loaded method to make its round keys.
       * It reads at least 18 of them once any data block is processed.
       */
      private val cipherKeys: IntArray? = intArrayOf()
      /**
       * decodeChars passes this value, together with each shifted char, to the per-char method it
       * loads.
       */
      private const val charKey: Int = -1215772547

      // Decodes a string stored as pairs of ints with a 16-round block cipher.
      private fun decryptBlocks(length: Int, data: IntArray, out: Array<Any?>) {
        // The state object holds the block halves and the loop index, and it is also passed to the
        // reflective calls inside the loop.
        val state = BlockCipherState()
        val block = CharArray(4)
        // Each int becomes two 16-bit chars, so the output buffer is twice the input length.
        val chars = CharArray(data.size * 2)
        // Each key is replaced by the result of the method loaded under id -642622809. Here keys
        // is used only for its size; the copy loop below repeats the same transformation to get
        // the values.
        var keys = cipherKeys
        if (keys != null) {
          val transformed = IntArray(keys.size)
          for (index in keys.indices) {
            val key = keys[index]
            // The method is looked up in the cache on each key, and MethodRegistry.load runs only
            // when findCached returns null.
            transformed[index] = try {
              var method = MethodRegistry.findCached(-642622809)
              if (method == null) {
                val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                val zero: Byte = 0
                val two = (zero + 2).toByte()
                method = MethodRegistry.load(
                  511 - packedPosition.compareTo(0L),
                  (ViewConfiguration.getWindowTouchSlop() shr 8) + 3,
                  (ImageFormat.getBitsPerPixel(0) + 37199).toChar(),
                  1742618425,
                  false,
                  decodeMethodName(zero.toShort(), two, (two - 2).toByte()),
                  arrayOf(Int::class.javaPrimitiveType)
                )
              }
              (method as Method).invoke(null, key) as Int
            } catch (e: Throwable) {
              // Reflective invoke wraps the callee's exception, so rethrowing the cause surfaces
              // the original error; a failure with no cause is rethrown as it is.
              throw e.cause ?: e
            }
          }
          keys = transformed
        }
        // roundKeys has as many entries as cipherKeys, and the rounds below index it from 0
        // through 17.
        val keyCount = keys!!.size
        val roundKeys = IntArray(keyCount)
        var copySource = cipherKeys
        if (copySource != null) {
          val transformed = IntArray(copySource.size)
          for (index in copySource.indices) {
            val key = copySource[index]
            transformed[index] = try {
              var method = MethodRegistry.findCached(-642622809)
              if (method == null) {
                val zero: Byte = 0
                val two = (zero + 2).toByte()
                method = MethodRegistry.load(
                  (ViewConfiguration.getTapTimeout() shr 16) + 511,
                  3 - (ViewConfiguration.getLongPressTimeout() shr 16),
                  (AndroidCharacter.getMirror('0').code + 37150).toChar(),
                  1742618425,
                  false,
                  decodeMethodName(zero.toShort(), two, (two - 2).toByte()),
                  arrayOf(Int::class.javaPrimitiveType)
                )
              }
              (method as Method).invoke(null, key) as Int
            } catch (e: Throwable) {
              throw e.cause ?: e
            }
          }
          copySource = transformed
        }
        // Copies the transformed keys into roundKeys, which flipKeys then rearranges in place
        // around each block.
        System.arraycopy(copySource!!, 0, roundKeys, 0, keyCount)
        state.index = 0
        // data is read in pairs, data[i] and data[i+1], so an odd-length array would read past its
        // end.
        while (state.index < data.size) {
          // Each int is split into its high half (shr 16) and low half (toChar keeps the low 16
          // bits). For example, 0x00410042 gives the chars 0x0041 and 0x0042.
          block[0] = (data[state.index] shr 16).toChar()
          block[1] = data[state.index].toChar()
          block[2] = (data[state.index + 1] shr 16).toChar()
          block[3] = data[state.index + 1].toChar()
          // Rejoins the four chars into two 32-bit halves for the rounds.
          state.left = (block[0].code shl 16) + block[1].code
          state.right = (block[2].code shl 16) + block[3].code
          // flipKeys is called here and again after the block, so each block begins from the same
          // key order.
          BlockCipherState.flipKeys(roundKeys)
          // Each of the 16 rounds XORs left with a round key, mixes it through roundFunction and
          // the loaded method, then moves right into left and the result into right.
          for (round in 0 until 16) {
            state.left = state.left xor roundKeys[round]
            val mixed = BlockCipherState.roundFunction(state.left)
            val result = try {
              var method = MethodRegistry.findCached(1115630962)
              if (method == null) {
                val nameOffset = 535 - (ViewConfiguration.getLongPressTimeout() shr 16)
                val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                val zero: Byte = 0
                val three = (zero + 3).toByte()
                method = MethodRegistry.load(
                  nameOffset,
                  packedPosition.compareTo(0L) + 3,
                  KeyEvent.normalizeMetaState(0).toChar(),
                  -65845012,
                  false,
                  decodeMethodName(zero.toShort(), three, (three - 3).toByte()),
                  arrayOf(Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                )
              }
              (method as Method).invoke(null, state, mixed, state, state) as Int
            } catch (e: Throwable) {
              throw e.cause ?: e
            }
            state.left = state.right
            state.right = result
          }
          // The final swap cancels the last round's exchange, and roundKeys[16] and [17] are then
          // XORed into the halves.
          val left = state.left
          state.left = state.right
          state.right = left
          state.right = state.right xor roundKeys[16]
          state.left = state.left xor roundKeys[17]
          block[0] = (state.left ushr 16).toChar()
          block[1] = state.left.toChar()
          block[2] = (state.right ushr 16).toChar()
          block[3] = state.right.toChar()
          BlockCipherState.flipKeys(roundKeys)
          // The int pair at data[i] and data[i+1] fills chars[2i] through chars[2i+3].
          chars[state.index * 2] = block[0]
          chars[state.index * 2 + 1] = block[1]
          chars[state.index * 2 + 2] = block[2]
          chars[state.index * 2 + 3] = block[3]
          // This call takes the state after the block is stored; state.index is not moved anywhere
          // else in the loop.
          try {
            var method = MethodRegistry.findCached(-286704317)
            if (method == null) {
              method = MethodRegistry.load(
                24 - Color.blue(0),
                (KeyEvent.getMaxKeyCode() shr 16) + 6,
                (View.MeasureSpec.makeMeasureSpec(0, 0) + 10249).toChar(),
                1350916317,
                false,
                "",
                arrayOf(Any::class.java, Any::class.java)
              )
            }
            (method as Method).invoke(null, state, state)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
        }
        // Only the first length chars become the result, and length must not exceed chars.size or
        // the String constructor throws.
        out[0] = String(chars, 0, length)
      }

      // Decodes a shifted char array, then optionally rotates and reverses it.
      private fun decodeChars(offset: Int, reverse: Boolean, rotation: Int, data: CharArray, length: Int, out: Array<Any?>) {
        val state = CharCipherState()
        // data must hold at least length chars, because each index up to length-1 is read from it.
        var chars = CharArray(length)
        state.index = 0
        while (state.index < length) {
          state.current = data[state.index]
          // Each char is first shifted by offset; the loaded method then maps the shifted code
          // with charKey, and its result replaces the char.
          chars[state.index] = (offset + state.current.code).toChar()
          val position = state.index
          val current = chars[position]
          val decoded = try {
            var method = MethodRegistry.findCached(590080652)
            if (method == null) {
              val zero: Byte = 0
              val one = (zero + 1).toByte()
              method = MethodRegistry.load(
                (KeyEvent.getMaxKeyCode() shr 16) + 448,
                6 - View.MeasureSpec.getMode(0),
                (Gravity.getAbsoluteGravity(0, 0) + 59491).toChar(),
                -1656254702,
                false,
                decodeMethodName(zero.toShort(), one, (one - 1).toByte()),
                arrayOf(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
              )
            }
            (method as Method).invoke(null, current.code, charKey) as Char
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          chars[position] = decoded
          // As in decryptBlocks, state.index changes only through this reflective call, so the
          // loop's progress depends on it.
          try {
            var method = MethodRegistry.findCached(-490233314)
            if (method == null) {
              val zero: Byte = 0
              method = MethodRegistry.load(
                (ViewConfiguration.getEdgeSlop() shr 16) + 508,
                (ViewConfiguration.getLongPressTimeout() shr 16) + 3,
                (22440 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                1554761600,
                false,
                decodeMethodName(zero.toShort(), zero, zero),
                arrayOf(Any::class.java, Any::class.java)
              )
            }
            (method as Method).invoke(null, state, state)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
        }
        // Rotates left by rotation, which must be no larger than length. For example, "abcde" with
        // rotation 2: copy[0..2) moves to the end and copy[2..5) to the front, which gives
        // "cdeab".
        if (rotation > 0) {
          state.shift = rotation
          val copy = CharArray(length)
          System.arraycopy(chars, 0, copy, 0, length)
          System.arraycopy(copy, 0, chars, length - state.shift, state.shift)
          System.arraycopy(copy, state.shift, chars, 0, length - state.shift)
        }
        // Reversal runs after rotation, so "cdeab" becomes "baedc".
        if (reverse) {
          val reversed = CharArray(length)
          state.index = 0
          while (state.index < length) {
            reversed[state.index] = chars[length - state.index - 1]
            try {
              var method = MethodRegistry.findCached(-490233314)
              if (method == null) {
                val pointLength = PointF.length(0.0f, 0.0f)
                val nameOffset = (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 508
                val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                val elapsedCpuTime = Process.getElapsedCpuTime()
                val zero: Byte = 0
                method = MethodRegistry.load(
                  nameOffset,
                  packedPosition.compareTo(0L) + 3,
                  (elapsedCpuTime.compareTo(0L) + 22440).toChar(),
                  1554761600,
                  false,
                  decodeMethodName(zero.toShort(), zero, zero),
                  arrayOf(Any::class.java, Any::class.java)
                )
              }
              (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
              throw e.cause ?: e
            }
          }
          chars = reversed
        }
        // The whole buffer becomes the result, so its length always equals the length argument.
        out[0] = String(chars)
      }

      // Builds a method name from running sums over methodNameBytes.
      private fun decodeMethodName(offset: Short, base: Byte, sizeFactor: Byte): String {
        // With sizeFactor 0 the size is 1. The loop then writes only the starting byte, base + 98,
        // and returns before it reads methodNameBytes.
        val size = 1 - sizeFactor * 4
        var index = offset * 4 + 4
        // Each later byte is the previous value plus the next entry in source; the sum is cut to a
        // byte when stored.
        var value = base + 98
        val source = methodNameBytes
        val result = ByteArray(size)
        var position: Int
        if (source == null) {
          val previous = index
          index++
          value += previous
          position = 0
        } else {
          position = 0
        }
        // The loop stops once position + 1 reaches size. It checks only for equality, so a size of
        // 0 or less would not stop it before it overruns.
        while (true) {
          val next = position + 1
          result[position] = value.toByte()
          if (next == size) {
            return String(result, Charsets.ISO_8859_1)
          }
          // index begins at offset*4 + 4, so source must have at least size - 1 entries from that
          // point on.
          val step = source[index]
          index++
          value += step
          position = next
        }
      }
    }
  }
}
