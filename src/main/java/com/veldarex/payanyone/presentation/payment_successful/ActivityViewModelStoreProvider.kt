/*
 * Defers fetching the host activity's ViewModelStore until the lambda runs, so view models
 * resolved through it live at activity scope.
 */
package com.veldarex.payanyone.presentation.payment_successful

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal typealias ActivityViewModelStoreProvider = () -> ViewModelStore

@Suppress("FunctionName")
internal fun ActivityViewModelStoreProvider(fragment: Fragment): ActivityViewModelStoreProvider = {
    fragment.requireActivity().viewModelStore
}
