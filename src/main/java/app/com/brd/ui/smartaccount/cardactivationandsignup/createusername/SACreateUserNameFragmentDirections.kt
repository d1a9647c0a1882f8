/*
 * Defines the navigation actions leaving the create-username screen: the companion's factory
 * methods return NavDirections, either by delegating to SmartAccountNavigationDirections or by
 * wrapping a user name in a private data class. That data class supplies the action id and builds
 * a Bundle carrying the name. Its Bundle key and its toString text are produced at call time by
 * decode. decode seeds itself from runtime values such as view configuration, uptime and thread
 * id, and steps through each character using methods that MethodLookup finds by numeric id and
 * resolves when they are not cached.
 */
package app.com.brd.ui.smartaccount.cardactivationandsignup.createusername

import android.graphics.Color
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.navigation.NavDirections
import app.com.brd.R
import app.com.brd.SmartAccountNavigationDirections
import java.lang.reflect.Method
import kotlin.math.sign
import app.reflect.CharIntHolder
import reflect.MethodLookup

class SACreateUserNameFragmentDirections private constructor() {
  companion object {
    /**
     * Each call returns a new instance, but equality depends only on userName, so two actions
     * built for the same name compare equal.
     */
    fun actionSaCreateUserNameFragmentToSaCreatePasswordFragment(userName: String): NavDirections
        = ActionSaCreateUserNameFragmentToSaCreatePasswordFragment(userName)

    fun actionInputMobileFragment(): NavDirections = SmartAccountNavigationDirections.actionInputMobileFragment()

    /**
     * Omitting the argument forwards an empty name to the shared graph action.
     */
    fun actionGlobalQrScanFragment(name: String = ""): NavDirections =
        SmartAccountNavigationDirections.actionGlobalQrScanFragment(name)
  }

  private data class ActionSaCreateUserNameFragmentToSaCreatePasswordFragment(
    public val userName: String,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_saCreateUserNameFragment_to_saCreatePasswordFragment

    /**
     * The getter builds a new Bundle on every access, so changing a returned Bundle does not
     * affect later reads.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // sign yields -1, 0 or 1, so with a positive timeout and uptime the seed below is 1 - 1 =
        // 0 and the shift is 1 - 1 = 0.
        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
        val uptimeMillis = SystemClock.uptimeMillis()
        val key = decode(
          charArrayOf(),
          charArrayOf(),
          (1 - zoomControlsTimeout.sign).toChar(),
          uptimeMillis.sign - 1,
          charArrayOf(),
        ).intern()
        result.putString(key, this.userName)
        return result
      }

    public override fun toString(): String {
      // Both parts are decoded again on every call, and intern returns the pooled instance of each
      // result.
      val prefix = decode(
        charArrayOf(),
        charArrayOf(),
        ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 7146).toChar(),
        Process.myTid() shr 22,
        charArrayOf(),
      ).intern()
      val suffix = decode(
        charArrayOf(),
        charArrayOf('\u3d0e'),
        (View.resolveSize(0, 0) + 36042).toChar(),
        (ViewConfiguration.getScrollBarSize() shr 8) - 9577307,
        charArrayOf(),
      ).intern()
      return prefix + userName + suffix
    }

    public override fun hashCode(): Int = userName.hashCode()

    /**
     * Equality is checked on userName alone, which keeps it consistent with hashCode above.
     */
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionSaCreateUserNameFragmentToSaCreatePasswordFragment) return false
      if (this.userName != other.userName) return false
      return true
    }

    private companion object {
      private val NAME_BYTES = byteArrayOf()
      private const val KEY_LONG = 4970463725918451325L
      private const val KEY_INT = -1873447299
      private const val KEY_CHAR = '\u27a7'
      private const val XOR_MASK = 0x44faa26c9055767dL

      // Decodes an obfuscated string; the cipher steps are resolved reflectively at runtime.
      private fun decode(key: CharArray, input: CharArray, seed: Char, shift: Int, table: CharArray): String {
        val holder = CharIntHolder()
        val keys = key.copyOf()
        val slots = table.copyOf()
        // The seed is mixed into the first key character and the shift is added to the third slot
        // before the loop starts.
        keys[0] = (keys[0].code xor seed.code).toChar()
        slots[2] = (slots[2].code + shift).toChar()
        val output = CharArray(input.size)
        holder.index = 0
        while (holder.index < input.size) {
          val slot = try {
            // A method is looked up by its numeric id first and resolved only on a miss; the same
            // pattern repeats for all four calls in the loop.
            var method = MethodLookup.findCached(-616750766)
            if (method == null) {
              method = MethodLookup.resolve(
                -16776854 - Color.rgb(0, 0, 0),
                5 - KeyEvent.getModifierMetaStateMask().toByte(),
                ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 48927).toChar(),
                1699824844,
                false,
                decodeName(0, 0, 0),
                arrayOf<Class<*>>(Any::class.java),
              )
            }
            (method as Method).invoke(null, holder) as Int
          } catch (e: Throwable) {
            // Rethrows the wrapped cause so that the invoked method's own exception propagates
            // instead of the reflection wrapper.
            throw e.cause ?: e
          }
          val target = try {
            var method = MethodLookup.findCached(-2127209001)
            if (method == null) {
              method = MethodLookup.resolve(
                60 - Color.alpha(0),
                TextUtils.getOffsetBefore("", 0) + 6,
                (43249 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar(),
                1062811721,
                false,
                "",
                arrayOf<Class<*>>(Any::class.java),
              )
            }
            (method as Method).invoke(null, holder) as Int
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          // Key positions cycle through four entries; for example, index 5 uses keys[1].
          val mixed = keys[holder.index % 4].code * 32718
          val picked = slots[slot]
          try {
            var method = MethodLookup.findCached(1900689338)
            if (method == null) {
              method = MethodLookup.resolve(
                374 - Gravity.getAbsoluteGravity(0, 0),
                (ViewConfiguration.getPressedStateDuration() shr 16) + 6,
                (58976 - Color.alpha(0)).toChar(),
                -819572188,
                false,
                decodeName(0, 0, 0xe),
                arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java),
              )
            }
            (method as Method).invoke(null, holder, mixed, picked.code)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          val scaled = keys[target].code * 32718
          val current = slots[slot]
          val next = try {
            var method = MethodLookup.findCached(622277679)
            if (method == null) {
              method = MethodLookup.resolve(
                (ViewConfiguration.getTouchSlop() shr 8) + 448,
                6 - (KeyEvent.getMaxKeyCode() shr 16),
                (59491 - TextUtils.getTrimmedLength("")).toChar(),
                -1686416975,
                false,
                decodeName(0, 0, 0xd),
                arrayOf<Class<*>>(Int::class.java, Int::class.java),
              )
            }
            (method as Method).invoke(null, scaled, current.code) as Char
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          // slots and keys are updated at target, and the new keys[target] then feeds the XOR on
          // the next line.
          slots[target] = next
          keys[target] = holder.value
          // Each constant is XORed with XOR_MASK and narrowed to Int or Char before the combine,
          // and the final toInt().toChar() keeps only the low 16 bits.
          output[holder.index] = ((input[holder.index].code xor keys[target].code).toLong()
              xor (KEY_LONG xor XOR_MASK)
              xor (KEY_INT.toLong() xor XOR_MASK).toInt().toLong()
              xor (KEY_CHAR.code.toLong() xor XOR_MASK).toInt().toChar().code.toLong()).toInt().toChar()
          holder.index++
        }
        return String(output)
      }

      // Builds a reflective member name from NAME_BYTES.
      private fun decodeName(lengthSeed: Short, start: Int, base: Int): String {
        // position is incremented before each read, so with start 0 the first byte read is
        // NAME_BYTES[4].
        var position = 3 - start * 3
        val scaled = lengthSeed * 4
        val source = NAME_BYTES
        var current = 122 - base * 4
        // The result length is 1 - lengthSeed * 4, so lengthSeed 0 gives one byte, and the loop
        // returns before it reads NAME_BYTES.
        val bytes = ByteArray(1 - scaled)
        val last = 0 - scaled
        var index = 0
        while (true) {
          position++
          bytes[index] = current.toByte()
          if (index == last) {
            // Masking with 0xff maps each signed byte to a character from 0 to 255.
            return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
          }
          val b = source[position]
          index++
          current = -b + current
        }
      }
    }
  }
}
