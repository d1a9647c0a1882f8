/*
 * Builds the logging object graph for an Application and registers it with
 * LoggingDependencyManager. Constructing a DependencyManager creates the Room and network
 * containers, then assembles a SubmitNetStatsUseCase from the Room repository and a
 * NetStatsRepoImpl over the API service. It then calls LoggingDependencyManager.init with these
 * parts.
 */
package com.elnorel.logging.di.loggingouterdi

import android.app.Application

import com.elnorel.logging.data.repository.NetStatsRepoImpl
import com.elnorel.logging.di.LoggingDependencyManager
import com.elnorel.logging.di.RoomContainer
import com.elnorel.logging.domain.repository.INetStatsRepo
import com.elnorel.logging.domain.usecase.SubmitNetStatsUseCase
import com.elnorel.network.NetworkContainer
import com.elnorel.network.api.FusionInspectApiService

class DependencyManager(app: Application) {

    private val roomContainer = RoomContainer(app)
    private val useCaseContainer = UseCaseModule()
    private val networkContainer = NetworkContainer()


    /**
     * The init block runs after the three container properties above are set, and
     * getSubmitNetStatsUseCase depends on them.
     */
    init {
        LoggingDependencyManager.init(
            app = app,
            roomRepo = roomContainer.roomRepo,
            netStatsUseCase = getSubmitNetStatsUseCase()
        )
    }

    private fun getApiService() : FusionInspectApiService {
        return networkContainer.fusionInspectApiService
    }

    private fun getSubmitNetStatsUseCase(): SubmitNetStatsUseCase {
        return useCaseContainer.getSubmitNetStatsUseCase(roomContainer.roomRepo,getNetStatsRepoModule(getApiService()))
    }

    private fun getNetStatsRepoModule(apiService: FusionInspectApiService): INetStatsRepo {
        return NetStatsRepoImpl(apiService)
    }

}
