/*
 * Resets both elapsed-time displays to zero, as formatted by fiFormatAsTime: the recorder
 * component's time label and the report fragment's duration label.
 */
package com.elnorel.v2complaint.presentation.reportcomplaint.fragments

import com.elnorel.complaint.databinding.FiComponentAudioRecorderComplaintBinding
import com.elnorel.complaint.databinding.FiFragmentReportIssueComplaintBinding
import com.elnorel.shared.extensions.fiFormatAsTime

private class RecorderTimeResetAction(
    private val binding: FiComponentAudioRecorderComplaintBinding,
    private val complaint: ReportIssueFragmentComplaint,
) : () -> Unit {
    override fun invoke() {
        // Both labels get the same value so that the component and fragment displays agree.
        binding.tvTime.text = 0L.fiFormatAsTime()
        (complaint.binding as FiFragmentReportIssueComplaintBinding).tvDuration.text = 0L.fiFormatAsTime()
    }
}
