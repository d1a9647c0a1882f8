/*
 * Fetches the load-partials data, taking no arguments, by delegating to the bug report repository
 * and returning its Resource unchanged.
 */
package com.elnorel.v2.domain.usecase

import com.elnorel.network.utils.Resource
import com.elnorel.v2.data.model.LoadPartialsResponse
import com.elnorel.v2.domain.repo.IBugReportRepo

class LoadPartialsUseCase(private val bugReportRep: IBugReportRepo){

    suspend operator fun invoke() : Resource<LoadPartialsResponse> {

        return bugReportRep.fetchLoadPartials()
    }
}
