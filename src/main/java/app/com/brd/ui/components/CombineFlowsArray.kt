/*
 * Calling it yields a fresh array of nulls, one slot per given flow.
 */
package app.com.brd.ui.components

import kotlinx.coroutines.flow.Flow

internal class CombineFlowsArray(
    private val flows: Array<Flow<String?>>
) : () -> Array<String?> {
    override fun invoke(): Array<String?> = Array(flows.size) { null }
}
