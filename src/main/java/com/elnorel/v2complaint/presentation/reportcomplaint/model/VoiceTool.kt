package com.elnorel.v2complaint.presentation.reportcomplaint.model

import com.elnorel.shared.data.model.RecordedVoice
import com.elnorel.v2complaint.presentation.imageeditor.model.IEditorTool
import com.elnorel.v2complaint.presentation.reportcomplaint.state.VoiceState

/**
 * Voice tool representation
 */
data class VoiceTool(
    var state: VoiceState = VoiceState.Idle,
    var recorded: List<RecordedVoice> = listOf(),
    val isSelected: Boolean = false,
    val isRecording: Boolean = false,
) : IEditorTool {

    /**
     * Simulate the next state based on the current state
     */
    val nextState: VoiceState get() {
        // This `when` has no else branch, so adding a VoiceState fails to compile until it is
        // mapped here.
        return when (state) {
            VoiceState.Idle -> VoiceState.Recording
            // Deleted restarts recording just like Idle.
            VoiceState.Deleted -> VoiceState.Recording
            VoiceState.Recording -> VoiceState.Recorded
            // Stop replays the existing recording rather than starting a new one.
            VoiceState.Stop -> VoiceState.Playing
            VoiceState.Paused -> VoiceState.Playing
            // Playing and Paused toggle between each other.
            VoiceState.Playing -> VoiceState.Paused
            // A finished recording (Recorded or any Progress) leads to playback.
            VoiceState.Recorded -> VoiceState.Playing
            is VoiceState.Progress -> VoiceState.Recorded
        }
    }

    /**
     * Check if any voice is selected [isSelected] flag is true
     */
    fun hasVoiceSelected(): Boolean = recorded.any { it.isSelected }

    /**
     * Index of the selected voice in the list, or -1 if none is selected
     */
    fun selectedItemIndex(): Int = recorded.indexOf(selectedItem)

    /**
     * Find the selected voice in the list
     */
    val selectedItem: RecordedVoice? get() = recorded.find { it.isSelected }

    /**
     * @return Number of added voices
     */
    val count: Int get() = recorded.size

    /**
     * Indicates if we can start another recording or we reached the maximum
     */
    fun canRecord(): Boolean = recorded.size < 3
}
