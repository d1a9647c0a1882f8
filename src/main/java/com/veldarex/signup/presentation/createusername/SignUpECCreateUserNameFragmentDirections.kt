/*
 * Builds the navigation action that carries a user name, CNIC and mobile number from the
 * create-user-name screen to the set-up-password screen. The companion factory wraps the three
 * strings in a private data class. That class's actionId names the navigation action, and its
 * arguments getter packs the values into a Bundle. Bundle keys and toString text are rebuilt at
 * call time by decodeString, which fills a one-slot output array that the caller reads back and
 * interns. decodeString gets its helper methods through MethodLookup, which caches them by a
 * numeric id.
 */
package com.veldarex.signup.presentation.createusername

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.navigation.NavDirections
import app.reflect.CharIntHolder
import app.reflect.MethodLookup
import com.veldarex.signup.R
import java.lang.reflect.Method

/**
 * Serves only as a holder for the companion factory, since the private constructor blocks
 * instantiation.
 */
class SignUpECCreateUserNameFragmentDirections private constructor() {
  companion object {
    /**
     * Returns the NavDirections interface rather than the private class, so callers see only
     * actionId and arguments.
     */
    fun actionSignUpECCreateUserNameFragmentToSignUpECSetUpPasswordFragment(
      userName: String,
      cnic: String,
      mobile: String
    ): NavDirections = ActionSignUpECCreateUserNameFragmentToSignUpECSetUpPasswordFragment(userName,
        cnic, mobile)
  }

  /**
   * Equality and hashing use all three strings, so two actions built from the same values compare
   * equal.
   */
  private data class ActionSignUpECCreateUserNameFragmentToSignUpECSetUpPasswordFragment(
    val userName: String,
    val cnic: String,
    val mobile: String
  ) : NavDirections {
    /**
     * Fixed for every instance; the navigation graph decides where this id leads.
     */
    override val actionId: Int
          = R.id.action_signUpECCreateUserNameFragment_to_signUpECSetUpPasswordFragment


    /**
     * A new Bundle is built on each read, so changes to a returned Bundle do not carry over to the
     * next read.
     */
    override val arguments: Bundle
          get() = Bundle().apply{
              val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
              val firstKey = arrayOfNulls<Any>(1)
              // The key is written into a one-element array and read back as element 0; the String
              // cast throws if that slot is still null.
              decodeString(charArrayOf(), charArrayOf(), (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                  if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1, charArrayOf(), firstKey)
              // intern returns the canonical instance for equal text, so repeated reads reuse one
              // String per key.
              putString((firstKey[0] as String).intern(),
                        this@ActionSignUpECCreateUserNameFragmentToSignUpECSetUpPasswordFragment.userName)
              val secondKey = arrayOfNulls<Any>(1)
              decodeString(charArrayOf(), charArrayOf(), (Drawable.resolveOpacity(0, 0) + 1830).toChar(),
                  -1 - TextUtils.lastIndexOf("", '0'), charArrayOf(), secondKey)
              putString((secondKey[0] as String).intern(),
                        this@ActionSignUpECCreateUserNameFragmentToSignUpECSetUpPasswordFragment.cnic)
              val thirdKey = arrayOfNulls<Any>(1)
              decodeString(charArrayOf(), charArrayOf(), (43936 - TextUtils.lastIndexOf("", '0')).toChar(),
                  TextUtils.getTrimmedLength(""), charArrayOf(), thirdKey)
              putString((thirdKey[0] as String).intern(),
                        this@ActionSignUpECCreateUserNameFragmentToSignUpECSetUpPasswordFragment.mobile)
            }
    /**
     * Joins four decoded fragments with the fields in this order: prefix, userName, separator,
     * cnic, separator, mobile, suffix.
     */
    override fun toString(): String {
      val prefix = arrayOfNulls<Any>(1)
      decodeString(charArrayOf(), charArrayOf(), (ViewConfiguration.getTapTimeout() shr 16).toChar(),
          TextUtils.lastIndexOf("", '0', 0, 0) + 594786116, charArrayOf(), prefix)
      val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
      val firstSeparator = arrayOfNulls<Any>(1)
      decodeString(charArrayOf(), charArrayOf(),
          (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1).toChar(),
          KeyEvent.normalizeMetaState(0) - 2031719205, charArrayOf(), firstSeparator)
      val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
      val secondSeparator = arrayOfNulls<Any>(1)
      decodeString(charArrayOf(), charArrayOf(), TextUtils.getOffsetBefore("", 0).toChar(),
          (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) - 1139510554, charArrayOf(), secondSeparator)
      val suffix = arrayOfNulls<Any>(1)
      decodeString(charArrayOf(), charArrayOf('\u318c'), (KeyEvent.getDeadChar(0, 0) + 14205).toChar(),
          -1006266002 - KeyEvent.normalizeMetaState(0), charArrayOf(), suffix)
      return (prefix[0] as String).intern() + userName + (firstSeparator[0] as String).intern() + cnic + (secondSeparator[0] as String).intern() + mobile + (suffix[0] as String).intern()
    }
    /**
     * With hashes a, b and c for userName, cnic and mobile, the result is 31*(31*a + b) + c, which
     * is 961a + 31b + c, wrapping on Int overflow.
     */
    override fun hashCode(): Int {
      var result = userName.hashCode()

      result = 31 * result + cnic.hashCode()
      result = 31 * result + mobile.hashCode()

      return result
    }

    /**
     * Returns early on identity, rejects other types, then requires all three strings to match,
     * which agrees with hashCode.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other !is
              ActionSignUpECCreateUserNameFragmentToSignUpECSetUpPasswordFragment) return false
      if (userName != other.userName) return false
      if (cnic != other.cnic) return false
      if (mobile != other.mobile) return false
      return true
    }
    companion object {
      private val xorKeyBytes = byteArrayOf()

      /**
       * keyLong, keyInt and keyChar are each XORed with the same 64-bit constant inside
       * decodeString's per-character mask.
       */
      private var keyLong: Long = 4970463725918451325

      private var keyInt: Int = -1873447299

      private var keyChar: Char = '\u7377'

      // Decodes data into out[0], resolving each step's helper method reflectively.
      private fun decodeString(
        seed: CharArray,
        data: CharArray,
        key: Char,
        offset: Int,
        table: CharArray,
        out: Array<Any?>
      ) {
        // holder's index drives the loop below, and its value is read back after the reflective
        // helpers have been given holder.
        val holder = CharIntHolder()
        val length = seed.size
        val state = CharArray(length)
        val tableLength = table.size
        val lookup = CharArray(tableLength)
        // Working copies leave the caller's seed and table arrays unchanged while state and lookup
        // are mutated.
        System.arraycopy(seed, 0, state, 0, length)
        System.arraycopy(table, 0, lookup, 0, tableLength)
        // key reaches the result only through state[0], and offset only through lookup[2].
        state[0] = (state[0].code xor key.code).toChar()
        lookup[2] = (lookup[2].code + offset).toChar()
        val dataLength = data.size
        val result = CharArray(dataLength)
        holder.index = 0
        while (holder.index < dataLength) {
          val first = try {
            // Each helper Method is taken from a cache by id and, on a miss, resolved from these
            // arguments; the null receiver in invoke means it must be static.
            var method = MethodLookup.cached(-616750766)
            if (method == null) {
              val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
              method = MethodLookup.resolve(TextUtils.indexOf("", "") + 362,
                  TextUtils.indexOf("", "", 0) + 6,
                  ((if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 48927).toChar(),
                  1699824844, false, decodeName(0, 14, -1), arrayOf<Class<*>>(Any::class.java))
            }
            (method as Method).invoke(null, holder) as Int
          } catch (e: Throwable) {
            // Reflective invoke wraps a helper's exception in InvocationTargetException;
            // rethrowing the cause surfaces the helper's own exception, or the wrapper itself when
            // there is no cause.
            throw e.cause ?: e
          }
          val second = try {
            var method = MethodLookup.cached(-2127209001)
            if (method == null) {
              method = MethodLookup.resolve(KeyEvent.getDeadChar(0, 0) + 60,
                  (ViewConfiguration.getScrollBarSize() shr 8) + 6,
                  (43249 - Color.alpha(0)).toChar(), 1062811721, false, "",
                  arrayOf<Class<*>>(Any::class.java))
            }
            (method as Method).invoke(null, holder) as Int
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          // first indexes lookup, and second indexes both state and lookup, so the helpers must
          // return in-range values; holder.index % 4 also needs state to hold at least four chars.
          // The multiplication by 32718 is done in Int and may wrap.
          val firstProduct = state[holder.index % 4].code * 32718
          val firstLookup = lookup[first]
          // The return value is not used, so only this call's effect on holder matters before
          // holder.value is read.
          try {
            var method = MethodLookup.cached(1900689338)
            if (method == null) {
              val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
              method = MethodLookup.resolve(374 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                  6 - TextUtils.getTrimmedLength(""),
                  ((if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) + 58975).toChar(),
                  -819572188, false, decodeName(0, 0, -1),
                  arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java))
            }
            (method as Method).invoke(null, holder, firstProduct, firstLookup.code)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          val secondProduct = state[second].code * 32718
          val secondLookup = lookup[first]
          val mixed = try {
            var method = MethodLookup.cached(622277679)
            if (method == null) {
              method = MethodLookup.resolve((android.os.Process.myPid() shr 22) + 448,
                  KeyEvent.getDeadChar(0, 0) + 6,
                  (MotionEvent.axisFromString("") + 59492).toChar(), -1686416975, false,
                  decodeName(0, 1, -1), arrayOf<Class<*>>(Int::class.java, Int::class.java))
            }
            (method as Method).invoke(null, secondProduct, secondLookup.code) as Char
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          // Writing back into the working copies makes each later character depend on the ones
          // before it.
          lookup[second] = mixed
          state[second] = holder.value
          // Each output char is the data char XORed with state[second] and a mask from the three
          // key fields; computing in Long and then converting to Char keeps only the low 16 bits.
          result[holder.index] = (data[holder.index].code.toLong()
              xor state[second].code.toLong()
              xor (keyLong xor 0x44faa26c9055767dL)
              xor (keyInt.toLong() xor 0x44faa26c9055767dL).toInt().toLong()
              xor (keyChar.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong()).toInt().toChar()
          holder.index++
        }
        // An empty data array skips the loop and its helper calls and stores an empty string.
        out[0] = String(result)
      }

      /**
       * Builds a byte string whose first byte comes from seedValue; each later byte is the
       * previous value minus the next byte of xorKeyBytes.
       */
      private fun decodeName(start: Short, seedValue: Byte, offset: Short): String {
        val source = xorKeyBytes
        // With start 0 the length is 1, so the loop writes one byte and returns before it reads
        // source; each unit of start adds three bytes.
        val length = start * 3 + 1
        var value = seedValue * 4 + 66
        // index is incremented before each read, so an offset of -1 makes the first read of source
        // happen at index 4.
        var index = offset + 4
        val bytes = ByteArray(length)
        var position = 0
        while (true) {
          val next = position + 1
          bytes[position] = value.toByte()
          index++
          if (next == length) {
            // Each byte becomes the char with the same low eight bits.
            return String(bytes, Charsets.ISO_8859_1)
          }
          value -= source[index]
          position = next
        }
      }
    }

  }
}
