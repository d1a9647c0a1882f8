/*
 * Supplies the host activity's ViewModelStore, so view models kept through it are shared across
 * that activity.
 */
package com.elnorel.v2.presentation.mybugs.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
