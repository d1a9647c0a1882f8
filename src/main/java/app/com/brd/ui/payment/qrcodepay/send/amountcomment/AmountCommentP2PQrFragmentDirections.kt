/*
 * Supplies the navigation actions available from the amount-and-comment P2P QR screen as
 * NavDirections values. Most factories in the outer companion hand off to the global actions in
 * MainActivityNavigationDirections. The local action to the review screen is a private data class
 * that carries a QRPayModel and packs it into a Bundle. The Bundle keys, an error message and the
 * toString text are built at run time by decode, which walks a char table and calls helper methods
 * looked up through MethodLookup.
 */
package app.com.brd.ui.payment.qrcodepay.send.amountcomment

import android.graphics.Color
import android.media.AudioTrack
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
import androidx.navigation.NavDirections
import app.com.brd.MainActivityNavigationDirections
import app.com.brd.R
import app.com.brd.ui.components.pin.PINModel
import app.com.brd.ui.outside.qrpay.QRPayModel
import app.reflect.IntHolder
import app.reflect.MethodLookup
import com.veldarex.shared.components.datepicker.DateOption
import java.io.Serializable
import java.lang.reflect.Method
import kotlin.math.sign

/**
 * The private constructor means no instance is ever made, so callers only use the companion
 * factories.
 */
class AmountCommentP2PQrFragmentDirections private constructor() {
  /**
   * As a data class it compares equal by payModel alone.
   */
  private data class ActionAmountCommentP2PQrFragmentToReviewQRPayFragment(
    val payModel: QRPayModel
  ) : NavDirections {
    override val actionId: Int get() =
        R.id.action_amountCommentP2PQrFragment_to_reviewQRPayFragment

    /**
     * A new Bundle is built on every read. The Parcelable test runs first, so a model type that is
     * both Parcelable and Serializable is stored as Parcelable.
     */
    override val arguments: Bundle get() {
      @Suppress("CAST_NEVER_SUCCEEDS")
      val result = Bundle()
      // The test looks at the declared QRPayModel class, not at the runtime object, so the cast in
      // each branch follows from the branch taken.
      if (Parcelable::class.java.isAssignableFrom(QRPayModel::class.java)) {
        val minVolume = AudioTrack.getMinVolume()
        // Interning makes repeated reads share one String instance for the key.
        val key = decode(
            ViewConfiguration.getMinimumFlingVelocity() shr 16,
            (TextUtils.lastIndexOf("", '0', 0) + 1).toChar(),
            9 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
        ).intern()
        result.putParcelable(key, this.payModel as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(QRPayModel::class.java)) {
        val key = decode(
            ViewConfiguration.getKeyRepeatTimeout() shr 16,
            TextUtils.getOffsetAfter("", 0).toChar(),
            AndroidCharacter.getMirror('0').code - 39
        ).intern()
        result.putSerializable(key, this.payModel as Serializable)
      } else {
        // A model type that is neither Parcelable nor Serializable cannot be put in a Bundle, so
        // this branch fails with the class name followed by decoded text.
        throw UnsupportedOperationException(QRPayModel::class.java.name +
            decode(
                View.resolveSize(0, 0) + 9,
                (2850 - Color.blue(0)).toChar(),
                62 - (KeyEvent.getMaxKeyCode() shr 16)
            ).intern())
      }
      return result
    }

    /**
     * The text is a decoded prefix, then the model's own toString, then a decoded suffix.
     */
    override fun toString(): String {
      val model = this.payModel
      val maxVolume = AudioTrack.getMaxVolume()
      val elapsedCpuTime = Process.getElapsedCpuTime()
      val prefix = decode(
          (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 70,
          (11429 - elapsedCpuTime.sign).toChar(),
          63 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
      ).intern()
      val builder = StringBuilder(prefix).append(model)
      val suffix = decode(
          (ViewConfiguration.getEdgeSlop() shr 16) + 134,
          (ExpandableListView.getPackedPositionType(0L) + 35048).toChar(),
          SystemClock.elapsedRealtimeNanos().sign
      ).intern()
      return builder.append(suffix).toString()
    }

    companion object {
      /**
       * These are the byte table read by methodName and the char table read by decode.
       */
      private val NAME_BYTES = byteArrayOf()
      private val ENCODED_CHARS = charArrayOf()
      /**
       * Passed unchanged to the combining helper for every character.
       */
      private const val SEED = 7570350210664820607L

      // Decodes a string from the encoded table through reflectively resolved helpers.
      private fun decode(offset: Int, key: Char, length: Int): String {
        // The loop never raises counter.value itself. It only moves on through the helper called
        // at the end of each pass, which gets counter as both of its arguments.
        val counter = IntHolder()
        val values = LongArray(length)
        counter.value = 0
        while (counter.value < length) {
          val index = counter.value
          // offset plus length must stay within ENCODED_CHARS, or indexing throws.
          val encoded = ENCODED_CHARS[offset + index]
          val mixed = try {
            // find is tried first, and resolve is used only when it returns null.
            val method = MethodLookup.find(-723015336) ?: run {
              val maxVolume = AudioTrack.getMaxVolume()
              MethodLookup.resolve(
                  (ViewConfiguration.getPressedStateDuration() shr 16) + 112,
                  Gravity.getAbsoluteGravity(0, 0) + 6,
                  (1 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar(),
                  1787546822,
                  false,
                  methodName(0, 2, 0),
                  arrayOf<Class<*>>(Int::class.java)
              )
            }
            (method as Method).invoke(null, encoded.code) as Long
          } catch (e: Throwable) {
            // Method.invoke wraps a helper's exception in InvocationTargetException. This rethrows
            // the underlying cause, or the original throwable when there is no cause.
            throw e.cause ?: e
          }
          // Mixes the per-char value with its position, SEED and key into one long.
          val combined = try {
            val method = MethodLookup.find(-1106379734) ?: MethodLookup.resolve(
                (ViewConfiguration.getJumpTapTimeout() shr 16) + 535,
                3 - View.resolveSize(0, 0),
                (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(),
                6396340,
                false,
                methodName(0, 1, 0),
                arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
            )
            (method as Method).invoke(null, mixed, index.toLong(), SEED, key.code) as Long
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          values[index] = combined
          try {
            val method = MethodLookup.find(-1087935850) ?: MethodLookup.resolve(
                414 - ExpandableListView.getPackedPositionType(0L),
                10 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                ((Process.getThreadPriority(0) + 20) shr 6).toChar(),
                21696264,
                false,
                methodName(0, 0, 0),
                arrayOf<Class<*>>(Any::class.java, Any::class.java)
            )
            (method as Method).invoke(null, counter, counter)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
        }
        val chars = CharArray(length)
        // The first pass left counter at length, so it must be reset before the second pass.
        counter.value = 0
        while (counter.value < length) {
          // Only the low 16 bits of each long survive the conversion to Int and then to Char.
          chars[counter.value] = values[counter.value].toInt().toChar()
          try {
            // This is the same advancing helper as in the first loop, called with the same
            // arguments.
            val method = MethodLookup.find(-1087935850) ?: MethodLookup.resolve(
                415 - SystemClock.uptimeMillis().sign,
                Gravity.getAbsoluteGravity(0, 0) + 10,
                View.MeasureSpec.getSize(0).toChar(),
                21696264,
                false,
                methodName(0, 0, 0),
                arrayOf<Class<*>>(Any::class.java, Any::class.java)
            )
            (method as Method).invoke(null, counter, counter)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
        }
        return String(chars)
      }

      // Builds the name of a reflectively resolved helper method.
      private fun methodName(first: Int, second: Int, third: Byte): String {
        // Example: methodName(0, 2, 0) gives position 4, scaled 0, current 105, an output of 1
        // byte and last 0. The first write is index 0, which equals last, so it returns before
        // reading the table.
        var position = first * 4 + 4
        val scaled = third * 3
        val table = NAME_BYTES
        var current = 109 - second * 2
        // The output length is 1 minus three times third, so a zero third yields exactly one byte.
        val out = ByteArray(1 - scaled)
        val last = 0 - scaled
        var i = 0
        while (true) {
          out[i] = current.toByte()
          // The loop exits right after writing index last, so exactly out.size bytes are filled.
          if (i == last) {
            // Each byte becomes one char with a zero high byte.
            return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
          }
          i++
          current += table[position]
          position++
        }
      }
    }
  }

  /**
   * Exposes every action reachable from this screen as NavDirections.
   */
  companion object {
    fun actionGlobalPinFragment(model: PINModel): NavDirections =
        MainActivityNavigationDirections.actionGlobalPinFragment(model)

    fun actionGlobalBancaTNCFragment(): NavDirections =
        MainActivityNavigationDirections.actionGlobalBancaTNCFragment()

    /**
     * This is the only factory here that builds a local action rather than delegating to a global
     * one.
     */
    fun actionAmountCommentP2PQrFragmentToReviewQRPayFragment(payModel: QRPayModel): NavDirections =
        ActionAmountCommentP2PQrFragmentToReviewQRPayFragment(payModel)

    /**
     * The default values apply only when callers leave out those arguments. They are passed
     * unchanged to the global action.
     */
    fun actionGlobalAmountCommentFragment(
      amount: String,
      comment: String? = null,
      allowEdit: Boolean = false,
      note: String? = null,
      showKeyboard: Boolean = false
    ):
        NavDirections =
        MainActivityNavigationDirections.actionGlobalAmountCommentFragment(amount, comment,
            allowEdit, note, showKeyboard)

    fun actionGlobalDatePickerFragment(option: DateOption): NavDirections =
        MainActivityNavigationDirections.actionGlobalDatePickerFragment(option)

    fun actionGlobalSingleDatePickerFragment(option: DateOption? = null): NavDirections =
        MainActivityNavigationDirections.actionGlobalSingleDatePickerFragment(option)
  }
}
