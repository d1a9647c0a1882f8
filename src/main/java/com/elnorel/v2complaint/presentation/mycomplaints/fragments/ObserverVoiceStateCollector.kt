/*
 * Maps each emitted voice state to an action on the details fragment. Downloading shows the
 * loading dialog. Failed and Init both hide it: Failed then shows an error dialog through the
 * fragment's IDialog side, and Init passes the whole state to initVoiceState. Paused, Playing and
 * Stop call the matching playback method, and Prepared changes nothing.
 */
package com.elnorel.v2complaint.presentation.mycomplaints.fragments

import com.elnorel.shared.v2.base.IDialog
import com.elnorel.v2complaint.presentation.mycomplaints.state.VoiceState
import com.elnorel.v2complaint.presentation.mycomplaints.state.VoiceViewState
import kotlinx.coroutines.flow.FlowCollector

internal class ObserverVoiceStateCollector(private val fragment: MyComplaintsDetailsFragmentNew)
    : FlowCollector<VoiceState> {
    override suspend fun emit(value: VoiceState) {
        when (value.mVoiceState) {
            VoiceViewState.Downloading -> fragment.showLoadingDialog()
            VoiceViewState.Failed -> {
                fragment.hideLoadingDialog()
                (fragment as IDialog).showErrorDialog()
            }
            VoiceViewState.Init -> {
                fragment.hideLoadingDialog()
                fragment.initVoiceState(value)
            }
            VoiceViewState.Prepared -> {}
            VoiceViewState.Paused -> fragment.pauseVoice()
            VoiceViewState.Playing -> fragment.playVoice()
            VoiceViewState.Stop -> fragment.stopVoice()
        }
    }
}
