/*
 * Supplies a fresh all-null Int array on each call, with one slot per flow.
 */
package app.com.brd.ui.account.cardmanagement.requestcreditcard.selectcity

import kotlinx.coroutines.flow.Flow

class SelectCityCombineFactory(private val flows: Array<Flow<*>>) : Function0<Array<Int?>> {

    override fun invoke(): Array<Int?> {
        return arrayOfNulls(flows.size)
    }
}
