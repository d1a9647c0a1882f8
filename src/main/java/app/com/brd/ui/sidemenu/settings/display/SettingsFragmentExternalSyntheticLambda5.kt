/*
 * Wraps a SettingsFragment callback as a Function0 and keeps one shared, cached elapsed-realtime
 * sample.
 */
package app.com.brd.ui.sidemenu.settings.display

import android.os.SystemClock

class SettingsFragmentExternalSyntheticLambda5(@JvmField val fragment: SettingsFragment) : Function0<Any?> {
    override fun invoke(): Any? {
        return SettingsFragment.`$r8$lambda$dgeY8b6r2aR7BuEw7TNokgQXyck`(this.fragment)
    }

    companion object {
        @JvmField
        var elapsedSample: Int = 0

        @JvmField
        var sampleCount: Int = 0

        // Refreshes the cached elapsed time only once every 8871496 calls.
        @JvmStatic
        fun sampleElapsedRealtime(): Int {
            val count = sampleCount
            // The first call sees count 0 and reads the clock. Later calls return the cached value
            // until the next multiple. toInt keeps only the low 32 bits of the milliseconds.
            val phase = count % 8871496
            sampleCount = count + 1
            if (phase != 0) {
                return elapsedSample
            }
            elapsedSample = SystemClock.elapsedRealtime().toInt()
            return elapsedSample
        }
    }
}
