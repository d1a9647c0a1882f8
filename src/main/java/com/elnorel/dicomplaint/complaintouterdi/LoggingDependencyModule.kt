/*
 * Assembles logging dependencies. It builds a Room repository and an api service, combines them
 * into the net-stats submission use case, and hands the application, Room repository and use case
 * to LoggingDependencyManager.
 */
package com.elnorel.dicomplaint.complaintouterdi

import android.app.Application

import com.elnorel.logging.data.repository.NetStatsRepoImpl
import com.elnorel.logging.di.LoggingDependencyManager
import com.elnorel.logging.di.RoomContainer
import com.elnorel.logging.domain.usecase.SubmitNetStatsUseCase
import com.elnorel.network.NetworkContainer

object LoggingDependencyModule {
    fun init(application: Application) {
        val iRoomRepo = RoomContainer(application).roomRepo

        val fusionInspectApiService = NetworkContainer().fusionInspectApiService
        val iNetStatsRepo = NetStatsRepoImpl(fusionInspectApiService)
        val snsuc = SubmitNetStatsUseCase(iNetStatsRepo,iRoomRepo)

        //init the dependency container for logging
        LoggingDependencyManager.init(application,iRoomRepo,snsuc)
    }
}
