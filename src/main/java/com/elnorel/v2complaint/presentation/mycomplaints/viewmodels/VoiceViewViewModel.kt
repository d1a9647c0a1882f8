/*
 * Holds the display and playback state of one voice recording, with the audio cached as a file in
 * the app cache directory. Setup runs on the IO dispatcher: it downloads the file if it is absent,
 * then loads amplitudes or marks the state Failed. Later play, pause and stop events go from
 * onIntent through a channel to one collector. Both paths change voiceState only while holding
 * stateMutex and then publish it to state, so an intent collected during the download waits for
 * the lock.
 */
package com.elnorel.v2complaint.presentation.mycomplaints.viewmodels

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elnorel.shared.extensions.fiVmScopeLaunch
import com.elnorel.utility.FileUtils
import com.elnorel.v2complaint.presentation.imageeditor.customviews.recorder.loadAmps
import com.elnorel.v2complaint.presentation.mycomplaints.intent.VoiceIntent
import com.elnorel.v2complaint.presentation.mycomplaints.state.VoiceState
import com.elnorel.v2complaint.presentation.mycomplaints.state.VoiceViewState
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class VoiceViewViewModel(voiceUrl: String, context: Context) : ViewModel() {
    /**
     * The cache name is the URL's last path segment, e.g. "a/b.m4a" gives "b.m4a", so different
     * URLs ending in the same segment share one file.
     */
    private val file = File(context.cacheDir, voiceUrl.substringAfterLast("/"))
    private var voiceState = VoiceState(
        voiceFile = file
    )
    private val stateMutex = Mutex()

    /**
     * With unlimited capacity, send never suspends and intents queue in arrival order.
     */
    private val myVoiceIntent: Channel<VoiceIntent> = Channel(Channel.UNLIMITED)
    private val _state: MutableStateFlow<VoiceState> = MutableStateFlow(voiceState)
    val state: StateFlow<VoiceState> = _state.asStateFlow()

    init {
        viewModelScope.launch(Dispatchers.IO) {
            stateMutex.withLock {
            // A file already in the cache skips the download and is not checked again.
            if (!file.exists()) {
                val isDownloaded = FileUtils.downloadFile(voiceUrl, file)
                if (isDownloaded) {
                    voiceState = onFetchSuccess()
                } else {
                    // On a failed download no amplitudes are loaded, so amps keeps its initial
                    // value.
                    voiceState = voiceState.copy(
                        mVoiceState = VoiceViewState.Failed
                    )
                }
            } else {
                voiceState = onFetchSuccess()
            }
            emitState()
            }
        }
        handleIntent()
    }

    private suspend fun onFetchSuccess(): VoiceState {
        // Only the first element of the loaded result is kept as amps.
        val amplitudes = loadAmps(file.path)
        return voiceState.copy(
            mVoiceState = VoiceViewState.Init,
            amps = amplitudes.first,
        )
    }

    private fun handleIntent() {
        fiVmScopeLaunch {
            // consumeAsFlow allows one collector, so handleIntent must run once.
            myVoiceIntent.consumeAsFlow().collect {
                stateMutex.withLock {
                // OnPrepared and OnPlay both lead to Playing.
                if (it == VoiceIntent.OnPrepared) {
                    voiceState = voiceState.copy(
                        mVoiceState = VoiceViewState.Playing
                    )
                    emitState()
                } else if (it == VoiceIntent.OnPause) {
                    voiceState = voiceState.copy(
                        mVoiceState = VoiceViewState.Paused
                    )
                    emitState()
                } else if (it == VoiceIntent.OnPlay) {
                    voiceState = voiceState.copy(
                        mVoiceState = VoiceViewState.Playing
                    )
                    emitState()
                } else if (it == VoiceIntent.OnStop) {
                    voiceState = voiceState.copy(
                        mVoiceState = VoiceViewState.Stop
                    )
                    emitState()
                }
                }
            }
        }
    }

    /**
     * StateFlow skips a value equal to the current one, so a repeated intent does not notify
     * collectors.
     */
    private suspend fun emitState() = _state.emit(voiceState)

    fun onIntent(intent: VoiceIntent) {
        fiVmScopeLaunch {
            myVoiceIntent.send(intent)
        }
    }

}
