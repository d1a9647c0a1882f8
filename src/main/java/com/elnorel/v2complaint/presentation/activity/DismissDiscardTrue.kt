/*
 * Function object that calls dismissDiscard with true on the given complaint reporting activity.
 */
package com.elnorel.v2complaint.presentation.activity

internal class DismissDiscardTrue(private val activity: ComplaintReportingActivity) : () -> Unit {
    override operator fun invoke() {
        activity.dismissDiscard(true)
    }
}
