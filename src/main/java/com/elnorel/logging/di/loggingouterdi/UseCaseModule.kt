/*
 * Builds a SubmitNetStatsUseCase from the given repositories, and the constructor takes them in
 * the opposite order to this method's parameters.
 */
package com.elnorel.logging.di.loggingouterdi

import com.elnorel.logging.domain.repository.INetStatsRepo
import com.elnorel.logging.domain.repository.IRoomRepo
import com.elnorel.logging.domain.usecase.SubmitNetStatsUseCase

class UseCaseModule {

    fun getSubmitNetStatsUseCase(roomRepo: IRoomRepo,netStatsRepo: INetStatsRepo): SubmitNetStatsUseCase {
        return SubmitNetStatsUseCase(netStatsRepo,roomRepo)
    }

}
