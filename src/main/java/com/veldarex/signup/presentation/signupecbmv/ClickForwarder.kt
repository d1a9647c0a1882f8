/*
 * Forwards each view click to the fragment's static lambdaClick handler; the companion keeps a
 * shared call counter and a cached uptime that is re-read only when the count is a multiple of
 * 9818315.
 */
package com.veldarex.signup.presentation.signupecbmv

import android.os.SystemClock
import android.view.View

internal class ClickForwarder(val fragment: SignUpECBMVFragment) : Function1<View, Unit> {
    companion object {
        @JvmField
        var callCount: Int = 0

        @JvmField
        var cachedTimestamp: Int = 0

        /** Uptime in milliseconds, read again from the clock only every 9818315th call. */
        @JvmStatic
        val nextTimestamp: Int
            get() {
                val count = callCount
                // Example: the first call (count 0) reads the clock, and calls 1 through 9818314
                // return that cached value.
                val remainder = count % 9818315
                callCount = count + 1
                if (remainder != 0) {
                    return cachedTimestamp
                }
                // elapsedRealtime returns a Long; toInt keeps only its low 32 bits.
                cachedTimestamp = SystemClock.elapsedRealtime().toInt()
                return cachedTimestamp
            }
    }

    override fun invoke(view: View) {
        SignUpECBMVFragment.lambdaClick(fragment, view)
    }
}
