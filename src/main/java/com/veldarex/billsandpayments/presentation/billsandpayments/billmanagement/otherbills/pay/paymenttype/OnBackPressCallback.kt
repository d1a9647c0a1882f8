/*
 * Binds a receiver to the shared navigateBack extension as a no-argument function reference, so
 * calling it runs navigateBack on the fragment. The reference's name and signature strings are
 * built at construction by decode, which fills an out array through reflectively resolved helpers.
 * invoke and goBack pass a pair of modulo-128 counters back and forth, and goBack requires a
 * PaymentTypeSelectionFragment receiver.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.pay.paymenttype

import android.media.AudioTrack
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import app.reflect.CharPermuter
import app.reflect.MethodLookup
import com.veldarex.shared.extensions.navigateBack
import java.lang.reflect.Method
import kotlin.jvm.internal.AdaptedFunctionReference

internal class OnBackPressCallback(receiver: Any?) : AdaptedFunctionReference(
    0,
    receiver,
    Class.forName("com.veldarex.shared.extensions.ExtFragmentKt"),
    run {
      val out = arrayOfNulls<Any>(1)
      decode(KeyEvent.normalizeMetaState(0) + 1, charArrayOf(), out)
      (out[0] as String).intern()
    },
    run {
      val maxVolume = AudioTrack.getMaxVolume()
      val seed = if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1
      val out = arrayOfNulls<Any>(1)
      decode(seed, charArrayOf(), out)
      (out[0] as String).intern()
    },
    9), Function0<Any?> {

  public override fun invoke() {
    // invokeCarry only ever holds odd values, so step is even and parity is 0; from the start, 1 +
    // 47 = 48, which leaves invokeStep at 48.
    val step = invokeCarry + 47
    invokeStep = step % 128
    val parity = step % 2
    goBack()
    if (parity != 0) {
      78 / 0
    }
  }

  fun goBack() {
    // invokeStep is always even here, so step is odd: 48 + 115 = 163 sets invokeCarry to 35 and
    // takes the else branch.
    val step = invokeStep + 115
    invokeCarry = step % 128
    val fragment = receiver as PaymentTypeSelectionFragment
    if (step % 2 == 0) {
      fragment.navigateBack()
      26 / 0
    } else {
      fragment.navigateBack()
    }
  }

  private companion object {
    private val NAME_BYTES = byteArrayOf()
    private const val BYTE_SEED = 90
    private var decodeStep = 0
    private var decodeCarry = 1
    private var invokeStep = 0
    private var invokeCarry = 1
    private var cipherKey = -7693379384957747597L

    // Decodes the encrypted characters and stores the resulting string in out[0].
    private fun decode(seed: Int, chars: CharArray, out: Array<Any?>) {
      // Characters from index 4 on are rewritten in place, and the first four act as a rolling
      // key.
      val permuter = CharPermuter()
      val decoded = CharPermuter.permute(cipherKey xor 0xda446ec43d8e9a58uL.toLong(), chars, seed)
      permuter.index = 4
      while (permuter.index < decoded.size) {
        val step = decodeCarry + 53
        decodeStep = step % 128
        permuter.offset = permuter.index - 4
        val position = permuter.index
        // Each character is XORed with the key character at index % 4.
        val mixed = (decoded[permuter.index].code xor decoded[permuter.index % 4].code).toLong()
        val offset = permuter.offset.toLong()
        val key = cipherKey
        try {
          // The helper is looked up in the cache by id and resolved only on a miss, so later
          // characters reuse it.
          var charMethod = MethodLookup.cached(-212998403)
          if (charMethod == null) {
            val zero: Byte = 0
            charMethod = MethodLookup.resolve(
                106 - TextUtils.getCapsMode("", 0, 0),
                6 - View.combineMeasuredStates(0, 0),
                (TextUtils.lastIndexOf("", '0', 0) + 53786).toChar(),
                1294041955,
                false,
                decodeBytes(zero.toInt(), zero.toShort(), zero),
                arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE))
          }
          decoded[position] = (charMethod as Method).invoke(null, mixed, offset, key) as Char
        } catch (e: Throwable) {
          // Method.invoke wraps failures in InvocationTargetException, so rethrowing the cause
          // surfaces the original error.
          throw e.cause ?: e
        }
        try {
          // Nothing else in the loop body changes permuter.index, so ending the loop depends on
          // this call, which receives the permuter.
          var advanceMethod = MethodLookup.cached(1863778244)
          if (advanceMethod == null) {
            advanceMethod = MethodLookup.resolve(
                View.MeasureSpec.makeMeasureSpec(0, 0) + 60,
                6 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                ((ViewConfiguration.getEdgeSlop() shr 16) + 43249).toChar(),
                -780494246,
                false,
                "",
                arrayOf<Class<*>>(Any::class.java, Any::class.java))
          }
          (advanceMethod as Method).invoke(null, permuter, permuter)
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
        val next = decodeStep + 49
        decodeCarry = next % 128
      }
      // The four key characters are dropped, so n output characters come from n + 4 inputs.
      out[0] = String(decoded, 4, decoded.size - 4)
    }

    // Builds a string from the embedded byte table, one byte per character.
    private fun decodeBytes(count: Int, shift: Short, start: Byte): String {
      // Produces count * 3 + 1 bytes, each the previous value minus the next NAME_BYTES entry;
      // with count 0, as decode passes, it writes one byte and never reads the table.
      val last = count * 3
      val source = NAME_BYTES
      var index = 3 - start * 4
      var value = 67 - shift * 2
      val result = ByteArray(last + 1)
      var position = -1
      while (true) {
        position++
        index++
        result[position] = value.toByte()
        if (position == last) {
          return java.lang.String(result, 0).toString()
        }
        value += -source[index]
      }
    }
  }
}
