/*
 * Shows a bottom sheet that plays a local voice recording with ExoPlayer and draws its waveform,
 * elapsed time and progress. Control runs in a loop: button taps, player events and onPause send
 * VoiceIntents to the view model, and each state it emits comes back through initObservers to call
 * init, playVoice, pauseVoice or stopVoice. The playing flag, read by the button and onPause,
 * decides which intent is sent. While playing, a main-thread Handler reposts a progress update
 * every 50 ms; pause, stop and onDestroy cancel it, and onDestroy releases the player.
 */
package com.elnorel.v2complaint.presentation.mycomplaints.fragments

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
import com.elnorel.complaint.R
import com.elnorel.complaint.databinding.FiFragmentVoiceViewComplaintBinding
import com.elnorel.dicomplaint.ComplaintReportDependencyManager
import com.elnorel.shared.base.BaseBottomSheetDialogFragment
import com.elnorel.shared.dialogs.DefaultDialog
import com.elnorel.shared.extensions.fiFormatAsTime
import com.elnorel.shared.extensions.fiIncreaseHitArea
import com.elnorel.shared.extensions.fiLaunchWhenStarted
import com.elnorel.shared.extensions.fiOnClick
import com.elnorel.v2complaint.presentation.mycomplaints.intent.VoiceIntent
import com.elnorel.v2complaint.presentation.mycomplaints.state.VoiceState
import com.elnorel.v2complaint.presentation.mycomplaints.state.VoiceViewState
import com.elnorel.v2complaint.presentation.mycomplaints.viewmodels.VoiceViewViewModel
import java.io.File

class FIVoiceViewFragment : BaseBottomSheetDialogFragment<FiFragmentVoiceViewComplaintBinding>(
    FiFragmentVoiceViewComplaintBinding::class.java) {

    /**
     * Invoked after every dismissal, whether from the close button, the error path or anything
     * else; null means no one is told.
     */
    var onDismissListener: (() -> Unit)? = null

    private val viewModel by viewModels<VoiceViewViewModel> {
        // requireArguments throws if there is no arguments bundle, but a missing "voice" key does
        // not throw here.
        val voice = requireArguments().getString("voice") ?: ""
        ComplaintReportDependencyManager.complaintReportDependencyManager.VoiceViewViewModelFactory(voice)
    }


    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener?.invoke()
    }
    override fun maxHeightPercent(): Float = 0.56f
    override fun isDraggable(): Boolean = false


    /**
     * Set true only in playVoice and false in pauseVoice, stopVoice and onDestroy.
     */
    private var playing = false

    private val player: ExoPlayer by lazy {
        ExoPlayer.Builder(requireContext())
            .build()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Clears the window background so only the layout's own background shows behind the sheet.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));

        binding.run {
            ivClose.fiIncreaseHitArea()
            ivClose.fiOnClick {
                dismiss()
            }



            // The tap never drives the player directly; it sends an intent, and the player changes
            // only when the resulting state is collected.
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
            viewModel.state.collect {
                when (it.mVoiceState) {
                    VoiceViewState.Downloading -> {
                        showLoadingDialog()
                    }
                    VoiceViewState.Failed -> {
                        hideLoadingDialog()
                        showErrorDialog()
                    }
                    VoiceViewState.Init -> {
                        hideLoadingDialog()
                        init(it)
                    }
                    // Prepared starts playback, so the recording plays on its own as soon as the
                    // first READY is reported.
                    VoiceViewState.Prepared -> {
                        playVoice()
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
                }
            }
        }
    }

    fun showErrorDialog(){
        // Dismisses the sheet before showing the error, and the error dialog is attached to the
        // activity rather than to this fragment.
        dismiss()
        DefaultDialog.showErrorDialog(
            requireActivity(),
            getString(R.string.fi_title_error),
            "Unable to play voice. Please check your internet connection and then check again",
            false,
            false,
            "Close"
        )
    }

    /**
     * Precondition: state.voiceFile must be non-null, or the !! below throws.
     */
    fun init(state: VoiceState) {
        binding.playerVisualizer.setSampleFrom(state.amps.toMutableList())

        player.setMediaSource(buildMediaSource(state.voiceFile!!))
        // With playWhenReady false, prepare only loads the file; sound starts later through
        // OnPrepared, the Prepared state and playVoice.
        player.playWhenReady = false
        player.prepare()
        player.addListener(object : Player.Listener {
            // Set while buffering so that the following READY state is not treated as a fresh prepare
            private var wasBuffering = false

            override fun onPlaybackStateChanged(playbackState: Int) {
                super.onPlaybackStateChanged(playbackState)
                when (playbackState) {
                    Player.STATE_READY -> {
                        // First READY after prepare reports OnPrepared; a READY that follows
                        // BUFFERING only clears the flag, so rebuffering never sends OnPrepared.
                        if (!wasBuffering) {
                            val progress = player.currentPosition
                            binding.tvDuration.text = progress.fiFormatAsTime()
                            binding.playerVisualizer.setProgress(progress.toFloat())
                            // Maximum and visible progress both use the duration in milliseconds,
                            // so the position in milliseconds fills proportionally: 3000 of 12000
                            // ms is a quarter.
                            binding.playerVisualizer.setMaxProgress(player.duration.toFloat())
                            binding.playerVisualizer.setVisibleProgress(player.duration.toFloat())
                            viewModel.onIntent(VoiceIntent.OnPrepared)

                        }
                        wasBuffering = false

                    }
                    Player.STATE_BUFFERING -> {
                        wasBuffering = true
                    }
                    Player.STATE_ENDED -> {
                        // The Stop state this leads to rewinds to the start and shows the play
                        // icon.
                        viewModel.onIntent(VoiceIntent.OnStop)
                    }
                }
            }
        })
    }

    private fun buildMediaSource(file: File): MediaSource {


        // Reads the file directly from local storage through FileDataSource.
        return ProgressiveMediaSource.Factory(FileDataSource.Factory())
            .createMediaSource(MediaItem.fromUri(Uri.fromFile(file)))

    }

    fun playVoice() {
        player.play()
        playing = true
        // Posting immediately starts the 50 ms update loop from the current position.
        handler.post(updateProgressAction)
        binding.btnPlayAudio.setImageResource(R.drawable.fi_ic_pause_circle_audio)
    }

    fun pauseVoice() {
        player.pause()
        playing = false
        handler.removeCallbacks(updateProgressAction)
        binding.btnPlayAudio.setImageResource(R.drawable.fi_ic_play_circle_audio)
    }

    fun stopVoice() {
        // Pausing and seeking to 0 keeps the media prepared, whereas player.stop would return it
        // to the idle state and need another prepare.
        player.pause()
        player.seekTo(0)
        playing = false
        binding.playerVisualizer.setProgress(player.currentPosition.toFloat())
        binding.tvDuration.text = player.currentPosition.fiFormatAsTime()
        handler.removeCallbacks(updateProgressAction)
        binding.btnPlayAudio.setImageResource(R.drawable.fi_ic_play_circle_audio)
    }

    /**
     * Uses the main looper so the posted update can touch views.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * One shared Runnable instance lets removeCallbacks cancel exactly the loop that was posted.
     */
    private val updateProgressAction = Runnable { updateProgressBar() }

    override fun onPause() {
        super.onPause()
        // Leaving the foreground pauses through the view model so the state and icon stay
        // consistent with the player.
        if (playing)
            viewModel.onIntent(VoiceIntent.OnPause)

    }

    override fun onDestroy() {
        super.onDestroy()

        // Removes pending updates before release so no queued callback reads a released player.
        handler.removeCallbacks(updateProgressAction)

        player.stop()
        player.release()
        playing = false
    }

    private fun updateProgressBar(updateNext: Boolean = true) {
        val progress = player.currentPosition
        binding.playerVisualizer.setProgress(progress.toFloat())
        binding.tvDuration.text = progress.fiFormatAsTime()

        // With updateNext false the position is shown once; by default the loop repeats, about 20
        // times a second, until removeCallbacks.
        if (updateNext) {
            // Update progress every 50ms
            handler.postDelayed(updateProgressAction, 50L)
        }
    }
}
