/*
 * Handles each amplitude sample from the voice recorder by posting UI work to the recorder
 * component's root view, so label and visualizer updates run on the main thread. While recording
 * is active, it updates both elapsed-time labels and feeds the sample to the visualizer. Timing is
 * read from the complaint's voiceRecorder, while the tick duration comes from the injected
 * recorder.
 */
package com.elnorel.v2complaint.presentation.reportcomplaint.fragments

import com.elnorel.complaint.databinding.FiComponentAudioRecorderComplaintBinding
import com.elnorel.complaint.databinding.FiFragmentReportIssueComplaintBinding
import com.elnorel.shared.extensions.fiFormatAsTime
import com.elnorel.v2complaint.presentation.imageeditor.customviews.recorder.VoiceRecorder
import com.elnorel.v2complaint.presentation.reportcomplaint.intent.ReportIssueIntent

private class RecorderAmplitudeListener(
    private val binding: FiComponentAudioRecorderComplaintBinding,
    private val complaint: ReportIssueFragmentComplaint,
    private val recorder: VoiceRecorder,
) : (Int) -> Unit {
    override fun invoke(amplitude: Int) {
        binding.root.post {
            // Checked inside the posted block, so samples that are queued after recording stops
            // draw nothing.
            if (complaint.voiceRecorder.isRecording) {
                // Trigger the voice action once the recording reaches 120 seconds
                if (complaint.voiceRecorder.currentTimeInSec >= 120L) {
                    complaint.viewModel.onIntent(ReportIssueIntent.OnVoiceAction)
                }
                // There is no early return after the voice intent, so the labels and visualizer
                // still update on that same tick.
                binding.tvTime.text = complaint.voiceRecorder.currentTime.fiFormatAsTime()
                (complaint.binding as FiFragmentReportIssueComplaintBinding).tvDuration.text = complaint.voiceRecorder.currentTime.fiFormatAsTime()
                binding.visualizer.addAmp(amplitude, recorder.tickDuration)
            }
        }
    }
}
