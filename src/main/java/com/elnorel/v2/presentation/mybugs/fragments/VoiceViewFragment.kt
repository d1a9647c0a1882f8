/*
 * Plays a voice recording in a bottom sheet, with a view model keyed by the "voice" argument
 * deciding what happens. The view model's state flow drives the UI: Downloading shows a loading
 * dialog, Init hands the local file and amplitude samples to an ExoPlayer and a visualizer, and
 * Playing, Paused, Stop and Prepared switch playback. The player reports back through intents:
 * OnPrepared after a qualifying ready state and OnStop when playback ends. While audio plays, a
 * main-thread handler reposts a progress update every 50 ms until pausing, stopping or destroying
 * the sheet removes it.
 */
package com.elnorel.v2.presentation.mybugs.fragments

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.viewModels
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.FileDataSource
import com.elnorel.bugreport.R
import com.elnorel.bugreport.databinding.FiFragmentVoiceViewBinding
import com.elnorel.di.BugReportDependencyManager
import com.elnorel.shared.base.BaseBottomSheetDialogFragment
import com.elnorel.shared.dialogs.DefaultDialog
import com.elnorel.shared.extensions.fiFormatAsTime
import com.elnorel.shared.extensions.fiIncreaseHitArea
import com.elnorel.shared.extensions.fiLaunchWhenStarted
import com.elnorel.shared.extensions.fiOnClick
import com.elnorel.v2.presentation.mybugs.intent.VoiceIntent
import com.elnorel.v2.presentation.mybugs.state.VoiceState
import com.elnorel.v2.presentation.mybugs.state.VoiceViewState
import com.elnorel.v2.presentation.mybugs.viewmodels.VoiceViewViewModel
import java.io.File

internal class VoiceViewFragment :
    BaseBottomSheetDialogFragment<FiFragmentVoiceViewBinding>(FiFragmentVoiceViewBinding::class.java) {

    /**
     * Invoked after the dialog is dismissed, whether by the close icon, the error path or any
     * other dismissal.
     */
    var onDismissListener: (() -> Unit)? = null

    override fun isDraggable(): Boolean = false
    override fun maxHeightPercent(): Float = 0.56f

    /**
     * The factory gets the "voice" argument, or an empty string if that key is absent;
     * requireArguments throws if the fragment has no arguments at all.
     */
    private val viewModel: VoiceViewViewModel by viewModels {
        BugReportDependencyManager.bugReportDependencyManager.VoiceViewViewModelFactory(
            requireArguments().getString("voice").orEmpty()
        )
    }

    /**
     * Created on first access, which needs an attached context; onDestroy stops and releases it.
     */
    private val player: ExoPlayer by lazy {
        ExoPlayer.Builder(requireContext()).build()
    }

    /**
     * True only after playVoice, false after pauseVoice or stopVoice; the play button and onPause
     * read it to choose an intent.
     */
    private var playing = false

    private val handler = Handler(Looper.getMainLooper())
    /**
     * A single Runnable instance lets removeCallbacks cancel exactly the posted update loop.
     */
    private val updateProgressAction = Runnable { updateProgressBar() }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener?.invoke()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)); with(binding) {
            ivClose.fiIncreaseHitArea()
            ivClose.fiOnClick { dismiss() }

            // The button only sends an intent; the icon and the playing flag change when the
            // resulting state comes back through initObservers.
            btnPlayAudio.fiOnClick {
                if (playing) {
                    viewModel.onIntent(VoiceIntent.OnPause)
                } else {
                    viewModel.onIntent(VoiceIntent.OnPlay)
                }
            }
        }

        initObservers()
    }

    private fun initObservers() {
        fiLaunchWhenStarted {
            viewModel.state
                .collect { state ->
                    when (state.mVoiceState) {
                        VoiceViewState.Downloading -> showLoadingDialog()
                        VoiceViewState.Failed -> {
                            hideLoadingDialog()
                            showErrorDialog()
                        }
                        VoiceViewState.Init -> {
                            hideLoadingDialog()
                            init(state)
                        }
                        VoiceViewState.Paused -> {
                            pauseVoice()
                        }
                        VoiceViewState.Playing -> {
                            playVoice()
                        }
                        VoiceViewState.Stop -> {
                            stopVoice()
                        }
                        // Prepared also starts playback, so audio begins on its own once the
                        // player reports it is ready.
                        VoiceViewState.Prepared -> {
                            playVoice()
                        }
                    }
                }
        }
    }

    /**
     * Dismisses this sheet first, then shows the error dialog on the hosting activity.
     */
    private fun showErrorDialog() {
        dismiss()
        DefaultDialog.showErrorDialog(
            requireActivity(),
            title = getString(R.string.fi_title_error),
            desc = "Unable to play voice. Please check your internet connection and then check again",
            primaryActionText = "Close"
        )
    }

    private fun init(state: VoiceState) {
        binding.playerVisualizer.setSampleFrom(state.amps.toMutableList())
        player.setMediaSource(buildMediaSource(state.voiceFile))
        // With playWhenReady false, prepare loads the file without sounding it; playback waits for
        // playVoice.
        player.playWhenReady = false
        player.prepare()

        // Captured by the listener: a READY that directly follows BUFFERING is skipped and only
        // clears the flag, while a READY without a preceding BUFFERING fills in position and
        // duration and sends OnPrepared.
        var wasBuffering = false
        player.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                super.onPlaybackStateChanged(playbackState)
                when (playbackState) {
                    Player.STATE_IDLE -> Unit
                    Player.STATE_BUFFERING -> {
                        wasBuffering = true
                    }
                    Player.STATE_READY -> {
                        if (!wasBuffering) {
                            val currentPosition = player.currentPosition
                            binding.tvDuration.text = currentPosition.fiFormatAsTime()
                            binding.playerVisualizer.setProgress(currentPosition.toFloat())

                            val currentDuration = player.duration.toFloat()
                            // Duration in ms becomes both the maximum and the visible range of the
                            // visualizer, against which setProgress positions are drawn.
                            binding.playerVisualizer.setMaxProgress(currentDuration)
                            binding.playerVisualizer.setVisibleProgress(currentDuration)

                            viewModel.onIntent(VoiceIntent.OnPrepared)
                        }
                        wasBuffering = false
                    }
                    Player.STATE_ENDED -> {
                        // OnStop comes back as the Stop state, whose handler rewinds to the start.
                        viewModel.onIntent(VoiceIntent.OnStop)
                    }
                }
            }
        })
    }

    private fun buildMediaSource(file: File): MediaSource {
        // Reads the local file through a file data source.
        return ProgressiveMediaSource.Factory(FileDataSource.Factory()).createMediaSource(MediaItem.fromUri(Uri.fromFile(file)))
    }

    private fun playVoice() {
        player.play()
        playing = true
        // Starts the update loop; updateProgressBar then reposts itself until the callbacks are
        // removed.
        handler.post(updateProgressAction)

        binding.btnPlayAudio.setImageResource(R.drawable.fi_ic_pause_circle_audio)
    }

    private fun pauseVoice() {
        player.pause()
        playing = false
        handler.removeCallbacks(updateProgressAction)

        binding.btnPlayAudio.setImageResource(R.drawable.fi_ic_play_circle_audio)
    }

    private fun stopVoice() {
        player.pause()
        // The position read after this seek reflects the rewind, so the label and visualizer reset
        // to the start.
        player.seekTo(0)
        playing = false

        val currentPosition = player.currentPosition
        binding.playerVisualizer.setProgress(currentPosition.toFloat())
        binding.tvDuration.text = currentPosition.fiFormatAsTime()

        handler.removeCallbacks(updateProgressAction)
        binding.btnPlayAudio.setImageResource(R.drawable.fi_ic_play_circle_audio)
    }

    override fun onPause() {
        super.onPause()
        if (playing) {
            // Routed through the view model so its state stays in step with the player.
            viewModel.onIntent(VoiceIntent.OnPause)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the update loop before releasing, so no queued update reads the released player.
        handler.removeCallbacks(updateProgressAction)
        player.stop()
        player.release()
        playing = false
    }

    /**
     * Each run pushes the current position in ms to the visualizer and label and, with repeat
     * true, schedules the next run 50 ms later, about 20 updates per second.
     */
    private fun updateProgressBar(repeat: Boolean = true) {
        val currentPosition = player.currentPosition
        binding.playerVisualizer.setProgress(currentPosition.toFloat())
        binding.tvDuration.text = currentPosition.fiFormatAsTime()

        if (repeat) {
            handler.postDelayed(updateProgressAction, 50)
        }
    }
}
