/*
 * Exposes the generated binding's inflate function as a reusable object, passing each call's
 * inflater, optional parent and attach flag straight through.
 */
package com.elnorel.v2complaint.presentation.reportcomplaint.fragments

import android.view.LayoutInflater
import android.view.ViewGroup
import com.elnorel.complaint.databinding.FiFragmentReportIssueComplaintBinding

private data object ReportIssueBindingInflater :
    Function3<LayoutInflater, ViewGroup?, Boolean, FiFragmentReportIssueComplaintBinding> by FiFragmentReportIssueComplaintBinding::inflate
