// Stand-in for the vendored HBRecorder screen-recorder library (not served by a registry): records the screen
// through MediaProjection into an MP4 with MediaRecorder, and ticks its listener once a second.
package com.elnorel.shared.utils.recorder.video

import android.content.Context
import android.content.Intent
import android.hardware.display.DisplayManager
import android.hardware.display.VirtualDisplay
import android.media.MediaRecorder
import android.media.projection.MediaProjection
import android.media.projection.MediaProjectionManager
import android.os.Handler
import android.os.Looper
import java.io.File

/**
 * The library records inside its own foreground service; this stub runs MediaRecorder and the
 * projection in the calling process, with no service.
 */
class HBRecorder(private val context: Context, private val listener: HBRecorderListener) {

    private val metrics = context.resources.displayMetrics
    private var width = metrics.widthPixels
    private var height = metrics.heightPixels
    private var audioEnabled = true
    private var hdVideo = true
    private var maxDurationSec = 0
    private var outputPath: String? = null
    private var fileName: String? = null

    private var recorder: MediaRecorder? = null
    private var projection: MediaProjection? = null
    private var display: VirtualDisplay? = null
    private val handler = Handler(Looper.getMainLooper())
    private var seconds = 0

    var isBusyRecording = false
        private set

    fun getDefaultWidth(): Int = metrics.widthPixels

    fun getDefaultHeight(): Int = metrics.heightPixels

    fun isAudioEnabled(enabled: Boolean) { audioEnabled = enabled }

    fun setMaxDuration(seconds: Int) { maxDurationSec = seconds }

    fun setOutputPath(path: String?) { outputPath = path }

    fun recordHDVideo(hd: Boolean) { hdVideo = hd }

    fun setFileName(name: String) { fileName = name }

    private val ticker = object : Runnable {
        override fun run() {
            if (!isBusyRecording) return
            seconds++
            listener.onTick(seconds)
            handler.postDelayed(this, 1000)
        }
    }

    /** Starts recording with the screen-capture grant (the result data and code of the projection request). */
    fun startScreenRecording(data: Intent?, resultCode: Int) {
        try {
            val file = File(outputPath ?: context.filesDir.path, fileName ?: "${System.currentTimeMillis()}.mp4")
            val manager = context.getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
            val mediaProjection = manager.getMediaProjection(resultCode, data ?: Intent())
                ?: throw IllegalStateException("screen capture not granted")
            val mediaRecorder = MediaRecorder().apply {
                if (audioEnabled) setAudioSource(MediaRecorder.AudioSource.MIC)
                setVideoSource(MediaRecorder.VideoSource.SURFACE)
                setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                setVideoEncoder(MediaRecorder.VideoEncoder.H264)
                if (audioEnabled) setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                setVideoSize(width, height)
                setVideoFrameRate(30)
                setVideoEncodingBitRate(if (hdVideo) 12_000_000 else 2_500_000)
                // When the limit is reached MediaRecorder stops, but this stub sets no info
                // listener, so isBusyRecording stays true and ticks go on until
                // stopScreenRecording. The library instead finishes the recording and calls
                // HBRecorderOnComplete.
                if (maxDurationSec > 0) setMaxDuration(maxDurationSec * 1000)
                setOutputFile(file.absolutePath)
                prepare()
            }
            display = mediaProjection.createVirtualDisplay(
                "HBRecorder", width, height, metrics.densityDpi,
                DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, mediaRecorder.surface, null, null
            )
            mediaRecorder.start()
            projection = mediaProjection
            recorder = mediaRecorder
            isBusyRecording = true
            seconds = 0
            listener.HBRecorderOnStart()
            handler.postDelayed(ticker, 1000)
        } catch (e: Exception) {
            release()
            // The error code is always 0 here, unlike the library, which passes its own error
            // constants.
            listener.HBRecorderOnError(0, e.message)
        }
    }

    fun stopScreenRecording() {
        if (!isBusyRecording) return
        try {
            recorder?.stop()
            release()
            listener.HBRecorderOnComplete()
        } catch (e: Exception) {
            release()
            listener.HBRecorderOnError(0, e.message)
        }
    }

    private fun release() {
        isBusyRecording = false
        handler.removeCallbacks(ticker)
        recorder?.release()
        display?.release()
        projection?.stop()
        recorder = null
        display = null
        projection = null
    }
}
