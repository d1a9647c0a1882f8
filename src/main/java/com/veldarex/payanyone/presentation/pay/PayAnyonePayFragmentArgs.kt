/*
 * Carries the pay screen's navigation arguments, a required payee and an optional dashboard flag,
 * and converts them to and from a Bundle or a SavedStateHandle. Every writer and reader builds its
 * key strings at run time through decodeIntString or decodeCharString, and a round trip only finds
 * a value if both sides build the same key for that field. Payee is stored as Parcelable when its
 * class implements it, otherwise as Serializable, otherwise the call throws. Readers require payee
 * and default the flag to false. The companion's string builders call methods looked up through
 * MethodLookup by reflection.
 */
package com.veldarex.payanyone.presentation.pay

import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import com.veldarex.shared.data.model.paymentsmodels.GetPayeeDetails

import reflect.BlockState
import app.reflect.CounterHolder
import reflect.MethodLookup

import java.io.Serializable
import java.lang.reflect.Method

/**
 * equals, hashCode and toString are written out by hand below, so they replace the ones the data
 * class would generate.
 */
data class PayAnyonePayFragmentArgs(
  val payee: GetPayeeDetails.GnbPayAnyOne,
  val isFromDashboard: Boolean = false
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested before Serializable, so a payee class that implements both is always
    // stored as Parcelable.
    if (Parcelable::class.java.isAssignableFrom(GetPayeeDetails.GnbPayAnyOne::class.java)) {
      // The key is built and then interned, so repeated calls share one String instance for the
      // same text.
      result.putParcelable(decodeIntString(Color.red(0) + 5, intArrayOf()).intern(), this.payee as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(GetPayeeDetails.GnbPayAnyOne::class.java)) {
      result.putSerializable(decodeIntString(6 - SystemClock.uptimeMillis().compareTo(0L), intArrayOf()).intern(), this.payee as Serializable)
    } else {
      val complexToFloat = TypedValue.complexToFloat(0)
      val complexSign = if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1
      // The exception message is the payee class name followed by a suffix built at run time.
      throw UnsupportedOperationException(GetPayeeDetails.GnbPayAnyOne::class.java.name + decodeIntString(complexSign + 62, intArrayOf()).intern())
    }
    // The flag is always written, so fromBundle reads the stored value instead of falling back to
    // false.
    result.putBoolean(decodeIntString(15 - (ViewConfiguration.getDoubleTapTimeout() shr 16), intArrayOf()).intern(), this.isFromDashboard)
    return result
  }

  /**
   * Mirrors toBundle. SavedStateHandle.set accepts any value, so the type checks here only choose
   * the cast or reject the class.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(GetPayeeDetails.GnbPayAnyOne::class.java)) {
      result.set(decodeIntString(5 - Gravity.getAbsoluteGravity(0, 0), intArrayOf()).intern(), this.payee as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(GetPayeeDetails.GnbPayAnyOne::class.java)) {
      result.set(decodeIntString(5 - Color.green(0), intArrayOf()).intern(), this.payee as Serializable)
    } else {
      throw UnsupportedOperationException(GetPayeeDetails.GnbPayAnyOne::class.java.name + decodeIntString(62 - (ViewConfiguration.getKeyRepeatDelay() shr 16), intArrayOf()).intern())
    }
    // The flag is stored boxed, which fromSavedStateHandle reads back as a nullable Boolean.
    result.set(decodeIntString(AndroidCharacter.getMirror('0').code - 33, intArrayOf()).intern(), this.isFromDashboard)
    return result
  }

  /**
   * Two instances are equal only when payee matches by its own equals and the flags match. No
   * other state is compared.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || other !is com.veldarex.payanyone.presentation.pay.PayAnyonePayFragmentArgs) return false
    if (this.payee != other.payee) {
      return false
    }
    if (this.isFromDashboard != other.isFromDashboard) {
      return false
    }
    return true
  }

  /**
   * Combines the fields as 31 * payee hash + flag hash. With a payee hash of 10 and the flag true
   * this gives 31 * 10 + 1231 = 1541; with false it gives 310 + 1237 = 1547.
   */
  override fun hashCode(): Int {
    var result = payee.hashCode()
    result = 31 * result + isFromDashboard.hashCode()
    return result
  }

  override fun toString(): String {
    // Three built pieces surround the two field values. Only the last piece passes data, two ints,
    // so it yields at most four chars before being cut to its length.
    return decodeIntString(31 - (ViewConfiguration.getLongPressTimeout() shr 16), intArrayOf()).intern() + payee +
        decodeIntString(SystemClock.elapsedRealtimeNanos().compareTo(0L) + 17, intArrayOf()).intern() + isFromDashboard +
        decodeIntString(1 - (ViewConfiguration.getTapTimeout() shr 16), intArrayOf(-842662997, 815364920)).intern()
  }

  /**
   * The four char constants are the round keys and mix keys used by decodeCharString. The arrays
   * feed the key schedule and the name builders.
   */
  companion object {
    private val nameBytes = byteArrayOf()
    private val charNameBytes = byteArrayOf()
    private val blockKeys = intArrayOf()
    private const val firstRoundKey = '\u3cac'
    private const val firstMixKey = '\ufe22'
    private const val secondRoundKey = '\u21ee'
    private const val secondMixKey = '\u5064'

    @JvmStatic
    fun fromBundle(bundle: Bundle): com.veldarex.payanyone.presentation.pay.PayAnyonePayFragmentArgs {
      // The class loader is set before reading, so that bundle.get can unmarshal a payee of this
      // app's class.
      bundle.setClassLoader(com.veldarex.payanyone.presentation.pay.PayAnyonePayFragmentArgs::class.java.getClassLoader())
      val __payee : GetPayeeDetails.GnbPayAnyOne?
      if (bundle.containsKey(decodeCharString(5 - TextUtils.getOffsetBefore("", 0), charArrayOf()).intern())) {
        // The check guards the cast below. A payee class that is neither Parcelable nor
        // Serializable throws instead of being read.
        if (Parcelable::class.java.isAssignableFrom(GetPayeeDetails.GnbPayAnyOne::class.java) || Serializable::class.java.isAssignableFrom(GetPayeeDetails.GnbPayAnyOne::class.java)) {
          __payee = bundle.get(decodeCharString(5 - (ViewConfiguration.getEdgeSlop() shr 16), charArrayOf()).intern()) as GetPayeeDetails.GnbPayAnyOne?
        } else {
          throw UnsupportedOperationException(GetPayeeDetails.GnbPayAnyOne::class.java.name + decodeCharString(SystemClock.elapsedRealtime().compareTo(0L) + 61, charArrayOf()).intern())
        }
        // A key that is present but holds null is rejected, just as a missing key is rejected at
        // the else branch, so a constructed instance never holds a null payee.
        if (__payee == null) {
          throw IllegalArgumentException(decodeCharString(67 - TextUtils.getOffsetBefore("", 0), charArrayOf()).intern())
        }
      } else {
        throw IllegalArgumentException(decodeCharString(Color.alpha(0) + 78, charArrayOf()).intern())
      }
      val __isFromDashboard : Boolean
      // A missing flag falls back to false, matching the constructor default. getBoolean also
      // returns false when the stored value is not a Boolean.
      if (bundle.containsKey(decodeCharString(15 - TextUtils.indexOf("", "", 0), charArrayOf()).intern())) {
        __isFromDashboard = bundle.getBoolean(decodeCharString(15 - View.resolveSize(0, 0), charArrayOf()).intern())
      } else {
        __isFromDashboard = false
      }
      return com.veldarex.payanyone.presentation.pay.PayAnyonePayFragmentArgs(__payee, __isFromDashboard)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        com.veldarex.payanyone.presentation.pay.PayAnyonePayFragmentArgs {
      // Follows the same rules as fromBundle, except that a present flag holding null throws here
      // instead of reading as false.
      val __payee : GetPayeeDetails.GnbPayAnyOne?
      if (savedStateHandle.contains(decodeCharString((ViewConfiguration.getScrollDefaultDelay() shr 16) + 5, charArrayOf()).intern())) {
        if (Parcelable::class.java.isAssignableFrom(GetPayeeDetails.GnbPayAnyOne::class.java) || Serializable::class.java.isAssignableFrom(GetPayeeDetails.GnbPayAnyOne::class.java)) {
          __payee = savedStateHandle[decodeCharString(5 - (ViewConfiguration.getTapTimeout() shr 16), charArrayOf()).intern()]
        } else {
          throw UnsupportedOperationException(GetPayeeDetails.GnbPayAnyOne::class.java.name + decodeCharString(62 - (KeyEvent.getMaxKeyCode() shr 16), charArrayOf()).intern())
        }
        if (__payee == null) {
          throw IllegalArgumentException(decodeCharString(Color.rgb(0, 0, 0) + 16777282, charArrayOf()).intern())
        }
      } else {
        throw IllegalArgumentException(decodeCharString(78 - (android.os.Process.myTid() shr 22), charArrayOf()).intern())
      }
      val __isFromDashboard : Boolean?
      if (savedStateHandle.contains(decodeCharString(Color.green(0) + 15, charArrayOf()).intern())) {
        __isFromDashboard = savedStateHandle[decodeCharString(14 - TextUtils.lastIndexOf("", '0', 0, 0), charArrayOf()).intern()]
        if (__isFromDashboard == null) {
          throw IllegalArgumentException(decodeCharString(android.os.Process.getGidForName("") + 72, charArrayOf()).intern())
        }
      } else {
        __isFromDashboard = false
      }
      return com.veldarex.payanyone.presentation.pay.PayAnyonePayFragmentArgs(__payee, __isFromDashboard)
    }

    // Decodes an obfuscated string of the given length from packed 32-bit blocks.
    private fun decodeIntString(length: Int, data: IntArray): String {
      val state = BlockState()
      val block = CharArray(4)
      val result = CharArray(data.size * 2)
      var keys = blockKeys
      val firstPass = IntArray(keys.size)
      for (i in keys.indices) {
        firstPass[i] = try {
          val method = MethodLookup.cached(-642622809)
            ?: MethodLookup.load(511 - View.combineMeasuredStates(0, 0), TextUtils.lastIndexOf("", '0') + 4,
              (37197 - MotionEvent.axisFromString("")).toChar(), 1742618425, false, methodNameOf(-1, 0, 0),
              arrayOf<Class<*>>(Int::class.java))
          (method as Method).invoke(null, keys[i]) as Int
        } catch (e: Throwable) {
          // Reflection wraps a failure of the invoked method in InvocationTargetException.
          // Rethrowing the cause surfaces the callee's own exception, and the throwable itself is
          // rethrown when it has no cause.
          throw e.cause ?: e
        }
      }
      // Each pass maps every blockKeys entry through the same int-to-int method found by
      // reflection.
      keys = firstPass
      val roundKeys = IntArray(keys.size)
      var sourceKeys = blockKeys
      val secondPass = IntArray(sourceKeys.size)
      for (i in sourceKeys.indices) {
        secondPass[i] = try {
          val method = MethodLookup.cached(-642622809)
            ?: MethodLookup.load(View.resolveSize(0, 0) + 511, 3 - Color.alpha(0),
              (37197 - TextUtils.indexOf("", '0', 0, 0)).toChar(), 1742618425, false, methodNameOf(-1, 0, 0),
              arrayOf<Class<*>>(Int::class.java))
          (method as Method).invoke(null, sourceKeys[i]) as Int
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
      }
      sourceKeys = secondPass
      // roundKeys takes the second pass's values; both passes have the same length, so the copy of
      // keys.size entries fits.
      System.arraycopy(sourceKeys, 0, roundKeys, 0, keys.size)
      state.index = 0
      // Each iteration consumes two ints, and reads data[index + 1], so data must have an even
      // length. Nothing in this body assigns state.index except the reflected calls that receive
      // state.
      while (state.index < data.size) {
        // Each int is split into high and low 16-bit chars and then rejoined. For example,
        // 0x00010002 gives chars 1 and 2 and rejoins to 65536 + 2 = 65538.
        block[0] = (data[state.index] shr 16).toChar()
        block[1] = data[state.index].toChar()
        block[2] = (data[state.index + 1] shr 16).toChar()
        block[3] = data[state.index + 1].toChar()
        state.left = (block[0].code shl 16) + block[1].code
        state.right = (block[2].code shl 16) + block[3].code
        BlockState.updateKeys(roundKeys)
        // Each of the 16 rounds xors the left half with its round key, mixes it through
        // BlockState.roundFunction, and lets the reflected call produce the new right half while
        // the old right becomes the left.
        for (round in 0 until 16) {
          state.left = state.left xor roundKeys[round]
          val mixed = BlockState.roundFunction(state.left)
          val next = try {
            val method = MethodLookup.cached(1115630962) ?: run {
              val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
              val fractionSign = if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1
              MethodLookup.load(fractionSign + 535, (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 3,
                (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(), -65845012, false, methodNameOf(-1, 0, 1),
                arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java))
            }
            (method as Method).invoke(null, state, mixed, state, state) as Int
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          state.left = state.right
          state.right = next
        }
        // The swap undoes the last round's exchange. Keys 16 and 17 are then xored in, so
        // roundKeys needs at least 18 entries.
        val swap = state.left
        state.left = state.right
        state.right = swap
        state.right = state.right xor roundKeys[16]
        state.left = state.left xor roundKeys[17]
        // ushr here and shr above give the same chars, because toChar keeps only the low 16 bits.
        block[0] = (state.left ushr 16).toChar()
        block[1] = state.left.toChar()
        block[2] = (state.right ushr 16).toChar()
        block[3] = state.right.toChar()
        BlockState.updateKeys(roundKeys)
        // The block that starts at data index i fills result[2i] through result[2i + 3], so two
        // ints give four chars.
        result[state.index * 2] = block[0]
        result[state.index * 2 + 1] = block[1]
        result[state.index * 2 + 2] = block[2]
        result[state.index * 2 + 3] = block[3]
        try {
          val method = MethodLookup.cached(-286704317)
            ?: MethodLookup.load(24 - (ViewConfiguration.getPressedStateDuration() shr 16),
              5 - MotionEvent.axisFromString(""),
              (10249 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toChar(), 1350916317,
              false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java))
          (method as Method).invoke(null, state, state)
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
      }
      // Only the first length chars are returned; any extra decoded chars are dropped.
      return String(result, 0, length)
    }

    // Decodes an obfuscated string of the given length from pairs of chars.
    private fun decodeCharString(length: Int, data: CharArray): String {
      val counter = CounterHolder()
      // Each pair of input chars is transformed in place and written back at the same positions,
      // so the output has the same length as the input.
      val result = CharArray(data.size)
      counter.index = 0
      val pair = CharArray(2)
      while (counter.index < data.size) {
        pair[0] = data[counter.index]
        pair[1] = data[counter.index + 1]
        // sum starts at 58224 and drops by 40503 after each of the 16 rounds, so every round mixes
        // with a different value.
        var sum = 58224
        for (round in 0 until 16) {
          val second = pair[1]
          val first = pair[0]
          // The long is truncated by toInt and then toChar, so only its low 16 bits join the
          // left-shifted char.
          val firstMixed = (first.code + sum) xor
              ((first.code shl 4) + (firstMixKey.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
          val firstShifted = first.code ushr 5
          // The reflected method combines the old second char with the mixed values and
          // firstRoundKey, and returns the new second char.
          val nextSecond = try {
            val method = MethodLookup.cached(-1840227751)
              ?: MethodLookup.load(392 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                58 - AndroidCharacter.getMirror('0').code, (52783 - Color.blue(0)).toChar(), 742145991, false,
                charMethodNameOf(1, 0, 0),
                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java))
            (method as Method).invoke(null, second.code, firstMixed, firstShifted, firstRoundKey.code) as Char
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          pair[1] = nextSecond
          // The new second char feeds secondMixed at once, so the two halves must be updated in
          // this order.
          val current = pair[0]
          val secondMixed = (nextSecond.code + sum) xor
              ((nextSecond.code shl 4) + (secondMixKey.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
          val secondShifted = nextSecond.code ushr 5
          val nextFirst = try {
            val method = MethodLookup.cached(-1840227751)
              ?: MethodLookup.load(392 - View.resolveSize(0, 0), 10 - Color.alpha(0),
                (52783 - KeyEvent.keyCodeFromString("")).toChar(), 742145991, false,
                charMethodNameOf(1, 0, 0),
                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java))
            (method as Method).invoke(null, current.code, secondMixed, secondShifted, secondRoundKey.code) as Char
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          pair[0] = nextFirst
          sum -= 40503
        }
        result[counter.index] = pair[0]
        result[counter.index + 1] = pair[1]
        // This call receives counter and is the only step in the loop that can move counter.index
        // forward.
        try {
          val method = MethodLookup.cached(874239138)
            ?: MethodLookup.load(ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 407,
              7 - android.os.Process.getElapsedCpuTime().compareTo(0L),
              TextUtils.getTrimmedLength("").toChar(), -1971867332, false, charMethodNameOf(0, 0, 0),
              arrayOf<Class<*>>(Any::class.java, Any::class.java))
          (method as Method).invoke(null, counter, counter)
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
      }
      return String(result, 0, length)
    }

    // Builds a lookup name byte by byte; bytes map to chars 0-255.
    private fun methodNameOf(first: Int, countSeed: Int, valueSeed: Int): String {
      val source = nameBytes
      val last = countSeed * 3
      var value = valueSeed + 100
      var index = first + 4
      // The output length is 1 - 3 * countSeed, so a countSeed of -1 gives 4 bytes.
      val out = ByteArray(1 - last)
      val end = 0 - last
      var position = -1
      while (true) {
        position++
        index++
        out[position] = value.toByte()
        if (position == end) {
          return String(out, Charsets.ISO_8859_1)
        }
        value += -source[index]
      }
    }

    // Builds a lookup name byte by byte; bytes map to chars 0-255.
    private fun charMethodNameOf(seed: Int, countSeed: Int, lengthSeed: Int): String {
      // The first byte is 121 - 3 * seed, and each later byte subtracts charNameBytes[index], with
      // index starting at 4 - 3 * countSeed. When lengthSeed is 0 the size is 1, and the method
      // returns after one byte.
      var index = 3 - countSeed * 3
      val size = lengthSeed * 3 + 1
      val source = charNameBytes
      var value = 121 - seed * 3
      val out = ByteArray(size)
      var position = 0
      while (true) {
        val next = position + 1
        out[position] = value.toByte()
        if (next == size) {
          return String(out, Charsets.ISO_8859_1)
        }
        index++
        value += -source[index]
        position = next
      }
    }
  }
}
