/*
 * When invoked, it turns bug reporting off on the given activity.
 */
package com.elnorel.fusioninspect.ui.activities

internal class BugReportingDisableAction(private val activity: BugReportingActivity) : () -> Unit {
    override fun invoke() {
        activity.setBugReportingEnabled(false)
    }
}
