/*
 * Wraps a DisplayMobilePayeeFragment as a no-argument callback that forwards to
 * DisplayMobilePayeeFragment.handleLambda.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.mobilepostpaid.displayPayee

import java.util.Random

class DisplayMobilePayeeFragmentLambda(private val fragment: DisplayMobilePayeeFragment) : () -> Unit {
    override fun invoke() = DisplayMobilePayeeFragment.handleLambda(fragment)

    companion object {
        var cachedValue = 0
        var counter = 0
        fun nextCachedValue(): Int {
            // counter starts at 0, so the first call draws a random value, which is reused until
            // counter reaches the next multiple of 5462561.
            if (counter % 5462561 == 0) {
                cachedValue = Random().nextInt()
            }
            counter++
            return cachedValue
        }
    }
}
