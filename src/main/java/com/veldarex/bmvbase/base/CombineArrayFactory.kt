/*
 * Supplies a new null-filled array whose size matches the number of flows on each call.
 */
package com.veldarex.bmvbase.base

import kotlinx.coroutines.flow.Flow

class CombineArrayFactory(private val flows: Array<Flow<*>>) : () -> Array<*> {
    override fun invoke(): Array<*> = arrayOfNulls<String>(flows.size)
}
