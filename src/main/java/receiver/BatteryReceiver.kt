/*
 * Drops other actions and intents without a usable level or scale, then turns the level into a
 * percentage with integer arithmetic.
 */
package receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.BatteryManager

/**
 * Passes the battery level in percent to onLevel each time ACTION_BATTERY_CHANGED arrives.
 */
class BatteryReceiver(private val onLevel: (Int) -> Unit) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action != Intent.ACTION_BATTERY_CHANGED) return
        val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
        val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
        // scale <= 0 also keeps the division below from dividing by zero.
        if (level < 0 || scale <= 0) return
        // Integer division truncates: level 45 with scale 50 gives 90, and level 1 with scale 3
        // gives 33.
        onLevel(level * 100 / scale)
    }
}
