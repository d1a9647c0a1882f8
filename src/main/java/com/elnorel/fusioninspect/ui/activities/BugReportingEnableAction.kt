/*
 * When invoked, it turns bug reporting on for the given activity.
 */
package com.elnorel.fusioninspect.ui.activities

internal class BugReportingEnableAction(private val activity: BugReportingActivity) : () -> Unit {
    override fun invoke() {
        activity.setBugReportingEnabled(true)
    }
}
