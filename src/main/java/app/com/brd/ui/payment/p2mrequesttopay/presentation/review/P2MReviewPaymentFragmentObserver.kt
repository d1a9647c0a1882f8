/*
 * Observes view-model events for the review-payment screen through a hand-built suspend lambda.
 * The fragment collects with it, create makes a fresh instance holding the event, and invoke runs
 * that instance through invokeSuspend. When the event is ShowErrorMessage, invokeSuspend shows an
 * OK dialog; in every label-0 run it then returns Unit without suspending. Any other label takes a
 * throw path whose message comes from decode. decode reads the companion's char table, key and
 * mode flags, maps them through reflectively resolved methods, and walks its input in reverse.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.com.brd.ui.payment.p2mrequesttopay.presentation.review

import android.graphics.Color
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import app.reflect.IntPair
import reflect.MethodLookup

/**
 * The SuspendLambda arity of 2 matches the Function2 shape of (event, continuation) that invoke
 * receives.
 */
internal class P2MReviewPaymentFragmentObserver(
    private val fragment: P2MReviewPaymentFragment,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

  /**
   * Set only by create on the new instance, then read once by invokeSuspend as the event to
   * handle.
   */
  private var eventArg: Any? = null

  // Read reflectively by the coroutine debug metadata, so the name must stay.
  var label = 0

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    var step = oddCounter + 57
    evenCounter = step % 128
    COROUTINE_SUSPENDED
    if (label == 0) {
      step = oddCounter + 111
      evenCounter = step % 128
      // Rethrows a failure passed in as the result before any dialog work happens.
      result.getOrThrow()
      // The nullable cast lets a null event through, and null fails the ShowErrorMessage check, so
      // nothing is shown for it.
      val event = eventArg as BaseViewModel.BaseEvent?
      if (event is BaseViewModel.BaseEvent.ShowErrorMessage) {
        // The OK callback only runs onOkPressed and yields Unit, so pressing OK dismisses the
        // dialog without further action here.
        val dialog = DialogBox.ok(event.msg) {
          var lambdaStep = evenCounter + 81
          oddCounter = lambdaStep % 128
          val unit = onOkPressed()
          lambdaStep = oddCounter + 13
          evenCounter = lambdaStep % 128
          unit
        } as BottomSheetDialogFragment
        // Showing on the child fragment manager ties the dialog to this fragment rather than to
        // the activity.
        dialog.show(fragment.childFragmentManager)
        step = evenCounter + 49
        oddCounter = step % 128
      }
      return Unit
    }
    // Holds a single slot because decode returns its string through the out array and not as a
    // return value.
    val decoded = arrayOfNulls<Any>(1)
    decode(byteArrayOf(), null, 127 - TextUtils.getOffsetAfter("", 0), null, decoded)
    throw IllegalStateException((decoded[0] as String).intern())
  }

  @Suppress("UNCHECKED_CAST")
  override fun invoke(event: Any?, continuation: Any?): Any? {
    var step = evenCounter + 97
    oddCounter = step % 128
    val result = invoke(event as BaseViewModel.BaseEvent?, continuation as Continuation<Unit>)
    step = evenCounter + 109
    oddCounter = step % 128
    return result
  }

  /**
   * A new instance is created for each event, so eventArg and label start fresh rather than being
   * shared between emissions.
   */
  fun invoke(event: BaseViewModel.BaseEvent?, continuation: Continuation<Unit>): Any? {
    val step = oddCounter + 29
    evenCounter = step % 128
    val parity = step % 2
    val lambda = create(event, continuation) as P2MReviewPaymentFragmentObserver
    if (parity != 0) {
      lambda.invokeSuspend(Result.success(Unit))
      throw NullPointerException()
    }
    return lambda.invokeSuspend(Result.success(Unit))
  }

  @Suppress("UNCHECKED_CAST")
  override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
    val lambda = P2MReviewPaymentFragmentObserver(fragment, completion as Continuation<Any?>)
    lambda.eventArg = value
    val continuation = lambda as Continuation<Unit>
    val step = oddCounter + 69
    evenCounter = step % 128
    if (step % 2 != 0) {
      throw ArithmeticException("/ by zero")
    }
    return continuation
  }

  companion object {
    /**
     * Source bytes for decodeName, which walks them as successive differences.
     */
    private val nameBytes: ByteArray? = byteArrayOf()
    private val nameSeed = 27

    // Control-flow counters
    private var decodeEvenCounter = 0
    private var decodeOddCounter = 1
    private var evenCounter = 0
    private var oddCounter = 1

    /**
     * Remapped character by character on every decode call; the mapped copy is local and is never
     * written back here.
     */
    private var charTable: CharArray? = charArrayOf()
    private var charKey = 2083946492
    private var useCharInput = true
    private var useByteInput = true

    private fun onOkPressed() {
      var step = oddCounter + 77
      evenCounter = step % 128
      val unit = Unit
      step = evenCounter + 123
      oddCounter = step % 128
      return unit
    }

    // Builds a string by reading the char table backwards through the given indices.
    private fun decode(bytes: ByteArray?, ints: IntArray?, offset: Int, chars: CharArray?, out: Array<Any?>) {
      // Carries the loop index and length; the byte and char loops hand it to a reflective call
      // and do not increment the index themselves.
      val pair = IntPair()
      var table = charTable
      if (table != null) {
        val length = table.size
        val mapped = CharArray(length)
        for (index in 0 until length) {
          val step = decodeOddCounter + 81
          decodeEvenCounter = step % 128
          val charValue: Char
          try {
            var method: Any? = MethodLookup.cached(884647761)
            if (method == null) {
              method = MethodLookup.resolve(
                  48 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                  MotionEvent.axisFromString("") + 7,
                  (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(),
                  -1965636913,
                  false,
                  "",
                  arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
            }
            // Each table character goes through the resolved single-int method, and the char it
            // returns becomes the mapped entry.
            charValue = (method as Method).invoke(null, table[index].code) as Char
          } catch (e: Throwable) {
            // Unwraps the reflective wrapper so that callers see the invoked method's own
            // exception.
            throw e.cause ?: e
          }
          mapped[index] = charValue
        }
        table = mapped
      }
      val key = charKey
      val keyValue: Int
      try {
        var method: Any? = MethodLookup.cached(-527748713)
        if (method == null) {
          val first = Color.argb(0, 0, 0, 0) + 535
          val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
          val second = 3 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
          val third = (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar()
          method = MethodLookup.resolve(first, second, third, 1592218633, false, decodeName(0, 0, 0),
              arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
        }
        // The resolved method turns charKey into the value subtracted from every looked-up table
        // character below.
        keyValue = (method as Method).invoke(null, key) as Int
      } catch (e: Throwable) {
        throw e.cause ?: e
      }
      // The byte input wins when its flag is set, then the char input, then the int array. The
      // input is read in reverse: with three bytes, result[0] comes from bytes[2] and result[2]
      // from bytes[0], each shifted by offset into the table.
      if (useByteInput) {
        val step = decodeOddCounter + 35
        decodeEvenCounter = step % 128
        pair.length = bytes!!.size
        val result = CharArray(pair.length)
        pair.index = 0
        while (pair.index < pair.length) {
          result[pair.index] = (table!![bytes[pair.length - 1 - pair.index] + offset].code - keyValue).toChar()
          try {
            var method: Any? = MethodLookup.cached(-986271398)
            if (method == null) {
              val first = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 296
              val second = 6 - TextUtils.indexOf("", "", 0)
              val friction = ViewConfiguration.getScrollFriction()
              val third = (1 - (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1)).toChar()
              method = MethodLookup.resolve(first, second, third, 2069550276, false, decodeName(0, 1, 0),
                  arrayOf<Class<*>>(Any::class.java, Any::class.java))
            }
            (method as Method).invoke(null, pair, pair)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          val loopStep = decodeOddCounter + 73
          decodeEvenCounter = loopStep % 128
        }
        out[0] = String(result)
        return
      }
      if (useCharInput) {
        pair.length = chars!!.size
        val result = CharArray(pair.length)
        pair.index = 0
        while (pair.index < pair.length) {
          // Unlike the byte path, the offset is subtracted from each char code before it indexes
          // the table.
          result[pair.index] = (table!![chars[pair.length - 1 - pair.index].code - offset].code - keyValue).toChar()
          try {
            var method: Any? = MethodLookup.cached(-986271398)
            if (method == null) {
              val first = 296 - (ViewConfiguration.getScrollBarSize() shr 8)
              val second = 6 - (KeyEvent.getMaxKeyCode() shr 16)
              val third = View.MeasureSpec.getSize(0).toChar()
              method = MethodLookup.resolve(first, second, third, 2069550276, false, decodeName(0, 1, 0),
                  arrayOf<Class<*>>(Any::class.java, Any::class.java))
            }
            (method as Method).invoke(null, pair, pair)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
        }
        out[0] = String(result)
        return
      }
      // This path advances pair.index directly, so it alone needs no reflective call per element.
      pair.length = ints!!.size
      val result = CharArray(pair.length)
      pair.index = 0
      while (pair.index < pair.length) {
        result[pair.index] = (table!![ints[pair.length - 1 - pair.index] - offset].code - keyValue).toChar()
        pair.index++
      }
      out[0] = String(result)
    }

    private fun decodeName(count: Byte, start: Int, position: Short): String {
      val source = nameBytes
      // A count of 0 gives a one-byte result, so the loop returns after its first write without
      // reading source.
      val length = count * 2 + 1
      var value = start * 4 + 112
      var sourceIndex = 3 - position * 3
      val result = ByteArray(length)
      var index: Int
      if (source == null) {
        value = -value + sourceIndex
        index = 0
      } else {
        index = 0
      }
      while (true) {
        result[index] = value.toByte()
        index++
        sourceIndex++
        if (index == length) {
          // This constructor places each byte in the low half of a char, with the high half 0.
          return java.lang.String(result, 0).toString()
        }
        // Each later byte equals the previous value minus the next source byte, so the source
        // holds differences and not the bytes themselves.
        value = -source!![sourceIndex] + value
      }
    }
  }
}
