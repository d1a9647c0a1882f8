/*
 * Builds the logging module's dependencies (a Room repository, a network API service, a net-stats
 * repository and its submit use case) and registers them with LoggingDependencyManager. Nothing
 * here stops repeated calls, so each call builds and registers a new set.
 */
package com.dev.ccm.dicomplaint.complaintouterdi

import android.app.Application

import android.util.Log
import com.elnorel.logging.data.repository.NetStatsRepoImpl
import com.elnorel.logging.di.LoggingDependencyManager
import com.elnorel.logging.di.RoomContainer
import com.elnorel.logging.domain.repository.INetStatsRepo
import com.elnorel.logging.domain.repository.IRoomRepo
import com.elnorel.logging.domain.usecase.SubmitNetStatsUseCase
import com.elnorel.network.NetworkContainer
import com.elnorel.network.api.FusionInspectApiService

object LoggingDependencyModule {

    fun init(application: Application) {
        // This RoomContainer is separate from the one ComplaintReportViewModelModule creates.
        val roomRepo: IRoomRepo = RoomContainer(application).roomRepo
        val fusionInspectApiService: FusionInspectApiService =
            NetworkContainer().fusionInspectApiService
        val repo: INetStatsRepo = NetStatsRepoImpl(fusionInspectApiService)
        val snsuc: SubmitNetStatsUseCase = SubmitNetStatsUseCase(repo, roomRepo)
        LoggingDependencyManager.init(application, roomRepo, snsuc)
        Log.d(
            "Logging Dependency ",
            " It is init Dependency Module LoggingDependencyModule"
        )
    }
}
