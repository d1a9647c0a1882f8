/*
 * Supplies a fresh array of nulls, one slot per flow, on every call.
 */
package com.veldarex.forgotpassword.presentation.resetpassword

import kotlinx.coroutines.flow.Flow

private class SpecialCombineArrayProvider(private val flows: Array<Flow<*>>) :
    () -> Array<String?> {
    override fun invoke(): Array<String?> = arrayOfNulls(flows.size)
}
