/*
 * Drives the voice-complaint screen. A press-and-hold mic gesture starts a VoiceRecorder that
 * writes to a file named from the logging session, and the swipe at release locks, discards or
 * finishes the take. The finished file plays back through a single ExoPlayer beside a wave view.
 * Most user actions report to the view model, and the collector in observeViewModel answers each
 * new VoiceState with a render function, so much of the recorder and player work happens there
 * rather than in click handlers. voicePath ties the steps together, and init must run once after
 * construction.
 */
package com.dev.ccm.presentation.ui.voice.audiocontroller

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.SystemClock
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleCoroutineScope
import com.dev.ccm.R
import com.dev.ccm.databinding.FragmentComplaintDescriptionVoiceBinding
import com.dev.ccm.presentation.ui.utils.Gesture
import com.dev.ccm.presentation.ui.utils.MicGestureDetector
import com.dev.ccm.presentation.ui.voice.complaintvoicemodel.VoiceState
import com.dev.ccm.presentation.ui.voice.customviews.recorder.VoiceRecorder
import com.dev.ccm.presentation.ui.voice.customviews.recorder.loadAmps
import com.dev.ccm.presentation.ui.voice.voicefragment.ComplaintDescriptionVoiceViewModel
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.FileDataSource
import com.elnorel.logging.session.LoggingSession
import com.elnorel.shared.data.model.RecordedVoice
import com.elnorel.shared.extensions.fiFormatAsTime
import com.elnorel.shared.extensions.fiGone
import com.elnorel.shared.extensions.fiInvisible
import com.elnorel.shared.extensions.fiMillisToSec
import com.elnorel.shared.extensions.fiOnClick
import com.elnorel.shared.extensions.fiSetBackgroundTint
import com.elnorel.shared.extensions.fiSetTint
import com.elnorel.shared.extensions.fiVisible
import com.elnorel.shared.utils.goneViews
import com.elnorel.shared.utils.showViews
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ComplaintAudioController(
    private val context: Context,
    private val binding: FragmentComplaintDescriptionVoiceBinding,
    private val lifecycleScope: LifecycleCoroutineScope,
    private val permissionLauncher: ActivityResultLauncher<String>,
    private val generateAudioFile: (sessionId: String) -> File,
    private val viewModel: ComplaintDescriptionVoiceViewModel
) {

    /**
     * Built as soon as the controller is created and reused for every take. initVoicePlayer swaps
     * its media source each time, and cleanup releases it, after which it cannot play again.
     */
    private val exoPlayer = ExoPlayer.Builder(context).build()
    /**
     * Created on first access and kept for the controller's lifetime. initVoiceRecorder
     * re-initialises the same instance with a new path for each recording, even after
     * stopVoiceRecorder has released it.
     */
    private val voiceRecorder by lazy {
        VoiceRecorder().apply {
            // post moves the update onto the view's UI thread. The isRecording check inside drops
            // amplitudes that arrive once recording has stopped, so the timer and wave freeze at
            // the last live value.
            setOnAmpListener { amp ->
                binding.root.post {
                    if (isRecording) {
                        with(binding.audioController) {
                            tvTime.text = currentTime.fiFormatAsTime()
                            visualizer.addAmp(amp, tickDuration)
                        }
                    }
                }
            }
        }
    }

    /**
     * Empty when no take exists. It is set in initVoiceRecorder and cleared by discard and delete.
     * loadAudioWave and initVoicePlayer read it, so they need a finished recording at this path.
     */
    private var voicePath: String = ""
    private var timeRecordedInSec: Int = 0
    /**
     * Chooses the branch in toggleRecording. It is set true by both pause paths and false on start
     * and resume.
     */
    private var isRecordingPaused: Boolean = false
    private var lastTickTime: Long = 0L
    private var totalRecordedTimeMs: Long = 0L
    /**
     * Kept so the previous listener can be removed before a new one is added. Without that, each
     * prepared take would add another STATE_ENDED handler.
     */
    private var playerListener: Player.Listener? = null
    /**
     * The pending 50 ms progress tick. Cancelling it stops the whole self-relaunching chain in
     * updateProgressBar.
     */
    private var progressJob: Job? = null


    /**
     * Must be called once, after construction and before any user interaction. Without it the mic,
     * buttons and state rendering stay inert.
     */
    fun init() {
        setupGestureDetector()
        setupUiListeners()
        observeViewModel()
    }

    /**
     * Releases both media objects. Touching the lazy voiceRecorder here creates it if no recording
     * was ever made.
     */
    fun cleanup() {
        exoPlayer.release()
        voiceRecorder.release()
    }

    /**
     * The view model is switched to Recording inside initVoiceRecorder, so the observer calls
     * renderRecording while capture starts.
     */
    private fun startRecording() {
        initVoiceRecorder()
        voiceRecorder.startRecording()
        binding.micGestureControls.tvName.fiGone()
    }

    private fun setupGestureDetector() {
        // This local is shared by the press-start callback and the release callback of this
        // detector instance only. A detector rebuilt by discardRecording gets its own copy.
        var pressStartTime = 0L

        MicGestureDetector(
            context,
            binding.micGestureControls.icMic,
            {
                // Timestamp of the press, read on release to tell a tap from a hold.
                pressStartTime = SystemClock.elapsedRealtime()
            },
            { gesture ->
                val pressDuration = SystemClock.elapsedRealtime() - pressStartTime
                // Releases under 500 ms count as taps: the lock and delete hints are hidden and a
                // toast asks for a hold. For example, a 300 ms press ends here, while an 800 ms
                // press with permission granted reaches the gesture handling below.
                if (pressDuration < 500) {
                    with(binding.micGestureControls) {
                        ivLock.fiGone()
                        ivDelete.fiGone()
                        lineView1.fiGone()
                        lineView2.fiGone()
                    }
                    Toast.makeText(
                        context,
                        "Press and hold to record",
                        Toast.LENGTH_SHORT
                    ).show()
                } else if (hasAudioPermission()) {
                    val screenState = viewModel.state.value
                    // Reads the state synchronously, so a release only acts while the view model
                    // is still in Recording. SwipeRight keeps recording running, SwipeLeft throws
                    // the take away, and a plain release finishes it.
                    if (screenState.voiceState is VoiceState.Recording) {
                        when (gesture) {
                            Gesture.SwipeRight -> lockRecording()
                            Gesture.SwipeLeft -> discardRecording()
                            Gesture.NoGesture -> finishRecording()
                            else -> {}
                        }
                    }
                }
            },
            {
                // Check permission before starting recording
                if (hasAudioPermission()) {
                    // Without RECORD_AUDIO this only launches the system request. Recording does
                    // not start from this press.
                    startRecording()
                } else {
                    // Request permission
                    permissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
                }
            },
            { gesture ->
                with(binding) {
                    // Live feedback while the finger moves. The side being swiped towards is
                    // tinted and shown with its guide line, and the other side is hidden. With no
                    // swipe, both hints return in grey.
                    with(binding.micGestureControls) {
                        when (gesture) {
                            Gesture.SwipeRight -> {
                                ivDelete.fiSetTint(R.color.Grey_100)
                                ivLock.fiSetTint(R.color.Blue_100)
                                ivDelete.fiGone()
                                lineView1.fiGone()
                                ivLock.fiVisible()
                                lineView2.fiVisible()
                            }

                            Gesture.SwipeLeft -> {
                                ivLock.fiSetTint(R.color.Grey_100)
                                ivDelete.fiSetTint(R.color.Red_100)
                                ivLock.fiGone()
                                lineView2.fiGone()
                                ivDelete.fiVisible()
                                lineView1.fiVisible()
                            }

                            Gesture.NoGesture -> {
                                ivLock.fiSetTint(R.color.Grey_100)
                                ivDelete.fiSetTint(R.color.Grey_100)
                                ivDelete.fiVisible()
                                lineView1.fiVisible()
                                ivLock.fiVisible()
                                lineView2.fiVisible()
                            }

                            else -> {}
                        }
                    }
                }
            }
        )
    }

    /**
     * The play/pause and delete buttons act on the finished take, while the stop and pause/resume
     * buttons inside recordingControlPanel act on a take in progress.
     */
    private fun setupUiListeners() {
        with(binding) {
            ivAudioAction.fiOnClick { togglePlayPause() }
            ivDeletePlaying.fiOnClick { deleteRecording() }
            with(recordingControlPanel) {
                ivAudioStop.fiOnClick {
                    finishRecording()
                }
                ivAudioPauseResume.fiOnClick {
                    toggleRecording()
                }
            }
        }
    }

    /**
     * collectLatest in lifecycleScope re-runs the block for every emitted state and drops an
     * unfinished run when a newer one arrives. Submit is enabled only with a non-empty recorded
     * list and a state other than Recording, Idle, Stopped or Deleted. For example, Stopped after
     * playback ends disables it even when a take exists.
     */
    private fun observeViewModel() {
        lifecycleScope.launch {
            viewModel.state.collectLatest { state ->
                // Update submit button
                binding.btnSubmit.isEnabled = state.recorded.isNotEmpty()
                        && state.voiceState !is VoiceState.Recording
                        && state.voiceState !is VoiceState.Idle
                        && state.voiceState !is VoiceState.Stopped
                        && state.voiceState !is VoiceState.Deleted

                // Handle VoiceState changes
                when (state.voiceState) {
                    is VoiceState.Idle -> renderIdle()
                    is VoiceState.Recording -> renderRecording()
                    is VoiceState.Recorded -> renderRecorded(state.recorded)
                    is VoiceState.Playing -> renderPlaying()
                    is VoiceState.Paused -> renderRecordingPaused()
                    is VoiceState.PlaybackPaused -> renderPlaybackPaused()
                    is VoiceState.Stopped -> renderStopped()
                    is VoiceState.Deleted -> renderIdle()
                    else -> {}
                }
            }
        }
    }

// ------------------------------
// Render functions
// ------------------------------

    private fun renderIdle() {
        // Resets the player first, then hides the wave and gesture options and shows only the
        // start-recording group. Deleted uses this same path.
        stopAudioPlayback()
        with(binding) {
            with(audioController) {
                visualizerGrp.fiGone()
                tvTime.text = 0L.fiFormatAsTime()
            }
            with(micGestureControls) {
                gestureOptionGroup.fiGone()
                startRecordingGroup.fiVisible()
            }
            playerGrp.fiGone()
        }
    }

    /**
     * Shows the live visualiser and swipe hints and switches the mic to its shadowed icon for the
     * duration of the press.
     */
    private fun renderRecording() {
        with(binding) {
            with(audioController) {
                visualizerGrp.fiVisible()
            }
            with(micGestureControls) {
                startRecordingGroup.fiVisible()
                icMic.setImageResource(R.drawable.fi_ic_voice_note_shadow)
                gestureOptionGroup.fiVisible()
            }
            ivAudioAction.fiSetBackgroundTint(R.color.Blue_030)
        }
    }

    private fun renderRecorded(recorded: List<RecordedVoice>) = with(binding) {
        audioRecordingGroup.fiGone()
        playerGrp.fiVisible()
        with(audioController) {
            // Uses timeRecordedInSec as set by finishRecording. The recalculation inside
            // stopVoiceRecorder runs after this text is written.
            tvTotalTime.text = timeRecordedInSec.toLong().fiFormatAsTime()
            // The recorder is stopped here, when Recorded arrives, not in finishRecording.
            // loadAudioWave then reads the closed file and prepares the player.
            stopVoiceRecorder()
            loadAudioWave()
        }
    }

    private fun renderPlaying() = with(binding) {
        ivAudioAction.apply {
            setImageResource(R.drawable.fi_ic_pause_recording)
            fiSetBackgroundTint(R.color.Blue_030)
        }
        // After the previous run has ended, play would not restart on its own, so the position is
        // rewound to 0 first.
        if (exoPlayer.playbackState == Player.STATE_ENDED) {
            exoPlayer.seekTo(0)
        }
        exoPlayer.play()
        // Starts the 50 ms tick loop that moves the wave progress while audio plays.
        updateProgressBar()
    }

    private fun renderPaused() = with(binding) {
        exoPlayer.pause()
        ivAudioAction.apply {
            setImageResource(R.drawable.fi_ic_play_recording)
            fiSetBackgroundTint(R.color.Blue_030)
        }
    }

    /**
     * Reached when the player reports STATE_ENDED through the listener set in initVoicePlayer.
     */
    private fun renderStopped() {
        stopAudioPlayback()
    }

    private fun hasAudioPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.RECORD_AUDIO
        ) == PackageManager.PERMISSION_GRANTED
    }


    private fun initVoiceRecorder() {
        // A fresh file per take, generated from the current logging session id by the supplied
        // factory.
        val voiceFile = generateAudioFile(LoggingSession.currentSessionId)
        voicePath = voiceFile.absolutePath

        with(voiceRecorder) {
            init(voicePath)
            reset()
            // Called after init and reset so the Recording state, and renderRecording, follow a
            // recorder ready to capture.
            viewModel.startRecording()
            isRecordingPaused = false
            totalRecordedTimeMs = 0L
            // Counters and the timer text start from zero for every take, and the wave's progress
            // marker is cleared.
            lastTickTime = SystemClock.elapsedRealtime()
            binding.audioController.tvTime.text = 0L.fiFormatAsTime()
            binding.playerVisualizer.setProgress(0f)
        }
    }

    /**
     * Stops capture, stores the recorder's currentTime converted to seconds as the final value of
     * timeRecordedInSec, then releases the recorder.
     */
    private fun stopVoiceRecorder() {
        with(voiceRecorder) {
            stopRecording()
            timeRecordedInSec = totalRecordedTimeMs.fiMillisToSec().toInt()
            timeRecordedInSec = currentTime.fiMillisToSec().toInt()
            this.release()
        }
    }


    /**
     * Single button for both directions, chosen by isRecordingPaused.
     */
    private fun toggleRecording(): Unit = if (isRecordingPaused) resumeRecording() else pauseRecording()

    private fun pauseRecording() {
        // Reporting Paused makes the observer call renderRecordingPaused, which repeats the
        // recorder pause and icon change below. Both paths have to stay in step.
        viewModel.pauseRecordingState()
        voiceRecorder.pauseRecording()
        isRecordingPaused = true

        binding.playerVisualizer.setProgress(totalRecordedTimeMs.toFloat())

        with(binding.recordingControlPanel) {
            voiceRecorder.isRecording
            ivAudioPauseResume.setImageResource(R.drawable.fi_ic_play_recording)
            ivAudioPauseResume.fiSetBackgroundTint(R.color.Blue_030)
        }

        binding.micGestureControls.fiInvisible()
    }

    private fun resumeRecording() {
        voiceRecorder.resumeRecording()
        // Moves the view model back to Recording, so renderRecording runs again.
        viewModel.startRecording()
        isRecordingPaused = false

        with(binding.recordingControlPanel) {
            ivAudioPauseResume.setImageResource(R.drawable.fi_ic_pause_recording)
            ivAudioPauseResume.fiSetBackgroundTint(R.color.Blue_030)
        }

        binding.micGestureControls.fiInvisible()
    }

    /**
     * Recording keeps running. It only hides the press-to-record controls and shows
     * audioRecordingGroup, so the take can continue without holding the mic.
     */
    private fun lockRecording() {
        binding.audioRecordingGroup.fiVisible()

        with(binding.micGestureControls) {
            startRecordingGroup.fiInvisible()
            ivLock.fiGone()
            ivDelete.fiGone()
            lineView2.fiGone()
        }
    }

    private fun finishRecording() {
        // Both panels stay hidden until deleteRecording shows them again.
        goneViews(binding.micGestureControls.root, binding.audioController.root)
        // Elapsed recorder time is converted to seconds here. For example, a currentTime of 4200
        // ms gives 4.
        timeRecordedInSec = voiceRecorder.currentTime.fiMillisToSec().toInt()
        // Hands the path and length to the view model. When it answers with Recorded,
        // renderRecorded stops the recorder and builds the player.
        viewModel.stopRecording(voicePath, timeRecordedInSec)
    }

    private fun discardRecording() {
        viewModel.discardRecording()
        voiceRecorder.discardRecording()
        voicePath = ""

        with(binding) {
            with(micGestureControls) {
                icMic.setImageResource(R.drawable.fi_ic_voice_note)
                icMic.fiVisible()
                startRecordingGroup.fiVisible()
                gestureOptionGroup.fiGone()
            }
            // A new MicGestureDetector is attached to icMic, with its own press timer.
            setupGestureDetector()
        }
    }

    private fun deleteRecording() {
        // Index 0 is passed, so the first recorded entry is the one removed.
        viewModel.deleteRecording(0)
        voicePath = ""

        with(binding) {
            // Restores the panels that finishRecording hid, so a new take can be started.
            showViews(audioController.root)
            showViews(micGestureControls.root)
        }
    }

    /**
     * Decides from the view model's current state rather than the player's own flag. Playing
     * pauses, and the finished or stopped states start playback.
     */
    private fun togglePlayPause() = with(viewModel.state.value) {
        when (voiceState) {
            is VoiceState.Playing -> viewModel.pausePlayback()
            is VoiceState.Recorded, is VoiceState.Stopped, is VoiceState.PlaybackPaused -> {
                // Rewinds when the player has ended or sits at or past its duration. If the
                // duration is still unknown, ExoPlayer reports C.TIME_UNSET, a negative value, so
                // this comparison also rewinds.
                if (exoPlayer.playbackState == Player.STATE_ENDED ||
                    exoPlayer.currentPosition >= exoPlayer.duration
                ) {
                    exoPlayer.seekTo(0)
                }
                viewModel.playRecording()
            }

            is VoiceState.Paused -> viewModel.playRecording()
            else -> {
                // no-op
            }
        }
    }

    /**
     * Runs on every Paused state, including the one emitted by pauseRecording. The mic gesture
     * panel is hidden while paused.
     */
    private fun renderRecordingPaused() {
        voiceRecorder.pauseRecording()
        isRecordingPaused = true
        binding.playerVisualizer.setProgress(totalRecordedTimeMs.toFloat())
        with(binding.recordingControlPanel) {
            ivAudioPauseResume.setImageResource(R.drawable.fi_ic_play_recording)
            ivAudioPauseResume.fiSetBackgroundTint(R.color.Blue_030)
        }
        binding.micGestureControls.fiInvisible()
    }

    private fun renderPlaybackPaused() {
        exoPlayer.pause()
        // Passing false only cancels the tick loop and leaves the wave at its current position.
        updateProgressBar(false)
        binding.ivAudioAction.apply {
            setImageResource(R.drawable.fi_ic_play_recording)
            fiSetBackgroundTint(R.color.Blue_030)
        }
    }

    /**
     * Shared by Idle, Deleted and Stopped. It pauses, stops the tick loop and rewinds.
     */
    private fun stopAudioPlayback() = with(binding) {
        exoPlayer.pause()
        updateProgressBar(false)
        exoPlayer.seekTo(0)
        with(audioController) {
            // After seekTo(0) the position reads 0, so both time labels show the start.
            tvTime.text = exoPlayer.currentPosition.fiFormatAsTime()
            binding.tvTotalTime.text = tvTime.text
            binding.ivAudioAction.apply {
                setImageResource(R.drawable.fi_ic_play_recording)
                fiSetBackgroundTint(R.color.Blue_030)
            }
        }
    }

    /**
     * Runs as a coroutine because loading amplitudes from the file is awaited. The player is only
     * prepared at the end of this block.
     */
    private fun loadAudioWave(): Unit = with(binding) {
        lifecycleScope.launch {
            val (amplitudes, durationMs) = loadAmps(voicePath)
            val totalDurationSec = durationMs
            // The visualiser is configured only after this 300 ms wait, following the load.
            delay(300L)
            // Max and visible progress both get the loaded duration and progress starts at 0, so
            // later setProgress calls place the marker within that range.
            playerVisualizer.setMaxProgress(totalDurationSec)
            playerVisualizer.setVisibleProgress(totalDurationSec)
            playerVisualizer.setProgress(0f)
            playerVisualizer.setSampleFrom(amplitudes.toMutableList())
            initVoicePlayer()
        }
    }

    /**
     * Builds a progressive source over the local file at voicePath through FileDataSource.
     */
    private fun initVoicePlayer() {

        val dataSourceFactory = FileDataSource.Factory()
        val mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory)
            .createMediaSource(MediaItem.fromUri(Uri.fromFile(File(voicePath)))
            )

        exoPlayer.setMediaSource(mediaSource)
        exoPlayer.prepare()
        // Prepared but not started. Playback begins only when renderPlaying calls play.
        exoPlayer.playWhenReady = false

        // Removes the listener from a previous take before adding a new one, so STATE_ENDED
        // reaches the view model once.
        playerListener?.let { exoPlayer.removeListener(it) }
        playerListener = object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                if (playbackState == Player.STATE_ENDED) {
                    // Ending is reported as stopPlayback, which leads back here through
                    // renderStopped to rewind the player.
                    viewModel.stopPlayback()
                }
            }
        }.also { exoPlayer.addListener(it) }
    }

    /**
     * Each call cancels the pending tick. With animate true, it writes the current position to
     * tvTotalTime and the wave, then relaunches itself after 50 ms, about 20 updates a second.
     * With false, it just stops the loop.
     */
    private fun updateProgressBar(animate: Boolean = true) {
        progressJob?.cancel()
        if (animate) {
            val currentPosition = exoPlayer.currentPosition.toFloat()
            binding.tvTotalTime.text = currentPosition.toLong().fiFormatAsTime()
            binding.playerVisualizer.setProgress(currentPosition)
            // The new job replaces the old one in progressJob, so the next cancel stops the chain.
            progressJob = lifecycleScope.launch {
                delay(50)
                updateProgressBar(true)
            }
        }
    }

}
