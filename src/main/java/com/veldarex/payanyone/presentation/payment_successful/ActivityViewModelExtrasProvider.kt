/*
 * Returns a lambda that gives view-model creation extras: the supplied producer's result when it
 * is non-null, otherwise the host activity's default extras, read at call time.
 */
package com.veldarex.payanyone.presentation.payment_successful

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal typealias ActivityViewModelExtrasProvider = () -> CreationExtras

@Suppress("FunctionName")
internal fun ActivityViewModelExtrasProvider(
    extrasProducer: (() -> CreationExtras)?,
    fragment: Fragment
): ActivityViewModelExtrasProvider {
    return {
        extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
