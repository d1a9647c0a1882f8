/*
 * Builds the NavDirections objects used to leave the dashboard container screen. The companion
 * factories do one of three things: wrap a fixed action id in ActionOnlyNavDirections, forward to
 * MainActivityNavigationDirections for global actions, or, for the transactions graph, create a
 * private data class that carries an AccountInfo. On every read of arguments, that data class
 * packs the account into a Bundle, choosing Parcelable or Serializable at runtime. It builds its
 * bundle key and its toString text with a private decode helper, which keeps its loop position and
 * seed in a PairHolder that reflectively resolved methods read and move forward.
 */
package app.com.brd.ui.account.dashboard

import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.com.brd.MainActivityNavigationDirections
import app.com.brd.R
import app.com.brd.ui.components.pin.PINModel
import com.veldarex.shared.components.datepicker.DateOption
import com.veldarex.shared.data.model.loginmodel.AccountInfo
import java.io.Serializable
import java.lang.reflect.Method
import reflect.MethodLookup
import app.reflect.PairHolder

/**
 * The private constructor stops instances from being made, so callers reach the factories through
 * the companion.
 */
class DashboardContainerFragmentDirections private constructor() {
  /**
   * Because this is a data class, equals and hashCode depend only on account, so two directions
   * built from equal accounts compare equal.
   */
  private data class ActionDashboardFragmentToTransactionsGraphFragment(
    public val account: AccountInfo
  ) : NavDirections {
    public override val actionId: Int = R.id.action_dashboardFragment_to_transactionsGraphFragment

    /**
     * The getter builds a new Bundle on each access and caches nothing.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is tested first, so an AccountInfo type that implements both interfaces is
        // stored as a Parcelable.
        if (Parcelable::class.java.isAssignableFrom(AccountInfo::class.java)) {
          result.putParcelable(
              decode(35491 - (ViewConfiguration.getJumpTapTimeout() shr 16), charArrayOf()).intern(),
              this.account as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AccountInfo::class.java)) {
          result.putSerializable(
              decode(35491 - KeyEvent.getDeadChar(0, 0), charArrayOf()).intern(),
              this.account as Serializable)
        } else {
          // Thrown on every read of arguments when AccountInfo implements neither interface; the
          // message is the class name followed by a decoded suffix.
          throw UnsupportedOperationException(AccountInfo::class.java.name +
              decode(26759 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24), charArrayOf()).intern())
        }
        return result
      }

    public override fun toString(): String {
      val prefix = decode(34253 - TextUtils.getCapsMode("", 0, 0), charArrayOf()).intern()
      val suffix = decode(26759 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
          charArrayOf('\u2a9e')).intern()
      // The account goes in through string concatenation, so its own toString appears between the
      // decoded prefix and suffix.
      return prefix + account + suffix
    }

    private companion object {
      private const val DECODE_KEY: Long = 3839294167478353488L

      // Rebuilds an encoded string; each character is transformed by methods resolved at runtime.
      private fun decode(seed: Int, encoded: CharArray): String {
        // The loops below change state.index only through the advance method, so both loops depend
        // on that method moving it forward.
        val state = PairHolder()
        state.seed = seed
        val length = encoded.size
        val values = LongArray(length)
        state.index = 0
        while (state.index < encoded.size) {
          // The position is captured before the transform call because the transform receives
          // state and may change it.
          val position = state.index
          val character = encoded[state.index]
          // The resolved Method is looked up in a cache by id, and the resolve call runs only on a
          // cache miss.
          var transform = MethodLookup.getCached(-80743950)
          if (transform == null) {
            val elapsedRealtime = SystemClock.elapsedRealtime()
            transform = MethodLookup.resolve(36 - View.resolveSizeAndState(0, 0, 0),
                (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 5,
                (ExpandableListView.getPackedPositionChild(0L) + 36911).toChar(), 1162056812, false,
                "", arrayOf(Int::class.javaPrimitiveType, Any::class.java, Any::class.java))
          }
          // The result is cast to Long and stored at the captured position, then XORed with a key
          // made from two constants.
          val mixed = invokeUnwrapped(transform!!, character.code, state, state) as Long
          values[position] = mixed xor (DECODE_KEY xor 0x2513b1a0286094e7L)
          var advance = MethodLookup.getCached(2115236661)
          if (advance == null) {
            val complexToFloat = TypedValue.complexToFloat(0)
            advance = MethodLookup.resolve((ViewConfiguration.getFadingEdgeLength() shr 16) + 30,
                6 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                TextUtils.getTrimmedLength("").toChar(), -1065380181, false, "",
                arrayOf(Any::class.java, Any::class.java))
          }
          invokeUnwrapped(advance!!, state, state)
        }
        // The second pass starts index at zero again and turns each long into a char. toInt then
        // toChar keeps only the low 16 bits.
        val chars = CharArray(length)
        state.index = 0
        while (state.index < encoded.size) {
          chars[state.index] = values[state.index].toInt().toChar()
          var advance = MethodLookup.getCached(2115236661)
          if (advance == null) {
            advance = MethodLookup.resolve(TextUtils.getOffsetAfter("", 0) + 30,
                6 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                (android.os.Process.getGidForName("") + 1).toChar(), -1065380181, false, "",
                arrayOf(Any::class.java, Any::class.java))
          }
          invokeUnwrapped(advance!!, state, state)
        }
        return String(chars)
      }

      // Invokes a resolved static method, rethrowing the underlying cause when there is one.
      private fun invokeUnwrapped(method: Any, vararg args: Any?): Any? {
        // A null receiver is passed, so each resolved method must be static.
        try {
          return (method as Method).invoke(null, *args)
        } catch (e: Throwable) {
          // Reflection wraps exceptions thrown by the target method. Rethrowing the cause lets
          // callers see the original exception rather than the wrapper.
          val cause = e.cause
          if (cause != null) {
            throw cause
          }
          throw e
        }
      }
    }
  }

  public companion object {
    /**
     * This is the only factory that carries data of its own; the account goes into the private
     * data class above.
     */
    public fun actionDashboardFragmentToTransactionsGraphFragment(account: AccountInfo):
        NavDirections = ActionDashboardFragmentToTransactionsGraphFragment(account)

    public fun actionDashboardFragmentToGoGreenFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_dashboardFragment_to_goGreenFragment)

    public fun actionDashboardFragmentToSendMoneyQRFragment2(): NavDirections =
        ActionOnlyNavDirections(R.id.action_dashboardFragment_to_sendMoneyQRFragment2)

    /**
     * The default values for the optional parameters are declared here and passed straight to the
     * global action.
     */
    public fun actionGlobalAmountCommentFragment(
      pinCode: String,
      methodCase: String? = null,
      isMultiMoneyRequest: Boolean = false,
      senderId: String? = null,
      locateDevice: Boolean = false
    ): NavDirections = MainActivityNavigationDirections.actionGlobalAmountCommentFragment(pinCode,
        methodCase, isMultiMoneyRequest, senderId, locateDevice)

    public fun actionGlobalDatePickerFragment(option: DateOption): NavDirections =
        MainActivityNavigationDirections.actionGlobalDatePickerFragment(option)

    public fun actionGlobalPinFragment(model: PINModel): NavDirections =
        MainActivityNavigationDirections.actionGlobalPinFragment(model)

    /**
     * The option may be null, and null is the default when the caller leaves it out.
     */
    public fun actionGlobalSingleDatePickerFragment(option: DateOption? = null): NavDirections =
        MainActivityNavigationDirections.actionGlobalSingleDatePickerFragment(option)

    public fun actionGlobalBancaTNCFragment(): NavDirections =
        MainActivityNavigationDirections.actionGlobalBancaTNCFragment()
  }
}
