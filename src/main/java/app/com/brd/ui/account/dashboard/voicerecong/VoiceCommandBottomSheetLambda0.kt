/*
 * Exposes VoiceCommandBottomSheet.invokeLambda0 as a Kotlin function value and keeps a cached
 * uptime that is refreshed only on some calls.
 */
package app.com.brd.ui.account.dashboard.voicerecong

import android.os.SystemClock

class VoiceCommandBottomSheetLambda0 : () -> kotlin.Any? {

  override fun invoke(): Any? = VoiceCommandBottomSheet.invokeLambda0()

  companion object {

    @JvmField
    var cachedUptime: Int = 0

    @JvmField
    var callCounter: Int = 0

    @JvmStatic
    fun cachedUptimeOrNow(): Int {
      // The counter starts at 0, so the first call and every 5842706th call after it read the
      // clock; the other calls return the stored value.
      val value = callCounter % 5842706
      callCounter++
      if (value != 0) return cachedUptime

      cachedUptime = SystemClock.uptimeMillis().toInt()
      return cachedUptime
    }
  }
}
