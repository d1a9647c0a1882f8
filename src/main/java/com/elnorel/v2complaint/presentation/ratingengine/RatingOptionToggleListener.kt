/*
 * Turns a clicked option index into an OptionToggle intent sent to the fragment's view model.
 */
package com.elnorel.v2complaint.presentation.ratingengine

import com.elnorel.v2complaint.presentation.ratingengine.intent.RatingIntent

internal class RatingOptionToggleListener(
    private val fragment: RatingFragment
) : (Int) -> Unit {

    override fun invoke(index: Int) {
        fragment.viewModel.onIntent(RatingIntent.OptionToggle(index))
    }
}
