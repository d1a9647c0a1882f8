/*
 * Maps three screen and unlock broadcast actions to fixed strings. Any other action or a null
 * intent returns before the callback, so onStateChanged only ever receives those three values.
 */
package receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Passes "screen_on", "screen_off" or "user_present" to onStateChanged for the matching
 * broadcast.
 */
class ScreenReceiver(private val onStateChanged: (String) -> Unit) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        val state = when (intent?.action) {
            Intent.ACTION_SCREEN_ON -> "screen_on"
            Intent.ACTION_SCREEN_OFF -> "screen_off"
            Intent.ACTION_USER_PRESENT -> "user_present"
            else -> return
        }
        onStateChanged(state)
    }
}
