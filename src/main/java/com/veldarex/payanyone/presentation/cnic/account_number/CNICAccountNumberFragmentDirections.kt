/*
 * Builds the navigation action from the CNIC account-number screen to the pay screen, carrying a
 * payee and a dashboard flag. The public companion factory returns the private action class typed
 * only as NavDirections, and navigation reads actionId and arguments from it. arguments stores the
 * payee as Parcelable or Serializable depending on which interface GnbPayAnyOne implements. Bundle
 * keys and toString text are built at run time by decode, which passes every char through static
 * methods that callStatic finds by id or resolves via MethodLookup.
 */
package com.veldarex.payanyone.presentation.cnic.account_number

import android.graphics.Color
import android.media.AudioTrack
import android.os.Bundle
import android.os.Parcelable
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.navigation.NavDirections
import com.veldarex.payanyone.R
import com.veldarex.shared.data.model.paymentsmodels.GetPayeeDetails.GnbPayAnyOne
import java.io.Serializable
import java.lang.reflect.Method
import app.reflect.IntTriple
import reflect.MethodLookup

/**
 * The private constructor means this outer class is never created; only its companion factory is
 * used.
 */
class CNICAccountNumberFragmentDirections private constructor() {
  /**
   * Behaves like a data class: equality, hashing and destructuring all use payee and
   * isFromDashboard alone.
   */
  private class ActionCnicAccountNumberFragmentToPayAnyonePayFragment(
    public val payee: GnbPayAnyOne,
    public val isFromDashboard: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_cnicAccountNumberFragment_to_payAnyonePayFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is tested first, so a payee type that implements both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(GnbPayAnyOne::class.java)) {
          // Color.blue(0), Color.red(0) and MeasureSpec.getSize(0) are all 0, so decode runs with
          // offset 299, length 5, rotation 2 and reverse.
          result.putParcelable(decode(299 - Color.blue(0), charArrayOf(), 5 - Color.red(0),
              2 - View.MeasureSpec.getSize(0), true).intern(), this.payee as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GnbPayAnyOne::class.java)) {
          // Thread ids stay below 2^22, so the shift gives 0. Priorities -20..19 plus 20, shifted
          // by 6, give 0. Color.rgb(0,0,0) is -16777216, plus 16777218 gives 2. The key therefore
          // matches the Parcelable branch.
          result.putSerializable(decode((Process.myTid() shr 22) + 299, charArrayOf(),
              ((Process.getThreadPriority(0) + 20) shr 6) + 5, Color.rgb(0, 0, 0) + 16777218, true).intern(),
              this.payee as Serializable)
        } else {
          // Reached only when GnbPayAnyOne implements neither interface; the message starts with
          // the class name.
          throw UnsupportedOperationException(GnbPayAnyOne::class.java.name +
              decode(TextUtils.lastIndexOf("", '0', 0, 0) + 286, charArrayOf(),
                  SystemClock.elapsedRealtimeNanos().compareTo(0L) + 61,
                  37 - (ViewConfiguration.getWindowTouchSlop() shr 8), true).intern())
        }
        // elapsedRealtimeNanos is positive, so compareTo gives 1 and the key length is 15;
        // Color.argb(0,0,0,0) is 0, so rotation is 12 with no reversal.
        result.putBoolean(decode(293 - TextUtils.lastIndexOf("", '0', 0, 0), charArrayOf(),
            16 - SystemClock.elapsedRealtimeNanos().compareTo(0L), 12 - Color.argb(0, 0, 0, 0), false).intern(),
            this.isFromDashboard)
        return result
      }

    public operator fun component1(): GnbPayAnyOne = payee

    public operator fun component2(): Boolean = isFromDashboard

    /**
     * Arguments left out keep the current values, so copy() alone gives an equal action.
     */
    public fun copy(
      payee: GnbPayAnyOne = this.payee,
      isFromDashboard: Boolean = this.isFromDashboard,
    ): ActionCnicAccountNumberFragmentToPayAnyonePayFragment =
        ActionCnicAccountNumberFragmentToPayAnyonePayFragment(payee, isFromDashboard)

    public override fun toString(): String {
      val prefix = decode(292 - TextUtils.indexOf("", '0', 0, 0), charArrayOf(),
          60 - (ViewConfiguration.getJumpTapTimeout() shr 16), TextUtils.getTrimmedLength("") + 5, true).intern()
      val builder = StringBuilder(prefix).append(this.payee)
      builder.append(decode(285 - (ViewConfiguration.getMinimumFlingVelocity() shr 16), charArrayOf(),
          TextUtils.getCapsMode("", 0, 0) + 18, 14 - SystemClock.uptimeMillis().compareTo(0L), false).intern())
          .append(this.isFromDashboard)
      return builder.append(decode(233 - Process.getGidForName(""), charArrayOf('\u0000'),
          1 - (ViewConfiguration.getScrollBarSize() shr 8), AudioTrack.getMinVolume().compareTo(0.0f) + 1,
          false).intern()).toString()
    }

    public override fun hashCode(): Int {
      var result = this.payee.hashCode()
      // Uses the usual 31-multiplier mix so hashCode stays consistent with equals, which compares
      // the same two fields.
      result = result * 31 + this.isFromDashboard.hashCode()
      return result
    }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionCnicAccountNumberFragmentToPayAnyonePayFragment) return false
      if (!(this.payee == other.payee)) return false
      if (!(this.isFromDashboard == other.isFromDashboard)) return false
      return true
    }

    private companion object {
      /**
       * Sent as the second argument with each shifted char code to the per-char method.
       */
      private const val DECODE_KEY = -1215772438

      private val lookupNameBytes = byteArrayOf()

      // Decodes a protected string: shift by offset, map every char through a looked-up method,
      // then optionally rotate and reverse the result.
      private fun decode(offset: Int, chars: CharArray, length: Int, rotation: Int, reverse: Boolean): String {
        // The cursor holds the loop index, the current source char and the rotation, so looked-up
        // methods can change them.
        val cursor = IntTriple()
        var decoded = CharArray(length)
        cursor.index = 0
        while (cursor.index < length) {
          cursor.current = chars[cursor.index].code
          decoded[cursor.index] = (offset + cursor.current).toChar()
          val position = cursor.index
          val shifted = decoded[position]
          // The shifted char is replaced by what the looked-up method returns for (code,
          // DECODE_KEY), cast back to Char.
          decoded[position] = callStatic(590080652, arrayOf<Any?>(shifted.code, DECODE_KEY)) {
            MethodLookup.resolve(448 - (ViewConfiguration.getScrollBarSize() shr 8),
                5 - KeyEvent.getModifierMetaStateMask().toByte(),
                (59491 - AudioTrack.getMinVolume().compareTo(0.0f)).toChar(), -1656254702, false,
                decodeLookupName(0, 0, 0), arrayOf<Class<*>>(Int::class.java, Int::class.java))
          } as Char
          // The loop never increments the index itself; this call, given the cursor twice, must
          // move it on or the loop never ends.
          callStatic(-490233314, arrayOf<Any?>(cursor, cursor)) {
            MethodLookup.resolve(KeyEvent.keyCodeFromString("") + 508, 3 - Color.red(0),
                (View.getDefaultSize(0, 0) + 22441).toChar(), 1554761600, false,
                decodeLookupName(0, 1, 0), arrayOf<Class<*>>(Any::class.java, Any::class.java))
          }
        }
        // Rotates left by rotation, which must not exceed length: "abcde" with rotation 2 becomes
        // "cdeab".
        if (rotation > 0) {
          cursor.rotation = rotation
          val copy = CharArray(length)
          System.arraycopy(decoded, 0, copy, 0, length)
          System.arraycopy(copy, 0, decoded, length - cursor.rotation, cursor.rotation)
          System.arraycopy(copy, cursor.rotation, decoded, 0, length - cursor.rotation)
        }
        if (reverse) {
          val reversed = CharArray(length)
          cursor.index = 0
          while (cursor.index < length) {
            reversed[cursor.index] = decoded[length - cursor.index - 1]
            // Same method id as the first loop, so the index advances the same way here.
            callStatic(-490233314, arrayOf<Any?>(cursor, cursor)) {
              MethodLookup.resolve(508 - View.resolveSizeAndState(0, 0, 0),
                  3 - TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f),
                  (ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 22440).toChar(), 1554761600,
                  false, decodeLookupName(0, 1, 0), arrayOf<Class<*>>(Any::class.java, Any::class.java))
            }
          }
          decoded = reversed
        }
        return String(decoded)
      }

      // Invokes a cached static method, resolving it first if it is not cached yet,
      // and rethrows the underlying cause of any failure.
      private inline fun callStatic(id: Int, args: Array<Any?>, resolve: () -> Any?): Any? {
        try {
          // A cached method is used when present; otherwise the resolve lambda supplies one. A
          // null receiver means it must be static.
          val method = MethodLookup.find(id) ?: resolve()
          return (method as Method).invoke(null, *args)
        } catch (e: Throwable) {
          // Unwraps reflection's wrapper so callers see the original exception.
          throw e.cause ?: e
        }
      }

      @Suppress("DEPRECATION", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
      private fun decodeLookupName(first: Short, second: Int, third: Short): String {
        // With first = 0 the output holds one byte and last is 0, so the loop writes a byte
        // derived from second and returns before reading lookupNameBytes.
        var index = third * 3 + 4
        val doubled = first * 2
        var value = 99 - second
        val bytes = lookupNameBytes
        val out = ByteArray(1 - doubled)
        val last = 0 - doubled
        var position = -1
        while (true) {
          position++
          out[position] = value.toByte()
          if (position == last) {
            // The deprecated hibyte constructor makes each char from one byte with a zero high
            // byte.
            return java.lang.String(out, 0).toString()
          }
          // Each later byte is the previous value minus the next table byte.
          value += -bytes[index]
          index++
        }
      }
    }
  }

  public companion object {
    /**
     * isFromDashboard defaults to false when the caller leaves it out.
     */
    public fun actionCnicAccountNumberFragmentToPayAnyonePayFragment(
      payee: GnbPayAnyOne,
      isFromDashboard: Boolean = false,
    ): NavDirections = ActionCnicAccountNumberFragmentToPayAnyonePayFragment(payee, isFromDashboard)
  }
}
