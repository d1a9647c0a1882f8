/*
 * Applies each RatingState emission to the fragment's binding. Depending on the state, it swaps
 * visibility between the rating screen and the options panel, refreshes the option list, or closes
 * the dialog and reports the result.
 */
package com.elnorel.v2complaint.presentation.ratingengine

import com.elnorel.shared.extensions.fiVisibility
import com.elnorel.shared.utils.goneViews
import com.elnorel.shared.utils.showViews
import com.elnorel.v2complaint.presentation.ratingengine.state.RatingState
import com.elnorel.v2complaint.presentation.ratingengine.state.RatingState.State
import kotlinx.coroutines.flow.FlowCollector

internal class RatingStateCollector(
    private val fragment: RatingFragment
) : FlowCollector<RatingState> {

    override suspend fun emit(value: RatingState) {
        fragment.binding.apply {
            when (value.state) {
                State.Rating -> {
                    fragment.optionAdapter.submitList(value.options)
                    viewRatingScreen.showViews()
                    viewOptions.goneViews()
                }
                State.Options -> {
                    viewInput.fiVisibility(value.allowCustomInput)
                    viewOptions.showViews()
                    viewRatingScreen.goneViews()

                }
                State.SubmitFeedback -> {
                    // The dialog is dismissed first, then the callback is posted to the UI thread
                    // with the threshold and rating; a null callback is skipped.
                    RatingFragment.dismissDialog()
                    fragment.requireActivity().runOnUiThread {
                        RatingFragment.mCallback?.invoke(value.unhappyThreshold, value.rating)
                    }
                }
                State.OptionToggle -> {
                    // Only the list changes here; panel visibility stays as the previous state
                    // left it.
                    fragment.optionAdapter.submitList(value.options)
                }
            }
        }
    }
}
