/*
 * Keeps the waveform in step with the player's playback state and sends a stop intent to the view
 * model when playback ends. A shared boolean ref records buffering so that a READY state can be
 * told apart from a READY that follows buffering.
 */
package com.elnorel.v2complaint.presentation.mycomplaints.fragments

import com.google.android.exoplayer2.Player
import com.elnorel.v2complaint.presentation.mycomplaints.intent.VoiceIntent
import kotlin.jvm.internal.Ref

class VoicePlayerListener(
    private val wasBuffering: Ref.BooleanRef,
    private val fragment: MyComplaintsDetailsFragmentNew
) : Player.Listener {
    override fun onPlaybackStateChanged(state: Int) {
        super.onPlaybackStateChanged(state)
        when (state) {
            Player.STATE_BUFFERING -> {
                wasBuffering.element = true
            }

            Player.STATE_READY -> {
                // Position and duration are copied to the visualizer only when READY was not
                // preceded by BUFFERING. After buffering, the flag is simply cleared and the view
                // is left as it is.
                if (!wasBuffering.element) {
                    val currentPosition = fragment.player.currentPosition
                    fragment.binding.playerVisualizer.progress = currentPosition.toFloat()
                    val duration = fragment.player.duration.toFloat()
                    fragment.binding.playerVisualizer.maxProgress = duration
                    fragment.binding.playerVisualizer.visibleProgress = duration
                }
                wasBuffering.element = false

            }

            Player.STATE_ENDED -> {

                fragment.viewModel.onVoiceIntent(VoiceIntent.OnStop)
            }
        }
    }

}
