/*
 * Supplies the navigation action from the amount screen to the review screen, carrying one
 * NpcDataFlow value. The public factory in the outer companion wraps the value in a private data
 * class that implements NavDirections, and navigation reads its fixed action id and its Bundle.
 * The Bundle key, the error text and the toString pieces are not held as literals. decryptString
 * rebuilds them on every call from a char table, using per-char methods that are found at runtime
 * through MethodLookup and cached by numeric id. decodeString builds the names passed to those
 * lookups.
 */
package app.com.brd.ui.account.npc.amount

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.Bundle
import android.os.Parcelable
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.navigation.NavDirections
import app.com.brd.R
import com.veldarex.tempbase.tempdata.models.npc.NpcDataFlow
import java.io.Serializable
import java.lang.reflect.Method
import app.reflect.IntHolder
import reflect.MethodLookup

/**
 * The private constructor allows no instances, so callers reach the action only through the
 * companion factory.
 */
class NpcAmountFragmentDirections private constructor() {
  private data class ActionNpcAmountFragmentToNpcReviewFragment(
    val npcData: NpcDataFlow
  ) : NavDirections {
    override val actionId: Int = R.id.action_npcAmountFragment_to_npcReviewFragment

    /**
     * A new Bundle is built on every read. The branch depends on whether NpcDataFlow implements
     * Parcelable or Serializable, and a type that implements neither throws instead of returning.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(NpcDataFlow::class.java)) {
          val key = arrayOfNulls<Any>(1)
          // Start, key and count come from platform calls. The decoded key is written into slot 0
          // of the one-element array, which is read back right after.
          decryptString(Gravity.getAbsoluteGravity(0, 0),
              ((android.os.Process.myTid() shr 22) + 43312).toChar(),
              AndroidCharacter.getMirror('0').code - 41, key)
          result.putParcelable((key[0] as String).intern(), this.npcData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(NpcDataFlow::class.java)) {
          // The sign of the minimum volume picks the start offset: 1 for positive, 0 for zero, -1
          // for negative.
          val minVolume = AudioTrack.getMinVolume()
          val key = arrayOfNulls<Any>(1)
          decryptString(if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1,
              (Gravity.getAbsoluteGravity(0, 0) + 43312).toChar(),
              7 - (android.os.Process.myPid() shr 22), key)
          result.putSerializable((key[0] as String).intern(), this.npcData as Serializable)
        } else {
          val name = NpcDataFlow::class.java.name
          val suffix = arrayOfNulls<Any>(1)
          decryptString(7 - (ViewConfiguration.getFadingEdgeLength() shr 16),
              (TextUtils.getOffsetBefore("", 0) + 35003).toChar(),
              62 - (KeyEvent.getMaxKeyCode() shr 16), suffix)
          // The message is the class name followed by a decoded suffix.
          throw UnsupportedOperationException(name + (suffix[0] as String).intern())
        }
        return result
      }

    /**
     * Replaces the data-class default with a decoded prefix, then npcData, then a decoded suffix.
     */
    override fun toString(): String {
      val npcData = this.npcData
      val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
      val prefix = arrayOfNulls<Any>(1)
      decryptString(TextUtils.indexOf("", '0', 0) + 70,
          ((if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 25921).toChar(),
          51 - Color.blue(0), prefix)
      val builder = StringBuilder((prefix[0] as String).intern()).append(npcData)
      val complexToFloat = TypedValue.complexToFloat(0)
      val suffix = arrayOfNulls<Any>(1)
      decryptString((if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 120,
          (ViewConfiguration.getScrollBarSize() shr 8).toChar(),
          -TextUtils.lastIndexOf("", '0', 0, 0), suffix)
      return builder.append((suffix[0] as String).intern()).toString()
    }

    companion object {
      private val nameBytes = byteArrayOf()

      private val length = 60

      /**
       * Passed unchanged to the mixing method for every char, so each decoded string depends on
       * it.
       */
      private var charTableHash: Long = -4973454905683990255L

      /**
       * decryptString reads charTable[start + i] for i from 0 until count, so start + count must
       * stay within its size.
       */
      private var charTable = CharArray(0)

      // Builds the name of a runtime-resolved method, one byte per char.
      private fun decodeString(len: Byte, offset: Byte, padIdx: Short): String {
        // The first byte is 109 - 2*len, and each later byte subtracts the next nameBytes entry.
        // The size is 1 - 2*padIdx, so every caller here passes padIdx 0, gets size 1, and returns
        // after the first byte without reading nameBytes.
        var index = offset + 4
        val basis = nameBytes
        val size = 1 - padIdx * 2
        var value = 109 - len * 2
        val decoded = ByteArray(size)
        var position = 0
        if (basis == null) {
          value += -size
        }
        while (true) {
          index++
          val next = position + 1
          decoded[position] = value.toByte()
          if (next == size) {
            return String(decoded, Charsets.ISO_8859_1)
          }
          value += -basis[index]
          position = next
        }
      }

      // Builds a string from the char table through methods resolved at runtime.
      private fun decryptString(start: Int, key: Char, count: Int, result: Array<Any?>) {
        // holder.index is the loop counter, but the loop body never adds to it. The method invoked
        // with (holder, holder) at the end of each pass advances it.
        val holder = IntHolder()
        val decoded = LongArray(count)
        holder.index = 0
        while (holder.index < count) {
          val index = holder.index
          val tableChar = charTable[start + index]
          val charValue: Long
          try {
            // A cached Method is reused. Otherwise it is resolved once with a single Int
            // parameter.
            var method = MethodLookup.getCached(-723015336)
            if (method == null) {
              val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
              val base: Byte = 2
              val first = (base - 3).toByte()
              method = MethodLookup.resolve(112 - KeyEvent.getDeadChar(0, 0),
                  (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 6,
                  ((android.os.Process.getThreadPriority(0) + 20) shr 6).toChar(), 1787546822, false,
                  decodeString(base, first, (first + 1).toByte().toShort()),
                  arrayOf<Class<*>>(Int::class.java))
            }
            // Invoking with a null receiver means the target is static, and its result must be a
            // boxed Long.
            charValue = (method as Method).invoke(null, tableChar.code) as Long
          } catch (e: Throwable) {
            // Reflection wraps a thrown exception in InvocationTargetException, so the cause is
            // rethrown to surface the original error.
            throw e.cause ?: e
          }
          val position = index.toLong()
          val hash = charTableHash
          val mixed: Long
          try {
            var method = MethodLookup.getCached(-1106379734)
            if (method == null) {
              val base: Byte = 1
              val first = (-base).toByte()
              method = MethodLookup.resolve(535 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                  3 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                  View.MeasureSpec.getMode(0).toChar(), 6396340, false,
                  decodeString(base, first, (first + 1).toByte().toShort()),
                  arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java))
            }
            // Combines the char's value, its position, the table hash and the key's code into one
            // long per char.
            mixed = (method as Method).invoke(null, charValue, position, hash, key.code) as Long
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          decoded[index] = mixed
          try {
            var method = MethodLookup.getCached(-1087935850)
            if (method == null) {
              val base: Byte = 0
              val first = (base - 1).toByte()
              method = MethodLookup.resolve(414 - ExpandableListView.getPackedPositionType(0L),
                  10 - TextUtils.indexOf("", "", 0),
                  (ImageFormat.getBitsPerPixel(0) + 1).toChar(), 21696264, false,
                  decodeString(base, first, (first + 1).toByte().toShort()),
                  arrayOf<Class<*>>(Any::class.java, Any::class.java))
            }
            (method as Method).invoke(null, holder, holder)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
        }
        // The second pass narrows each long to Int and then to Char, keeping only its low 16 bits.
        val chars = CharArray(count)
        // Reset because the first pass left the index at count.
        holder.index = 0
        while (holder.index < count) {
          chars[holder.index] = decoded[holder.index].toInt().toChar()
          try {
            var method = MethodLookup.getCached(-1087935850)
            if (method == null) {
              val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
              val base: Byte = 0
              val first = (base - 1).toByte()
              method = MethodLookup.resolve(
                  (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 414,
                  10 - TextUtils.getOffsetAfter("", 0),
                  (-1 - TextUtils.lastIndexOf("", '0')).toChar(), 21696264, false,
                  decodeString(base, first, (first + 1).toByte().toShort()),
                  arrayOf<Class<*>>(Any::class.java, Any::class.java))
            }
            (method as Method).invoke(null, holder, holder)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
        }
        // The result goes out through the array slot because the function returns Unit.
        result[0] = String(chars)
      }
    }
  }

  companion object {
    /**
     * Returns the NavDirections interface type, so callers never depend on the private data class.
     */
    fun actionNpcAmountFragmentToNpcReviewFragment(npcData: NpcDataFlow): NavDirections =
        ActionNpcAmountFragmentToNpcReviewFragment(npcData)
  }
}
