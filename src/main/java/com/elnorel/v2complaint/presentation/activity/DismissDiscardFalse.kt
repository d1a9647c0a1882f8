/*
 * Function object that calls dismissDiscard with false on the given complaint reporting activity.
 */
package com.elnorel.v2complaint.presentation.activity

internal class DismissDiscardFalse(private val activity: ComplaintReportingActivity) : () -> Unit {
    override operator fun invoke() {
        activity.dismissDiscard(false)
    }
}
