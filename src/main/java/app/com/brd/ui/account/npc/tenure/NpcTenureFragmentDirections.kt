/*
 * Supplies the navigation action from the tenure screen to the amount screen, carrying one
 * NpcDataFlow value. The public factory in the outer companion creates a private NavDirections
 * implementation and returns it only through that interface. That object builds its argument
 * Bundle fresh on every access. The Bundle key, the toString text and the exception message come
 * from decode at runtime, which resolves helper methods through MethodLookup. Most members also
 * update the counters shared in the private companion object, and nothing synchronizes them.
 */
package app.com.brd.ui.account.npc.tenure

import android.graphics.Color
import android.media.AudioTrack
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.navigation.NavDirections

import app.com.brd.R
import app.reflect.CharIntHolder
import app.reflect.MethodLookup

import com.veldarex.tempbase.tempdata.models.npc.NpcDataFlow

import java.io.Serializable
import java.lang.reflect.Method

/**
 * The private constructor leaves the outer class with no instances, so callers reach it only
 * through its companion factory.
 */
class NpcTenureFragmentDirections private constructor() {
  /**
   * Behaves like a value holder for one NpcDataFlow, exposing it through npcData, component1 and
   * copy.
   */
  private class ActionNpcTenureFragmentToNpcAmountFragment(
    npcData: NpcDataFlow
  ) : NavDirections {
    private val storedNpcData: NpcDataFlow = npcData
    /**
     * Taken from the navigation resource, so the destination is fixed by the navigation graph and
     * not by this class.
     */
    private val storedActionId: Int = R.id.action_npcTenureFragment_to_npcAmountFragment

    public val npcData: NpcDataFlow
      get() {
        // With the starting counters (flowStep 1), entry is 76 and exit is 66, so flowState ends
        // at 66 and the stored data is returned.
        val current = flowStep
        val entry = current + 75
        flowState = entry % 128
        val result = storedNpcData
        val exit = current + 65
        flowState = exit % 128
        if (exit % 2 != 0) {
          throw NullPointerException()
        }
        return result
      }

    public override val actionId: Int
      get() {
        // From the starting flowStep of 1, step is 92, so flowState becomes 92 and the resource id
        // is returned.
        val step = flowStep + 91
        flowState = step % 128
        val id = storedActionId
        if (step % 2 != 0) {
          throw ArithmeticException("/ by zero")
        }
        return id
      }

    public override val arguments: Bundle
      get() {
        // A new Bundle is built on each call, so changing the returned Bundle does not affect
        // later calls.
        val result = Bundle()
        // Parcelable is tested first, so a type implementing both interfaces is always stored with
        // putParcelable. Only the Parcelable branch moves the counters.
        if (Parcelable::class.java.isAssignableFrom(NpcDataFlow::class.java)) {
          val entry = flowStep + 21
          flowState = entry % 128
          result.putParcelable(
            decode(charArrayOf(), charArrayOf(), Color.red(0).toChar(),
              -1458045050 - TextUtils.lastIndexOf("", '0', 0, 0), charArrayOf()).intern(),
            this.storedNpcData as Parcelable)
          val exit = flowStep + 61
          flowState = exit % 128
        } else if (Serializable::class.java.isAssignableFrom(NpcDataFlow::class.java)) {
          result.putSerializable(
            decode(charArrayOf(), charArrayOf(), View.resolveSizeAndState(0, 0, 0).toChar(),
              SystemClock.elapsedRealtimeNanos().compareTo(0L) - 1458045050, charArrayOf()).intern(),
            this.storedNpcData as Serializable)
        } else {
          // Reached only when NpcDataFlow implements neither interface. The message is the class
          // name followed by a decoded suffix.
          throw UnsupportedOperationException(NpcDataFlow::class.java.name +
              decode(charArrayOf(), charArrayOf(), (MotionEvent.axisFromString("") + 1).toChar(),
                SystemClock.elapsedRealtimeNanos().compareTo(0L) - 1, charArrayOf()).intern()
              )
        }
        return result
      }

    /**
     * Depends only on the stored data, matching equals, so two actions carrying equal data hash
     * alike.
     */
    public override fun hashCode(): Int {
      val entry = flowState + 67
      flowStep = entry % 128
      val result = this.storedNpcData.hashCode()
      val exit = flowStep + 7
      flowState = exit % 128
      return result
    }

    public override fun equals(output: Any?): Boolean {
      val entry = flowStep + 1
      flowState = entry % 128
      if (entry % 2 != 0) {
        throw NullPointerException()
      }
      // Equality is reference identity or the same private class with equal data. The action id is
      // not compared because every instance shares it.
      if (this === output) return true
      if (output !is ActionNpcTenureFragmentToNpcAmountFragment) return false
      if (this.storedNpcData != output.storedNpcData) {
        val mismatch = flowStep + 73
        flowState = mismatch % 128
        return false
      }
      return true
    }

    public override fun toString(): String {
      // Wraps the data's own toString between two runtime-decoded fragments.
      val prefix = decode(charArrayOf(), charArrayOf(), (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
          (ViewConfiguration.getScrollBarSize() shr 8) - 1269823688, charArrayOf()).intern()
      val text = prefix + this.storedNpcData +
          decode(charArrayOf(), charArrayOf('\u63f2'), (53342 - AndroidCharacter.getMirror('0').code).toChar(),
            -1327766132 - AndroidCharacter.getMirror('0').code, charArrayOf()).intern()
      val exit = flowState + 87
      flowStep = exit % 128
      return text
    }

    /**
     * The parameter defaults to the current data, so copy() with no argument yields a distinct but
     * equal instance.
     */
    public fun copy(npcData: NpcDataFlow = this.storedNpcData): ActionNpcTenureFragmentToNpcAmountFragment {
      val result = ActionNpcTenureFragmentToNpcAmountFragment(npcData)
      val exit = flowState + 115
      flowStep = exit % 128
      return result
    }

    public operator fun component1(): NpcDataFlow {
      val entry = flowState + 115
      flowStep = entry % 128
      if (entry % 2 == 0) {
        throw NullPointerException()
      }
      return storedNpcData
    }

    private companion object {
      private const val KEY_MASK = 0x44faa26c9055767dL

      private val nameBytes = ByteArray(0)
      private val nameSeed = 207

      // Rolling state shared by the generated branch checks.
      private var decodeState = 0
      private var decodeStep = 1
      /**
       * Every write to these counters takes the result modulo 128. Since every increment is
       * positive, the values stay within 0 to 127.
       */
      private var flowState = 0
      private var flowStep = 1

      private val longKey = 4970463725918451325L
      private val intKey = -1873447299
      private val charKey = '\ua83f'

      // Decodes an obfuscated string from key and table data through reflectively resolved helpers.
      private fun decode(key: CharArray, data: CharArray, keyMask: Char, tableShift: Int, table: CharArray): String {
        // The holder carries the loop index and a key character between the reflective helpers and
        // this loop.
        val holder = CharIntHolder()
        val keyCopy = CharArray(key.size)
        val tableCopy = CharArray(table.size)
        // The inputs are cloned first, so the caller's arrays are never modified by the updates
        // below.
        System.arraycopy(key, 0, keyCopy, 0, key.size)
        System.arraycopy(table, 0, tableCopy, 0, table.size)
        // Requires key to have at least one element and table at least three. Otherwise these
        // writes throw ArrayIndexOutOfBoundsException.
        keyCopy[0] = (keyCopy[0].code xor keyMask.code).toChar()
        tableCopy[2] = (tableCopy[2].code + tableShift).toChar()
        val result = CharArray(data.size)
        holder.index = 0
        while (holder.index < data.size) {
          val step = decodeStep + 81
          decodeState = step % 128
          try {
            // A cache hit skips resolution. On a miss, resolve receives arguments computed from
            // platform calls together with a fixed id and a member name.
            var tableIndexMethod = MethodLookup.cached(-616750766)
            if (tableIndexMethod == null) {
              val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
              val first = 362 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)
              val second = 6 - Color.green(0)
              val minVolume = AudioTrack.getMinVolume()
              val marker = ((if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 48927).toChar()
              val seed: Byte = 0
              tableIndexMethod = MethodLookup.resolve(first, second, marker, 1699824844, false,
                  buildName(seed, seed.toShort(), seed.toShort()), arrayOf<Class<*>?>(Any::class.java))
            }
            // The null receiver means the resolved helper must be static. Its Int result selects
            // the table position read below.
            val tableIndex = (tableIndexMethod as Method).invoke(null, holder) as Int
            var slotMethod = MethodLookup.cached(-2127209001)
            if (slotMethod == null) {
              slotMethod = MethodLookup.resolve(60 - ExpandableListView.getPackedPositionType(0L),
                  5 - TextUtils.indexOf("", '0'), (43249 - Color.red(0)).toChar(), 1062811721,
                  false, "", arrayOf<Class<*>?>(Any::class.java))
            }
            val slot = (slotMethod as Method).invoke(null, holder) as Int

            // The modulo cycles key use over the first four entries, so the key needs as many
            // entries as min(4, data.size).
            val scaledKey = keyCopy[holder.index % 4].code * 32718
            val tableChar = tableCopy[tableIndex]
            var advanceMethod = MethodLookup.cached(1900689338)
            if (advanceMethod == null) {
              val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
              val first = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 374
              val second = SystemClock.elapsedRealtime().compareTo(0L) + 5
              val marker = ((ViewConfiguration.getTapTimeout() shr 16) + 58976).toChar()
              val seed = (nameSeed and 0x3e).toByte()
              val zero: Byte = 0
              advanceMethod = MethodLookup.resolve(first, second, marker, -819572188, false,
                  buildName(seed, zero.toShort(), zero.toShort()),
                  arrayOf<Class<*>?>(Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
            }
            (advanceMethod as Method).invoke(null, holder, scaledKey, tableChar.code)

            val scaledSlot = keyCopy[slot].code * 32718
            val slotChar = tableCopy[tableIndex]
            var mixMethod = MethodLookup.cached(622277679)
            if (mixMethod == null) {
              val first = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 448
              val second = KeyEvent.keyCodeFromString("") + 6
              val marker = (Color.rgb(0, 0, 0) + 16836707).toChar()
              val seed = (nameSeed and 0x3d).toByte()
              val zero: Byte = 0
              mixMethod = MethodLookup.resolve(first, second, marker, -1686416975, false,
                  buildName(seed, zero.toShort(), zero.toShort()),
                  arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
            }
            val mixed = (mixMethod as Method).invoke(null, scaledSlot, slotChar.code) as Char

            // The mixed character and the holder's key are written back at slot, so every later
            // character depends on all the earlier steps.
            tableCopy[slot] = mixed
            keyCopy[slot] = holder.key
            // Each output character is the data character XORed with the updated key character and
            // with three constants, each first XORed with KEY_MASK.
            result[holder.index] = (data[holder.index].code.toLong() xor keyCopy[slot].code.toLong() xor
                (longKey xor KEY_MASK) xor
                (intKey.toLong() xor KEY_MASK).toInt().toLong() xor
                (charKey.code.toLong() xor KEY_MASK).toInt().toChar().code.toLong()).toInt().toChar()
            holder.index++
          } catch (e: Throwable) {
            // Method.invoke wraps a helper's exception in InvocationTargetException, so the cause
            // is rethrown to surface the original error.
            throw e.cause ?: e
          }
        }
        val decoded = String(result)
        val exit = decodeStep + 83
        decodeState = exit % 128
        if (exit % 2 != 0) {
          throw NullPointerException()
        }
        return decoded
      }

      // Builds a short member name from the name byte table.
      private fun buildName(seed: Byte, lengthArg: Short, offsetArg: Short): String {
        // Every caller passes 0 for lengthArg, which gives a length of 1. The loop then stores
        // only the starting code and returns before it reads nameBytes.
        val length = 1 - lengthArg * 3
        // The starting character code is 122 minus four times the seed. For example, a seed of 2
        // gives 114.
        var current = 122 - seed * 4
        val source = nameBytes
        var position = offsetArg * 4 + 4
        val bytes = ByteArray(length)
        var index = 0
        while (true) {
          val next = index + 1
          bytes[index] = current.toByte()
          if (next == length) {
            // Each byte is masked with 0xff, so the bytes map to characters 0 to 255 and not to
            // negative codes.
            return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
          }
          current += -source[position]
          position++
          index = next
        }
      }
    }
  }

  public companion object {
    /**
     * Return type is the NavDirections interface, so callers can navigate with the action but
     * cannot see or copy the private class.
     */
    public fun actionNpcTenureFragmentToNpcAmountFragment(npcData: NpcDataFlow): NavDirections =
        ActionNpcTenureFragmentToNpcAmountFragment(npcData)
  }
}
