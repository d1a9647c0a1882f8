/*
 * Supplies combineInternal with an empty slot array, one slot per input flow.
 */
package app.com.brd.ui.payment.oftt.receiver.remittancecompany

import kotlinx.coroutines.flow.Flow

class CombineArrayFactory(private val flows: Array<out Flow<Int>>) : () -> Array<Int?> {
    override fun invoke(): Array<Int?> {
        return arrayOfNulls(flows.size)
    }
}
