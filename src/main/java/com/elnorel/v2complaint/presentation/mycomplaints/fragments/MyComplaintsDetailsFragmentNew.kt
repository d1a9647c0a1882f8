/*
 * Shows one complaint, passed in the fragment arguments, and plays its first attached voice
 * recording. The view model is built from the "myComplaint" argument. Its state stream feeds a
 * collector that fills the screen and passes voices to setVoices, which uses the cached audio file
 * or downloads it, then hands it to the view model through loadVoiceFile. The separate voiceState
 * stream then drives ExoPlayer: a state carrying a file prepares the player and the waveform, and
 * Playing or Paused states start or pause it. The play button only sends intents, so playback
 * changes arrive back through voiceState.
 */
package com.elnorel.v2complaint.presentation.mycomplaints.fragments

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.FileDataSource
import com.elnorel.complaint.R
import com.elnorel.complaint.databinding.FiFragmentMyComplaintsNewBinding
import com.elnorel.dicomplaint.ComplaintReportDependencyManager
import com.elnorel.network.utils.ErrorModel
import com.elnorel.shared.data.model.VoiceDto
import com.elnorel.shared.extensions.fiFormatAsTime
import com.elnorel.shared.extensions.fiLaunchWhenStarted
import com.elnorel.shared.extensions.fiOnClick
import com.elnorel.shared.extensions.fiPopBackStack
import com.elnorel.shared.extensions.fiSetBackgroundTint
import com.elnorel.shared.extensions.fiSetTint
import com.elnorel.shared.extensions.fiShow
import com.elnorel.shared.extensions.fiSupportFragmentManager
import com.elnorel.shared.v2.base.BaseFragmentVB
import com.elnorel.v2complaint.presentation.mycomplaints.intent.VoiceIntent
import com.elnorel.v2complaint.presentation.mycomplaints.model.MyComplaintModel
import com.elnorel.v2complaint.presentation.mycomplaints.state.MyComplaintDetailsState
import com.elnorel.v2complaint.presentation.mycomplaints.state.VoiceState
import com.elnorel.v2complaint.presentation.mycomplaints.state.VoiceViewState
import com.elnorel.v2complaint.presentation.mycomplaints.viewmodels.MyComplaintDetailsViewModel
import java.io.File
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MyComplaintsDetailsFragmentNew :
    BaseFragmentVB<FiFragmentMyComplaintsNewBinding>(FiFragmentMyComplaintsNewBinding::inflate) {

    /**
     * The factory runs on first access of viewModel. A missing "myComplaint" parcel falls back to
     * an empty MyComplaintModel(), but requireArguments still throws if the fragment has no
     * arguments bundle.
     */
    internal val viewModel by viewModels<MyComplaintDetailsViewModel> {
        val myComplaint = requireArguments().getParcelable<MyComplaintModel>("myComplaint") ?: MyComplaintModel()
        ComplaintReportDependencyManager.complaintReportDependencyManager.MyBugDetailsViewModelFactory(myComplaint)
    }

    /**
     * Whether the player was last told to play. It picks the intent the button sends and keeps the
     * updateProgressBar loop running.
     */
    var playing = false
    /**
     * Created on first use, so the fragment must be attached to a context by then. It is released
     * in onDestroyView.
     */
    internal val player: ExoPlayer by lazy {
        ExoPlayer.Builder(requireContext()).build()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObservers()
        observerVoiceState()
        setupView()
        binding.btnComments.fiOnClick {
            openComments()
        }
        binding.btnBack.fiOnClick {
            fiPopBackStack()
        }
    }

    private fun setupView() {
        // Received
        binding.receivedView.run {
            ivStatus.setImageResource(R.drawable.fi_ic_status_todo)
            ivStatus.fiSetTint(R.color.Grey_080)
            tvStatus.text = getString(R.string.fi_received)
            tvStatusDesc.text = getString(R.string.fi_received_desc)
        }


        // InProgress
        binding.inProgressView.run {
            ivStatus.setImageResource(R.drawable.fi_ic_status_in_progress_20)
            tvStatus.text = getString(R.string.fi_in_progress)
            tvStatusDesc.text = getString(R.string.fi_in_progress_des)
        }


        // re Solved
        binding.reSolvedView.run {
            ivStatus.setImageResource(R.drawable.fi_ic_status_done_20)
            tvStatus.text = getString(R.string.fi_received)
            tvStatusDesc.text = getString(R.string.fi_received_desc)
        }
        // Player
        binding.ivAudioAction.fiOnClick {
            // While playing, a tap asks to pause; otherwise it sends OnPrepared. The UI changes
            // only when the view model answers through voiceState.
            if (playing) {
                viewModel.onVoiceIntent(VoiceIntent.OnPause)
            } else {
                viewModel.onVoiceIntent(VoiceIntent.OnPrepared)
            }
        }

    }

    private fun initObservers() {
        fiLaunchWhenStarted {
            // The collector fills the title, description and status as well as the voices.
            viewModel.state.collect(InitObserversCollector(this@MyComplaintsDetailsFragmentNew))
        }
    }

    internal fun onError(error: ErrorModel?) {
        hideLoadingDialog()
        showErrorDialog(error?.title.orEmpty(), error?.description.orEmpty(), onDismiss = {})
    }

    private fun observerVoiceState() {
        fiLaunchWhenStarted {
            viewModel.voiceState.collect { voiceState ->
                when {
                    // Playing and Paused are checked before the file, so a state that has both a
                    // file and Playing only plays and does not prepare the player again.
                    voiceState.mVoiceState == VoiceViewState.Playing -> playVoice()
                    voiceState.mVoiceState == VoiceViewState.Paused -> pauseVoice()
                    voiceState.voiceFile != null -> initVoiceState(voiceState)
                    else -> Unit
                }
            }
        }
    }

    /**
     * Called on the main thread, either right away for a cached file or after a download. It hides
     * the spinner and enables the button before the file goes to the view model.
     */
    private fun onVoiceFileReady(file: File) {
        binding.voiceProgressBar.visibility = View.GONE
        binding.ivAudioAction.isEnabled = true
        viewModel.loadVoiceFile(file)
    }

    internal fun setVoices(voices: List<VoiceDto>) {
        // Only the first voice is used. An empty list hides the whole player.
        if (voices.isNotEmpty()) {
            binding.voiceProgressBar.visibility = View.VISIBLE
            binding.playerConstrain.visibility = View.VISIBLE
            val voice = voices[0]
            // The cache name is the URL's last path segment, so ".../voices/abc.m4a" gives
            // "abc.m4a". A URL with no path gets a timestamped name, which will usually not exist
            // yet, so that voice is downloaded.
            val fileName = Uri.parse(voice.url).lastPathSegment
                ?: "voice_${System.currentTimeMillis()}.m4a"

            val file = File(requireContext().cacheDir, fileName)
            // A file already in the cache directory under that name is reused without any network
            // access.
            if (file.exists()) {
                onVoiceFileReady(file)
            } else {
                downloadVoiceFile(voice.url, file)
            }
        } else {
            binding.playerConstrain.visibility = View.GONE
        }
    }

    private fun loadAudioWave(voiceState: VoiceState) {
        lifecycleScope.launch {
            LoadAudioWave(voiceState, this@MyComplaintsDetailsFragmentNew).load()
        }
    }

    /**
     * Shows the total duration, starts loading the waveform and attaches a local-file source when
     * the state carries a file.
     */
    internal fun initVoiceState(voiceState: VoiceState) {
        binding.tvTotalTime.text = voiceState.duration.toLong().fiFormatAsTime()
        loadAudioWave(voiceState)
        voiceState.voiceFile?.let { file ->
            val mediaSource = buildMediaSource(file)
            mediaSource?.let {
                player.setMediaSource(it)
            }
        }
        // With playWhenReady off, prepare only buffers, and sound starts when playVoice calls
        // play().
        player.playWhenReady = false
        player.prepare()

        // Captured by this listener only, so each call of initVoiceState allows a single
        // re-prepare after an error.
        var needRetrySource = false
        player.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                // On reaching the end, stopVoice rewinds to 0, so the next tap plays from the
                // start.
                if (playbackState == Player.STATE_ENDED) {
                    stopVoice()
                }
            }

            override fun onPlayerError(error: PlaybackException) {
                // Prepare once more after the first failure
                if (!needRetrySource) {
                    needRetrySource = true
                    player.prepare()
                }
            }
        })
    }


    internal fun playVoice() {
        player.play()
        playing = true
        updateProgressBar(true)
        binding.ivAudioAction.fiSetBackgroundTint(R.color.Blue_030)
        binding.ivAudioAction.setImageResource(R.drawable.fi_ic_pause_recording)
    }

    internal fun pauseVoice() {
        player.pause()
        playing = false
        updateProgressBar(false)
        binding.ivAudioAction.fiSetBackgroundTint(R.color.Blue_030)
        binding.ivAudioAction.setImageResource(R.drawable.fi_ic_play_recording)
    }

    internal fun stopVoice() {
        player.pause()
        player.seekTo(0)
        playing = false
        // After seekTo(0), currentPosition reads the start position, so the waveform and time
        // label reset with it.
        binding.playerVisualizer.setProgress(player.currentPosition.toFloat())
        binding.tvTotalTime.text = player.currentPosition.fiFormatAsTime()
        updateProgressBar(false)
        binding.ivAudioAction.fiSetBackgroundTint(R.color.Blue_030)
        binding.ivAudioAction.setImageResource(R.drawable.fi_ic_play_recording)
    }

    /**
     * Passing false returns at once. Pause and stop pass false so they refresh nothing and start
     * no loop.
     */
    private fun updateProgressBar(update: Boolean = true) {
        if (update.not()) return
        binding.tvTotalTime.text = player.currentPosition.fiFormatAsTime()
        binding.playerVisualizer.setProgress(player.currentPosition.toFloat())
        // Reschedules itself every 50 ms, about 20 refreshes a second, until playing becomes
        // false. It runs in the fragment's lifecycleScope, not the view's.
        lifecycleScope.launch {
            delay(50L)
            // Keep refreshing only while playback is running
            if (playing) updateProgressBar(true)
        }
    }


    /**
     * A progressive source read through FileDataSource, so playback only touches the local file.
     */
    private fun buildMediaSource(voice: File): MediaSource? {
        return ProgressiveMediaSource.Factory(FileDataSource.Factory())
            .createMediaSource(MediaItem.fromUri(Uri.fromFile(voice)))
    }

    private fun openComments() {
        val args = Bundle()
        // The comments screen receives the view model's model under the same "myComplaint" key
        // this fragment reads.
        args.putParcelable("myComplaint", viewModel.myComplaint)
        val fragment = CommentsFragment()
        fragment.arguments = args
        fragment.fiShow(fiSupportFragmentManager)
    }

    private fun downloadVoiceFile(voiceUrl: String, file: File) {
        // Runs in the view's lifecycle scope, so leaving the screen cancels it. The whole stream
        // is copied to the cache file on the IO dispatcher before switching to the main thread to
        // touch views.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            URL(voiceUrl).openStream().use { input ->
                file.outputStream().use { output -> input.copyTo(output) }
            }
            withContext(Dispatchers.Main) {
                onVoiceFileReady(file)
            }
        }
    }

    override fun onDestroyView() {
        // stopVoice runs before release because it still calls the player and writes to the
        // binding.
        stopVoice()
        player.release()
        super.onDestroyView()
    }
}
