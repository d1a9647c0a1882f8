/*
 * Builds the navigation directions for a global action that opens a date picker and carries one
 * DateOption. The public companion factory wraps the option in a private data class that
 * implements NavDirections. That class reports a fixed action id and, each time arguments is read,
 * packs the option into a new Bundle. The Bundle key, the toString text and the exception message
 * are all assembled at call time by decodeString. decodeString reads the companion's static tables
 * and keys and calls helper methods resolved through MethodLookup, using method names built by
 * decodeName.
 */
package app.com.brd

import android.graphics.Color
import android.media.AudioTrack
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.navigation.NavDirections
import reflect.MethodLookup
import app.reflect.PositionHolder
import com.veldarex.shared.components.datepicker.DateOption
import java.io.Serializable
import java.lang.reflect.Method

/**
 * The constructor is private, so this outer class is never instantiated and only its companion
 * factory is used.
 */
class ManagementProfileNavigationDirections private constructor() {
  /**
   * Data class holding the single navigation argument; equality and hashing depend only on
   * dateOption.
   */
  private data class ActionGlobalDatePickerFragment(
    public val dateOption: DateOption,
  ) : NavDirections {
    /**
     * Same resource id for every instance, whatever dateOption holds.
     */
    public override val actionId: Int = R.id.action_global_datePickerFragment

    /**
     * Builds a fresh Bundle on every read, so callers never share one. The Parcelable test runs
     * first, so a type implementing both interfaces is stored with putParcelable.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check uses the declared DateOption class, not the runtime class of this.dateOption,
        // so the chosen branch is the same for every instance.
        if(Parcelable::class.java.isAssignableFrom(DateOption::class.java)) {
          val minVolume = AudioTrack.getMinVolume()
          // The key is decoded on each call and interned, so repeated reads return the same String
          // instance for equal keys.
          result.putParcelable(decodeString((ViewConfiguration.getTouchSlop() shr 8) - 105,
              2024829038 - KeyEvent.keyCodeFromString(""),
              (TextUtils.lastIndexOf("", '0', 0) + 1).toShort(),
              (98 - Color.green(0)).toByte(),
              2023309828 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
              ).intern(), this.dateOption as Parcelable)
        } else if(Serializable::class.java.isAssignableFrom(DateOption::class.java)) {
          val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
          val decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
          result.putSerializable(decodeString(-105 - (ViewConfiguration.getFadingEdgeLength() shr 16),
              2024829037 + (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1),
              (if (decDegrees > 0.0) 1 else if (decDegrees == 0.0) 0 else -1).toShort(),
              ((ViewConfiguration.getJumpTapTimeout() shr 16) + 98).toByte(),
              2023309827 - TextUtils.indexOf("", '0', 0, 0)).intern(), this.dateOption as Serializable)
        } else {
          // Reached only when DateOption is neither Parcelable nor Serializable; the message
          // begins with the fully qualified class name followed by decoded text.
          throw UnsupportedOperationException(DateOption::class.java.name +
              decodeString(-106 - TextUtils.indexOf("", '0'),
              (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 2024829049,
              (ViewConfiguration.getScrollBarSize() shr 8).toShort(),
              ((ViewConfiguration.getMinimumFlingVelocity() shr 16) - 10).toByte(),
              MotionEvent.axisFromString("") + 2023309761).intern()
              )
        }
        return result
      }

    /**
     * The result is a decoded prefix, then dateOption's own toString, then a decoded suffix.
     */
    override fun toString(): String {
      val uptimeMillis = SystemClock.uptimeMillis()
      val decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
      return StringBuilder(decodeString(-105 - KeyEvent.getDeadChar(0, 0),
          2024829111 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
          (1 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)).toShort(),
          ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 76).toByte(),
          2023309793 - (if (decDegrees > 0.0) 1 else if (decDegrees == 0.0) 0 else -1)).intern()).append(dateOption)
          .append(decodeString((ViewConfiguration.getScrollBarSize() shr 8) - 105,
          Color.rgb(0, 0, 0) + 2041606369,
          View.combineMeasuredStates(0, 0).toShort(),
          (TextUtils.indexOf("", "") - 53).toByte(),
          2023309769 + TextUtils.getCapsMode("", 0, 0)).intern()).toString()
    }

    /**
     * Matches equals, which also compares only dateOption, so equal directions hash alike.
     */
    override fun hashCode(): Int {
      return dateOption.hashCode()
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionGlobalDatePickerFragment) return false
      if (dateOption != other.dateOption) return false
      return true
    }

    /**
     * These fields are static and shared by every decodeString and decodeName call across all
     * instances.
     */
    companion object {
      private var shortTable:ShortArray?= null
      private val decodeTable = byteArrayOf()
      private val seedValue = 112
      private var sequenceA:Int = 0
      private var sequenceB:Int = 1
      private var stateIndex:Int = 0
      private var boundaryIndex:Int = 1
      /**
       * The three keys are always XORed with 0x2b0eaabdaf2d6d33 before use; Long.toInt keeps the
       * low 32 bits, and toByte or toShort then keeps only the low 8 or 16.
       */
      private var keyA:Int = 677569185
      private var keyB:Int = -1355977381
      private var keyC:Int = 676057939
      private var cipherBytes:ByteArray?= byteArrayOf()

      // Decodes a string from the cipher tables; the length, start index and
      // first character come from reflectively resolved helper methods.
      private fun decodeString(len: Int, start: Int, end: Short, pad: Byte, init: Int): String {
        val holder = PositionHolder()
        val builder = StringBuilder()
        val lengthSeed = keyB
        var length = try {
          // When cachedMethod gives null, the helper is looked up with resolveMethod and then
          // invoked statically with len and keyB.
          var method = MethodLookup.cachedMethod(-1536757839)
          if (method == null) {
            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
            method = MethodLookup.resolveMethod(184 - TextUtils.getTrimmedLength(""),
                (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 7,
                TextUtils.getCapsMode("", 0, 0).toChar(), 436898351, false, decodeName(1, 0, 0),
                arrayOf<Class<*>>(Int::class.java, Int::class.java))
          }
          (method as Method).invoke(null, len, lengthSeed) as Int
        } catch (e: Throwable) {
          // Method.invoke wraps anything the helper throws in InvocationTargetException;
          // rethrowing the cause surfaces the helper's own exception.
          throw e.cause ?: e
        }
        // A length of -1 means the real length must be read from the tables rather than taken from
        // the helper.
        val fromBytes = length == -1
        if (fromBytes) {
          // Each byte is passed through a helper into a separate array; cipherBytes itself is not
          // modified here.
          var table = cipherBytes
          if (table != null) {
            val size = table.size
            val decoded = ByteArray(size)
            for (index in 0 until size) {
              decoded[index] = try {
                var method = MethodLookup.cachedMethod(1027704143)
                if (method == null) {
                  val uptimeMillis = SystemClock.uptimeMillis()
                  method = MethodLookup.resolveMethod((ViewConfiguration.getJumpTapTimeout() shr 16) + 344,
                      5 - TextUtils.indexOf("", '0'),
                      (1 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)).toChar(),
                      -2094145327, false, "", arrayOf<Class<*>>(Int::class.java))
                }
                (method as Method).invoke(null, table[index].toInt()) as Byte
              } catch (e: Throwable) {
                throw e.cause ?: e
              }
            }
            table = decoded
          }
          if (table != null) {
            val source = cipherBytes
            val offsetKey = keyA
            val position = try {
              var method = MethodLookup.cachedMethod(-1536757839)
              if (method == null) {
                val minVolume = AudioTrack.getMinVolume()
                method = MethodLookup.resolveMethod(184 - Color.green(0),
                    6 - View.MeasureSpec.getSize(0),
                    (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar(),
                    436898351, false, decodeName(1, 0, 0),
                    arrayOf<Class<*>>(Int::class.java, Int::class.java))
              }
              (method as Method).invoke(null, start, offsetKey) as Int
            } catch (e: Throwable) {
              throw e.cause ?: e
            }
            // The length is one table byte, reduced to its low 8 bits after the XOR, plus the
            // transformed keyB, then truncated to a byte again. A sum of 130 therefore becomes
            // -126, which fails the length > 0 test below.
            length = ((source!![position].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte() +
                (keyB.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()).toByte().toInt()
          } else {
            // With no byte table, the length comes from shortTable at start offset by the
            // transformed keyA, using 16-bit truncation instead of 8-bit.
            length = ((shortTable!![start + (keyA.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()].toLong()
                xor 0x2b0eaabdaf2d6d33L).toInt().toShort() +
                (keyB.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()).toShort().toInt()
          }
        }
        // A zero or negative length skips decoding entirely and returns an empty string.
        if (length > 0) {
          // Points the read index at the far end of the run; the loop below walks it backward one
          // entry per character. The extra 1 applies only when the length came from the byte
          // table.
          holder.index = start + length - 2 + (keyA.toLong() xor 0x2b0eaabdaf2d6d33L).toInt() +
              (if (fromBytes) 1 else 0)
          val seed = keyC
          // The helper receives the holder, init, keyC and the builder, and returns a
          // StringBuilder. It is expected to leave the first character in holder.current, which is
          // appended next.
          val target = try {
            var method = MethodLookup.cachedMethod(1851659315)
            if (method == null) {
              val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
              method = MethodLookup.resolveMethod(
                  (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 141,
                  (ViewConfiguration.getWindowTouchSlop() shr 8) + 6,
                  (TextUtils.indexOf("", "", 0, 0) + 28755).toChar(), -802000467, false, decodeName(0, 0, 0),
                  arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java))
            }
            (method as Method).invoke(null, holder, init, seed, builder)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          (target as StringBuilder).append(holder.current)
          // Each later character is computed from the one before it, so previous must be seeded
          // before the loop.
          holder.previous = holder.current
          var table = cipherBytes
          if (table != null) {
            val size = table.size
            val decoded = ByteArray(size)
            for (index in 0 until size) {
              decoded[index] = (table[index].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte()
            }
            table = decoded
          }
          // Picks the byte table or the short table once; the loop then reads from that source
          // only.
          val hasBytes = table != null
          holder.counter = 1
          // Produces length - 1 further characters. Each is the previous character's code plus
          // ((entry + end), truncated, XOR pad). For example, if the previous character is 65 and
          // the truncated term is 3, the next character is 68.
          while (holder.counter < length) {
            if (hasBytes) {
              val value = (cipherBytes!![holder.index--].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte()
              holder.current = (holder.previous.code + ((value + end).toByte().toInt() xor pad.toInt())).toChar()
            } else {
              val value = (shortTable!![holder.index--].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toShort()
              holder.current = (holder.previous.code + ((value + end).toShort().toInt() xor pad.toInt())).toChar()
            }
            builder.append(holder.current)
            holder.previous = holder.current
            holder.counter++
          }
        }
        return builder.toString()
      }

      /**
       * Fills a byte array by starting from 110 - 2 * first and subtracting successive decodeTable
       * entries. It stops when index reaches -4 * third, so with third = 0 the result is a single
       * character.
       */
      private fun decodeName(first: Int, second: Int, third: Int): String {
        var value = 110 - first * 2
        val size = third * 4
        var position = 3 - second * 3
        val source: ByteArray? = decodeTable
        val result = ByteArray(1 - size)
        val last = 0 - size
        var index = -1
        if (source == null) {
          value += -position
          index = -1
        }
        while (true) {
          index++
          position++
          result[index] = value.toByte()
          if (index == last) {
            // This String constructor takes a high byte of 0, so each byte becomes a char from 0
            // to 255 with no charset decoding.
            return java.lang.String(result, 0).toString()
          }
          value += -source!![position]
        }
      }
    }
  }

  public companion object {
    /**
     * Returned as the NavDirections interface, so callers never see the private implementing
     * class.
     */
    public fun actionGlobalDatePickerFragment(dateOption: DateOption): NavDirections =
        ActionGlobalDatePickerFragment(dateOption)
  }
}
