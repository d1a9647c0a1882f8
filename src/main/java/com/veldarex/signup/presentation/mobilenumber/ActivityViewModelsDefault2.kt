/*
 * Produces CreationExtras for activity-scoped view models, preferring the extras producer the
 * caller supplies.
 */
package com.veldarex.signup.presentation.mobilenumber

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityViewModelsDefault2(
    val extrasProducer: (() -> CreationExtras)?,
    val fragment: Fragment) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        // The producer returns non-null extras, so the activity's default extras are used only
        // when no producer was given.
        return extrasProducer?.invoke()
            ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
