/*
 * Gives combineInternal a fresh array of nulls, one slot per combined flow.
 */
package app.com.brd.ui.components.pin

import kotlinx.coroutines.flow.Flow

class PINViewModelCombineArrays(private val flows: Array<Flow<String>>) : () -> Array<String?> {
    override fun invoke(): Array<String?> = arrayOfNulls(flows.size)
}
