/*
 * Returns the host activity's default ViewModelProvider.Factory for a fragment. It throws from
 * requireActivity before the fragment is attached.
 */
package com.veldarex.payanyone.presentation.voice_reviewpayment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

public class ActivityViewModelFactoryProducer(private val fragment: Fragment) : Function0<ViewModelProvider.Factory> {
    public override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
