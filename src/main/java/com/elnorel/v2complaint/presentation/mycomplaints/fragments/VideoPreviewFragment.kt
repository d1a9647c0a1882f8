/*
 * Shows one video attachment full screen with custom controls, played through ExoPlayer. Taps on
 * the root, the slider and the play, rewind, forward and close buttons become intents sent to the
 * view model. The fragment then reacts to the view model's state flow by playing, pausing,
 * seeking, stopping or showing the controls. Each emission of the view model's video flow rebuilds
 * the player and requests playback, and a main-thread runnable keeps the slider and time label
 * current while playing. onStop releases the player and keeps its position, and onResume rebuilds
 * it once the released player reports idle.
 */
package com.elnorel.v2complaint.presentation.mycomplaints.fragments

import android.content.Context
import android.graphics.PointF
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ExpandableListView
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.FileDataSource
import com.elnorel.complaint.R
import com.elnorel.complaint.databinding.FiFragmentVideoPreviewComplaintBinding
import com.elnorel.dicomplaint.ComplaintReportDependencyManager
import com.elnorel.shared.data.model.AttachmentDto
import com.elnorel.shared.data.model.AttachmentType
import com.elnorel.shared.extensions.fiFormatAsTime
import com.elnorel.shared.extensions.fiGetStatusBarHeight
import com.elnorel.shared.extensions.fiIsVisible
import com.elnorel.shared.extensions.fiLaunchWhenStarted
import com.elnorel.shared.extensions.fiOnClick
import com.elnorel.shared.extensions.fiPopBackStack
import com.elnorel.shared.extensions.fiToFormattedTime
import com.elnorel.shared.extensions.fiVisibility
import com.elnorel.shared.v2.base.BaseFragmentVB
import com.elnorel.v2complaint.presentation.mycomplaints.intent.VideoIntent
import com.elnorel.v2complaint.presentation.mycomplaints.state.VideoViewState
import com.elnorel.v2complaint.presentation.mycomplaints.viewmodels.VideoPreviewViewModel
import java.io.File
import java.lang.reflect.Method
import runtime.DecoderState
import runtime.MethodCache

/**
 * The binding comes from the base class through the generated inflate function and is read through
 * `binding` from onViewCreated onward.
 */
class VideoPreviewFragment :
    BaseFragmentVB<FiFragmentVideoPreviewComplaintBinding>(
        FiFragmentVideoPreviewComplaintBinding::inflate
    ) {
    /**
     * Assigned in onViewCreated and replaced by a new instance in each initPlayer call, so code
     * must read the field and not keep a reference to an older player.
     */
    private lateinit var player: ExoPlayer

    /**
     * Built lazily from the "video" argument; when that argument is absent, the factory gets an
     * empty attachment of type VIDEO instead of failing.
     */
    private val viewModel: VideoPreviewViewModel by viewModels {
        val video =
            requireArguments().getParcelable<AttachmentDto>("video")
                ?: AttachmentDto(type = AttachmentType.VIDEO)
        ComplaintReportDependencyManager.complaintReportDependencyManager.VideoPreviewViewModelFactory(
            video
        )
    }

    /**
     * Holds the last attachment emitted by the view model, so onResume can rebuild the player
     * without waiting for a new emission.
     */
    private var video: AttachmentDto? = null

    /**
     * Position in milliseconds saved by releasePlayer and used as the start point by the next
     * initPlayer, so playback resumes where it stopped.
     */
    private var playbackPosition = 0L

    /**
     * Mirrors the last Playing, Paused or Stop state handled and decides whether the play button
     * sends OnPause or OnPlay.
     */
    private var playing = true
    /**
     * Bound to the main looper because the progress runnable reads the player and writes views,
     * which must happen on that thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * The keep-screen-on flag lives for the whole attachment, from onAttach until it is cleared in
     * onDetach.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onDetach() {
        super.onDetach()
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * Undoes the fullscreen flag that onViewCreated adds, so the host screen gets its status bar
     * back once this view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Only a first instance; initPlayer releases and replaces it when the video arrives. Both
        // builders use the same 5000 ms seek increments that canSeek uses.
        player = ExoPlayer.Builder(requireContext())
            .setSeekBackIncrementMs(5000)
            .setSeekForwardIncrementMs(5000)
            .setLoadControl(DefaultLoadControl())
            .setTrackSelector(
                DefaultTrackSelector(requireContext())
            )
            .build()
        activity?.window?.apply {
            addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
        binding.apply {
            // A tap anywhere flips the controls' current visibility through the view model, not by
            // changing the view directly.
            root.fiOnClick { toggleControls(!controls.fiIsVisible()) }
            controls.apply {
                componentClose.root.apply {
                    updateLayoutParams {
                        (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                            // Pushes the close button down by the status bar height, because the
                            // fullscreen window otherwise draws the status bar over it.
                            topMargin += requireContext().fiGetStatusBarHeight()
                        }
                    }
                    fiOnClick {
                        fiPopBackStack()
                    }
                }
                // Only user drags become seek intents; programmatic value updates from
                // updateProgressBar also fire this listener and must not cause seeks.
                progressSeek.addOnChangeListener { _, value, fromUser ->
                    if (fromUser) {
                        viewModel.onIntent(VideoIntent.OnSeek(value.toLong()))
                    }
                }

                exoPlay.fiOnClick {
                    if (playing) {
                        viewModel.onIntent(VideoIntent.OnPause)
                        return@fiOnClick
                    }
                    viewModel.onIntent(VideoIntent.OnPlay)
                }

                // Seeks only when canSeekBackward reports the target is inside the video;
                // otherwise the tap does nothing.
                btnRewind.setOnClickListener {
                    canSeekBackward().apply {
                        if (first) {
                            viewModel.onIntent(VideoIntent.OnSeek(second))
                        }
                    }
                }
                btnForward.setOnClickListener {
                    canSeekForward().apply {
                        if (first) {
                            viewModel.onIntent(VideoIntent.OnSeek(second))
                        }
                    }
                }
            }
        }
        initObservers()
    }

    /**
     * Returns whether a jump by the offset stays in range, together with the target position, or
     * (false, -1) when it does not.
     */
    private fun canSeek(seek: () -> Int): Pair<Boolean, Long> {
        // Guards clicks that arrive before onViewCreated has assigned the player.
        if (!::player.isInitialized) return Pair(false, -1L)
        val player = player
        val toPosition = player.currentPosition + seek.invoke()
        // The target must satisfy 0 <= target < duration. At 3000 ms in a 60000 ms video, forward
        // gives 8000 (allowed) and backward gives -2000 (rejected). At 57000 ms, forward gives
        // 62000, which is rejected. While the duration is not yet positive the range is empty, so
        // no jump is allowed.
        if (toPosition in 0 until player.duration) {
            return Pair(true, toPosition)
        }
        return Pair(false, -1L)
    }

    private fun canSeekForward(): Pair<Boolean, Long> = canSeek { 5000 }

    private fun canSeekBackward(): Pair<Boolean, Long> = canSeek { -5000 }

    /**
     * A player released in onStop reports STATE_IDLE, so coming back to the foreground rebuilds it
     * from the stored attachment.
     */
    override fun onResume() {
        super.onResume()
        if (player.playbackState == Player.STATE_IDLE) {
            initVideo(video)
        }
    }


    /**
     * Both collectors run only while the fragment is started, so state changes made while stopped
     * are handled when it starts again.
     */
    private fun initObservers() {
        fiLaunchWhenStarted {
            viewModel.video.collect {
                video = it
                initVideo(it)
            }
        }
        fiLaunchWhenStarted {
            // The player and buttons change only here, in response to the view model's state; the
            // click handlers never touch the player directly.
            viewModel.state.collect { state ->
                when (state.mVideoState) {
                    is VideoViewState.ToggleControls -> {
                        binding.apply {
                            controls.root.fiVisibility((state.mVideoState as VideoViewState.ToggleControls).visible)
                        }
                    }

                    // Stops the progress loop before pausing, so the slider freezes at the paused
                    // position, and brings the controls back so the user can resume.
                    VideoViewState.Paused -> {
                        binding.apply {
                            controls.exoPlay.setImageResource(R.drawable.fi_ic_play_circle)
                            playing = false
                            handler.removeCallbacks(updateProgressAction)
                            player.pause()
                            showControls()
                        }
                    }

                    // Re-posts the progress runnable, which then reschedules itself every 50 ms
                    // until a Paused or Stop state removes it.
                    VideoViewState.Playing -> {
                        player.let {
                            it.play()
                            playing = true
                            handler.post(updateProgressAction)
                            binding.apply {
                                controls.exoPlay.setImageResource(R.drawable.fi_ic_pause_circle)
                            }
                        }
                    }

                    // Sent when the listener sees STATE_ENDED. It rewinds to the start, refreshes
                    // the slider and label once with playing false so no new loop is scheduled,
                    // and shows the controls.
                    VideoViewState.Stop -> {
                        binding.apply {
                            player.pause()
                            player.seekTo(0)
                            controls.progressSeek.value = 0f
                            playing = false
                            handler.removeCallbacks(updateProgressAction)
                            controls.exoPlay.setImageResource(R.drawable.fi_ic_play_circle)
                            updateProgressBar(playing)
                            showControls()
                        }
                    }

                    is VideoViewState.Seek -> {
                        binding.apply {
                            // Refreshes the slider and time label once without scheduling the
                            // loop, so a seek while paused still moves the display; a running loop
                            // keeps going.
                            player.seekTo((state.mVideoState as VideoViewState.Seek).position)
                            updateProgressBar(false)
                        }
                    }

                    else -> Unit
                }
            }
        }
    }

    /**
     * A null attachment is ignored. Otherwise the player is rebuilt paused, and OnPlay lets the
     * Playing state start it.
     */
    fun initVideo(video: AttachmentDto?) {
        video?.let {
            initPlayer(it)
            viewModel.onIntent(VideoIntent.OnPlay)
        }
    }

    /**
     * Shows the controls only when hidden, so it never hides controls the user already sees.
     */
    fun showControls() {
        val isVisible = binding.controls.fiIsVisible()
        if (!isVisible) {
            toggleControls(!isVisible)
        }
    }

    private fun toggleControls(visible: Boolean) {
        viewModel.onIntent(
            VideoIntent.ToggleControls(
                visible
            )
        )
    }

    /**
     * Resets the controls to play icon, zero slider and zero time, then replaces the player with a
     * freshly built one.
     */
    private fun initPlayer(video: AttachmentDto) {
        binding.controls.apply {
            exoPlay.setImageResource(R.drawable.fi_ic_play_circle)
            progressSeek.value = 0f
            tvCurrentTime.text =
                0.fiToFormattedTime()
        }

        // The previous instance must be released before the field is overwritten, or its decoder
        // and network resources stay held.
        player.release()
        player = ExoPlayer.Builder(requireContext())
            .setSeekBackIncrementMs(5000)
            .setSeekForwardIncrementMs(5000)
            .setLoadControl(DefaultLoadControl())
            .setTrackSelector(
                DefaultTrackSelector(requireContext())
            )
            .build()
        with(binding) {
            exoplayerView.player = player
            player.let {
                it.playWhenReady = false
                // Window index 0 at the saved position. On first launch that is 0; after onStop
                // and onResume it is where playback stopped.
                it.seekTo(0, playbackPosition)
                // The listener added next reads the `player` field, which at that point is the
                // player being set up here.
                it.setMediaSource(buildMediaSource(video.url))
                it.prepare()
                it.addListener(object :
                    Player.Listener {
                    override fun onPlaybackStateChanged(
                        playbackState: Int
                    ) {
                        super.onPlaybackStateChanged(
                            playbackState
                        )

                        // The duration is known once the player is ready, so the slider's upper
                        // bound and the total-time label are set here in milliseconds.
                        if (playbackState == Player.STATE_READY) {
                            binding.controls.apply {
                                progressSeek.valueTo =
                                    player.duration.toFloat()
                                tvMaxTime.text =
                                    player.duration.fiFormatAsTime()
                            }
                        } else if (playbackState == Player.STATE_ENDED) {
                            viewModel.onIntent(VideoIntent.OnStop)
                        }
                    }
                })
            }
        }
    }

    /**
     * Handlers
     */

    private val updateProgressAction = Runnable {
        // Runs on the main handler. With the default argument it schedules itself again, so it
        // repeats until removed.
        updateProgressBar()
    }

    /**
     * The parameter shadows the field of the same name: true keeps the 50 ms loop going, while
     * false makes a single display refresh.
     */
    fun updateProgressBar(playing: Boolean = true) {
        binding.controls.apply {
            progressSeek.value = player.currentPosition.toFloat()

            // The slider works in milliseconds and the label in whole seconds. For example, 83450
            // ms becomes 83 before formatting.
            tvCurrentTime.text = player.currentPosition.div(1000).toInt()
                .fiToFormattedTime()
        }
        if (playing) {
            handler.postDelayed(
                updateProgressAction,
                50
            )
        }
    }

    /**
     * Private helper functions
     */

    private fun buildMediaSource(uri: String): MediaSource {
        // The path counts as remote when it contains the string returned by decodeString;
        // otherwise it is treated as a local file path.
        val isRemote = uri.contains(
            decodeString(
                ExpandableListView.getPackedPositionType(0L) + 31469,
                charArrayOf('\u3871', '\u4280', '\ucdb7', '\u48ae', '\ud3de')
            ).intern()
        )

        // Remote paths are parsed as URIs, and local ones are wrapped as file URIs so
        // FileDataSource can open them.
        val vidUri =
            if (isRemote)
                Uri.parse(uri)
            else
                Uri.fromFile(File(uri))

        val dataSourceFactory: DataSource.Factory =
            if (isRemote) {
                DefaultHttpDataSource.Factory()
            } else {
                FileDataSource.Factory()
            }
        // A progressive source over the chosen data source, with no adaptive streaming manifest
        // involved.
        return ProgressiveMediaSource.Factory(dataSourceFactory)
            .createMediaSource(MediaItem.fromUri(vidUri))
    }

    /**
     * Releasing in onStop frees the decoder while off screen and leaves the player idle, which
     * onResume detects to rebuild it.
     */
    override fun onStop() {
        super.onStop()
        releasePlayer()
    }

    private fun releasePlayer() {
        handler.removeCallbacks(updateProgressAction)
        // The position must be read before release, while the player still reports it.
        playbackPosition = player.currentPosition
        player.release()
    }

    companion object {
        /**
         * Combined with a second constant by XOR and applied to every value that the transform
         * method returns.
         */
        private const val STRING_KEY = 4453622945568238846L

        /**
         * Restores a string constant that is stored in encoded form.
         */
        private fun decodeString(key: Int, encoded: CharArray): String {
            // One DecoderState carries the key and the loop index through all reflective calls
            // made while decoding one string.
            val state = DecoderState()
            state.key = key
            val length = encoded.size
            val values = LongArray(length)
            state.index = 0
            // The first pass turns each encoded char into a long. Nothing in this method advances
            // state.index except the step method invoked at the end of each iteration.
            while (state.index < encoded.size) {
                // The slot is taken from the index read before the transform is invoked, and that
                // method also receives the state.
                val index = state.index
                val c = encoded[state.index]
                val value = try {
                    // The Method is looked up by id in MethodCache and loaded through loadMethod
                    // only on a cache miss. It is then called statically with the char code and
                    // the state.
                    var transform = MethodCache.cachedMethod(-80743950)
                    if (transform == null) {
                        transform = MethodCache.loadMethod(
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 36,
                            6 - Gravity.getAbsoluteGravity(0, 0),
                            ((ViewConfiguration.getTapTimeout() shr 16) + 36910).toChar(),
                            1162056812,
                            false,
                            "q",
                            arrayOf(Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                        )
                    }
                    (transform as Method).invoke(null, c.code, state, state) as Long
                } catch (e: Throwable) {
                    // Reflection wraps exceptions thrown by the invoked method, so the cause is
                    // rethrown when present to keep the real error.
                    throw e.cause ?: e
                }
                // The transform's result is XORed with STRING_KEY XOR 0x2513b1a0286094e7L before
                // it is stored.
                values[index] = value xor (STRING_KEY xor 0x2513b1a0286094e7L)
                // Invokes the step method with the state. The while condition can only change
                // through calls like this one.
                try {
                    var step = MethodCache.cachedMethod(2115236661)
                    if (step == null) {
                        val first = 30 - View.combineMeasuredStates(0, 0)
                        val second = KeyEvent.normalizeMetaState(0) + 6
                        val length1 = PointF.length(0f, 0f)
                        step = MethodCache.loadMethod(
                            first,
                            second,
                            (if (length1 > 0f) 1 else if (length1 == 0f) 0 else -1).toChar(),
                            -1065380181,
                            false,
                            "s",
                            arrayOf(Any::class.java, Any::class.java)
                        )
                    }
                    (step as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The second pass rebuilds the string, keeping only the low 16 bits of each long as a
            // char.
            val decoded = CharArray(length)
            state.index = 0
            // The index is reset to 0 and advanced again by the same step method used in the first
            // pass.
            while (state.index < encoded.size) {
                decoded[state.index] = values[state.index].toInt().toChar()
                try {
                    var step = MethodCache.cachedMethod(2115236661)
                    if (step == null) {
                        val nanos = SystemClock.elapsedRealtimeNanos()
                        step = MethodCache.loadMethod(
                            (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1) + 29,
                            6 - ExpandableListView.getPackedPositionType(0L),
                            TextUtils.getTrimmedLength("").toChar(),
                            -1065380181,
                            false,
                            "s",
                            arrayOf(Any::class.java, Any::class.java)
                        )
                    }
                    (step as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Returns the decoded chars as a new string; for an empty input array this is the
            // empty string.
            return String(decoded)
        }
    }


}
