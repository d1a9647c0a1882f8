package app.crash

import android.content.Context
import android.util.Log
import com.elnorel.di.factory.DependencyManager
import com.elnorel.logging.domain.usecase.CrashLogUseCase
import com.elnorel.logging.session.LoggingSession
import com.elnorel.logging.utils.FusionLogcatLogger
import com.elnorel.utility.FusionUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CrashHandler(private val context: Context) : Thread.UncaughtExceptionHandler {

    /**
     * Captured when this handler is constructed, so it holds whichever handler was the default
     * before this one.
     */
    private val defaultHandler: Thread.UncaughtExceptionHandler? = Thread.getDefaultUncaughtExceptionHandler()
    private val crashLogUseCase: CrashLogUseCase by lazy { DependencyManager.dependencyManager!!.getCrashLogUseCase() }

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        // A renounced logging session skips logging and forwards the crash straight to the previous
        // handler.
        if (LoggingSession.isRenounced) {
            defaultHandler?.uncaughtException(thread, throwable)
            return
        }
        val fullTrace = throwable.stackTraceToString()
        // Crashes coming from the SDK itself are neither reported nor passed on outside dev builds
        if (!FusionUtils.isDevBuildSDK() && (fullTrace.contains("com.elnorel") or fullTrace.contains("com.github.mmin18"))) {
            if (FusionUtils.isDevBuildSDK()) Log.e(CrashHandler::class.simpleName ?: "TAG", "Internal SDK crash")
            if (FusionUtils.isDevBuildSDK()) Log.e(CrashHandler::class.simpleName ?: "TAG", fullTrace)
        } else {
            // The previous handler is called only inside this coroutine, after the logs, stack
            // traces and crash record have been written or have failed.
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    val sessionId = LoggingSession.currentSessionId
                    FusionLogcatLogger.saveLogs(context, sessionId)
                    FusionLogcatLogger.saveStackTraces(context, sessionId)
                    val traceId = StackTraceHasher.fingerprint(throwable)
                    crashLogUseCase(throwable.javaClass.name, fullTrace, traceId)
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    defaultHandler?.uncaughtException(thread, throwable)
                }
            }
        }
    }

    companion object Installer {
        fun install(context: Context) {
            val currentHandler = Thread.getDefaultUncaughtExceptionHandler()
            // Skips reinstalling when a CrashHandler is already the default, so repeated install
            // calls do not chain one CrashHandler onto another.
            if (currentHandler !is CrashHandler) {
                Thread.setDefaultUncaughtExceptionHandler(CrashHandler(context))
            }
        }
    }
}
