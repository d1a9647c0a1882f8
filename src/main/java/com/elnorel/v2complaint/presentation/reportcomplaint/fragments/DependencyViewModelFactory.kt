/*
 * Supplies the report-issue ViewModel factory as a no-argument function, taking it from the
 * dependency manager's shared instance each time it is invoked.
 */
package com.elnorel.v2complaint.presentation.reportcomplaint.fragments

import androidx.lifecycle.ViewModelProvider

import com.elnorel.dicomplaint.ComplaintReportDependencyManager

private object DependencyViewModelFactory : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return ComplaintReportDependencyManager.complaintReportDependencyManager.ReportIssueViewModelFactory()
    }
}
