/*
 * Sets the recorder component's time label and the fragment's duration label back to zero,
 * formatted as time.
 */
package com.elnorel.v2.presentation.reportissue.fragments

import com.elnorel.bugreport.databinding.FiComponentAudioRecorderBugBinding
import com.elnorel.bugreport.databinding.FiFragmentReportIssueBinding
import com.elnorel.shared.extensions.fiFormatAsTime

private class ReportIssueVoiceTimeReset(
    private val binding: FiComponentAudioRecorderBugBinding,
    private val fragment: ReportIssueFragment
) : () -> Unit {
    override fun invoke() {
        // fragment.binding must be a FiFragmentReportIssueBinding, otherwise the cast below throws
        // ClassCastException.
        binding.tvTime.text = 0L.fiFormatAsTime()
        (fragment.binding as FiFragmentReportIssueBinding).tvDuration.text = 0L.fiFormatAsTime()
    }
}
