/*
 * Builds the navigation directions that carry a cnic and a mobile string from the mobile-number
 * input screen to the user-name creation screen. The companion factory is the only way to get an
 * instance. It wraps both values in a private data class, whose actionId names the navigation
 * action and whose arguments getter puts both strings into a Bundle. The Bundle keys and the
 * toString text are not literals: decode builds them at run time by remapping a character table
 * through reflectively looked-up methods, deriving a key, and then reading its input from the end.
 */
package com.veldarex.signup.presentation.mobilenumber

import android.graphics.Color
import android.media.AudioTrack
import android.os.Bundle
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.navigation.NavDirections
import app.reflect.IntPair
import app.reflect.MethodLookup
import com.veldarex.signup.R
import java.lang.reflect.Method

/**
 * The private constructor means no instance is ever made; the companion factory is the entry
 * point.
 */
class SignUpECInputMobileFragmentDirections private constructor() {
  public companion object {
    /**
     * Returns the NavDirections interface, so callers never see the private implementing class.
     */
    public fun actionSignUpECInputMobileFragmentToSignUpECCreateUserNameFragment(
      cnic: String,
      mobile: String,
    ): NavDirections = ActionSignUpECInputMobileFragmentToSignUpECCreateUserNameFragment(
      cnic,
      mobile)
  }

  private data class ActionSignUpECInputMobileFragmentToSignUpECCreateUserNameFragment(
    public val cnic: String,
    public val mobile: String,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_signUpECInputMobileFragment_to_signUpECCreateUserNameFragment

    /**
     * Builds a new Bundle on each read, so a caller that changes one Bundle doesn't affect later
     * reads.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Color.argb(0, 0, 0, 0) is 0, so decode gets offset 127 here; intern returns the
        // canonical instance of the decoded key.
        result.putString(decode(byteArrayOf(), null, Color.argb(0, 0, 0, 0) + 127, null).intern(), this.cnic)
        // Color.blue(0) is also 0, so this call passes the same offset and an empty input, just
        // like the cnic key.
        result.putString(decode(byteArrayOf(), null, Color.blue(0) + 127, null).intern(), this.mobile)
        return result
      }

    // Runs the block and rethrows the cause of any failure, or the failure itself when it has none.
    private inline fun <T> rethrowingCause(block: () -> T): T =
      try {
        block()
      } catch (e: Throwable) {
        // Method.invoke wraps errors from the target in InvocationTargetException; throwing the
        // cause brings the target's own exception to the caller.
        throw e.cause ?: e
      }

    // Builds a string from the encoded input by looking its characters up in the transformed table.
    private fun decode(
      input: ByteArray?,
      indices: IntArray?,
      offset: Int,
      chars: CharArray?,
    ): String {
      // pair holds the loop index and length; the reflective step methods below get this same
      // object.
      val pair = IntPair()
      var table = CHAR_TABLE

      // Each table entry is first mapped through a reflectively resolved method.
      val transformed = CharArray(table.size)
      for (index in table.indices) {
        transformed[index] = rethrowingCause {
          // A cached method is tried first, and lookupMethod runs only when that returns null.
          var method = MethodLookup.findCachedMethod(884647761)
          if (method == null) {
            // The sign of this float (+1, 0 or -1) is added to 48 to form the first lookup
            // argument.
            val complexToFloat = TypedValue.complexToFloat(0)
            method = MethodLookup.lookupMethod(
              (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 48,
              6 - Color.argb(0, 0, 0, 0),
              (-1 - TextUtils.lastIndexOf("", '0')).toChar(),
              -1965636913,
              false,
              "",
              arrayOf<Class<*>>(Int::class.java))
          }
          (method as Method).invoke(null, table[index].code) as Char
        }
      }
      // Every later lookup reads the transformed table, not CHAR_TABLE.
      table = transformed

      // The key is the reflective method's result for KEY_SEED and is subtracted from every output
      // char.
      val key = rethrowingCause {
        var method = MethodLookup.findCachedMethod(-527748713)
        if (method == null) {
          val zero: Byte = 0
          method = MethodLookup.lookupMethod(
            535 - View.resolveSize(0, 0),
            3 - View.resolveSize(0, 0),
            (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
            1592218633,
            false,
            decodeName(zero, zero.toShort(), zero.toShort()),
            arrayOf<Class<*>>(Int::class.java))
        }
        (method as Method).invoke(null, KEY_SEED) as Int
      }

      if (USE_BYTE_INPUT) {
        val source = input!!
        pair.length = source.size
        val result = CharArray(pair.length)
        pair.index = 0
        while (pair.index < pair.length) {
          // The source is read from its end: with length 3, index 0 reads source[2]. That byte
          // plus offset indexes the table.
          result[pair.index] = (table[source[pair.length - 1 - pair.index] + offset].code - key).toChar()
          // Reflective step call; the loop relies on it to advance pair.index.
          rethrowingCause {
            var method = MethodLookup.findCachedMethod(-986271398)
            if (method == null) {
              val minVolume = AudioTrack.getMinVolume()
              val zero: Byte = 0
              val one = (zero + 1).toByte()
              method = MethodLookup.lookupMethod(
                295 - KeyEvent.getModifierMetaStateMask().toByte(),
                5 - Process.getGidForName(""),
                (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar(),
                2069550276,
                false,
                decodeName(zero, one.toShort(), (one - 1).toShort()),
                arrayOf<Class<*>>(Any::class.java, Any::class.java))
            }
            (method as Method).invoke(null, pair, pair)
          }
        }
        // An empty source skips the loop and returns an empty string.
        return String(result)
      }

      if (USE_CHAR_INPUT) {
        val source = chars!!
        pair.length = source.size
        val result = CharArray(pair.length)
        pair.index = 0
        while (pair.index < pair.length) {
          // Unlike the byte branch, offset is subtracted from the char code before the table
          // lookup.
          result[pair.index] = (table[source[pair.length - 1 - pair.index].code - offset].code - key).toChar()
          // Reflective step call; the loop relies on it to advance pair.index.
          rethrowingCause {
            var method = MethodLookup.findCachedMethod(-986271398)
            if (method == null) {
              val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
              val zero: Byte = 0
              val one = (zero + 1).toByte()
              method = MethodLookup.lookupMethod(
                296 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                6 - ExpandableListView.getPackedPositionGroup(0L),
                (1 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)).toChar(),
                2069550276,
                false,
                decodeName(zero, one.toShort(), (one - 1).toShort()),
                arrayOf<Class<*>>(Any::class.java, Any::class.java))
            }
            (method as Method).invoke(null, pair, pair)
          }
        }
        return String(result)
      }

      // The int-index branch advances pair.index itself, with no reflective step call.
      val source = indices!!
      pair.length = source.size
      val result = CharArray(pair.length)
      pair.index = 0
      while (pair.index < pair.length) {
        result[pair.index] = (table[source[pair.length - 1 - pair.index] - offset].code - key).toChar()
        pair.index++
      }
      return String(result)
    }

    // Builds a short name from NAME_BYTES, one char per byte.
    private fun decodeName(start: Byte, offset: Short, length: Short): String {
      val source = NAME_BYTES
      // With start 0, reading begins at position 4.
      var position = 4 - start * 4
      // The result holds last + 1 bytes, so length 0 gives a single char that comes only from
      // offset.
      val last = length * 4
      // The first byte is offset * 4 + 112: offset 0 gives 112, offset 1 gives 116.
      var value = offset * 4 + 112
      val result = ByteArray(last + 1)
      var index = 0
      while (true) {
        result[index] = value.toByte()
        // This check runs before advancing, so exactly last entries of NAME_BYTES are read.
        if (index == last) {
          // Same as decoding with a zero high byte: each byte becomes one char.
          return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
        }
        index++
        val current = source[position]
        position++
        value = -current + value
      }
    }

    /**
     * Joins three decoded pieces with cnic and mobile between them; the last piece decodes a
     * one-byte input.
     */
    public override fun toString(): String {
      val first = byteArrayOf()
      val firstOffset = 127 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
      return decode(first, null, firstOffset, null).intern() + cnic +
          decode(byteArrayOf(), null, 127 - ExpandableListView.getPackedPositionGroup(0L), null).intern() + mobile +
          decode(byteArrayOf(-98), null, 126 - KeyEvent.getModifierMetaStateMask().toByte(), null).intern()
    }

    /**
     * Uses the same two fields as equals, combined with the usual multiplier of 31, so equal
     * objects hash alike.
     */
    public override fun hashCode(): Int {
      var result = cnic.hashCode()
      result = 31 * result + mobile.hashCode()
      return result
    }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // Only the same private class can compare equal; any other NavDirections returns false.
      if (other !is ActionSignUpECInputMobileFragmentToSignUpECCreateUserNameFragment) return false
      if (cnic != other.cnic) return false
      if (mobile != other.mobile) return false
      return true
    }

    /**
     * Holds the tables and the seed that decode and decodeName read, plus the flags that choose
     * decode's branch.
     */
    private companion object {
      private val NAME_BYTES = byteArrayOf()
      private val CHAR_TABLE = charArrayOf()
      /**
       * Passed to the reflective key method; decode never uses it directly.
       */
      private const val KEY_SEED = 2083946266
      private val USE_CHAR_INPUT = true
      private val USE_BYTE_INPUT = true
    }
  }
}
