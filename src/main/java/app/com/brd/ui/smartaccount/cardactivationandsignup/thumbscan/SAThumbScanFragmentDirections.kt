/*
 * Supplies the Navigation component's directions for leaving the thumb scan screen, mostly as
 * argument-free actions or calls forwarded to SmartAccountNavigationDirections. The one action
 * with arguments carries two Int codes and two Strings and packs them into a Bundle under keys
 * produced at runtime by private decode helpers. Each helper builds its chars in a loop that calls
 * methods fetched through MethodLookup: it first asks for a cached Method by id and, if that
 * returns null, resolves one from a generated name and a parameter type list. Both companions keep
 * their own byte tables for building those names.
 */
package app.com.brd.ui.smartaccount.cardactivationandsignup.thumbscan

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.com.brd.R
import app.com.brd.SmartAccountNavigationDirections
import java.lang.reflect.Method
import kotlin.math.sign
import app.reflect.IntHolder
import app.reflect.IntPair
import app.reflect.IntTriple
import reflect.MethodLookup

/**
 * The private constructor blocks instances, so callers reach the directions only through the
 * companion's factory functions.
 */
class SAThumbScanFragmentDirections private constructor() {
  /**
   * Works like a generated data class: componentN, copy, equals and hashCode all cover the same
   * four constructor values, in the same order.
   */
  private class ActionSaThumbScanFragmentToSaBmvVerifyingFragment(
    val responseCode: Int = -1,
    val resultCode: Int = -1,
    val accountType: String = "",
    val verificationType: String = decodeLongs(TextUtils.getOffsetBefore("", 0),
        Drawable.resolveOpacity(0, 0).toChar(), View.MeasureSpec.getSize(0) + 1).intern()
  ) : NavDirections {
    /**
     * Navigation reads this id together with arguments to choose the destination.
     */
    override val actionId: Int = R.id.action_saThumbScanFragment_to_saBmvVerifyingFragment

    /**
     * A new Bundle is built on every read, so changes to it never reach this object or later
     * reads.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt(decodeIndexed(128 - ViewConfiguration.getZoomControlsTimeout().sign,
            byteArrayOf()).intern(), this.responseCode)
        result.putInt(decodeIndexed(128 - SystemClock.uptimeMillis().sign, byteArrayOf()).intern(),
            this.resultCode)
        result.putString(decodeIndexed(127 - Color.alpha(0), byteArrayOf()).intern(),
            this.accountType)
        // The key for verificationType takes the sign of the maximum track volume as its start
        // offset in decodeLongs.
        val maxVolume = AudioTrack.getMaxVolume()
        result.putString(decodeLongs(if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1,
            View.resolveSizeAndState(0, 0, 0).toChar(), 15 - ImageFormat.getBitsPerPixel(0)).intern(),
            this.verificationType)
        return result
      }

    /**
     * The componentN functions allow destructuring in constructor order: responseCode, resultCode,
     * accountType, verificationType.
     */
    fun component1(): Int = responseCode

    fun component2(): Int = resultCode

    fun component3(): String = accountType

    fun component4(): String = verificationType

    /**
     * Any value not passed keeps this instance's value; for example, copy(resultCode = 0) changes
     * only resultCode.
     */
    fun copy(
      responseCode: Int = this.responseCode,
      resultCode: Int = this.resultCode,
      accountType: String = this.accountType,
      verificationType: String = this.verificationType
    ): SAThumbScanFragmentDirections.ActionSaThumbScanFragmentToSaBmvVerifyingFragment =
        SAThumbScanFragmentDirections.ActionSaThumbScanFragmentToSaBmvVerifyingFragment(responseCode,
        resultCode, accountType, verificationType)

    /**
     * Mixes the fields with a factor of 31 in the same order equals compares them. With the
     * defaults -1, -1 and "", the result is -1 after responseCode, -1*31 + -1 = -32 after
     * resultCode, and -32*31 + 0 = -992 after accountType, before verificationType's hash is mixed
     * in.
     */
    override fun hashCode(): Int {
      var result = Integer.hashCode(responseCode)
      result = result * 31 + Integer.hashCode(resultCode)
      result = result * 31 + accountType.hashCode()
      result = result * 31 + verificationType.hashCode()
      return result
    }

    /**
     * Joins decoded label pieces with the four values, in the same order as the constructor.
     */
    override fun toString(): String {
      return decodeIndexed(127 - TextUtils.getTrimmedLength(""), byteArrayOf()).intern() +
          responseCode +
          decodeIndexed(127 - Color.blue(0), byteArrayOf()).intern() + resultCode +
          decodeLongs(View.resolveSizeAndState(0, 0, 0) + 17,
              (58130 - TextUtils.getOffsetBefore("", 0)).toChar(),
              14 - View.MeasureSpec.getMode(0)).intern() + accountType +
          decodeIndexed(127 - TextUtils.getOffsetBefore("", 0), byteArrayOf()).intern() +
          verificationType +
          decodeIndexed((Process.myPid() shr 22) + 127, byteArrayOf(-96)).intern()
    }

    /**
     * Compares the four values by value, so two instances built from equal arguments are equal
     * and, through hashCode, hash the same.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is SAThumbScanFragmentDirections.ActionSaThumbScanFragmentToSaBmvVerifyingFragment) return false
      if (this.responseCode != other.responseCode) return false
      if (this.resultCode != other.resultCode) return false
      if (this.accountType != other.accountType) return false
      if (this.verificationType != other.verificationType) return false
      return true
    }

    /**
     * Holds the key tables and the numeric keys used only by this class's decoders.
     */
    private companion object {
      private val keyChars = charArrayOf()

      private val longKey = -294682311866701836L

      private val alphabet = charArrayOf()

      private val alphabetKey = 2083946415

      private val nameBytes = byteArrayOf()

      // Each key char is widened and mixed with its position and the long key by reflectively
      // resolved helpers; the low bits of the results form the string.
      private fun decodeLongs(offset: Int, key: Char, length: Int): String {
        // Reflective calls wrap errors in InvocationTargetException; the catch below rethrows the
        // underlying cause so callers see the helper's own exception.
        try {
          val counter = IntHolder()
          val values = LongArray(length)
          // Only the resolved advance call below changes counter.index, so the loop ends only when
          // that helper moves the counter forward.
          counter.index = 0
          while (counter.index < length) {
            val position = counter.index
            val source = keyChars[offset + position]
            var widen: Any? = MethodLookup.cachedMethod(-723015336)
            if (widen == null) {
              widen = MethodLookup.resolveMethod(112 - (ViewConfiguration.getScrollBarSize() shr 8),
                  5 - ExpandableListView.getPackedPositionChild(0L),
                  TextUtils.indexOf("", "", 0, 0).toChar(), 1787546822, false, lookupName(11, 0, 0),
                  arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
            }
            // The widen helper takes the char code as an Int, and its Long result is passed to the
            // mix step.
            val widened = (widen as Method).invoke(null, source.code) as Long
            var mix: Any? = MethodLookup.cachedMethod(-1106379734)
            if (mix == null) {
              mix = MethodLookup.resolveMethod(535 - TextUtils.indexOf("", "", 0),
                  KeyEvent.getModifierMetaStateMask().toByte() + 4,
                  TextUtils.indexOf("", "", 0).toChar(), 6396340, false, lookupName(9, 0, 0),
                  arrayOf<Class<*>?>(Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                      Long::class.javaPrimitiveType, Int::class.javaPrimitiveType))
            }
            // The mix helper combines the widened char, its position, longKey and the key char's
            // code into one Long per position.
            values[position] =
                (mix as Method).invoke(null, widened, position.toLong(), longKey, key.code) as Long
            var advance: Any? = MethodLookup.cachedMethod(-1087935850)
            if (advance == null) {
              advance = MethodLookup.resolveMethod(SystemClock.elapsedRealtimeNanos().sign + 413,
                  TextUtils.getOffsetAfter("", 0) + 10,
                  ((Process.getThreadPriority(0) + 20) shr 6).toChar(), 21696264, false,
                  lookupName(7, 0, 0), arrayOf<Class<*>?>(Any::class.java, Any::class.java))
            }
            (advance as Method).invoke(null, counter, counter)
          }
          // A second pass turns each Long into a char using its low 16 bits, through toInt and
          // then toChar.
          val chars = CharArray(length)
          counter.index = 0
          while (counter.index < length) {
            chars[counter.index] = values[counter.index].toInt().toChar()
            var advance: Any? = MethodLookup.cachedMethod(-1087935850)
            if (advance == null) {
              val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
              advance = MethodLookup.resolveMethod(View.resolveSize(0, 0) + 414,
                  10 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
                  (TextUtils.indexOf("", '0', 0) + 1).toChar(), 21696264, false,
                  lookupName(7, 0, 0), arrayOf<Class<*>?>(Any::class.java, Any::class.java))
            }
            (advance as Method).invoke(null, counter, counter)
          }
          return String(chars)
        } catch (e: Throwable) {
          // Throwable is caught so that errors inside the reflective helpers are not left wrapped.
          throw e.cause ?: e
        }
      }

      // Maps the indices, read back to front, through the translated alphabet and subtracts the
      // reflectively derived key.
      private fun decodeIndexed(offset: Int, indices: ByteArray): String {
        try {
          // IntPair holds the count and the running index that the advance helper moves.
          val state = IntPair()
          var table = alphabet
          val translated = CharArray(table.size)
          // Every call rebuilds the translated copy of alphabet through the translate helper;
          // alphabet itself is left unchanged.
          for (i in table.indices) {
            var translate: Any? = MethodLookup.cachedMethod(884647761)
            if (translate == null) {
              translate = MethodLookup.resolveMethod(
                  48 - (ViewConfiguration.getWindowTouchSlop() shr 8), 6 - KeyEvent.getDeadChar(0, 0),
                  View.MeasureSpec.getMode(0).toChar(), -1965636913, false, "",
                  arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
            }
            translated[i] = (translate as Method).invoke(null, table[i].code) as Char
          }
          table = translated
          var deriveKey: Any? = MethodLookup.cachedMethod(-527748713)
          if (deriveKey == null) {
            val scrollFriction = ViewConfiguration.getScrollFriction()
            val nameSeed = nameBytes.size.toByte()
            val nameStart = (nameSeed - 4).toByte()
            deriveKey = MethodLookup.resolveMethod(SystemClock.elapsedRealtime().sign + 534,
                (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 2,
                (ViewConfiguration.getTouchSlop() shr 8).toChar(), 1592218633, false,
                lookupName(nameSeed.toInt(), nameStart.toInt(), nameStart.toInt()),
                arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
          }
          // The same key is taken from alphabetKey once per call and subtracted from every output
          // char.
          val key = (deriveKey as Method).invoke(null, alphabetKey) as Int
          state.count = indices.size
          val chars = CharArray(state.count)
          state.index = 0
          while (state.index < state.count) {
            // Output position i reads indices[count - 1 - i], so the last index gives the first
            // char; each index is shifted by offset before the table lookup.
            chars[state.index] =
                (table[indices[state.count - 1 - state.index] + offset].code - key).toChar()
            // The loop moves on only through this helper, which receives state as both of its
            // arguments.
            var advance: Any? = MethodLookup.cachedMethod(-986271398)
            if (advance == null) {
              advance = MethodLookup.resolveMethod(ImageFormat.getBitsPerPixel(0) + 297,
                  6 - TextUtils.getCapsMode("", 0, 0), View.MeasureSpec.getMode(0).toChar(),
                  2069550276, false, lookupName(0, 0, 0),
                  arrayOf<Class<*>?>(Any::class.java, Any::class.java))
            }
            (advance as Method).invoke(null, state, state)
          }
          return String(chars)
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
      }

      // Builds the name of a reflectively resolved helper from the name bytes.
      private fun lookupName(seed: Int, lengthSeed: Int, start: Int): String {
        // The name has 1 - 2*lengthSeed bytes. When lengthSeed is 0, the loop runs zero times and
        // the name is the single char 116 - seed.
        val doubled = lengthSeed * 2
        var value = 116 - seed
        var position = start * 2 + 4
        val bytes = ByteArray(1 - doubled)
        val last = 0 - doubled
        var index = 0
        while (index != last) {
          bytes[index] = value.toByte()
          // Each next byte is the previous value plus the next entry of nameBytes, starting at
          // index start*2 + 4.
          value = nameBytes[position] + value
          position++
          index++
        }
        bytes[index] = value.toByte()
        // Masking with 0xff maps each byte to a char from 0 to 255, with no charset decoding.
        return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
      }
    }
  }

  /**
   * Public entry points that return NavDirections, so callers never see the private argument
   * class.
   */
  companion object {
    private val nameBytes = byteArrayOf()

    private val charKey = -1215772552

    /**
     * These actions carry no arguments, so ActionOnlyNavDirections with just the action id is
     * enough.
     */
    fun actionSaThumbScanFragmentToSaFacialHelpFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_saThumbScanFragment_to_saFacialHelpFragment)

    fun actionSaThumbScanFragmentToSaBmvHelpFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_saThumbScanFragment_to_saBmvHelpFragment)

    /**
     * The default verificationType is decoded only when the caller leaves it out; the other
     * defaults are -1, -1 and "".
     */
    fun actionSaThumbScanFragmentToSaBmvVerifyingFragment(
      responseCode: Int = -1,
      resultCode: Int = -1,
      accountType: String = "",
      verificationType: String = decodeRotated(View.combineMeasuredStates(0, 0) + 153,
          charArrayOf('\u0000'), -Process.getGidForName(""),
          1 - (ViewConfiguration.getTapTimeout() shr 16), true).intern()
    ): NavDirections = ActionSaThumbScanFragmentToSaBmvVerifyingFragment(responseCode, resultCode,
        accountType, verificationType)

    fun actionSaThumbScanFragmentToSaMailingAddressFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_saThumbScanFragment_to_saMailingAddressFragment)

    /**
     * Forwards to the shared graph's directions so this screen can use global actions without
     * defining them itself.
     */
    fun actionInputMobileFragment(): NavDirections =
        SmartAccountNavigationDirections.actionInputMobileFragment()

    fun actionGlobalQrScanFragment(prefixUrl: String? = ""): NavDirections =
        SmartAccountNavigationDirections.actionGlobalQrScanFragment(prefixUrl)

    // Offsets and transforms each char through a reflectively resolved helper, then rotates and
    // optionally reverses the result.
    private fun decodeRotated(
      offset: Int,
      source: CharArray,
      length: Int,
      rotation: Int,
      reverse: Boolean
    ): String {
      try {
        // IntTriple holds the loop index, the current char code and the rotation shift.
        val state = IntTriple()
        var chars = CharArray(length)
        state.index = 0
        while (state.index < length) {
          state.value = source[state.index].code
          // Each source char is first shifted by offset, then replaced by the transform helper's
          // result for that code and charKey.
          chars[state.index] = (offset + state.value).toChar()
          val position = state.index
          val current = chars[position]
          var transform: Any? = MethodLookup.cachedMethod(590080652)
          if (transform == null) {
            transform = MethodLookup.resolveMethod(
                (ViewConfiguration.getLongPressTimeout() shr 16) + 448,
                6 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                (KeyEvent.keyCodeFromString("") + 59491).toChar(), -1656254702, false,
                lookupName(0, 0, 0),
                arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
          }
          chars[position] = (transform as Method).invoke(null, current.code, charKey) as Char
          var advance: Any? = MethodLookup.cachedMethod(-490233314)
          if (advance == null) {
            advance = MethodLookup.resolveMethod(((Process.getThreadPriority(0) + 20) shr 6) + 508,
                3 - TextUtils.getCapsMode("", 0, 0), (TextUtils.getOffsetAfter("", 0) + 22441).toChar(),
                1554761600, false, lookupName(1, 0, 0),
                arrayOf<Class<*>?>(Any::class.java, Any::class.java))
          }
          (advance as Method).invoke(null, state, state)
        }
        // A positive rotation moves the first rotation chars to the end. For "abcde" with rotation
        // 2, copy[0..1] go to positions 3..4 and copy[2..4] go to 0..2, giving "cdeab"; a rotation
        // of 0 or less leaves the order as it is.
        if (rotation > 0) {
          state.shift = rotation
          val copy = CharArray(length)
          System.arraycopy(chars, 0, copy, 0, length)
          // The snapshot in copy is needed because both arraycopy calls write into chars while
          // reading the original order.
          System.arraycopy(copy, 0, chars, length - state.shift, state.shift)
          System.arraycopy(copy, state.shift, chars, 0, length - state.shift)
        }
        if (reverse) {
          val reversed = CharArray(length)
          state.index = 0
          while (state.index < length) {
            // Position i takes chars[length - 1 - i], so the reversal happens after any rotation.
            reversed[state.index] = chars[length - state.index - 1]
            var advance: Any? = MethodLookup.cachedMethod(-490233314)
            if (advance == null) {
              advance = MethodLookup.resolveMethod(508 - View.resolveSizeAndState(0, 0, 0),
                  Color.alpha(0) + 3, (22441 - TextUtils.indexOf("", "")).toChar(), 1554761600,
                  false, lookupName(1, 0, 0), arrayOf<Class<*>?>(Any::class.java, Any::class.java))
            }
            (advance as Method).invoke(null, state, state)
          }
          chars = reversed
        }
        return String(chars)
      } catch (e: Throwable) {
        // Rethrows the helper's own exception instead of the reflection wrapper.
        throw e.cause ?: e
      }
    }

    // Builds the name of a reflectively resolved helper from the name bytes.
    private fun lookupName(seed: Int, stepSeed: Int, lengthSeed: Int): String {
      // The name has lengthSeed*4 + 1 bytes and starts at value 99 - seed, so lengthSeed 0 gives
      // the single char 99 - seed.
      val last = lengthSeed * 4
      var position = 4 - stepSeed * 3
      var value = 99 - seed
      val bytes = ByteArray(last + 1)
      var index = 0
      while (index != last) {
        bytes[index] = value.toByte()
        // Unlike the inner class's builder, this one subtracts each nameBytes entry, starting at
        // index 4 - stepSeed*3.
        value = -nameBytes[position] + value
        position++
        index++
      }
      bytes[index] = value.toByte()
      return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
    }
  }
}
