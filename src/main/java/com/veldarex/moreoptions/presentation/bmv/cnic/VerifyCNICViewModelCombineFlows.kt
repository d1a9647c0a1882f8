package com.veldarex.moreoptions.presentation.bmv.cnic

import kotlin.jvm.functions.Function0

import kotlinx.coroutines.flow.Flow

/**
 * Creates, on each call, a new array of nulls with one String slot per flow held.
 */
class VerifyCNICViewModelCombineFlows(private val flows: Array<Flow<*>>) : Function0<Array<String?>> {
      override operator fun invoke(): Array<String?> = arrayOfNulls<String>(this.flows.size)
}
