/*
 * Supplies a navigation action from the start-investing screen to the recommendations screen,
 * carrying an optional InvestModel. The public factory in the outer companion builds a private
 * NavDirections data class. Its arguments getter packs the model into a Bundle, as Parcelable or
 * Serializable depending on InvestModel's type, and its toString wraps the model between a prefix
 * and a suffix. Each of those strings comes from decode, which reads a length and characters from
 * MASK-keyed tables, calls methods obtained from MethodLookup reflectively, and steps a shared
 * DecodeState as it goes.
 */
package app.com.brd.ui.account.wealthmanagement.startinvesting

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Bundle
import android.os.Parcelable
import android.os.Process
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
import app.com.brd.ui.account.wealthmanagement.custommodel.InvestModel
import reflect.DecodeState
import reflect.MethodLookup
import java.io.Serializable
import java.lang.reflect.Method

/**
 * The private constructor means this class is never instantiated, so callers reach the action only
 * through the companion factory.
 */
class StartInvestingFragmentDirections private constructor() {
  /**
   * Being a data class, two actions with equal models compare equal and hash alike.
   */
  private data class ActionStartInvestingFragmentToRecommendationsFragment(
    val investmodel: InvestModel? = null
  ) : NavDirections {
    /**
     * The action id is fixed, so every instance navigates along the same graph edge.
     */
    override val actionId: Int = R.id.action_startInvestingFragment_to_recommendationsFragment

    override val arguments: Bundle
      get() {
        // A fresh Bundle is built on every read and is never cached.
        val result = Bundle()
        // The branch depends on InvestModel's class, not on the value, so a null model is still
        // stored under the key; if InvestModel is neither Parcelable nor Serializable, the bundle
        // is returned empty.
        if (Parcelable::class.java.isAssignableFrom(InvestModel::class.java)) {
          // intern() lets repeated reads share one String instance for the key.
          val key = decode(
            -20 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
            -2085721547 - signOf(SystemClock.currentThreadTimeMillis(), -1L),
            (TextUtils.indexOf("", "", 0) + 118).toShort(),
            (ViewConfiguration.getLongPressTimeout() shr 16).toByte(),
            Color.rgb(0, 0, 0) + 763438155
          ).intern()
          // The nullable cast lets a null model pass through unchanged.
          result.putParcelable(key, this.investmodel as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(InvestModel::class.java)) {
          val key = decode(
            -20 - (ViewConfiguration.getLongPressTimeout() shr 16),
            -2085721548 - ExpandableListView.getPackedPositionGroup(0L),
            (118 - (ViewConfiguration.getScrollBarSize() shr 8)).toShort(),
            (1 - signOf(ViewConfiguration.getZoomControlsTimeout(), 0L)).toByte(),
            746660939 - (KeyEvent.getMaxKeyCode() shr 16)
          ).intern()
          result.putSerializable(key, this.investmodel as Serializable?)
        }
        return result
      }

    /**
     * The model appears between prefix and suffix through its own toString, or as "null".
     */
    override fun toString(): String {
      val prefix = decode(
        35 - ((Process.getThreadPriority(0) + 20) shr 6),
        Drawable.resolveOpacity(0, 0) - 2085721538,
        (TextUtils.getOffsetBefore("", 0) + 67).toShort(),
        signOf(ExpandableListView.getPackedPositionForGroup(0), 0L).toByte(),
        746660899 - (ViewConfiguration.getFadingEdgeLength() shr 16)
      ).intern()
      val builder = StringBuilder(prefix).append(investmodel)
      val suffix = decode(
        Gravity.getAbsoluteGravity(0, 0) - 30,
        -2085721474 + signOf(SystemClock.currentThreadTimeMillis(), -1L),
        (-80 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toShort(),
        (ViewConfiguration.getTouchSlop() shr 8).toByte(),
        View.MeasureSpec.getSize(0) + 746660875
      ).intern()
      return builder.append(suffix).toString()
    }

    private companion object {
      private const val MASK: Long = 0x2b0eaabdaf2d6d33L
      private val nameBytes: ByteArray? = byteArrayOf()
      private val encodedShorts: ShortArray? = null
      private val encodedBytes: ByteArray? = byteArrayOf()
      private val offsetKey: Int = -746784513
      private val lengthKey: Int = -1355977428
      private val charKey: Int = 2085859629

      /**
       * NaN fails both comparisons, so it yields -1.
       */
      private fun signOf(value: Float): Int = if (value > 0f) 1 else if (value == 0f) 0 else -1

      /**
       * This compares against pivot rather than zero, giving -1, 0 or 1.
       */
      private fun signOf(value: Long, pivot: Long): Int = if (value < pivot) -1 else if (value == pivot) 0 else 1

      // Rethrows the cause of a failed reflective call, or the failure itself.
      private inline fun <T> unwrapped(block: () -> T): T =
        try {
          block()
        } catch (e: Throwable) {
          // Method.invoke wraps a thrown exception in InvocationTargetException, so rethrowing the
          // cause surfaces the real error.
          throw e.cause ?: e
        }

      // Rebuilds an obfuscated string from the encoded tables with the help of reflectively resolved methods.
      private fun decode(start: Int, position: Int, shift: Short, mask: Byte, seed: Int): String {
        // state carries index, count, current and previous between the reflective call and the
        // loop below.
        val state = DecodeState()
        val builder = StringBuilder()
        // The first length comes from a reflective two-int call on start and lengthKey; -1 means
        // the length must be read from a table instead.
        var length = unwrapped {
          val method = MethodLookup.find(-1536757839)
            ?: MethodLookup.resolve(
              185 - signOf(AudioTrack.getMaxVolume()),
              -16777210 - Color.rgb(0, 0, 0),
              signOf(TypedValue.complexToFloat(0)).toChar(),
              436898351,
              false,
              decodeName(0, 0, 0),
              arrayOf<Class<*>>(Int::class.java, Int::class.java)
            )
          (method as Method).invoke(null, start, lengthKey) as Int
        }
        // fromTable also shifts the starting index by one at the state.index assignment.
        val fromTable = if (length == -1) 1 else 0
        if (fromTable != 0) {
          var bytes = encodedBytes
          if (bytes != null) {
            // Decoding into a copy leaves encodedBytes unchanged, so later reads index
            // encodedBytes directly and apply their own XOR.
            val decoded = ByteArray(bytes.size)
            for (i in bytes.indices) {
              val value = bytes[i]
              decoded[i] = unwrapped {
                val method = MethodLookup.find(1027704143)
                  ?: MethodLookup.resolve(
                    KeyEvent.normalizeMetaState(0) + 344,
                    7 - signOf(AudioTrack.getMaxVolume()),
                    (signOf(AudioTrack.getMaxVolume()) - 1).toChar(),
                    -2094145327,
                    false,
                    "",
                    arrayOf<Class<*>>(Int::class.java)
                  )
                (method as Method).invoke(null, value.toInt()) as Byte
              }
            }
            bytes = decoded
          }
          if (bytes != null) {
            val index = unwrapped {
              val method = MethodLookup.find(-1536757839)
                ?: MethodLookup.resolve(
                  TextUtils.indexOf("", "", 0, 0) + 184,
                  6 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                  (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                  436898351,
                  false,
                  decodeName(0, 0, 0),
                  arrayOf<Class<*>>(Int::class.java, Int::class.java)
                )
              (method as Method).invoke(null, position, offsetKey) as Int
            }
            // The byte is XORed with MASK, offset by the derived lengthKey and truncated to a
            // byte, so length lands in -128..127.
            length = ((encodedBytes!![index].toLong() xor MASK).toInt().toByte() +
                (lengthKey.toLong() xor MASK).toInt()).toByte().toInt()
          } else {
            length = ((encodedShorts!![position + (offsetKey.toLong() xor MASK).toInt()].toLong() xor MASK).toInt().toShort() +
                (lengthKey.toLong() xor MASK).toInt()).toShort().toInt()
          }
        }
        // A zero or negative length skips decoding and returns an empty string.
        if (length > 0) {
          // The index points at the end of the run, and the loop walks backwards through
          // state.index--.
          state.index = position + length - 2 + (offsetKey.toLong() xor MASK).toInt() + fromTable
          val appended = unwrapped {
            val method = MethodLookup.find(1851659315)
              ?: MethodLookup.resolve(
                143 - signOf(AudioTrack.getMaxVolume()),
                6 - TextUtils.indexOf("", "", 0),
                ((Process.myPid() shr 22) + 28755).toChar(),
                -802000467,
                false,
                decodeName(0, 1, 0),
                arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java)
              )
            (method as Method).invoke(null, state, seed, charKey, builder)
          }
          (appended as StringBuilder).append(state.current)
          // previous is kept because each later character is a delta added to the one before it.
          state.previous = state.current
          var bytes = encodedBytes
          if (bytes != null) {
            val decoded = ByteArray(bytes.size)
            for (i in bytes.indices) {
              decoded[i] = (bytes[i].toLong() xor MASK).toInt().toByte()
            }
            bytes = decoded
          }
          val fromBytes = bytes != null
          state.count = 1
          // count starts at 1 because the first character is already appended, so a length of 3
          // runs two iterations.
          while (state.count < length) {
            if (fromBytes) {
              val value = (encodedBytes!![state.index--].toLong() xor MASK).toInt().toByte()
              // Each character is previous plus ((value + shift) as a byte, XOR mask); for
              // example, previous 97 with a term of 3 and mask 0 gives 100.
              state.current = (state.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
            } else {
              val value = (encodedShorts!![state.index--].toLong() xor MASK).toInt().toShort()
              state.current = (state.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
            }
            builder.append(state.current)
            state.previous = state.current
            state.count++
          }
        }
        return builder.toString()
      }

      // Builds a method name from the name table.
      private fun decodeName(count: Int, base: Byte, start: Short): String {
        // count 0, which every caller passes, gives a one-byte name.
        val length = 1 - count * 3
        var index = 3 - start * 3
        val source = nameBytes
        // The first byte is base * 2 + 108, so base 0 gives 108 and base 1 gives 110.
        var value = base * 2 + 108
        val out = ByteArray(length)
        var written = 0
        // When there is no table, the first byte is lowered by the length.
        if (source == null) {
          value += -length
        }
        while (true) {
          val next = written + 1
          out[written] = value.toByte()
          index++
          if (next == length) {
            // Each byte is masked to 0..255 before becoming a char, so no sign extension occurs.
            return String(CharArray(length) { (out[it].toInt() and 0xff).toChar() })
          }
          value += -source!![index]
          written = next
        }
      }
    }
  }

  public companion object {
    /**
     * This is the only public entry point, and the model defaults to null.
     */
    public fun actionStartInvestingFragmentToRecommendationsFragment(investmodel: InvestModel? =
        null): NavDirections = ActionStartInvestingFragmentToRecommendationsFragment(investmodel)
  }
}
