/*
 * Builds the navigation actions that lead out of the account-opening web view screen, and callers
 * get NavDirections objects only from the outer companion's factory functions. The guidelines
 * action is the only one built here that carries data, an account type string, while the QR scan
 * action passes its qrId on to SmartAccountNavigationDirections. That action's Bundle key and its
 * toString text are produced at call time by decryptString, which hands its result back through a
 * one-slot array. Several of its members also step the shared companion counters tempState and
 * stateIndex as a side effect.
 */
package app.com.brd.ui.accountopening.webview

import android.graphics.Color
import android.media.AudioTrack
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.com.brd.R
import app.com.brd.SmartAccountNavigationDirections
import app.reflect.CharIntHolder
import reflect.MethodLookup
import java.lang.reflect.Method

/**
 * The private constructor keeps the class from being created, so the companion factories are the
 * only way in.
 */
class MAWebViewFragmentDirections private constructor() {
  /**
   * Holds the account type passed to the guidelines screen, and overrides equals, hashCode and
   * toString instead of using the generated ones.
   */
  private data class ActionMAWebViewFragmentToMAGuidelinesFragment2(
    val accountType: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_MAWebViewFragment_to_MAGuidelinesFragment2

    /**
     * Each read builds a new Bundle with one string entry, whose value is accountType under a key
     * produced at run time.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        val keyOut = arrayOfNulls<Any>(1)
        // decryptString returns nothing directly, so the decoded key is read back from keyOut[0]
        // and cast to String.
        decryptString(charArrayOf(), charArrayOf(), (TextUtils.lastIndexOf("", '0', 0) + 1).toChar(), 1577515559 - Color.blue(0), charArrayOf(), keyOut)
        result.putString((keyOut[0] as String).intern(), this.accountType)
        val tally = stateIndex + 55
        tempState = tally % 128
        if (tally % 2 != 0) {
          (null!!).hashCode()
          throw NullPointerException()
        }
        return result
      }

    public override fun toString(): String {
      val accountType = this.accountType
      // TextUtils.lastIndexOf on an empty string finds nothing, so this seed comes from that
      // result plus the fixed -1.
      val seed = (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar()
      val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
      // The offset depends on the sign of elapsed CPU time: a positive value such as 5000 gives
      // -94689469 - 1 = -94689470, and zero gives -94689469.
      val offset = -94689469 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)
      val prefixOut = arrayOfNulls<Any>(1)
      decryptString(charArrayOf(), charArrayOf(), seed, offset, charArrayOf(), prefixOut)
      // The text is assembled as decoded prefix, then accountType, then the decoded suffix
      // appended below.
      val builder = StringBuilder((prefixOut[0] as String).intern()).append(accountType)
      // getThreadPriority returns a nice value from -20 to 19, so adding 20 gives 0..39, and
      // shifting right by 6 yields 0, which keeps the seed at 42058.
      val suffixSeed = (((android.os.Process.getThreadPriority(0) + 20) shr 6) + 42058).toChar()
      val suffixOffset = Color.green(0) - 933062602
      val suffixOut = arrayOfNulls<Any>(1)
      decryptString(charArrayOf(), charArrayOf('\ue8c6'), suffixSeed, suffixOffset, charArrayOf(), suffixOut)
      val result = builder.append((suffixOut[0] as String).intern()).toString()
      val flag = stateIndex + 19
      tempState = flag % 128
      return result
    }

    public override fun hashCode(): Int {
      val flag = stateIndex + 17
      tempState = flag % 128
      val parity = flag % 2
      // The hash comes only from accountType, which matches equals comparing only that field.
      val result: Int = accountType.hashCode()
      if (parity != 0) {
        val i3 = 18 / 0
      }
      return result
    }

    public override fun equals(other: Any?): Boolean {
      // The same instance is equal at once, without touching the counters.
      if (this === other) {
        return true
      } else if (other !is ActionMAWebViewFragmentToMAGuidelinesFragment2) {
        // For another type, the result follows the parity of tempState + 59; for example,
        // tempState 0 gives 59, which is odd, so it returns false.
        val tally = tempState + 59
        stateIndex = tally % 128
        return tally % 2 == 0
      }
      // Two instances with equal accountType values reach the final true.
      if (this.accountType != other.accountType) {
        val tally = stateIndex + 1
        tempState = tally % 128
        return tally % 2 != 0
      }
      return true
    }

    companion object {
      private val encodedBytes: ByteArray = byteArrayOf()

      private val encodedLength: Int = 18

      // State counters stepped by the obfuscated control flow
      private var stepCounterA: Int = 0

      private var stepCounterB: Int = 1

      private var tempState: Int = 0

      private var stateIndex: Int = 1

      /**
       * The three key parts are each XORed with the same 64-bit mask inside decryptString before
       * they are mixed into every output char.
       */
      private var keyPartLong: Long = 4970463725918451325L

      private var keyPartInt: Int = -1873447299

      private var keyPartChar: Char = '\u2472'

      // Decodes an obfuscated string and stores it in out[0]
      private fun decryptString(key: CharArray, input: CharArray, seed: Char, offset: Int, table: CharArray, out: Array<Any?>) {
        // The holder carries the loop index and a char value that is shared with the helper
        // methods invoked by reflection.
        val holder = CharIntHolder()
        // Cloning keeps the caller's arrays unchanged while the loop rewrites its own copies.
        val keyCopy = key.clone()
        val tableCopy = table.clone()
        keyCopy[0] = (keyCopy[0].code xor seed.code).toChar()
        tableCopy[2] = (tableCopy[2].code + offset.toChar().code).toChar()
        val decoded = CharArray(input.size)
        holder.index = 0
        val startStep = stepCounterA + 93
        stepCounterB = startStep % 128
        // Produces one output char per input char, in order.
        while (holder.index < decoded.size) {
          val tableIndex = try {
            // The Method is looked up in the cache by integer id and is resolved by name and
            // parameter types only when the cache has no entry.
            var method: Any? = MethodLookup.cached(-616750766)
            if (method == null) {
              val first = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 362
              val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
              val second = (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 6
              val third = (KeyEvent.normalizeMetaState(0) + 48927).toChar()
              val b: Byte = 0
              val b1: Byte = b
              method = MethodLookup.resolve(first, second, third, 1699824844, false, buildName(b, b1.toInt(), b1.toShort()),
                arrayOf<Class<*>>(Any::class.java))
            }
            (method as Method).invoke(null, holder) as Int
          } catch (e: Throwable) {
            // Reflection wraps failures, so the cause is rethrown to surface the helper's own
            // exception.
            throw e.cause ?: e
          }
          val slot = try {
            var method: Any? = MethodLookup.cached(-2127209001)
            if (method == null) {
              val first = KeyEvent.getModifierMetaStateMask().toByte() + 61
              val complexToFloat = TypedValue.complexToFloat(0)
              val maxVolume = AudioTrack.getMaxVolume()
              method = MethodLookup.resolve(first,
                (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 6,
                (43250 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar(),
                1062811721, false, "", arrayOf<Class<*>>(Any::class.java))
            }
            (method as Method).invoke(null, holder) as Int
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          // The key char is chosen cyclically by index mod 4, so index 5 uses keyCopy[1].
          val mixed = keyCopy[holder.index % 4].code * 32718
          val tableChar = tableCopy[tableIndex]
          try {
            var method: Any? = MethodLookup.cached(1900689338)
            if (method == null) {
              val first = View.MeasureSpec.getMode(0) + 374
              val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
              val second = (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 6
              val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
              val third = ((if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) + 58975).toChar()
              val b: Byte = 0
              method = MethodLookup.resolve(first, second, third, -819572188, false,
                buildName(b, (b.toInt() or 0xe).toByte().toInt(), b.toShort()),
                arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java))
            }
            (method as Method).invoke(null, holder, mixed, tableChar.code)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          val slotMixed = keyCopy[slot].code * 32718
          val slotChar = tableCopy[tableIndex]
          val charValue = try {
            var method: Any? = MethodLookup.cached(622277679)
            if (method == null) {
              val first = 447 - TextUtils.indexOf("", '0', 0, 0)
              val second = 6 - Gravity.getAbsoluteGravity(0, 0)
              val third = ((android.os.Process.myTid() shr 22) + 59491).toChar()
              val b: Byte = 0
              method = MethodLookup.resolve(first, second, third, -1686416975, false,
                buildName(b, (b.toInt() or 0xd).toByte().toInt(), b.toShort()),
                arrayOf<Class<*>>(Int::class.java, Int::class.java))
            }
            (method as Method).invoke(null, slotMixed, slotChar.code) as Char
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          // Writing back into both copies makes later iterations depend on the updates from
          // earlier ones.
          tableCopy[slot] = charValue
          keyCopy[slot] = holder.value
          // The output char is the input char XORed with the updated key char and the three masked
          // key parts, then narrowed to a Char.
          decoded[holder.index] = (input[holder.index].code.toLong()
            xor keyCopy[slot].code.toLong()
            xor (keyPartLong xor 0x44faa26c9055767dL)
            xor (keyPartInt.toLong() xor 0x44faa26c9055767dL).toInt().toLong()
            xor (keyPartChar.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong()).toInt().toChar()
          holder.index++
          val step = stepCounterB + 79
          stepCounterA = step % 128
        }
        // The result is stored rather than returned, which is why every caller passes a
        // one-element array.
        out[0] = String(decoded)
      }

      // Builds a short name from encodedBytes
      private fun buildName(b: Byte, i: Int, s: Short): String {
        // Writes last + 1 bytes in all, and with b = 0 that is a single byte, returned before
        // source is read.
        val last = b * 3
        // The first byte is 122 - i * 4, and each later byte subtracts the next source byte from
        // the previous value.
        var value = 122 - i * 4
        var position = 4 - s * 2
        val source = encodedBytes
        val result = ByteArray(last + 1)
        var index = 0
        while (true) {
          result[index] = value.toByte()
          if (index == last) {
            // ISO_8859_1 maps each byte to exactly one char, so the string length equals the byte
            // count.
            return String(result, Charsets.ISO_8859_1)
          }
          val step = source[position]
          index++
          value -= step
          position++
        }
      }
    }
  }

  public companion object {
    /**
     * Actions without arguments need only their resource id, so ActionOnlyNavDirections is enough.
     */
    public fun actionMAWebViewFragmentToSaOnBoardingFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_MAWebViewFragment_to_saOnBoardingFragment)

    /**
     * The one factory here that builds the data-carrying action, wrapping accountType for the
     * Bundle getter.
     */
    public fun actionMAWebViewFragmentToMAGuidelinesFragment2(accountType: String): NavDirections = MAWebViewFragmentDirections.ActionMAWebViewFragmentToMAGuidelinesFragment2(accountType)

    public fun actionMAWebViewFragmentToMaBMVFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_MAWebViewFragment_to_maBMVFragment)

    /**
     * Reuses the global action from the SmartAccountNavigation graph instead of defining a local
     * one.
     */
    public fun actionInputMobileFragment(): NavDirections = SmartAccountNavigationDirections.actionInputMobileFragment()

    /**
     * The default argument lets callers leave out qrId, and the value is handed unchanged to the
     * global action.
     */
    public fun actionGlobalQrScanFragment(qrId: String = ""): NavDirections = SmartAccountNavigationDirections.actionGlobalQrScanFragment(qrId)
  }
}
