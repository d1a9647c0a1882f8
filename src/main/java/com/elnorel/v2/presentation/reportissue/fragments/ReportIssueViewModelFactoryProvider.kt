/*
 * Supplies the report-issue view model factory from the shared BugReportDependencyManager
 * instance, cast to ViewModelProvider.Factory.
 */
package com.elnorel.v2.presentation.reportissue.fragments

import androidx.lifecycle.ViewModelProvider

import com.elnorel.di.BugReportDependencyManager

private object ReportIssueViewModelFactoryProvider : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        BugReportDependencyManager.bugReportDependencyManager.ReportIssueViewModelFactory() as ViewModelProvider.Factory
}
