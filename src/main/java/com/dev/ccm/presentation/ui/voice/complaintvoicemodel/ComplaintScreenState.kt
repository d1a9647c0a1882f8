/*
 * Immutable snapshot of the complaint screen's form text, recordings, voice phase and dialog
 * phase, whose defaults together describe the empty starting state.
 */
package com.dev.ccm.presentation.ui.voice.complaintvoicemodel

import com.elnorel.logging.session.LoggingSession
import com.elnorel.shared.data.model.RecordedVoice

data class ComplaintScreenState(
    val title: String = "",
    val description: String = "",
    val isLoading: Boolean = false,
    val recorded: List<RecordedVoice> = listOf(),
    val voiceState: VoiceState = VoiceState.Idle,
    val projectName: String = LoggingSession.projectName,
    val workSpaceName: String= LoggingSession.workSpaceName,
    val bugKuid: String = "",
    val dialogState: ComplaintDialogState = ComplaintDialogState.None
)
