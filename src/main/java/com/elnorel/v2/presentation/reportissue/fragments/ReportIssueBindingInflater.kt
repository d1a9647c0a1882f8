/*
 * Inflates the report-issue layout binding with the generated inflate method. It works as a
 * function object wherever a (LayoutInflater, ViewGroup?, Boolean) factory is expected.
 */
package com.elnorel.v2.presentation.reportissue.fragments

import android.view.LayoutInflater
import android.view.ViewGroup
import com.elnorel.bugreport.databinding.FiFragmentReportIssueBinding

private object ReportIssueBindingInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> FiFragmentReportIssueBinding {
    override fun invoke(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        attachToParent: Boolean
    ): FiFragmentReportIssueBinding {
        return FiFragmentReportIssueBinding.inflate(inflater, viewGroup, attachToParent)
    }

}
