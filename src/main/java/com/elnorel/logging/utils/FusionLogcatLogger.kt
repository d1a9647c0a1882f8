/*
 * Keeps per-session log files. saveLogs dumps logcat output since the host app started into the
 * native log file, capped near 50 KB. log queues messages for a single background thread, which
 * starts on first use of the object. That thread appends them in batches to the custom log file,
 * and rewrites the file to its last 50 KB plus the batch once the limit would be passed. init must
 * run before queued messages are written.
 */
package com.elnorel.logging.utils

import android.app.Application
import android.content.Context
import android.os.Build
import android.util.Log
import com.elnorel.cache.getSessionFile
import com.elnorel.logging.session.LoggingSession
import com.elnorel.shared.extensions.fiGetAllStackTraces
import com.elnorel.shared.extensions.fiSimpleDateFormat
import com.elnorel.shared.extensions.fiSizeInKB
import com.elnorel.shared.extensions.fiTrimSizeToKb
import com.elnorel.shared.extensions.fiWriteToFile
import com.elnorel.shared.utils.HostAppData
import com.elnorel.utility.FusionUtils
import java.io.BufferedReader
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStreamReader
import java.io.RandomAccessFile
import java.util.ArrayList
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.BlockingQueue
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object FusionLogcatLogger {
    /**
     * Matches logcat's own timestamp format, so the formatted start time can be passed to its -t
     * option.
     */
    private const val TIME_PATTERN = "MM-dd HH:mm:ss.SSS"
    private const val STACK_TRACE_FILE_NAME = "stack_trace.txt"

    /**
     * Set by init; the worker thread reads it for every batch, and if it is unset then, the
     * exception ends that thread.
     */
    private lateinit var hostApp: Application

    fun init(app: Application) {
        hostApp = app
    }

    // Writes to logcat only in dev builds of the SDK
    private fun devLog(tag: String?, message: String) {
        if (FusionUtils.isDevBuildSDK()) {
            Log.e(tag ?: "TAG", message)
        }
    }

    /**
     * Runs on the IO dispatcher; logcat -d dumps the buffer and exits, and -t with a time limits
     * output to lines since HostAppData.startTimeStamp.
     */
    suspend fun saveLogs(context: Context, sessionId: String) {
        withContext(Dispatchers.IO) {
            val subProcess = arrayOf(
                "logcat", "-d", "-t",
                HostAppData.startTimeStamp.fiSimpleDateFormat(TIME_PATTERN)
            )
            val identityHash = Class.forName("java.lang.System")
                .getMethod("identityHashCode", Any::class.java)
                .invoke(null, this) as Int
            val process = Runtime.getRuntime().exec(subProcess, null, null)
            // The output is read first so logcat never blocks on a full pipe before exiting.
            val log = BufferedReader(InputStreamReader(process.inputStream)).use { reader ->
                reader.lineSequence()
                    .fold(StringBuilder(), { acc, s -> acc.append(s).append(System.lineSeparator()) })
                    .toString()
            }
            // From API 26 the wait is capped at one second and success only means logcat exited in
            // time; older versions wait without limit and need exit code 0. A failed wait writes
            // nothing.
            val success: Boolean = try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    process.waitFor(1000, TimeUnit.MILLISECONDS)
                } else {
                    val exitCode = process.waitFor()
                    exitCode == 0
                }
            } catch (e: Exception) {
                false
            }
            if (success) {
                val outputFile = getNativeLogFile(context, sessionId)
                run {
                    val trimmedSize = log.fiSizeInKB()
                    // Output over 50 KB, as fiSizeInKB measures it, is cut with fiTrimSizeToKb and
                    // prefixed with a marker line, so the file can slightly exceed 50 KB.
                    if (trimmedSize > 50) {
                        val trimmedLog = log.fiTrimSizeToKb(50)
                        val logToWrite =
                            StringBuilder("Truncated to 50 kbs ").append(System.lineSeparator())
                                .append(trimmedLog)
                                .toString()
                        logToWrite.fiWriteToFile(outputFile)
                    } else {
                        log.fiWriteToFile(outputFile)
                    }
                }
                devLog(CoroutineScope::class.simpleName, "Saved logs in ${outputFile.name}")
            }
            // Reached whether or not the output was saved, so the logcat process is released
            // either way.
            process.destroy()
        }
    }

    /**
     * Holds at most 500 pending messages; log uses offer, which drops a message instead of waiting
     * when the queue is full.
     */
    private val queue: BlockingQueue<String> = ArrayBlockingQueue(500)

    private val loggerThread: ExecutorService = Executors.newSingleThreadExecutor()

    init {
        loggerThread.submit {
            while (true) {
                try {
                    devLog(FusionLogcatLogger::class.simpleName, "Queue has : ${queue.size} messages")
                    // With an empty queue the batch is one message, so take blocks until log adds
                    // one; otherwise it takes the count seen now, and as the only consumer it
                    // never waits for those.
                    val batchSize = if (queue.isEmpty()) 1 else queue.size
                    val eventsToLog = mutableListOf<String>()
                    for (i in 0 until batchSize) {
                        val currentEvent = queue.take()
                        eventsToLog.add(currentEvent)
                    }
                    devLog(FusionLogcatLogger::class.simpleName, "Got ${eventsToLog.size} messages : $eventsToLog")
                    // The session id is read per batch, so after a new session id later batches go
                    // to a new file.
                    val logFile = getCustomLogFile(hostApp, LoggingSession.currentSessionId)
                    val logToWrite = eventsToLog.fold(StringBuilder(), { acc, log ->
                        acc.append(log).append(System.lineSeparator())
                    })
                    devLog(FusionLogcatLogger::class.simpleName, "File size is : ${logFile.length()} Bytes")
                    val logSizeInKBs = logToWrite.toString().fiSizeInKB()
                    val fileSizeInKBs = logFile.fiSizeInKB()

                    // Example: 40 KB in the file plus a 5 KB batch stays under 50 and is appended;
                    // 48 plus 5 goes to the rewrite branch.
                    if (logSizeInKBs + fileSizeInKBs < 50) {
                        FileOutputStream(logFile, true).use {
                            it.write(logToWrite.toString().toByteArray())
                        }
                    } else {
                        devLog(FusionLogcatLogger::class.simpleName, "File size exceeds 50KB limit")
                        RandomAccessFile(logFile, "r").use { file ->
                            file.seek((logFile.length() - 50 * 1024).coerceAtLeast(0L))
                            val buffer = ByteArray(1024)
                            var bytesRead: Int
                            var finalString = StringBuilder()
                            finalString.append("Truncated to 50 kbs ")
                                .append(System.lineSeparator())
                            val bytes = ByteArrayOutputStream()
                            while (file.read(buffer).also { bytesRead = it } != -1) {
                                bytes.write(buffer, 0, bytesRead)
                            }
                            val tail = bytes.toByteArray()
                            var start = 0
                            // Skips UTF-8 continuation bytes left at the start by the seek
                            while (start < tail.size && (tail[start].toInt() and 0xC0) == 0x80) start++
                            finalString.append(String(tail, start, tail.size - start))
                            finalString.append(logToWrite.toString())
                            // Marker, kept tail and new batch are written back through
                            // fiWriteToFile; together they can exceed 50 KB, so later batches may
                            // take this branch again.
                            finalString.toString().fiWriteToFile(logFile)
                        }
                        devLog(FusionLogcatLogger::class.simpleName, "File size is : ${logFile.length()} Bytes")
                    }

                } catch (e: Exception) {
                    // Any failure stops the logger thread
                    return@submit
                }
            }
        }
    }

    /**
     * Null messages are ignored; others are queued as their toString and written later by the
     * worker thread.
     */
    fun log(message: Any?) {
        message?.let {
            queue.offer(it.toString())
        }
    }

    /**
     * The name is the session id plus .txt, e.g. session 123 gives 123.txt, resolved by
     * getSessionFile for that session.
     */
    fun getNativeLogFile(context: Context, sessionId: String): File {
        val fileName = "$sessionId.txt"
        return context.getSessionFile(sessionId, fileName)
    }

    /**
     * Same session lookup with a custom_logs_ prefix, e.g. custom_logs_123.txt, so it never
     * collides with the native log file.
     */
    fun getCustomLogFile(context: Context, sessionId: String): File {
        val fileName = "custom_logs_$sessionId.txt"
        return context.getSessionFile(sessionId, fileName)
    }

    fun getStackTraceFile(context: Context, sessionId: String): File {
        return context.getSessionFile(sessionId, STACK_TRACE_FILE_NAME)
    }

    /**
     * Uses the same fixed name as getStackTraceFile, so that method locates what this writes; runs
     * on the calling thread.
     */
    fun saveStackTraces(context: Context, sessionId: String) {
        val file = context.getSessionFile(sessionId, STACK_TRACE_FILE_NAME)
        val stackTraceString = fiGetAllStackTraces()
        stackTraceString.fiWriteToFile(file)
    }
}
