/*
 * Captures 16 kHz mono PCM on a dedicated writer thread and tracks elapsed time from the bytes
 * written. startRecording opens the AudioRecord and starts writeAudio; pause and resume only flip
 * the volatile state, which the loop reads to decide whether to keep each buffer. stopRecording
 * sets STOP and joins the thread, so the header is in place before onStop runs. init must supply a
 * path before startRecording, since the writer opens filePath.
 */
package com.elnorel.v2complaint.presentation.imageeditor.customviews.recorder;

import android.annotation.SuppressLint;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Records the microphone into a 16-bit mono WAV file and reports the loudest sample of every tick
 * to the amplitude listener.
 */
public class VoiceRecorder {

    public static final int SAMPLE_RATE = 16000;

    private final int tickDuration = 100;
    private String filePath;
    private AudioRecord audioRecord;
    private Thread thread;
    /**
     * Volatile because the caller's thread sets it and the writer thread polls it on every pass of
     * its loop.
     */
    private volatile RecorderState state = RecorderState.STOP;
    private volatile long recordedBytes;
    private Function0<Unit> onStart;
    private Function0<Unit> onStop;
    private Function1<Integer, Unit> onAmp;

    public void setOnStart(Function0<Unit> onStart) { this.onStart = onStart; }

    public void setOnStop(Function0<Unit> onStop) { this.onStop = onStop; }

    public void setOnAmpListener(Function1<Integer, Unit> onAmp) { this.onAmp = onAmp; }

    /** Milliseconds between two amplitude reports. */
    public int getTickDuration() { return tickDuration; }

    public String getFilePath() { return filePath; }

    public boolean isRecording() { return state == RecorderState.RECORDING; }

    /** Recorded time in milliseconds. */
    public long getCurrentTime() { return recordedBytes * 1000 / (SAMPLE_RATE * 2L); }

    public long getCurrentTimeInSec() { return getCurrentTime() / 1000; }

    public void init(String path) {
        release();
        filePath = path;
        recordedBytes = 0;
    }

    @SuppressLint("MissingPermission")
    public void startRecording() {
        int minBuffer = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, Math.max(minBuffer, SAMPLE_RATE * 2 * tickDuration / 1000));
        audioRecord.startRecording();
        state = RecorderState.RECORDING;
        if (onStart != null) onStart.invoke();
        thread = new Thread(this::writeAudio, "VoiceRecorder");
        thread.start();
    }

    public void pauseRecording() {
        if (state == RecorderState.RECORDING) state = RecorderState.PAUSE;
    }

    public void resumeRecording() {
        if (state == RecorderState.PAUSE) state = RecorderState.RECORDING;
    }

    public void stopRecording() {
        if (state == RecorderState.STOP) return;
        state = RecorderState.STOP;
        // Waits for the writer to finish writing the header, so the file is complete when onStop
        // runs.
        joinThread();
        if (onStop != null) onStop.invoke();
    }

    /** Stops and deletes what was recorded. */
    public void discardRecording() {
        stopRecording();
        if (filePath != null) new File(filePath).delete();
        recordedBytes = 0;
    }

    /** Sets the recorded time back to zero. */
    public void reset() {
        recordedBytes = 0;
    }

    public void release() {
        state = RecorderState.STOP;
        joinThread();
        if (audioRecord != null) {
            audioRecord.release();
            audioRecord = null;
        }
    }

    private void joinThread() {
        Thread t = thread;
        thread = null;
        // Joining from the writer thread itself, for example from inside an onAmp callback, would
        // wait forever, so that case is skipped.
        if (t != null && t != Thread.currentThread()) {
            try {
                t.join();
            } catch (InterruptedException e) {
                // Restores the interrupt flag that the interrupted join cleared.
                Thread.currentThread().interrupt();
            }
        }
    }

    private void writeAudio() {
        byte[] buffer = new byte[SAMPLE_RATE * 2 * tickDuration / 1000];
        try (RandomAccessFile out = new RandomAccessFile(filePath, "rw")) {
            out.setLength(0);
            // Reserves room for the 44-byte header, which is filled in only once the final length
            // is known.
            out.write(new byte[44]);
            while (state != RecorderState.STOP) {
                int read = audioRecord.read(buffer, 0, buffer.length);
                // While paused the microphone is still drained, but the buffer is dropped, so
                // paused time reaches neither the file nor the clock.
                if (read <= 0 || state != RecorderState.RECORDING) continue;
                out.write(buffer, 0, read);
                recordedBytes += read;
                int max = 0;
                for (int i = 0; i + 1 < read; i += 2) {
                    max = Math.max(max, Math.abs((short) ((buffer[i] & 0xff) | (buffer[i + 1] << 8))));
                }
                // Runs on the writer thread, once per kept buffer.
                if (onAmp != null) onAmp.invoke(max);
            }
            audioRecord.stop();
            writeWavHeader(out, recordedBytes);
        } catch (IOException | IllegalStateException e) {
            // On failure the loop ends without writing a header.
            state = RecorderState.STOP;
        }
    }

    private static void writeWavHeader(RandomAccessFile out, long dataBytes) throws IOException {
        out.seek(0);
        out.writeBytes("RIFF");
        // The RIFF size counts everything after its own 8 bytes: 36 header bytes plus the data.
        // Fields are byte-reversed because RandomAccessFile writes big-endian while WAV is
        // little-endian.
        out.writeInt(Integer.reverseBytes((int) (36 + dataBytes)));
        out.writeBytes("WAVEfmt ");
        out.writeInt(Integer.reverseBytes(16));
        out.writeShort(Short.reverseBytes((short) 1));
        out.writeShort(Short.reverseBytes((short) 1));
        out.writeInt(Integer.reverseBytes(SAMPLE_RATE));
        out.writeInt(Integer.reverseBytes(SAMPLE_RATE * 2));
        out.writeShort(Short.reverseBytes((short) 2));
        out.writeShort(Short.reverseBytes((short) 16));
        out.writeBytes("data");
        out.writeInt(Integer.reverseBytes((int) dataBytes));
    }
}
