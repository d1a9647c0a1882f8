/*
 * Supplies combineInternal with a fresh null-filled array holding one slot per source flow for
 * their latest values.
 */
package app.com.brd.ui.payment.oftt.receiver.remittancesender

import kotlinx.coroutines.flow.Flow

class RemittanceSenderCombinedArray(
    val flows: Array<Flow<Int>>,
) : (() -> Array<Int?>) {
    override fun invoke(): Array<Int?> = arrayOfNulls(flows.size)
}
