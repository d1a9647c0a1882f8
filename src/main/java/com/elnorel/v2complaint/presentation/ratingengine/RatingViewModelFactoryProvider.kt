/*
 * Creates a new rating view model factory on each invoke, using the dependency manager's shared
 * instance.
 */
package com.elnorel.v2complaint.presentation.ratingengine

import androidx.lifecycle.ViewModelProvider
import com.elnorel.dicomplaint.ComplaintReportDependencyManager

internal object RatingViewModelFactoryProvider : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        ComplaintReportDependencyManager.complaintReportDependencyManager.RatingViewModelFactory()
}
