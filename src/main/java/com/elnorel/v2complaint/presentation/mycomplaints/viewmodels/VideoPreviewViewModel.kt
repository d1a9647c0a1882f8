/*
 * Tracks the playback state of one attachment's video preview as a stream of states driven by
 * intents. Callers pass VideoIntent values to onIntent, which queues them on an unbounded channel.
 * A single collector, started at construction, reads them in order and updates one shared
 * VideoState. It copies that state with a new mVideoState and publishes it on state. The
 * attachment is exposed unchanged through video.
 */
package com.elnorel.v2complaint.presentation.mycomplaints.viewmodels

import androidx.lifecycle.ViewModel
import com.elnorel.shared.data.model.AttachmentDto
import com.elnorel.shared.extensions.fiVmScopeLaunch
import com.elnorel.v2complaint.presentation.mycomplaints.intent.VideoIntent
import com.elnorel.v2complaint.presentation.mycomplaints.state.VideoState
import com.elnorel.v2complaint.presentation.mycomplaints.state.VideoViewState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.consumeAsFlow

class VideoPreviewViewModel(
    attachment: AttachmentDto,
) : ViewModel() {

    private val _video = MutableStateFlow(attachment)
    val video get() = _video.asStateFlow()
    /**
     * Working copy that only the collector writes, so each update builds on the previous one.
     */
    private var videoState = VideoState()
    /**
     * With unlimited capacity, send never suspends waiting for the collector.
     */
    private val myVideoIntent: Channel<VideoIntent> = Channel(Channel.UNLIMITED)
    private val _state: MutableStateFlow<VideoState> = MutableStateFlow(videoState)
    val state = _state.asStateFlow()

    init {
        // Starts the only consumer; without it intents would pile up in the channel and state
        // would never change.
        handleIntent()
    }

    private fun handleIntent() {
        fiVmScopeLaunch {
            // consumeAsFlow can be collected once only; a second collector would throw.
            myVideoIntent.consumeAsFlow().collect {
                when (it) {
                    VideoIntent.OnPause -> {
                        videoState = videoState.copy(mVideoState = VideoViewState.Paused)
                        emitState()
                    }

                    VideoIntent.OnPlay -> {
                        videoState = videoState.copy(mVideoState = VideoViewState.Playing)
                        emitState()
                    }

                    VideoIntent.OnStop -> {
                        videoState = videoState.copy(mVideoState = VideoViewState.Stop)
                        emitState()
                    }

                    is VideoIntent.ToggleControls -> {
                        // ToggleControls(true) replaces Playing in the same mVideoState field, so
                        // control visibility and playback status overwrite each other.
                        videoState = videoState.copy(mVideoState = VideoViewState.ToggleControls(it.visible))
                        emitState()
                    }
                    is VideoIntent.OnSeek -> {
                        videoState = videoState.copy(mVideoState = VideoViewState.Seek(it.position))
                        emitState()
                    }
                    else -> {

                    }
                }
            }
        }
    }

    private suspend fun emitState() {
        // StateFlow skips a value equal to the current one, so sending OnPause twice in a row
        // yields one emission.
        _state.emit(videoState)
    }

    fun onIntent(intent: VideoIntent) {
        // Each call launches its own coroutine; the intent is queued once that coroutine runs.
        fiVmScopeLaunch {
            myVideoIntent.send(intent)
        }
    }
}
