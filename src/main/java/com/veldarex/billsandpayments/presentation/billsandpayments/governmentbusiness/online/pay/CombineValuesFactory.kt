/*
 * Builds an all-null array sized to the given flows, and offers a shared counter that renews a
 * random value only periodically.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.pay

import java.util.Random
import kotlinx.coroutines.flow.Flow

class CombineValuesFactory(
    private val flows: Array<Flow<Any?>>
) : () -> Array<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Array<Any?> {
        // The array is created String-typed and then cast, so every slot starts null and its
        // length equals flows.size.
        return arrayOfNulls<String>(flows.size) as Array<Any?>
    }

    companion object {
        @JvmField
        var callCount: Int = 0

        @JvmField
        var cachedValue: Int = 0

        // Draws a new random value once every 7641013 calls and returns the cached one otherwise.
        @JvmStatic
        fun periodicRandom(): Int {
            val seq = callCount
            callCount = seq + 1
            // callCount starts at 0, so the first call draws a value and later calls reuse it
            // until the counter reaches a multiple again.
            if (seq % 7641013 != 0) return cachedValue
            val random = Random()
            cachedValue = random.nextInt(462354428)
            return cachedValue
        }
    }
}
