/*
 * Returns the host activity's ViewModelStore, so a fragment can share ViewModels with its
 * activity. Call only while attached.
 */
package com.veldarex.payanyone.presentation.voice_reviewpayment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

public class ActivityViewModelStoreProducer(private val fragment: Fragment) : Function0<ViewModelStore> {
    public override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
