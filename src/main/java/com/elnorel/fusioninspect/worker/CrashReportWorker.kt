/*
 * Runs crash submission as a coroutine WorkManager job. The submit use case is fetched lazily from
 * the global dependency manager, invoked once per run, and success is returned after the use case
 * returns.
 */
package com.elnorel.fusioninspect.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.elnorel.di.factory.DependencyManager
import com.elnorel.logging.domain.usecase.SubmitCrashUseCase

/**
 * Worker for crash reports
 * Runs the crash submission through the use case
 */
class CrashReportWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    /**
     * Resolved on first access, so the dependency manager must be set before the job runs, or the
     * !! throws.
     */
    private val submitCrashUseCase: SubmitCrashUseCase by lazy {
        DependencyManager.dependencyManager!!.getSubmitCrashUseCase()
    }

    override suspend fun doWork(): Result {
        submitCrashUseCase.invoke()
        return Result.success()
    }

    companion object
}
