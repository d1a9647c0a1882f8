/*
 * Builds the navigation actions that lead away from the guidelines screen. Each companion factory
 * returns a NavDirections: a fixed action id for destinations without arguments, a delegate to
 * SmartAccountNavigationDirections for global actions, or a private data class that carries a URL,
 * account type and continue flag. That class packs its fields into a Bundle and a string, taking
 * every key and label from decode. decode makes two passes over a character array, driving both
 * through a PairHolder and methods obtained from MethodLookup.
 */
package app.com.brd.ui.accountopening.guidelines

import android.media.AudioTrack
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.com.brd.R
import app.com.brd.SmartAccountNavigationDirections
import reflect.MethodLookup
import app.reflect.PairHolder
import java.lang.reflect.Method

/**
 * The constructor is private, so callers only use the companion factories.
 */
class MAGuidelinesFragmentDirections private constructor() {
  public companion object {
    /**
     * Callers may pass just the URL; accountType then defaults to an empty string and
     * isFromContinue to false, and all three values go into the data class below.
     */
    public fun actionMAGuidelinesFragment2ToMAWebViewFragment(
      url: String,
      accountType: String = "",
      isFromContinue: Boolean = false,
    ): NavDirections = ActionMAGuidelinesFragment2ToMAWebViewFragment(url, accountType,
        isFromContinue)

    public
        fun actionMAGuidelinesFragment2ToSaBiometricScanFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_MAGuidelinesFragment2_to_saBiometricScanFragment)

    public fun actionMAGuidelinesFragment2ToMaBMVFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_MAGuidelinesFragment2_to_maBMVFragment)

    /**
     * Global actions come from SmartAccountNavigationDirections, so their ids and arguments are
     * defined there and not here.
     */
    public fun actionInputMobileFragment(): NavDirections =
        SmartAccountNavigationDirections.actionInputMobileFragment()

    public fun actionGlobalQrScanFragment(value: String = ""): NavDirections =
        SmartAccountNavigationDirections.actionGlobalQrScanFragment(value)
  }

  /**
   * Being a data class gives equality and hashing based on url, accountType and isFromContinue.
   */
  private data class ActionMAGuidelinesFragment2ToMAWebViewFragment(
    val url: String,
    val accountType: String = "",
    val isFromContinue: Boolean = false,
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_MAGuidelinesFragment2_to_MAWebViewFragment

    /**
     * The getter builds a new Bundle on every read, so changing the returned Bundle does not
     * affect later reads.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString(decode(View.getDefaultSize(0, 0) + 13963, charArrayOf()).intern(), this.url)
        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
        result.putString(
            decode(
                (if (currentThreadTimeMillis < -1L) -1
                else if (currentThreadTimeMillis == -1L) 0
                else 1) + 10908,
                charArrayOf(),
            ).intern(),
            this.accountType,
        )
        result.putBoolean(
            decode(16603 - (ViewConfiguration.getWindowTouchSlop() shr 8), charArrayOf()).intern(),
            this.isFromContinue,
        )
        return result
      }

    /**
     * The result joins decoded labels with the three field values in order: url, then accountType,
     * then isFromContinue.
     */
    override fun toString(): String {
      val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
      val prefix = decode(
          53068 - (if (packedPositionForChild < 0L) -1
          else if (packedPositionForChild == 0L) 0
          else 1),
          charArrayOf(),
      ).intern()
      val builder = StringBuilder(prefix).append(url)
      val builder1 = builder.append(
          decode(24407 - (ViewConfiguration.getDoubleTapTimeout() shr 16), charArrayOf()).intern()
      ).append(accountType)
      val builder2 = builder1.append(
          decode(3942 - android.os.Process.getGidForName(""), charArrayOf()).intern()
      ).append(isFromContinue)
      return builder2.append(
          decode((ViewConfiguration.getFadingEdgeLength() shr 16) + 55589, charArrayOf('\uc2d7')).intern()
      ).toString()
    }

    private companion object {
      private const val KEY_MASK = -2904255082932120039L

      /** Decodes an encoded string constant; [key] seeds the decoding of [chars]. */
      private fun decode(key: Int, chars: CharArray): String {
        // The holder carries the key and the current index, and both reflected calls in each pass
        // receive it.
        val holder = PairHolder()
        holder.key = key
        val length = chars.size
        val decoded = LongArray(length)
        holder.index = 0
        // The condition reads holder.index, so the loop ends only when the reflected call in its
        // body moves the index to chars.size or beyond.
        while (holder.index < chars.size) {
          // The index is saved before the holder is handed to the reflected methods, so the result
          // lands in the slot for this character even if those methods change the index.
          val position = holder.index
          val c = chars[holder.index]
          val value: Long = try {
            var method: Any? = MethodLookup.lookup(-80743950)
            // MethodLookup.resolve is called only when lookup returns null for this id.
            if (method == null) {
              method = MethodLookup.resolve(
                  ExpandableListView.getPackedPositionChild(0L) + 37,
                  5 - TextUtils.lastIndexOf("", '0', 0, 0),
                  (View.combineMeasuredStates(0, 0) + 36910).toChar(),
                  1162056812,
                  false,
                  "",
                  arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java),
              )
            }
            (method as Method).invoke(null, c.code, holder, holder) as Long
          } catch (e: Throwable) {
            // Throws the cause of the failure when there is one, otherwise the caught exception
            // itself.
            throw e.cause ?: e
          }
          // Each per-character result is combined by XOR with KEY_MASK XOR the second constant
          // before it is stored.
          decoded[position] = value xor (KEY_MASK xor 0x2513b1a0286094e7L)
          // Moves the holder on to the next character.
          try {
            var method: Any? = MethodLookup.lookup(2115236661)
            if (method == null) {
              val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
              val minVolume = AudioTrack.getMinVolume()
              val minVolume1 = AudioTrack.getMinVolume()
              method = MethodLookup.resolve(
                  31 - (if (elapsedRealtimeNanos < 0L) -1
                  else if (elapsedRealtimeNanos == 0L) 0
                  else 1),
                  (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 6,
                  (if (minVolume1 > 0.0f) 1 else if (minVolume1 == 0.0f) 0 else -1).toChar(),
                  -1065380181,
                  false,
                  "",
                  arrayOf<Class<*>>(Any::class.java, Any::class.java),
              )
            }
            (method as Method).invoke(null, holder, holder)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
        }
        val result = CharArray(length)
        // The first loop leaves the index at the end, so it is reset before the second pass.
        holder.index = 0
        while (holder.index < chars.size) {
          // Converting the Long to Int and then to Char keeps only the low 16 bits of each stored
          // value.
          result[holder.index] = decoded[holder.index].toInt().toChar()
          try {
            var method: Any? = MethodLookup.lookup(2115236661)
            if (method == null) {
              method = MethodLookup.resolve(
                  KeyEvent.getDeadChar(0, 0) + 30,
                  6 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                  (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
                  -1065380181,
                  false,
                  "",
                  arrayOf<Class<*>>(Any::class.java, Any::class.java),
              )
            }
            (method as Method).invoke(null, holder, holder)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
        }
        // The resulting string has as many characters as the input array.
        return String(result)
      }
    }
  }
}
