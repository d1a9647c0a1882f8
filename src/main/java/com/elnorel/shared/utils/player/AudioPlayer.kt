package com.elnorel.shared.utils.player

import android.media.MediaPlayer

/**
 * Plays one recorded voice file with the platform MediaPlayer.
 */
class AudioPlayer {

    private var mediaPlayer: MediaPlayer? = null
    private val callbacks = mutableListOf<PlayerContractNew.PlayerCallback>()

    /** Position in milliseconds, 0 when nothing is loaded. */
    val currentPosition: Long
        get() = mediaPlayer?.currentPosition?.toLong() ?: 0L

    fun isPlaying(): Boolean = mediaPlayer?.isPlaying == true

    fun play(path: String) {
        release()
        mediaPlayer = MediaPlayer().apply {
            try {
                setDataSource(path)
                setOnCompletionListener { callbacks.forEach { it.onCompletion() } }
                prepare()
                start()
            } catch (e: Exception) {
                this.release()
                throw e
            }
        }
    }

    fun addPlayerCallback(callback: PlayerContractNew.PlayerCallback) {
        callbacks.add(callback)
    }

    fun seek(position: Long) {
        mediaPlayer?.seekTo(position.toInt())
    }

    fun pause() {
        mediaPlayer?.pause()
    }

    /** Stops playback; with [release] the player is freed as well. */
    fun stop(release: Boolean) {
        mediaPlayer?.stop()
        if (release) release()
    }

    fun release() {
        mediaPlayer?.release()
        mediaPlayer = null
    }
}
