/*
 * Runs a coroutine body that, on its first resume, calls hideLoader on the held
 * SelectAccountTypeFragment and returns Unit; any other label throws IllegalStateException with a
 * message built by decode. The typed invoke makes a fresh instance with create and resumes it with
 * Unit, and the untyped invoke casts and forwards. The methods step the shared companion counters
 * modulo 128, and parity decides in places whether NullPointerException is thrown. decode shifts
 * each source char, maps it through a static method resolved via MethodLookup, and can then rotate
 * and reverse the result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.com.brd.ui.accountopening.selectaccounttype

import android.graphics.ImageFormat
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import reflect.CharScrambler
import reflect.MethodLookup
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

internal class CheckCurrentLocationForAccountTwo(
  private val fragment: SelectAccountTypeFragment,
  completion: kotlin.coroutines.Continuation<kotlin.Any?>?
) : SuspendLambda(2, completion), Function2<kotlin.Any?, kotlin.Any?, kotlin.Any?> {
  /**
   * Resume state read by invokeSuspend: 0 hides the loader and any other value takes the error
   * path; nothing shown here assigns it.
   */
  @JvmField
  var label: Int = 0

  operator fun invoke(p1: kotlinx.coroutines.CoroutineScope, p2: kotlin.coroutines.Continuation<Unit>): kotlin.Any? {
    val step = flowStateNext + 29
    flowState = step % 128
    val result = (create(p1, p2) as CheckCurrentLocationForAccountTwo).invokeSuspend(
      Result.success(Unit)
    )
    // On a first call flowStateNext is still 1, so next is 96 and the result is returned; an odd
    // value would throw only after the body has hidden the loader.
    val next = flowStateNext + 95
    flowState = next % 128
    if (next % 2 != 0) {
      throw NullPointerException()
    }
    return result
  }

  override fun invoke(p1: kotlin.Any?, p2: kotlin.Any?): kotlin.Any? {
    val step = flowStateNext + 29
    flowState = step % 128
    val result = invoke(p1 as CoroutineScope, p2 as Continuation<Unit>)
    // This is the only write of flowStateNext in the class: after a first call flowState is 96, so
    // flowStateNext becomes 153 % 128 = 25 for the following call.
    val next = flowState + 57
    flowStateNext = next % 128
    return result
  }

  override fun create(value: kotlin.Any?, completion: Continuation<*>): Continuation<Unit> {
    // Every copy starts at label 0 and shares the fragment; value is ignored.
    val continuation = CheckCurrentLocationForAccountTwo(fragment, completion as Continuation<kotlin.Any?>)
    val step = flowStateNext + 47
    flowState = step % 128
    return continuation
  }

  public override fun invokeSuspend(result: Result<kotlin.Any?>): kotlin.Any? {
    COROUTINE_SUSPENDED
    when (label) {
        0 -> {
          val step = flowStateNext + 83
          flowState = step % 128
          // A failed result is rethrown before hideLoader, so the loader is hidden only after a
          // successful resume.
          result.throwOnFailure()
          fragment.hideLoader()
          // On a first call next is 1 + 103 = 104, which is even, so Unit is returned.
          val next = flowStateNext + 103
          flowState = next % 128
          if (next % 2 != 0) {
            throw NullPointerException()
          }
          return Unit
        }
        else -> {
          val out = arrayOfNulls<Any>(1)

          // Constant platform results give offset 141, length 47 and rotation 24; reverse is
          // false, so the reversal step is not taken from here.
          decode(
              141 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
              charArrayOf(),
              47 - Gravity.getAbsoluteGravity(0, 0),
              24 - ExpandableListView.getPackedPositionGroup(0L),
              false,
              out
          )

          // The message is interned and thrown, so this branch never returns normally.
          val message: String = (out[0] as String).intern()
          throw IllegalStateException(message)
        }
    }

  }

  companion object {
    // Key bytes read by decodeName.
    private val keyBytes = byteArrayOf()
    private const val KEY_SEED = 223

    // State counters stepped by the decoder and by each call of this lambda.
    private var decodeState = 0
    private var decodeStateNext = 1
    private var flowState = 0
    private var flowStateNext = 1

    /**
     * Second argument to the per-char mapping method.
     */
    private var charKey = -1215772646

    // Decodes source shifted by offset through methods resolved at run time,
    // then rotates the result by rotation and optionally reverses it.
    @JvmStatic
    private fun decode(
      offset: Int,
      source: CharArray,
      length: Int,
      rotation: Int,
      reverse: Boolean,
      out: Array<Any?>
    ) {
      // scrambler carries the loop index, the current source char and the rotation shift; only the
      // advance calls that receive it can move index.
      val scrambler = CharScrambler()
      var chars = CharArray(length)
      scrambler.index = 0
      while (scrambler.index < length) {
        val tick = decodeState + 101
        decodeStateNext = tick % 128
        scrambler.current = source[scrambler.index]
        // Each char is first shifted up by offset and then replaced by the char the reflective
        // call returns for its code and charKey.
        chars[scrambler.index] = (offset + scrambler.current.code).toChar()
        val index = scrambler.index
        val value = chars[index]
        val key = charKey
        val decoded: Char = try {
          var method = MethodLookup.getCached(590080652)
          if (method == null) {
            method = MethodLookup.resolve(
                java.lang.Long.signum(ViewConfiguration.getZoomControlsTimeout()) + 447,
                ExpandableListView.getPackedPositionChild(0L) + 7,
                ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 59491).toChar(),
                -1656254702,
                false,
                decodeName(0, 0, 1),
                arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
            )
          }
          (method as Method).invoke(null, value.code, key) as Char
        } catch (e: Throwable) {
          // Method.invoke wraps failures in InvocationTargetException, so the cause is rethrown,
          // or e itself when there is none.
          throw e.cause ?: e
        }
        chars[index] = decoded
        try {
          var method = MethodLookup.getCached(-490233314)
          if (method == null) {
            method = MethodLookup.resolve(
                507 - ImageFormat.getBitsPerPixel(0),
                (ViewConfiguration.getKeyRepeatDelay() shr 16) + 3,
                (TextUtils.indexOf("", '0', 0) + 22442).toChar(),
                1554761600,
                false,
                decodeName(0, 0, 0),
                arrayOf<Class<*>>(Any::class.java, Any::class.java)
            )
          }
          (method as Method).invoke(null, scrambler, scrambler)
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
      }
      // Rotates left by shift: with length 5, abcde and rotation 2, the first two chars move to
      // the end, giving cdeab; shift must not exceed length or arraycopy throws
      // IndexOutOfBoundsException.
      if (rotation > 0) {
        val tick = decodeState + 11
        decodeStateNext = tick % 128
        scrambler.shift = rotation
        val copy = CharArray(length)
        System.arraycopy(chars, 0, copy, 0, length)
        System.arraycopy(copy, 0, chars, length - scrambler.shift, scrambler.shift)
        System.arraycopy(copy, scrambler.shift, chars, 0, length - scrambler.shift)
      }
      if (reverse) {
        // Fills reversed from the end of chars, so the first output char is the last decoded one.
        val reversed = CharArray(length)
        scrambler.index = 0
        while (scrambler.index < length) {
          reversed[scrambler.index] = chars[length - scrambler.index - 1]
          try {
            var method = MethodLookup.getCached(-490233314)
            if (method == null) {
              method = MethodLookup.resolve(
                  java.lang.Long.signum(ViewConfiguration.getGlobalActionKeyTimeout()) + 507,
                  java.lang.Long.signum(ExpandableListView.getPackedPositionForGroup(0)) + 3,
                  (22441 - ExpandableListView.getPackedPositionGroup(0L)).toChar(),
                  1554761600,
                  false,
                  decodeName(0, 0, 0),
                  arrayOf<Class<*>>(Any::class.java, Any::class.java)
              )
            }
            (method as Method).invoke(null, scrambler, scrambler)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
        }
        chars = reversed
      }
      val value = String(
          chars
      )
      val tick = decodeStateNext + 81
      decodeState = tick % 128
      // The text goes into out[0], which invokeSuspend reads and throws.
      out[0] = value
    }

    // Builds a lookup name from keyBytes.
    @JvmStatic
    private fun decodeName(
      start: Int,
      length: Short,
      seed: Byte
    ): String {
      // value starts at seed + 98 and each later byte from keyBytes is added to it. Both call
      // sites pass length 0, so last is 0 and a one-character string is returned before any byte
      // is read; seeds 1 and 0 give different names.
      var value = seed + 98
      val bytes: ByteArray? = keyBytes
      val last = length * 2
      var position = 4 - start * 2
      val result = ByteArray(last + 1)
      var index = -1
      if (bytes == null) {
        val next = position + 1
        index = -1
        value = position + last
        position = next
      }
      while (true) {
        index++
        result[index] = value.toByte()
        if (index == last) {
          // Masking with 0xff maps bytes above 127 to chars 128 to 255 instead of negative codes.
          return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
        }
        val step = bytes!![position]
        position++
        value = step + value
      }
    }
  }

}
