/*
 * Prepares a remote voice recording for playback and tracks its playback state. On creation, a
 * background coroutine reuses a cached copy of the file or downloads it. It then publishes either
 * an Init state carrying the loaded amplitudes or a Failed state. A separate collector, started
 * right after, maps each VoiceIntent sent through onIntent to a new mVoiceState. Both paths write
 * the shared voiceState and publish it on state through emitState.
 */
package com.elnorel.v2.presentation.mybugs.viewmodels

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elnorel.shared.extensions.fiVmScopeLaunch
import com.elnorel.utility.FileUtils
import com.elnorel.v2.presentation.imageeditor.customviews.recorder.loadAmps
import com.elnorel.v2.presentation.mybugs.intent.VoiceIntent
import com.elnorel.v2.presentation.mybugs.state.VoiceState
import com.elnorel.v2.presentation.mybugs.state.VoiceViewState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.launch
import java.io.File

class VoiceViewViewModel(
    voiceUrl: String,
    context: Context,
) : ViewModel() {

    /**
     * The cache name is the URL's last path segment, so a/b/clip.aac gives clip.aac, and URLs
     * ending in the same name share one cached file. A URL with no slash is used whole.
     */
    private val file = File(context.cacheDir, voiceUrl.substringAfterLast("/"))

    internal var voiceState = VoiceState(
        voiceFile = file,
    )

    private val myVoiceIntent = Channel<VoiceIntent>(Channel.UNLIMITED)

    private val _state = MutableStateFlow(voiceState)
    val state: StateFlow<VoiceState> = _state.asStateFlow()

    init {
        viewModelScope.launch(Dispatchers.IO) {
            // An existing cache file skips the download entirely, including for a later instance
            // created with a URL ending in the same name.
            voiceState = if (!file.exists()) {
                val success = FileUtils.downloadFile(docUrl = voiceUrl, file = file)
                if (success) {
                    onFetchSuccess()
                } else {
                    voiceState.copy(
                        mVoiceState = VoiceViewState.Failed
                    )
                }
            } else {
                onFetchSuccess()
            }
            // Until this emit, collectors see only the initial state built with voiceFile.
            emitState()
        }
        handleIntent()
    }

    /**
     * Returns the new state instead of assigning it, so the caller's single assignment and emit
     * serve both the success and failure branches.
     */
    private suspend fun onFetchSuccess() : VoiceState {
        // Amplitudes are loaded before the current state is read
        val amps = loadAmps(file.path).first
        // Reading voiceState after the load carries over any change an intent made while the
        // amplitudes were loading.
        return voiceState.copy(
            mVoiceState = VoiceViewState.Init,
            amps = amps,
        )
    }

    private fun handleIntent() =
        fiVmScopeLaunch {
            myVoiceIntent.consumeAsFlow().collect {
                when (it) {
                    VoiceIntent.OnPause -> {
                        voiceState = voiceState.copy(
                            mVoiceState = VoiceViewState.Paused
                        )
                        emitState()
                    }
                    VoiceIntent.OnPlay -> {
                        voiceState = voiceState.copy(
                            mVoiceState = VoiceViewState.Playing
                        )
                        emitState()
                    }
                    VoiceIntent.OnStop -> {
                        voiceState = voiceState.copy(
                            mVoiceState = VoiceViewState.Stop
                        )
                        emitState()
                    }

                    // OnPrepared yields the same Playing state as OnPlay.
                    VoiceIntent.OnPrepared -> {
                        voiceState = voiceState.copy(
                            mVoiceState = VoiceViewState.Playing
                        )
                        emitState()
                    }
                }
            }
        }

    private suspend fun emitState() {
        _state.emit(voiceState)
    }

    /**
     * Each call launches its own coroutine to send, and with an unlimited channel that send does
     * not suspend.
     */
    fun onIntent(intent: VoiceIntent) {
        fiVmScopeLaunch {
            myVoiceIntent.send(intent)
        }
    }

}
