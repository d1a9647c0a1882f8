/*
 * Runs a coroutine body that, on its first resume, calls showLoader on the held
 * SelectAccountTypeFragment and returns Unit; any other label throws IllegalStateException with a
 * message built by decode. The typed invoke makes a fresh instance through create and resumes it
 * with a successful Unit result, and the untyped invoke casts its arguments and forwards to it.
 * Each method steps the companion counters flowState and flowStateNext modulo 128, and in several
 * places their parity decides whether an exception is thrown. decode builds its text char by char
 * through static methods fetched from MethodLookup, whose lookup names come from decodeName.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.com.brd.ui.accountopening.selectaccounttype

import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import reflect.CounterHolder
import reflect.MethodLookup
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * Holds the fragment so that every copy made by create works on the same screen; arity 2 matches
 * the scope and continuation arguments.
 */
internal class CheckCurrentLocationForAccountOne(
  private val fragment: SelectAccountTypeFragment,
  completion: kotlin.coroutines.Continuation<kotlin.Any?>?
) : SuspendLambda(2, completion), Function2<kotlin.Any?, kotlin.Any?, kotlin.Any?> {
  /**
   * Resume state read by invokeSuspend: 0 selects the loader step and any other value selects the
   * error path; nothing shown here assigns it.
   */
  @JvmField
  var label: Int = 0

  operator fun invoke(p1: kotlinx.coroutines.CoroutineScope, p2: kotlin.coroutines.Continuation<Unit>): kotlin.Any? {
    // The parity of step picks the path: from the initial flowStateNext of 1, step is 110, which
    // is even, so the body runs once and its value is returned.
    val step = flowStateNext + 109
    flowState = step % 128
    val lambda = create(p1, p2) as CheckCurrentLocationForAccountOne
    // On an odd step the body has already run and shown the loader when NullPointerException
    // reaches the caller.
    if (step % 2 != 0) {
      lambda.invokeSuspend(Result.success(Unit))
      throw NullPointerException()
    }
    return lambda.invokeSuspend(
      Result.success(Unit)
    )
  }

  override fun invoke(p1: kotlin.Any?, p2: kotlin.Any?): kotlin.Any? {
    // From the initial counters step is 24, which is even, so the result is returned; the casts
    // throw ClassCastException if the arguments are not a scope and a continuation.
    val step = flowStateNext + 23
    flowState = step % 128
    val result = invoke(p1 as CoroutineScope, p2 as Continuation<Unit>)
    if (step % 2 != 0) {
      throw ArithmeticException("/ by zero")
    }
    return result
  }

  override fun create(value: kotlin.Any?, completion: Continuation<*>): Continuation<Unit> {
    // The new instance starts at label 0, so resuming it always begins at the loader step; value
    // is ignored.
    val continuation = CheckCurrentLocationForAccountOne(fragment, completion as Continuation<kotlin.Any?>)
    val step = flowStateNext + 79
    flowState = step % 128
    return continuation
  }

  public override fun invokeSuspend(result: Result<kotlin.Any?>): kotlin.Any? {
    val step = flowStateNext + 75
    flowState = step % 128
    // The marker is evaluated but not used, because this body returns Unit directly instead of
    // suspending.
    COROUTINE_SUSPENDED
    when (label) {
        0 -> {
          // A failed result is rethrown before the loader is shown, so showLoader runs only after
          // a successful resume.
          result.throwOnFailure()
          fragment.showLoader()
          // Traced from the start values, invokeSuspend leaves flowState at 76, so next is 89;
          // being odd, the branch is skipped and Unit is returned, and 89 becomes the
          // flowStateNext read by the next invoke and create.
          val next = flowState + 13
          flowStateNext = next % 128
          if (next % 2 == 0) {
            throw ArithmeticException("/ by zero")
          }
          return Unit
        }
        else -> {
          // decode writes its result into this one-slot array instead of returning it.
          val out = arrayOfNulls<Any>(1)

          // The platform calls on zero and empty arguments yield constants, making the offset 0,
          // the key char 39749 and the length 47.
          decode(
              View.resolveSize(0, 0),
              (TextUtils.getTrimmedLength("") + 39749).toChar(),
              47 - View.getDefaultSize(0, 0),
              out
          )
          // The message is interned and thrown, so this branch never returns normally.
          val message: String = (out[0] as String).intern()
          throw IllegalStateException(message)
        }
    }

  }

  /**
   * These counters are shared by every instance and by both decode loops and are never reset per
   * call.
   */
  companion object {
    // Key bytes read by decodeName.
    private val keyBytes = byteArrayOf()
    private const val KEY_SEED = 148

    // State counters stepped by the decoder and by each call of this lambda.
    private var decodeState = 0
    private var decodeStateNext = 1
    private var flowState = 0
    private var flowStateNext = 1

    private var encodedChars = charArrayOf()
    /**
     * Passed unchanged to the mixing method for every char.
     */
    private var decodeKey = 5877258652576460309L

    // Decodes length chars of encodedChars from offset through methods resolved at run time.
    @JvmStatic
    private fun decode(
      offset: Int,
      key: Char,
      length: Int,
      out: Array<Any?>
    ) {
      // counter.index drives both loops, and nothing in either loop assigns it except through the
      // reflective calls that receive counter.
      val counter = CounterHolder()
      val values = LongArray(length)
      counter.index = 0
      while (counter.index < length) {
        val index = counter.index
        val encoded = encodedChars[offset + index]
        val first: Long = try {
          // Each step checks the cache by id first and resolves the method only on a miss;
          // invoking with a null receiver requires a static method.
          var method = MethodLookup.getCached(-723015336)
          if (method == null) {
            method = MethodLookup.resolve(
                TextUtils.indexOf("", '0', 0) + 113,
                (ViewConfiguration.getKeyRepeatDelay() shr 16) + 6,
                TextUtils.getOffsetBefore("", 0).toChar(),
                1787546822,
                false,
                decodeName(0, 0, 0),
                arrayOf<Class<*>>(Integer.TYPE)
            )
          }
          (method as Method).invoke(null, encoded.code) as Long
        } catch (e: Throwable) {
          // Method.invoke wraps failures in InvocationTargetException, so rethrowing the cause
          // surfaces the underlying exception, or e itself when there is no cause.
          throw e.cause ?: e
        }
        // Combines the first value with the char position, decodeKey and the key char; the result
        // is kept in values for the second pass.
        val mixed: Long = try {
          var method = MethodLookup.getCached(-1106379734)
          if (method == null) {
            method = MethodLookup.resolve(
                535 - View.MeasureSpec.getSize(0),
                View.getDefaultSize(0, 0) + 3,
                (java.lang.Long.signum(ExpandableListView.getPackedPositionForChild(0, 0)) + 1).toChar(),
                6396340,
                false,
                decodeName(1, 0, 0),
                arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE, Integer.TYPE)
            )
          }
          (method as Method).invoke(null, first, index.toLong(), decodeKey, key.code) as Long
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
        values[index] = mixed
        try {
          var method = MethodLookup.getCached(-1087935850)
          if (method == null) {
            method = MethodLookup.resolve(
                java.lang.Long.signum(ViewConfiguration.getGlobalActionKeyTimeout()) + 413,
                java.lang.Long.signum(ExpandableListView.getPackedPositionForChild(0, 0)) + 11,
                (-1 - TextUtils.lastIndexOf("", '0', 0)).toChar(),
                21696264,
                false,
                decodeName(2, 0, 0),
                arrayOf<Class<*>>(Any::class.java, Any::class.java)
            )
          }
          (method as Method).invoke(null, counter, counter)
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
        val tick = decodeStateNext + 113
        decodeState = tick % 128
      }
      // The second pass narrows each mixed Long to its low 16 bits as a char, so only those bits
      // reach the output.
      val chars = CharArray(length)
      counter.index = 0
      val tick = decodeState + 115
      decodeStateNext = tick % 128
      while (counter.index < length) {
        val nextTick = decodeStateNext + 61
        decodeState = nextTick % 128
        chars[counter.index] = values[counter.index].toInt().toChar()
        try {
          var method = MethodLookup.getCached(-1087935850)
          if (method == null) {
            method = MethodLookup.resolve(
                java.lang.Long.signum(ExpandableListView.getPackedPositionForChild(0, 0)) + 415,
                KeyEvent.getModifierMetaStateMask().toByte() + 11,
                CdmaCellLocation.convertQuartSecToDecDegrees(0).let {
                  if (it > 0.0) 1 else if (it == 0.0) 0 else -1
                }.toChar(),
                21696264,
                false,
                decodeName(2, 0, 0),
                arrayOf<Class<*>>(Any::class.java, Any::class.java)
            )
          }
          (method as Method).invoke(null, counter, counter)
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
      }
      // The finished text goes into out[0], the slot that invokeSuspend reads.
      out[0] = String(chars)
    }

    // Builds a lookup name from keyBytes.
    @JvmStatic
    private fun decodeName(
      seed: Byte,
      length: Short,
      start: Byte
    ): String {
      // value starts from seed and each later byte is subtracted from it. With length 0, last is
      // 0, so the loop stores only the starting value and returns a one-character string before
      // keyBytes is read; the call sites pass seeds 0, 1 and 2, which give three different names.
      val bytes: ByteArray? = keyBytes
      var value = seed * 2 + 105
      var position = 4 - start * 3
      val size = length * 4
      val result = ByteArray(1 - size)
      val last = 0 - size
      var index: Int
      if (bytes == null) {
        value = last + -position
        position++
        index = 0
      } else {
        index = 0
      }
      while (true) {
        result[index] = value.toByte()
        if (index == last) {
          // Masking with 0xff maps bytes above 127 to chars 128 to 255 instead of negative codes.
          return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
        }
        index++
        value += -bytes!![position]
        position++
      }
    }
  }

}
