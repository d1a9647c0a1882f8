/*
 * Wraps an AudioPlayer for one file path, making a fresh player on each play call. Pausing reports
 * the position and playing flag through onProgress, then fires onPause. Call play before seekTo,
 * stop or pause, since they use the lateinit player; only isPlaying checks initialization and
 * returns false before any play.
 */
package com.elnorel.v2complaint.presentation.imageeditor.customviews.player

import com.elnorel.shared.utils.player.AudioPlayer
import com.elnorel.shared.utils.player.PlayerContractNew
import java.io.File

class VoicePlayer(path: String) {

    companion object {
        const val WAVE_HEADER_SIZE = 44
    }

    private val recordFile = File(path)

    var onProgress: ((Long, Boolean) -> Unit)? = null
    var onPause: (() -> Unit)? = null

    private lateinit var player: AudioPlayer

    private fun updateProgress(position: Long = player.currentPosition) {
        onProgress?.invoke(position, player.isPlaying())
    }

    fun play(callback: PlayerContractNew.PlayerCallback): VoicePlayer {
        // The old player is released before being replaced, so each VoicePlayer keeps one active
        // AudioPlayer.
        if (::player.isInitialized) {
            player.release()
        }
        val newPlayer = AudioPlayer()
        newPlayer.play(recordFile.path)
        newPlayer.addPlayerCallback(callback)
        player = newPlayer
        return this
    }


    fun seekTo(position: Long) {
        player.seek(position)
    }

    fun stop(stopAll: Boolean = true) {
        player.stop(stopAll)
    }

    fun pause() {
        player.pause()
        updateProgress()
        onPause?.invoke()
    }

    val isPlaying: Boolean
        get() {
            // Nothing has been played yet
            if (!::player.isInitialized) {
                return false
            }
            return player.isPlaying()
        }

}
