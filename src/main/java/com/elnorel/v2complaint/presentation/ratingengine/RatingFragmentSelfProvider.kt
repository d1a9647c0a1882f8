/*
 * Acts as a fragment producer that returns the same held fragment on every call.
 */
package com.elnorel.v2complaint.presentation.ratingengine

import androidx.fragment.app.Fragment

class RatingFragmentSelfProvider(
    private val thisViewModels: Fragment
) : () -> Fragment {

    override fun invoke(): Fragment {
        return thisViewModels
    }
}
