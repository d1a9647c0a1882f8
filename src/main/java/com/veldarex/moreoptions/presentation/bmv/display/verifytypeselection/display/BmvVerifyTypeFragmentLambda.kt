/*
 * Wraps a BmvVerifyTypeFragment as a no-argument function that forwards to
 * BmvVerifyTypeFragment.handleLambda, beside a shared call counter that throttles CPU-time reads.
 */
package com.veldarex.moreoptions.presentation.bmv.display.verifytypeselection.display

import android.os.Process

internal class BmvVerifyTypeFragmentLambda(@JvmField val fragment : BmvVerifyTypeFragment):Function0<Any?> {
        companion object {
        @JvmField
        var counter = 0
        @JvmField
        var cachedElapsed = 0

        // Refreshes the cached CPU time only once every 6049733 calls
        @JvmStatic
        fun nextElapsedCpuTime(): Int {
        // counter is shared by every caller, so check is zero on calls 0, 6049733, 12099466, and
        // so on.
        val check = counter++ % 6049733
        return if (check == 0) {
        cachedElapsed = Process.getElapsedCpuTime().toInt()
        cachedElapsed
        } else {
        cachedElapsed
        }
        }
        }

        override fun invoke(): Any? = BmvVerifyTypeFragment.handleLambda(fragment)
        }
