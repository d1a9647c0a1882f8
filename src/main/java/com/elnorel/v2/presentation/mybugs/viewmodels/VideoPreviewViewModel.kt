/*
 * Holds the playback state of one video attachment for a preview screen. Callers pass VideoIntent
 * values to onIntent, which queues them on an unbounded channel. A single collector, started in
 * init, turns each intent into a new VideoState whose mVideoState matches the intent, then
 * publishes it on state. The attachment is exposed through video, and no code here changes it.
 */
package com.elnorel.v2.presentation.mybugs.viewmodels

import androidx.lifecycle.ViewModel
import com.elnorel.shared.data.model.AttachmentDto
import com.elnorel.shared.extensions.fiVmScopeLaunch
import com.elnorel.v2.presentation.mybugs.intent.VideoIntent
import com.elnorel.v2.presentation.mybugs.state.VideoState
import com.elnorel.v2.presentation.mybugs.state.VideoViewState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.consumeAsFlow

class VideoPreviewViewModel(attachment: AttachmentDto) : ViewModel() {

    private val _video = MutableStateFlow(attachment)
    val video: StateFlow<AttachmentDto>
        get() = _video.asStateFlow()


    /**
     * Working copy of the state. Every intent branch replaces it with a copy and then calls
     * emitState, so assigning it directly from inside the module changes nothing observable until
     * the next intent is handled.
     */
    internal var videoState = VideoState()

    /**
     * UNLIMITED capacity means send never suspends for lack of room, so each coroutine launched by
     * onIntent finishes right away.
     */
    private val myVideoIntent = Channel<VideoIntent>(Channel.UNLIMITED)

    private val _state = MutableStateFlow(videoState)
    val state: StateFlow<VideoState> = _state.asStateFlow()

    init {
        handleIntent()
    }

    /**
     * A flow from consumeAsFlow can be collected only once, so this collector must be started a
     * single time, which init does.
     */
    private fun handleIntent() =
        fiVmScopeLaunch {
            myVideoIntent.consumeAsFlow().collect {
                when (it) {
                    VideoIntent.OnPause -> {
                        videoState = videoState.copy(
                            mVideoState = VideoViewState.Paused
                        )
                        emitState()
                    }
                    VideoIntent.OnPlay -> {
                        videoState = videoState.copy(
                            mVideoState = VideoViewState.Playing
                        )
                        emitState()
                    }
                    VideoIntent.OnStop -> {
                        videoState = videoState.copy(
                            mVideoState = VideoViewState.Stop
                        )
                        emitState()
                    }
                    is VideoIntent.ToggleControls -> {
                        videoState = videoState.copy(
                            mVideoState = VideoViewState.ToggleControls(it.visible)
                        )
                        emitState()
                    }
                    is VideoIntent.OnSeek -> {
                        videoState = videoState.copy(
                            mVideoState = VideoViewState.Seek(it.position)
                        )
                        emitState()
                    }
                }
            }
        }

    /**
     * StateFlow skips a value equal to its current one. A repeated intent that yields an equal
     * state, such as two OnPlay in a row, therefore reaches collectors only once.
     */
    private suspend fun emitState(){
        _state.emit(videoState)
    }

    fun onIntent(intent: VideoIntent) {
        fiVmScopeLaunch {
            myVideoIntent.send(intent)
        }
    }

}
