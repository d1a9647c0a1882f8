/*
 * Turns each amplitude reading into UI updates by posting to the recorder view's message queue.
 * While the fragment's voice recorder is recording, it refreshes both elapsed-time labels and adds
 * the value to the visualizer, and at 120 seconds or more it also sends OnVoiceAction to the view
 * model.
 */
package com.elnorel.v2.presentation.reportissue.fragments

import com.elnorel.bugreport.databinding.FiComponentAudioRecorderBugBinding
import com.elnorel.bugreport.databinding.FiFragmentReportIssueBinding
import com.elnorel.shared.extensions.fiFormatAsTime
import com.elnorel.v2.presentation.imageeditor.customviews.recorder.VoiceRecorder
import com.elnorel.v2.presentation.reportissue.intent.ReportIssueIntent

private class ReportIssueAmplitudeListener(
    private val binding: FiComponentAudioRecorderBugBinding,
    private val fragment: ReportIssueFragment,
    private val recorder: VoiceRecorder
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        binding.root.post {
            // Recording state is read when the posted block runs, so readings that arrive after
            // recording stops draw nothing.
            if (fragment.voiceRecorder.isRecording) {
                // Stop the recording once it reaches the two-minute limit
                if (fragment.voiceRecorder.currentTimeInSec >= 120L) {
                    fragment.viewModel.onIntent(ReportIssueIntent.OnVoiceAction)
                }
                binding.tvTime.text = fragment.voiceRecorder.currentTime.fiFormatAsTime()
                (fragment.binding as FiFragmentReportIssueBinding).tvDuration.text =
                    fragment.voiceRecorder.currentTime.fiFormatAsTime()
                binding.visualizer.addAmp(value, recorder.tickDuration)
            }
        }
    }
}
