/*
 * Models the voice tool of the report screen: its current VoiceState and its recorded clips, with
 * selection read from each clip's isSelected flag. nextState only computes the following state, so
 * callers must assign it to state themselves.
 */
package com.elnorel.v2.presentation.reportissue.model

import com.elnorel.shared.data.model.RecordedVoice
import com.elnorel.v2.presentation.imageeditor.model.IEditorTool
import com.elnorel.v2.presentation.reportissue.state.VoiceState

data class VoiceTool(
    var state: VoiceState = VoiceState.Idle,
    var recorded: List<RecordedVoice> = emptyList(),
    val isSelected: Boolean = false
) : IEditorTool {
    fun hasVoiceSelected(): Boolean {
        return recorded.any { it.isSelected }
    }

    /**
     * Returns -1 when no clip is selected, since indexOf(null) finds no match; with several clips
     * selected, the first one wins.
     */
    fun selectedItemIndex(): Int = recorded.indexOf(selectedItem)

    val selectedItem: RecordedVoice?
        get() = recorded.find { it.isSelected }

    val count: Int
        get() = recorded.size

    // At most three voice recordings per report
    fun canRecord() : Boolean {
        return recorded.size < 3
    }

    val nextState : VoiceState get() = when(state) {
        VoiceState.Idle -> VoiceState.Recording
        VoiceState.Deleted -> VoiceState.Recording
        VoiceState.Recording -> VoiceState.Recorded
        VoiceState.Recorded -> VoiceState.Playing
        VoiceState.Playing -> VoiceState.Paused
        VoiceState.Paused -> VoiceState.Playing
        VoiceState.Stop -> VoiceState.Playing
        is VoiceState.Progress -> VoiceState.Recorded
    }
}
