/*
 * Plays one audio file through AudioPlayer, keeping a single player that play replaces. play must
 * run before seekTo, pause or stop, because these read the lateinit player and throw
 * UninitializedPropertyAccessException otherwise. Each play releases the previous player, starts a
 * new one on the same file and attaches the callback. pause reports the current position and
 * playing state through onProgress, then calls onPause.
 */
package com.elnorel.v2.presentation.imageeditor.customviews.player

import com.elnorel.shared.utils.player.AudioPlayer
import com.elnorel.shared.utils.player.PlayerContractNew
import java.io.File

class VoicePlayer(path: String) {

    private lateinit var player: AudioPlayer


    private val recordFile = File(path)

    var onProgress: ((currentPosition: Long, isPlaying: Boolean) -> Unit)? = null

    var onPause: (() -> Unit)? = null


    /**
     * Returns false rather than throwing when play has not run yet.
     */
    val isPlaying get() = if (::player.isInitialized) player.isPlaying() else false


    fun play(callback: PlayerContractNew.PlayerCallback): VoicePlayer{
        if (::player.isInitialized) player.release()
        val newPlayer = AudioPlayer()
        newPlayer.play(recordFile.path)
        newPlayer.addPlayerCallback(callback)
        player = newPlayer
        return this
    }


    fun seekTo(position: Long) {
        player.seek(position)
    }

    fun pause() {
        player.pause()
        updateProgress()
        onPause?.invoke()


    }

    /**
     * The default position is read from the player at the moment of the call.
     */
    private fun updateProgress(position: Long = player.currentPosition) {
        onProgress?.invoke(
            position,
            player.isPlaying()
        )
    }

    fun stop(stopPlayer: Boolean = true) {
        player.stop(stopPlayer)
    }


    companion object {

        const val WAVE_HEADER_SIZE = 44

    }

}
