/*
 * Decodes a recording back into one peak per 100 ms chunk plus its duration; the top-level
 * function, exposed to Java as loadAmpsFrom, only forwards to the String extension, which reads
 * the file on the IO dispatcher.
 */
package com.elnorel.v2complaint.presentation.imageeditor.customviews.recorder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import kotlin.math.abs

/**
 * Reads a WAV file written by [VoiceRecorder]: the loudest sample of every 100 ms and the length
 * in milliseconds.
 */
suspend fun String.loadAmps(): Pair<MutableList<Int>, Float> = withContext(Dispatchers.IO) {
    val bytes = File(this@loadAmps).takeIf { it.exists() }?.readBytes() ?: ByteArray(0)
    val data = if (bytes.size > 44) bytes.copyOfRange(44, bytes.size) else ByteArray(0)
    // Bytes per 100 ms of 16-bit mono: 16000 * 2 / 10 = 3200, so each chunk holds 1600 samples.
    val chunk = VoiceRecorder.SAMPLE_RATE * 2 / 10
    val amps = (data.indices step chunk).mapTo(mutableListOf()) { start ->
        var max = 0
        var i = start
        while (i + 1 < minOf(start + chunk, data.size)) {
            max = maxOf(max, abs(((data[i].toInt() and 0xff) or (data[i + 1].toInt() shl 8)).toShort().toInt()))
            i += 2
        }
        max
    }
    amps to data.size * 1000f / (VoiceRecorder.SAMPLE_RATE * 2)
}

@JvmName("loadAmpsFrom")
suspend fun loadAmps(path: String): Pair<MutableList<Int>, Float> = path.loadAmps()
