/*
 * Lets a user describe a complaint by typing text and by recording, replaying and deleting one
 * voice note, then submits the report. Taps, swipes, button presses and text edits become
 * ReportIssueIntent values sent to ComplaintViewModel, and the voice UI changes only when the
 * collected state comes back, where VoiceTool.state drives handleVoiceState to switch view groups
 * and start or stop VoiceRecorder and ExoPlayer. voicePath is the state shared by recording,
 * waveform loading and playback: startVoiceRecorder sets it, the delete and discard paths clear
 * it, and loadAudioWave and buildMediaSource read it. The dialog part of the same state shows
 * loading, success or error dialogs, and the player is released in onDestroy.
 */
package com.elnorel.v2complaint.presentation.reportcomplaint.fragments.description

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.add
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.FileDataSource
import com.elnorel.cache.generateAudioRecordingFile
import com.elnorel.complaint.R
import com.elnorel.complaint.databinding.FiComplaintDescriptionVoiceBinding
import com.elnorel.dicomplaint.ComplaintReportDependencyManager
import com.elnorel.logging.session.LoggingSession
import com.elnorel.network.utils.ErrorModel
import com.elnorel.shared.data.model.RecordedVoice
import com.elnorel.shared.extensions.fiClearBackStack
import com.elnorel.shared.extensions.fiFormatAsTime
import com.elnorel.shared.extensions.fiGone
import com.elnorel.shared.extensions.fiInvisible
import com.elnorel.shared.extensions.fiLaunchWhenStarted
import com.elnorel.shared.extensions.fiMillisToSec
import com.elnorel.shared.extensions.fiOnClick
import com.elnorel.shared.extensions.fiOrDefault
import com.elnorel.shared.extensions.fiSetBackgroundTint
import com.elnorel.shared.extensions.fiSetTint
import com.elnorel.shared.extensions.fiVisible
import com.elnorel.shared.session.BugReportingAndComplaintSession
import com.elnorel.shared.v2.base.BaseFragmentVB
import com.elnorel.utility.FusionUtils
import com.elnorel.v2complaint.presentation.imageeditor.adapter.EditorToolsAdapter
import com.elnorel.v2complaint.presentation.imageeditor.customviews.recorder.VoiceRecorder
import com.elnorel.v2complaint.presentation.imageeditor.customviews.recorder.loadAmps
import com.elnorel.v2complaint.presentation.imageeditor.customviews.wave.WaveformSeekBarComplaint
import com.elnorel.v2complaint.presentation.reportcomplaint.intent.ReportEvent
import com.elnorel.v2complaint.presentation.reportcomplaint.intent.ReportIssueIntent
import com.elnorel.v2complaint.presentation.reportcomplaint.model.ComplaintTool
import com.elnorel.v2complaint.presentation.reportcomplaint.model.VoiceTool
import com.elnorel.v2complaint.presentation.reportcomplaint.state.VoiceState
import com.elnorel.v2complaint.presentation.signin.fragments.SignInFragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.File

class ComplaintDescriptionVoiceFragment :
    BaseFragmentVB<FiComplaintDescriptionVoiceBinding>(FiComplaintDescriptionVoiceBinding::inflate) {

    /**
     * Whole seconds of the last recording, read from voiceRecorder.currentTime when a recording is
     * finished or hits the time cap, and sent inside RecordedVoice.
     */
    var timeRecordedInSec = 0
    /**
     * Scoped to this fragment and built by the dependency manager's factory; every voice and
     * submit action goes through its onIntent, and its state flow is what moves the voice UI.
     */
    private val viewModel by viewModels<ComplaintViewModel> {
        ComplaintReportDependencyManager.complaintReportDependencyManager.ComplaintViewModelFactory()
    }

    private val exoPlayer by lazy {
        ExoPlayer.Builder(requireContext()).build()
    }
    private var playing: Boolean = false
    /**
     * The pending 50 ms position refresh; updateProgressBar cancels it before scheduling the next,
     * so at most one refresh loop runs.
     */
    private var progressJob: Job? = null
    /**
     * The listener last added by initVoicePlayer, kept so the next call can remove it first;
     * otherwise each loaded recording would add another listener and the end of playback would
     * send OnStopPlayer once per listener.
     */
    private var playerListener: Player.Listener? = null
    private val mToolsAdapter by lazy { EditorToolsAdapter() }
    /**
     * Absolute path of the current recording file; an empty value is what checkRequiredFields
     * treats as no recording.
     */
    var voicePath = ""

    @SuppressLint("ClickableViewAccessibility", "SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObserver()
        binding.apply {
            rvTools.adapter = mToolsAdapter
            rvTools.itemAnimator = null
            rvTools.layoutManager = GridLayoutManager(requireContext(), 2)
            mToolsAdapter.setOnClickListener {
            }

            // Press time in elapsed-realtime milliseconds, written by onActionDown and read by
            // onActionUp; both lambdas capture this one local.
            var time = 0L

            // onGestureDetected only recolours the lock and delete icons as a preview while the
            // finger moves, and onActionUp is where the chosen gesture is acted on.
            MicGestureDetector(
                context = context!!,
                view = icMic,
                onActionDown = {
                    time = SystemClock.elapsedRealtime()
                },
                onActionUp = { gesture ->
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    if (elapsedRealtime - time < 500) {
                        Toast.makeText(context, "Press and hold to record", Toast.LENGTH_SHORT)
                            .show()
                    } else {
                        when (gesture) {
                            // Swipe right locks the recording: the press-and-hold views are hidden
                            // and the recording controls shown, so the recording goes on after
                            // release until ivAudioStop is pressed.
                            Gesture.SwipeRight -> {
                                gestureOptionGroup.fiGone()
                                startRecordingGroup.fiInvisible()
                                audioRecordingGroup.fiVisible()
                                viewModel.onIntent(ReportIssueIntent.OnRecordingLocked)
                            }

                            Gesture.SwipeLeft -> {
                                // Clearing voicePath here keeps later reads of it from pointing at
                                // the discarded file.
                                viewModel.onIntent(ReportIssueIntent.OnDiscardRecording)
                                voicePath = ""
                            }

                            Gesture.NoGesture -> {
                                // The duration is read while the recorder is still running;
                                // stopVoiceRecorder runs only later, when the view model answers
                                // with the Recorded state.
                                timeRecordedInSec = voiceRecorder.currentTime.fiMillisToSec().toInt()
                                val recordedVoice = RecordedVoice(voicePath, timeRecordedInSec, true)
                                viewModel.onIntent(
                                    ReportIssueIntent.OnVoiceRecorded(
                                        recordedVoice
                                    )
                                )
                            }

                            else -> {}
                        }
                    }
                },
                onLongPress = {
                    if (hasAudioPermission()) {
                        // Recording starts only with the permission already granted; otherwise the
                        // launcher asks, and its callback sends this same intent on a grant.
                        viewModel.onIntent(ReportIssueIntent.OnStartRecording)
                    } else {
                        requestAudioPermission()
                    }
                },
                onGestureDetected = { gesture ->
                    when (gesture) {
                        Gesture.SwipeRight -> {
                            ivLock.fiSetTint(R.color.Blue_100)
                            ivDelete.fiSetTint(R.color.Grey_100)
                        }

                        Gesture.SwipeLeft -> {
                            ivLock.fiSetTint(R.color.Grey_100)
                            ivDelete.fiSetTint(R.color.Red_100)
                        }

                        Gesture.NoGesture -> {
                            ivLock.fiSetTint(R.color.Grey_100)
                            ivDelete.fiSetTint(R.color.Grey_100)
                        }

                        else -> {}
                    }
                }
            )
            // Whether this plays or pauses is decided by the view model; the result comes back as
            // a Playing or Paused state.
            ivAudioAction.fiOnClick {
                viewModel.onIntent(ReportIssueIntent.OnVoiceAction)
            }
            ivDeletePlaying.fiOnClick {
                viewModel.onIntent(ReportIssueIntent.OnDeleteRecording)
                voicePath = ""
            }
            ivAudioStop.fiOnClick {
                // Finishes a locked recording the same way as a plain release in onActionUp.
                timeRecordedInSec = voiceRecorder.currentTime.fiMillisToSec().toInt()
                val recordedVoice = RecordedVoice(voicePath, timeRecordedInSec, true)
                viewModel.onIntent(ReportIssueIntent.OnVoiceRecorded(recordedVoice))
            }
            etIssueDesc1.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // Kept in the session object so the text is still there outside this fragment,
                    // while submit reads the field itself.
                    BugReportingAndComplaintSession.description = s.toString()
                    checkRequiredFields()
                }
            })

            // Title and host account number come from the session, the description from the field;
            // the outcome returns through state.dialogState.
            binding.btnSubmit.fiOnClick {
                val title = BugReportingAndComplaintSession.title
                val description = binding.etIssueDesc1.text.toString()
                val hostId = BugReportingAndComplaintSession.complaintHostAccountNumber
                viewModel.onIntent(
                    ReportIssueIntent.SubmitComplaintReport(
                        title,
                        description,
                        hostId
                    )
                )
            }
        }
    }

    override fun onDestroy() {
        // Released before super so the player's resources are freed while the fragment is still
        // being torn down.
        exoPlayer.release()
        super.onDestroy()
    }

    private fun checkRequiredFields() {
        val title = BugReportingAndComplaintSession.title
        val voiceRecorded = voicePath.isNotEmpty()
        // Either part is enough: a blank title with a recording at voicePath still enables submit,
        // and a non-blank title enables it with no recording.
        binding.btnSubmit.isEnabled = title.isNotBlank() || voiceRecorded
    }

    private fun initObserver() {
        // Every emitted state is applied in full: tool list, voice UI and dialog, so each branch
        // below must give the same result when it runs again.
        fiLaunchWhenStarted {
            viewModel.state.collect { state ->
                if (FusionUtils.isDevBuildSDK()) {
                    Log.e(ComplaintDescriptionVoiceFragment::class.simpleName ?: "TAG", "State : $state")
                }
                mToolsAdapter.submitList(state.tools)
                // Only the voice tool has UI handling here; ComplaintTool is matched with an empty
                // branch.
                when (val thisDataState = state.toolData) {
                    is ComplaintTool -> {}
                    is VoiceTool -> {
                        handleVoiceState(thisDataState)
                    }
                }
                // Any non-voice tool stops playback, so audio does not keep running while another
                // tool is shown.
                if (state.toolData !is VoiceTool) {
                    stopAudio()
                }
                when (val dialogState = state.dialogState) {
                    is ReportEvent.Failed -> {
                        complaintReportFailed(dialogState.error)
                    }

                    is ReportEvent.Success -> {
                        complaintReportSuccess(dialogState.ticketId)
                    }

                    ReportEvent.Progress -> {
                        showLoadingDialog()
                    }

                    ReportEvent.Empty -> {
                        hideLoadingDialog()
                    }
                }
            }
        }
    }

    /**
     * Shows the success dialog with the ticket id; the suggestion flag swaps the title and text.
     * Pressing Done clears the session and closes the activity, ending the flow.
     */
    fun complaintReportSuccess(ticketId: String) {
        hideLoadingDialog()
        var title = getString(R.string.fi_title_issue_success_complaint)
        var description = getString(R.string.fi_desc_issue_success_complaint)
        if(BugReportingAndComplaintSession.isSuggestion){
            title = getString(R.string.fi_title_issue_success_suggestion)
            description = getString(R.string.fi_desc_issue_success_suggestion)
        }
        showSuccessDialogComplaint(
            title = title,
            message = description,
            subtitle = getString(R.string.ticket_id, ticketId),
            iconRes = if (BugReportingAndComplaintSession.isSuggestion) R.drawable.fi_ic_complaint else R.drawable.fi_ic_complaint,
            buttonText = getString(R.string.fi_done),
        ) {
            // Clear session data
            BugReportingAndComplaintSession.clearSession()
            requireActivity().finish()
        }
    }

    /**
     * A null error gives empty title and message. On the primary button, only an unauthorized
     * error clears the session and back stack and opens SignInFragment; other errors get no
     * further handling here.
     */
    fun complaintReportFailed(error: ErrorModel?) {
        hideLoadingDialog()
        this.showErrorDialog(
            title = error?.title ?: "",
            message = error?.description ?: "",
            onPrimaryClick = {
                if (error?.isUnauthorizedAccess().fiOrDefault()) {
                    // Clear session data
                    BugReportingAndComplaintSession.clearSession()
                    fiClearBackStack()
                    // SignInFragment is added into fi_fragmentContainer under the tag "TAG" and
                    // put on the back stack.
                    requireActivity().supportFragmentManager.commit {
                        setReorderingAllowed(true)
                        add<SignInFragment>(R.id.fi_fragmentContainer, "TAG")
                        addToBackStack("TAG")
                    }
                }
            })
    }

    /**
     * Turns each VoiceState into layout changes and player or recorder calls. Stop rewinds
     * playback to the start, while Paused keeps the position so the next play resumes.
     */
    fun handleVoiceState(thisDataState: VoiceTool) {
        when {
            // Deleted and Idle share setIdleState, which also picks between the empty mic view and
            // the view of an existing recording.
            thisDataState.state == VoiceState.Deleted -> {
                println("Deleted State")
                setIdleState(thisDataState)
            }

            thisDataState.state == VoiceState.Idle -> {

                setIdleState(thisDataState)
            }

            thisDataState.state == VoiceState.Stop -> {
                if (thisDataState.hasVoiceSelected()) {
                    setAsPlayable()
                    stopAudio()
                } else {
                    setAsPlayable()
                    stopAudio()
                }

            }

            thisDataState.state == VoiceState.Paused -> {
                if (thisDataState.hasVoiceSelected()) {
                    setAsPlayable()
                    pauseAudio()
                } else {
                    setAsPlayable()
                    pauseAudio()
                }
            }

            thisDataState.state == VoiceState.Playing -> {
                if (thisDataState.hasVoiceSelected()) {
                    playAudio()
                } else {
                    playAudio()
                }
            }

            // The player layout is set and tvTotalTime copied from tvTime before stopVoiceRecorder
            // runs, whose stop callback resets tvTime to 0.
            thisDataState.state == VoiceState.Recorded -> {
                recordedState()
                loadAudioWave(thisDataState)
                setAsPlayable()
                stopVoiceRecorder()
            }

            // Only the recording layout is kept; the timer and live waveform during recording are
            // updated by the recorder's amp callback.
            thisDataState.state is VoiceState.Progress -> {
                setRecordingState()
                val progress = thisDataState.state!! as VoiceState.Progress
            }

            // Playback is stopped first so an earlier recording is not playing while a new one is
            // made; a new file and path are created on each entry.
            thisDataState.state == VoiceState.Recording -> {
                stopAudio()
                setRecordingState()
                startVoiceRecorder()
            }
        }
    }

    /**
     * Cancels any live recording, stops the player and resets the mic icon, live waveform and
     * timer. With no recordings the start view is shown; otherwise the player view, and a selected
     * recording's file is reloaded.
     */
    private fun setIdleState(thisDataState: VoiceTool) {
        discardVoiceRecording()
        stopAudio()
        binding.icMic.setImageResource(R.drawable.fi_ic_voice_note)
        println("in binding")
        binding.visualizer.clear()
        binding.visualizerGrp.fiGone()
        binding.playerGrp.fiGone()
        binding.tvTime.text = 0L.fiFormatAsTime()
        println("in idle")
        if (thisDataState.recorded.isEmpty()) {
            println("record is empty")

            initState()
        } else {
            recordedState()
            if (thisDataState.isSelected) {
                val selected = thisDataState.selectedItem

                val position = thisDataState.recorded[0].isSelected
                selected?.let {
                    // voicePath has to be set before loadAudioWave, which reads it for both the
                    // waveform and the media source.
                    voicePath = it.filePath
                    loadAudioWave(thisDataState)
                }
            }
        }
    }

    /**
     * Shows only the press-and-hold start view.
     */
    private fun initState() {
        binding.apply {
            gestureOptionGroup.fiGone()
            binding.startRecordingGroup.fiVisible()
            binding.visualizerGrp.fiGone()
        }
    }

    /**
     * tvTotalTime takes whatever tvTime shows at the call, so after a recording it shows the
     * recorded length.
     */
    private fun recordedState() {
        binding.apply {
            gestureOptionGroup.fiGone()
            startRecordingGroup.fiGone()
            visualizerGrp.fiGone()
            audioRecordingGroup.fiGone()
            playerGrp.fiVisible()
            tvTotalTime.text = tvTime.text
        }
    }

    /**
     * Pauses and seeks to 0; the position is read after the seek, so both time labels show 0, and
     * the refresh loop is cancelled.
     */
    fun stopAudio() {
        exoPlayer.pause()
        exoPlayer.seekTo(0)
        playing = false
        val currentPosition = exoPlayer.currentPosition
        binding.ivAudioAction.fiSetBackgroundTint(R.color.Blue_030)
        binding.ivAudioAction.setImageResource(R.drawable.fi_ic_play_recording)
        binding.tvTime.text = currentPosition.fiFormatAsTime()
        binding.tvTotalTime.text = binding.tvTime.text
        updateProgressBar(false)
    }

    /**
     * Keeps the playback position and cancels the refresh loop, so the labels stay at their last
     * value.
     */
    private fun pauseAudio() {
        exoPlayer.pause()
        playing = false
        binding.ivAudioAction.fiSetBackgroundTint(R.color.Blue_030)
        binding.ivAudioAction.setImageResource(R.drawable.fi_ic_play_recording)
        updateProgressBar(false)
    }

    private fun setRecordingState() {
        binding.apply {
            gestureOptionGroup.fiVisible()
            visualizerGrp.fiVisible()
            icMic.setImageResource(R.drawable.fi_ic_voice_note_shadow)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setAsPlayable() {
        // Hides only the recording and gesture views; the player group is shown by recordedState.
        binding.apply {
            gestureOptionGroup.fiGone()
            startRecordingGroup.fiGone()
            audioRecordingGroup.fiGone()
            visualizerGrp.fiGone()
        }
    }

    /**
     * Runs as a loop: each call cancels the previous job, writes the player position to
     * tvTotalTime and the waveform, then waits 50 ms and calls itself, about 20 updates a second.
     * Passing false only cancels. The job is tied to the view's lifecycle, so it ends when the
     * view is destroyed.
     */
    private fun updateProgressBar(updating: Boolean = true) {
        progressJob?.cancel()
        if (updating) {
            val currentPosMs = exoPlayer.currentPosition
            binding.tvTotalTime.text = currentPosMs.fiFormatAsTime()
            binding.playerVisualizer.progress = currentPosMs.toFloat()
            // update after some interval
            progressJob = viewLifecycleOwner.lifecycleScope.launch {
                delay(50)
                updateProgressBar(updating = true)
            }
        }
    }

    /**
     * Playback starts only here, because initVoicePlayer sets playWhenReady to false.
     */
    private fun playAudio() {
        binding.ivAudioAction.fiSetBackgroundTint(R.color.Blue_030)
        binding.ivAudioAction.setImageResource(R.drawable.fi_ic_pause_recording)
        exoPlayer.play()
        playing = true
        updateProgressBar(updating = true)
    }

    /**
     * Registered while the fragment is being constructed, as registerForActivityResult has to be
     * called before the fragment starts.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
            if (isGranted) {
                viewModel.onIntent(ReportIssueIntent.OnStartRecording)
            } else {
                // On a denial the user sees this toast and no recording intent is sent.
                Toast.makeText(requireContext(), "Permission is required", Toast.LENGTH_SHORT)
                    .show()
            }
        }

    private fun requestAudioPermission() {
        requestPermissionLauncher.launch(
            Manifest.permission.RECORD_AUDIO
        )
    }

    private fun hasAudioPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.RECORD_AUDIO
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Created on first use, by discardVoiceRecording or startVoiceRecorder. The amp listener
     * updates the timer and live waveform and ends the recording at the time cap.
     */
    private val voiceRecorder by lazy {
        VoiceRecorder().apply {
            // The callbacks read the fragment's current binding each time they run, and do
            // nothing while the fragment has no view.
            setOnStart {
            }
            setOnStop {
                safeBinding?.tvTime?.text = 0L.fiFormatAsTime()
            }
            setOnAmpListener { amp ->
                val binding = safeBinding ?: return@setOnAmpListener
                // Posted to the root view so the views are changed on the main thread; isRecording
                // is checked inside the posted block because recording may have stopped since the
                // tick.
                binding.root.post {
                    if (isRecording) {
                        val currentTimeInSec = getCurrentTimeInSec()
                        // 120 s cap: at or past it the same OnVoiceRecorded intent as a manual
                        // stop is sent, with the duration from currentTime.
                        if (currentTimeInSec >= 120) {
                            timeRecordedInSec = currentTime.fiMillisToSec().toInt()
                            val recordedVoice = RecordedVoice(voicePath, timeRecordedInSec, true)

                            viewModel.onIntent(ReportIssueIntent.OnVoiceRecorded(recordedVoice))
                        }
                        binding.tvTime.text = currentTime.fiFormatAsTime()
                        binding.visualizer.addAmp(amp, tickDuration)
                    }
                }
            }
        }
    }

    /**
     * Runs in the fragment's lifecycleScope: reads amplitudes and duration for voicePath, fills
     * playerVisualizer with progress 0 only when a voice is selected, then always prepares the
     * player for that file.
     */
    private fun loadAudioWave(thisDataState: VoiceTool) {
        lifecycleScope.launch {
            loadAmps(voicePath).let { (amps, duration) ->
                fun setSample(waveForm: WaveformSeekBarComplaint) = waveForm.apply {
                    setMaxProgress(duration.toFloat())
                    visibleProgress = (duration.toFloat())
                    progress = 0f
                    setSampleFrom(amps.toMutableList())
                }
                if (thisDataState.hasVoiceSelected()) {
                    setSample(binding.playerVisualizer)
                }
                initVoicePlayer()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initVoicePlayer() {
        // Set media source
        exoPlayer.setMediaSource(buildMediaSource())
        exoPlayer.playWhenReady = false

        // Prepare the player
        exoPlayer.prepare()
        var wasBuffering = false
        playerListener?.let { exoPlayer.removeListener(it) }
        exoPlayer.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                super.onPlaybackStateChanged(playbackState)
                // A READY that follows buffering leaves the waveform alone; the flag is cleared at
                // each READY so only the next buffering counts.
                if (playbackState == Player.STATE_BUFFERING) {
                    wasBuffering = true
                } else if (playbackState == Player.STATE_READY) {
                    if (!wasBuffering) {
                        // Ready without buffering: sync the waveform with the player
                        val currentPosMs = exoPlayer.currentPosition
                        val durationMs = exoPlayer.duration.toFloat()
                        binding.playerVisualizer.progress = currentPosMs.toFloat()
                        binding.playerVisualizer.setMaxProgress(durationMs)
                        binding.playerVisualizer.visibleProgress = (durationMs)
                    }
                    wasBuffering = false
                } else if (playbackState == Player.STATE_ENDED) {
                    // The end of playback is reported to the view model rather than handled here;
                    // the UI changes once the resulting state arrives.
                    viewModel.onIntent(ReportIssueIntent.OnStopPlayer)
                }
            }
        }.also { playerListener = it })
    }

    private fun startVoiceRecorder() {
        // A new file is created for each recording, using the current logging session id; its path
        // is stored before init so later steps read the same file.
        val file = requireContext().generateAudioRecordingFile(LoggingSession.currentSessionId)
        voicePath = file.absolutePath
        voiceRecorder.init(voicePath)
        voiceRecorder.startRecording()
    }

    private fun stopVoiceRecorder() {
        voiceRecorder.stopRecording()
        // The duration is read after stopping but before release.
        timeRecordedInSec = voiceRecorder.currentTime.fiMillisToSec().toInt()
        voiceRecorder.release()
    }

    /**
     * Plays the local file at voicePath through a progressive source over FileDataSource.
     */
    private fun buildMediaSource(): MediaSource {
        val dataSourceFactory = FileDataSource.Factory()
        return ProgressiveMediaSource
            .Factory(dataSourceFactory)
            .createMediaSource(
                MediaItem.fromUri(Uri.fromFile(File(voicePath)))
            )
    }

    private fun discardVoiceRecording() {
        // Discards only a recording in progress; with nothing recording, setIdleState can call
        // this without effect.
        if (voiceRecorder.isRecording) {
            voiceRecorder.discardRecording()
        }
    }
}
