/*
 * Keeps the voice playback views in step with the player. On ready it copies position and duration
 * into the time labels and waveform views, and on end it asks the view model to stop playback. The
 * buffering flag lives in a Ref passed in, so it can be shared beyond this listener.
 */
package com.elnorel.v2.presentation.reportissue.fragments

import com.google.android.exoplayer2.Player
import com.elnorel.shared.extensions.fiFormatAsTime
import com.elnorel.v2.presentation.reportissue.intent.ReportIssueIntent
import kotlin.jvm.internal.Ref

class VoicePlayerListener(
    private val wasBuffering: Ref.BooleanRef,
    private val fragment: ReportIssueFragment
) : Player.Listener {
    override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)
        when (playbackState) {
            Player.STATE_IDLE -> Unit
            Player.STATE_BUFFERING -> wasBuffering.element = true
            Player.STATE_READY -> {
                // Views refresh only on a ready state that did not follow buffering. The flag is
                // cleared afterwards, so the next plain ready updates them.
                if (!wasBuffering.element) {
                    val currentTimeLong = fragment.exoPlayer.currentPosition
                    val currentPosition = currentTimeLong.toFloat()
                    // For a 5000 ms clip at position 1200, both waveforms get progress 1200f, and
                    // the player waveform's max and visible progress become 5000f.
                    val duration = fragment.exoPlayer.duration.toFloat()

                    fragment.binding.run {
                        tvDuration.text = currentTimeLong.fiFormatAsTime()
                        playerVisualizer.setProgress(currentPosition)

                        viewAudioRecorder.run {
                            tvTime.text = duration.toLong().fiFormatAsTime()
                            recordingVisualizer.setProgress(currentPosition)
                        }
                        playerVisualizer.run {
                            setMaxProgress(duration)
                            setVisibleProgress(duration)
                        }

                    }

                }
                wasBuffering.element = false
            }

            Player.STATE_ENDED -> fragment.run { viewModel.onIntent(ReportIssueIntent.OnStopPlayer) }
        }
    }
}
