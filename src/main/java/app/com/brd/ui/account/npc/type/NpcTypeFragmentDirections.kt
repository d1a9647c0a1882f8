/*
 * Builds the navigation action from the NPC type screen to the NPC tenure screen, carrying one
 * NpcDataFlow value. The factory in the outer companion wraps that value in a private
 * NavDirections implementation, whose actionId and arguments the navigation library reads when
 * navigating. Bundle keys and text pieces come from decrypt, which hands its text back through
 * out[0] using reflectively loaded helpers. Nearly every member steps the shared guardSeed and
 * guardCounter fields, and several throw NullPointerException when the stepped value has the wrong
 * parity, so a result can depend on which members ran before.
 */
package app.com.brd.ui.account.npc.type

import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.navigation.NavDirections
import app.com.brd.R
import com.veldarex.tempbase.tempdata.models.npc.NpcDataFlow
import java.io.Serializable
import java.lang.reflect.Method
import reflect.MethodLookup
import app.reflect.PairHolder

/**
 * The private constructor means the outer class is never instantiated; callers go through the
 * companion factory.
 */
class NpcTypeFragmentDirections private constructor() {
  /**
   * Being private, the class is seen by callers only as NavDirections.
   */
  private class ActionNpcTypeFragmentToNpcTenureFragment(
    npcData: NpcDataFlow
  ) : NavDirections {
    private val storedNpcData: NpcDataFlow = npcData

    val npcData: NpcDataFlow
      get() {
        // With guardSeed at 1, next is 80, which is even, so the getter sets guardCounter to 80
        // and returns the data.
        val next = guardSeed + 79
        guardCounter = next % 128
        if (next % 2 != 0) {
          throw NullPointerException()
        }
        return storedNpcData
      }

    /**
     * The backing field holds the resource id, and the getter runs two parity checks before
     * returning it; with guardSeed at 1 the values 18 and 98 are both even, so the id is returned.
     */
    public override val actionId: Int = R.id.action_npcTypeFragment_to_npcTenureFragment
      get() {
        val seed = guardSeed
        var next = seed + 17
        guardCounter = next % 128
        if (next % 2 != 0) {
          throw NullPointerException()
        }
        val id = field
        next = seed + 97
        guardCounter = next % 128
        if (next % 2 != 0) {
          throw NullPointerException()
        }
        return id
      }

    public override val arguments: Bundle
      get() {
        val __result = Bundle()
        // The storage call is chosen by the runtime type of NpcDataFlow: Parcelable is tried
        // first, then Serializable, and any other type throws UnsupportedOperationException naming
        // the class.
        if (Parcelable::class.java.isAssignableFrom(NpcDataFlow::class.java)) {
          val next = guardSeed + 11
          guardCounter = next % 128
          val out = arrayOfNulls<Any>(1)
          if (next % 2 != 0) {
            // MeasureSpec.getSize keeps the low bits of its argument, so this branch passes key
            // 39972 and the even branch passes 39971.
            decrypt(View.MeasureSpec.getSize(1) + 39971, charArrayOf(), out)
          } else {
            decrypt(39971 - View.MeasureSpec.getSize(0), charArrayOf(), out)
          }
          __result.putParcelable((out[0] as String).intern(), storedNpcData as Parcelable)
          return __result
        } else if (Serializable::class.java.isAssignableFrom(NpcDataFlow::class.java)) {
          val out = arrayOfNulls<Any>(1)
          // lastIndexOf on an empty string returns -1, so the key here is 39971.
          decrypt(TextUtils.lastIndexOf("", '0') + 39972, charArrayOf(), out)
          __result.putSerializable((out[0] as String).intern(), storedNpcData as Serializable)
          // This check runs after the bundle is filled, so an even value discards the finished
          // bundle by throwing.
          val next = guardCounter + 21
          guardSeed = next % 128
          if (next % 2 == 0) {
            throw NullPointerException()
          }
          return __result
        } else {
          val out = arrayOfNulls<Any>(1)
          decrypt(View.MeasureSpec.getSize(0) + 14207, charArrayOf(), out)
          throw UnsupportedOperationException(NpcDataFlow::class.java.name + (out[0] as String).intern())
        }
      }

    override fun toString(): String {
      val data = storedNpcData
      val prefix = arrayOfNulls<Any>(1)
      // Shifting the long-press timeout right by 16 gives 0 for any timeout below 65536 ms, which
      // leaves the key at 18367.
      decrypt(18367 - (ViewConfiguration.getLongPressTimeout() shr 16), charArrayOf(), prefix)
      val builder = StringBuilder((prefix[0] as String).intern()).append(data)
      val suffix = arrayOfNulls<Any>(1)
      decrypt(ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 4506, charArrayOf('\u74eb'), suffix)
      val text = builder.append((suffix[0] as String).intern()).toString()
      val next = guardCounter + 23
      guardSeed = next % 128
      if (next % 2 == 0) {
        throw NullPointerException()
      }
      return text
    }

    /**
     * Hashes only the stored data, which keeps it consistent with equals.
     */
    override fun hashCode(): Int {
      guardCounter = (guardSeed + 79) % 128
      val hash = storedNpcData.hashCode()
      val next = guardSeed + 99
      guardCounter = next % 128
      if (next % 2 != 0) {
        throw NullPointerException()
      }
      return hash
    }

    override fun equals(other: Any?): Boolean {
      var counter = guardCounter
      guardSeed = (counter + 69) % 128
      if (this === other) {
        counter += 55
        guardSeed = counter % 128
        return true
      }
      // Equality depends only on storedNpcData, so two actions carrying equal data compare equal.
      if (other !is ActionNpcTypeFragmentToNpcTenureFragment) {
        return false
      }
      if (storedNpcData != other.storedNpcData) {
        guardSeed = (guardCounter + 17) % 128
        return false
      }
      return true
    }

    /**
     * Builds a new action, by default with the same data; the receiver is left unchanged.
     */
    fun copy(npcData: NpcDataFlow = storedNpcData): ActionNpcTypeFragmentToNpcTenureFragment {
      val directions = ActionNpcTypeFragmentToNpcTenureFragment(npcData)
      guardSeed = (guardCounter + 101) % 128
      return directions
    }

    /**
     * Lets callers destructure the action into its data.
     */
    operator fun component1(): NpcDataFlow {
      val seed = guardSeed
      guardCounter = (seed + 41) % 128
      val data = storedNpcData
      guardCounter = (seed + 107) % 128
      return data
    }

    companion object {
      // Counters stepped by the guard checks around every member.
      private var decodeCounter: Int = 0
      private var decodeSeed: Int = 1
      private var guardSeed: Int = 1
      private var guardCounter: Int = 0
      /**
       * Combined with a second constant before each decoded value is XORed with it.
       */
      private var decodeMask: Long = -9039218174760591323L

      // Decodes the given characters through reflectively resolved helpers and stores the text in out[0].
      private fun decrypt(key: Int, chars: CharArray, out: Array<Any?>) {
        // The holder carries the key and the current index into both reflective helpers, which
        // receive it as both of their object arguments.
        val holder = PairHolder()
        holder.key = key
        val length = chars.size
        val values = LongArray(length)
        holder.index = 0
        // The loop body never changes holder.index itself, so progress through the characters
        // depends on the second helper called below.
        while (holder.index < chars.size) {
          val position = holder.index
          val symbol = chars[holder.index]
          val decoded = try {
            // The resolved Method is looked up in a cache by number, and the slower load runs only
            // when the cache has no entry.
            var lookup = MethodLookup.cached(-80743950)
            if (lookup == null) {
              val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
              lookup = MethodLookup.load(
                AndroidCharacter.getMirror('0').code - 12,
                6 - (ViewConfiguration.getLongPressTimeout() shr 16),
                ((if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 36910).toChar(),
                1162056812, false, "",
                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java)
              )
            }
            (lookup as Method).invoke(null, symbol.code, holder, holder) as Long
          } catch (e: Throwable) {
            // Method.invoke wraps failures in InvocationTargetException, so the cause is rethrown
            // to surface the helper's own exception.
            throw e.cause ?: e
          }
          values[position] = decoded xor (decodeMask xor 0x2513b1a0286094e7L)
          try {
            var lookup = MethodLookup.cached(2115236661)
            if (lookup == null) {
              lookup = MethodLookup.load(
                Gravity.getAbsoluteGravity(0, 0) + 30,
                ExpandableListView.getPackedPositionChild(0L) + 7,
                (TextUtils.indexOf("", '0') + 1).toChar(),
                -1065380181, false, "",
                arrayOf<Class<*>>(Any::class.java, Any::class.java)
              )
            }
            (lookup as Method).invoke(null, holder, holder)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          decodeCounter = (decodeSeed + 101) % 128
        }
        // The second pass keeps only the low 16 bits of each long as a char.
        val result = CharArray(length)
        holder.index = 0
        while (holder.index < chars.size) {
          result[holder.index] = values[holder.index].toInt().toChar()
          try {
            var lookup = MethodLookup.cached(2115236661)
            if (lookup == null) {
              val elapsed = SystemClock.elapsedRealtime()
              val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
              lookup = MethodLookup.load(
                elapsed.compareTo(0L) + 29,
                (ViewConfiguration.getLongPressTimeout() shr 16) + 6,
                (1 - timeout.compareTo(0L)).toChar(),
                -1065380181, false, "",
                arrayOf<Class<*>>(Any::class.java, Any::class.java)
              )
            }
            (lookup as Method).invoke(null, holder, holder)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          decodeSeed = (decodeCounter + 99) % 128
        }
        val text = String(result)
        decodeSeed = (decodeCounter + 11) % 128
        // The text is returned only through out[0], which is why every caller casts the slot to
        // String.
        out[0] = text
      }
    }
  }

  companion object {
    /**
     * Returns the NavDirections interface, so callers never depend on the private implementation
     * class.
     */
    public fun actionNpcTypeFragmentToNpcTenureFragment(npcData: NpcDataFlow): NavDirections =
        ActionNpcTypeFragmentToNpcTenureFragment(npcData)
  }
}
