/*
 * Defers looking up the host activity's default view-model factory until the returned lambda runs;
 * requireActivity throws if the fragment is not attached at that moment.
 */
package com.veldarex.payanyone.presentation.payment_successful

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal typealias ActivityViewModelFactoryProvider = () -> ViewModelProvider.Factory

@Suppress("FunctionName")
internal fun ActivityViewModelFactoryProvider(fragment: Fragment): ActivityViewModelFactoryProvider = {
    fragment.requireActivity().defaultViewModelProviderFactory
}
