/*
 * Supplies the navigation action from the remittance company screen to the remittance sender
 * screen, carrying one RemitSenderDataModel. Callers obtain the action only through the companion
 * factory, which wraps the model in a private data class implementing NavDirections. When
 * navigation reads that class's arguments, the model goes into a Bundle as a Parcelable or a
 * Serializable, under a key that decode builds at runtime. The same decode helper also builds the
 * error text and the toString pieces, and methodName feeds it the method names it resolves by
 * reflection.
 */
package app.com.brd.ui.payment.oftt.receiver.remittancecompany

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.navigation.NavDirections
import app.com.brd.R
import app.com.brd.ui.payment.oftt.receiver.model.RemitSenderDataModel
import app.reflect.IntTriple
import reflect.MethodLookup
import java.io.Serializable
import java.lang.reflect.Method

class RemittanceCompanyFragmentDirections private constructor() {
  /**
   * Being a data class, two actions with equal remitSender values are equal and share a hash code.
   */
  private data class ActionRemittanceCompanyFragmentToRemittanceSenderFragment(
    val remitSender: RemitSenderDataModel
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_remittanceCompanyFragment_to_remittanceSenderFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      // Parcelable is checked before Serializable, so a model type that implements both is always
      // stored with putParcelable.
      if (Parcelable::class.java.isAssignableFrom(RemitSenderDataModel::class.java)) {
        val elapsedRealtime = SystemClock.elapsedRealtime()
        // The key is rebuilt and interned on every read of arguments rather than held in a field;
        // its inputs come from platform queries combined with constants.
        val key = decode(
          122 - elapsedRealtime.compareTo(0L),
          charArrayOf(),
          11 - (ViewConfiguration.getFadingEdgeLength() shr 16),
          View.MeasureSpec.getSize(0) + 5,
          true
        ).intern()
        result.putParcelable(key, this.remitSender as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(RemitSenderDataModel::class.java)) {
        val maxVolume = AudioTrack.getMaxVolume()
        val key = decode(
          KeyEvent.getModifierMetaStateMask().toByte() + 122,
          charArrayOf(),
          12 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
          TextUtils.getCapsMode("", 0, 0) + 5,
          true
        ).intern()
        result.putSerializable(key, this.remitSender as Serializable)
      } else {
        // Reached only when the model type implements neither interface, so no Bundle is returned
        // and the exception message begins with the class's full name.
        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
        throw UnsupportedOperationException(RemitSenderDataModel::class.java.name +
            decode(
              Color.blue(0) + 109,
              charArrayOf(),
              62 - (ViewConfiguration.getPressedStateDuration() shr 16),
              globalActionKeyTimeout.compareTo(0L) + 54,
              false
            ).intern())
      }
      return result
    }

    override fun toString(): String {
      val complexToFloat = TypedValue.complexToFloat(0)
      val uptimeMillis = SystemClock.uptimeMillis()
      val prefix = decode(
        118 - (ViewConfiguration.getWindowTouchSlop() shr 8),
        charArrayOf(),
        (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 70,
        35 - uptimeMillis.compareTo(0L),
        false
      ).intern()
      val length = PointF.length(0.0f, 0.0f)
      val suffix = decode(
        Gravity.getAbsoluteGravity(0, 0) + 58,
        charArrayOf('\u0000'),
        (ViewConfiguration.getTapTimeout() shr 16) + 1,
        1 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1),
        false
      ).intern()
      // The model is placed between the two decoded pieces, so the output follows the model's own
      // toString.
      return prefix + remitSender + suffix
    }

    private companion object {
      private val NAME_TABLE = byteArrayOf()
      private const val NAME_SEED = 87
      private const val DECODE_KEY = -1215772614

      // Builds an obfuscated string: shifts each char by offset, transforms it through a
      // looked-up method, then optionally rotates and reverses the result.
      private fun decode(offset: Int, chars: CharArray, length: Int, rotation: Int, reverse: Boolean): String {
        // state is shared with the second reflected call, which receives it as both arguments, so
        // the loop's index and current values are visible to that method.
        val state = IntTriple()
        var result = CharArray(length)
        state.index = 0
        // The loop body never increments state.index itself; the loop advances only if the
        // reflected call that receives state changes it.
        while (state.index < length) {
          // chars is read at each index below length, so chars must be at least length long or
          // this read throws ArrayIndexOutOfBoundsException.
          state.current = chars[state.index].code
          result[state.index] = (offset + state.current).toChar()
          val position = state.index
          val transformed: Char
          try {
            val args = arrayOf<Any?>(result[position].code, DECODE_KEY)
            // The cached method is tried first, and resolve runs only when cached returns null.
            var method = MethodLookup.cached(590080652)
            if (method == null) {
              val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
              val first: Byte = 0
              val second: Byte = first
              method = MethodLookup.resolve(
                currentThreadTimeMillis.compareTo(-1L) + 447,
                6 - Color.blue(0),
                ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 59491).toChar(),
                -1656254702,
                false,
                methodName(first.toInt(), second.toShort(), second.toInt()),
                arrayOf<Class<*>>(Int::class.java, Int::class.java)
              )
            }
            // The method is invoked with a null receiver, so it must be static; its return value
            // is cast to Char and replaces the shifted character.
            transformed = (method as Method).invoke(null, *args) as Char
          } catch (e: Throwable) {
            // Reflection wraps exceptions from the invoked method, so the underlying cause is
            // rethrown when present and the original throwable otherwise.
            throw e.cause ?: e
          }
          result[position] = transformed
          try {
            val args = arrayOf<Any?>(state, state)
            var method = MethodLookup.cached(-490233314)
            if (method == null) {
              val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
              val first = (NAME_SEED and 1).toByte()
              val second = (first - 1).toByte()
              method = MethodLookup.resolve(
                zoomControlsTimeout.compareTo(0L) + 507,
                TextUtils.indexOf("", "", 0, 0) + 3,
                (TextUtils.getTrimmedLength("") + 22441).toChar(),
                1554761600,
                false,
                methodName(first.toInt(), second.toShort(), second.toInt()),
                arrayOf<Class<*>>(Any::class.java, Any::class.java)
              )
            }
            (method as Method).invoke(null, *args)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
        }
        // Rotates left by rotation places, moving the first rotation characters to the end; for
        // example "abcde" with rotation 2 becomes "cdeab". A rotation greater than length makes
        // arraycopy throw IndexOutOfBoundsException.
        if (rotation > 0) {
          state.shift = rotation
          // The copy is needed because both arraycopy calls write into result while reading
          // positions that would already be overwritten.
          val copy = CharArray(length)
          System.arraycopy(result, 0, copy, 0, length)
          System.arraycopy(copy, 0, result, length - state.shift, state.shift)
          System.arraycopy(copy, state.shift, result, 0, length - state.shift)
        }
        // Reversal runs after any rotation, so "cdeab" from the example above ends as "baedc".
        if (reverse) {
          val reversed = CharArray(length)
          state.index = 0
          while (state.index < length) {
            // Mirrors each position, so "abc" becomes "cba"; as in the first loop, state.index
            // advances only through the reflected call.
            reversed[state.index] = result[length - state.index - 1]
            try {
              val args = arrayOf<Any?>(state, state)
              var method = MethodLookup.cached(-490233314)
              if (method == null) {
                val first = (NAME_SEED and 1).toByte()
                val second = (first - 1).toByte()
                method = MethodLookup.resolve(
                  TextUtils.getTrimmedLength("") + 508,
                  Color.red(0) + 3,
                  (ExpandableListView.getPackedPositionChild(0L) + 22442).toChar(),
                  1554761600,
                  false,
                  methodName(first.toInt(), second.toShort(), second.toInt()),
                  arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
              }
              (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
              throw e.cause ?: e
            }
          }
          result = reversed
        }
        return String(result)
      }

      // Builds the name of a looked-up method from the byte table.
      private fun methodName(first: Int, second: Short, third: Int): String {
        // Each output byte is the running sum of this starting value and successive table entries,
        // beginning at position second * 3 + 4.
        var value = 99 - first
        // With third equal to 0, size is 1, so one byte is written and the method returns before
        // reading the table; negative values of third give longer names.
        val size = 1 - third * 3
        val table = NAME_TABLE
        var position = second * 3 + 4
        val bytes = ByteArray(size)
        var index = 0
        while (true) {
          val next = index + 1
          bytes[index] = value.toByte()
          if (next == size) {
            // Masking with 0xff turns each signed byte into a char from 0 to 255 rather than a
            // negative code.
            return String(CharArray(size) { (bytes[it].toInt() and 0xff).toChar() })
          }
          value += table[position]
          position++
          index = next
        }
      }
    }
  }

  companion object {
    /**
     * This is the only way to create the action, because both the outer constructor and the action
     * class are private.
     */
    public fun actionRemittanceCompanyFragmentToRemittanceSenderFragment(remitSender: RemitSenderDataModel):
        NavDirections = ActionRemittanceCompanyFragmentToRemittanceSenderFragment(remitSender)
  }
}
