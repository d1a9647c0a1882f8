/*
 * Builds the navigation action that carries a bill from the bill details screen to the pay bill
 * screen, packing the bill into a Bundle under a key computed at runtime. Each text the action
 * needs (argument key, error message, toString prefix and suffix) comes from decryptString, which
 * hands its result back through a one-slot array. decryptString runs a 16-round loop over two-char
 * blocks whose round function and counter step are Method objects fetched through MethodLookup,
 * with buildName supplying the method names.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.details

import android.graphics.Color
import android.media.AudioTrack
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.navigation.NavDirections
import com.veldarex.billsandpayments.R
import com.veldarex.shared.data.model.paymentsmodels.GetBill
import java.io.Serializable
import java.lang.reflect.Method
import app.reflect.CounterHolder
import reflect.MethodLookup

/**
 * The private constructor means callers get an action only through the companion factory.
 */
class BillDetailsFragmentDirections private constructor() {
  /**
   * As a data class, two actions holding equal bills compare equal and share a hash code.
   */
  private data class ActionBillDetailsFragmentToPayBillFragment(
    public val bill: GetBill.GNBBill
  ) : NavDirections {
    public override val actionId: Int get() =
        R.id.action_billDetailsFragment_to_payBillFragment

    /**
     * The runtime isAssignableFrom checks decide which of the two casts of bill may run.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle get() {
      val result = Bundle()
      // Parcelable is tested first, so a type that is both Parcelable and Serializable is stored
      // as Parcelable.
      if (Parcelable::class.java.isAssignableFrom(GetBill.GNBBill::class.java)) {
        val key = arrayOfNulls<Any>(1)
        // MeasureSpec.getMode(0) is 0, so four decoded chars form the key.
        decryptString(View.MeasureSpec.getMode(0) + 4, charArrayOf(), key)
        result.putParcelable((key[0] as String).intern(), this.bill as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(GetBill.GNBBill::class.java)) {
        val key = arrayOfNulls<Any>(1)
        // For any touch slop below 256 the shift gives 0, so the key length is again 4.
        decryptString((ViewConfiguration.getWindowTouchSlop() shr 8) + 4, charArrayOf(), key)
        result.putSerializable((key[0] as String).intern(), this.bill as Serializable)
      } else {
        val name = GetBill.GNBBill::class.java.name
        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
        // Thread CPU time is not negative, so sign is 1 and the message length is 62.
        val sign = if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1
        val message = arrayOfNulls<Any>(1)
        decryptString(sign + 61, charArrayOf(), message)
        // A bill type that is neither Parcelable nor Serializable cannot go in a Bundle, so the
        // action fails with the class name plus decoded text.
        throw UnsupportedOperationException(name + (message[0] as String).intern())
      }
      return result
    }

    public override fun toString(): String {
      val minVolume = AudioTrack.getMinVolume()
      // With a minimum volume of 0.0f the sign is 0, so the prefix has 48 chars.
      val sign = if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1
      val prefix = arrayOfNulls<Any>(1)
      decryptString(48 - sign, charArrayOf(), prefix)
      val builder = StringBuilder((prefix[0] as String).intern()).append(bill)
      val suffix = arrayOfNulls<Any>(1)
      // normalizeMetaState(0) is 0, so only one char is kept from the two-char block.
      decryptString(1 - KeyEvent.normalizeMetaState(0), charArrayOf('\ueca3', '\u5a38'), suffix)
      return builder.append((suffix[0] as String).intern()).toString()
    }
  }

  public companion object {
    /**
     * Returns the NavDirections interface, so callers never see the private action class.
     */
    public fun actionBillDetailsFragmentToPayBillFragment(bill: GetBill.GNBBill): NavDirections =
        ActionBillDetailsFragmentToPayBillFragment(bill)
  }
}

/**
 * Byte steps that buildName adds one by one onto its running value.
 */
private val encodedBytes: ByteArray = byteArrayOf()

/**
 * Four key chars used by the two halves of each decode round.
 */
private const val FIRST_HALF_MIX_KEY: Char = '\u9d0f'
private const val FIRST_HALF_ARG_KEY: Char = '\u549d'
private const val SECOND_HALF_MIX_KEY: Char = '\uceed'
private const val SECOND_HALF_ARG_KEY: Char = '\ufee8'

// Builds the name of a reflectively resolved method from the encoded byte table.
private fun buildName(first: Short, second: Int, third: Short): String {
  var value = 121 - third * 3
  val scaled = first * 4
  val source = encodedBytes
  var position = second * 3 + 4
  // The buffer holds 1 - first * 4 bytes; with first = 0, as in every call here, it holds one
  // byte, and the loop returns on its first pass without reading the byte table.
  val buffer = ByteArray(1 - scaled)
  val last = 0 - scaled
  var index = -1
  while (true) {
    index++
    buffer[index] = value.toByte()
    if (index == last) {
      // Each byte becomes one char with a zero high byte.
      return String(CharArray(buffer.size) { (buffer[it].toInt() and 0xff).toChar() })
    }
    val step = source[position]
    position++
    value += step
  }
}

// Decodes the given chars two at a time over 16 rounds, each round running
// both halves through a reflectively resolved function; the first `length`
// decoded chars are stored in result[0].
private fun decryptString(length: Int, encoded: CharArray, result: Array<Any?>) {
  // The index lives in a shared object so the reflective step method can advance it in place.
  val counter = CounterHolder()
  val decoded = CharArray(encoded.size)
  counter.index = 0
  val block = CharArray(2)
  // encoded must have an even size, since each pass reads the chars at index and index + 1.
  while (counter.index < encoded.size) {
    block[0] = encoded[counter.index]
    block[1] = encoded[counter.index + 1]
    // sum starts at 58224 and drops by 40503 after each of the 16 rounds.
    var sum = 58224
    var round = 0
    while (round < 16) {
      val high = block[1]
      val low = block[0]
      val firstMixed = (low.code + sum) xor
          ((low.code shl 4) + (FIRST_HALF_MIX_KEY.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
      val firstShifted = low.code ushr 5
      val firstResult: Char
      try {
        val args = arrayOf<Any>(high.code, firstMixed, firstShifted, FIRST_HALF_ARG_KEY.code)
        // The lookup cache is checked first; the method is built and loaded only on a miss.
        var method = MethodLookup.find(-1840227751)
        if (method == null) {
          method = MethodLookup.load(
            392 - View.resolveSize(0, 0),
            TextUtils.getOffsetBefore("", 0) + 10,
            (52783 - Color.green(0)).toChar(),
            742145991,
            false,
            buildName(0, 0, 1),
            arrayOf<Class<*>?>(
              Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType
            )
          )
        }
        // A null receiver means the resolved method must be static.
        firstResult = (method as Method).invoke(null, *args) as Char
      } catch (e: Throwable) {
        // Rethrowing the cause unwraps the reflection wrapper, so callers see the method's own
        // exception.
        throw e.cause ?: e
      }
      // The first half's output replaces block[1] and feeds the second half, so the two calls must
      // run in this order.
      block[1] = firstResult
      val other = block[0]
      val secondMixed = (firstResult.code + sum) xor
          ((firstResult.code shl 4) + (SECOND_HALF_MIX_KEY.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
      val secondShifted = firstResult.code ushr 5
      val secondResult: Char
      try {
        val args = arrayOf<Any>(other.code, secondMixed, secondShifted, SECOND_HALF_ARG_KEY.code)
        var method = MethodLookup.find(-1840227751)
        if (method == null) {
          method = MethodLookup.load(
            (ViewConfiguration.getWindowTouchSlop() shr 8) + 392,
            10 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
            (View.MeasureSpec.getMode(0) + 52783).toChar(),
            742145991,
            false,
            buildName(0, 0, 1),
            arrayOf<Class<*>?>(
              Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType
            )
          )
        }
        secondResult = (method as Method).invoke(null, *args) as Char
      } catch (e: Throwable) {
        throw e.cause ?: e
      }
      block[0] = secondResult
      sum -= 40503
      round++
    }
    decoded[counter.index] = block[0]
    decoded[counter.index + 1] = block[1]
    try {
      // The counter is passed as both arguments, so the step method reads and writes the same
      // object.
      val args = arrayOf<Any>(counter, counter)
      var method = MethodLookup.find(874239138)
      if (method == null) {
        method = MethodLookup.load(
          (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 408,
          Color.argb(0, 0, 0, 0) + 6,
          (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
          -1971867332,
          false,
          buildName(0, 0, 0),
          arrayOf<Class<*>?>(Any::class.java, Any::class.java)
        )
      }
      // Advances the counter to the next block.
      (method as Method).invoke(null, *args)
    } catch (e: Throwable) {
      throw e.cause ?: e
    }
  }
  // Only the first length chars are kept, so length must not exceed the decoded size.
  result[0] = String(decoded, 0, length)
}
