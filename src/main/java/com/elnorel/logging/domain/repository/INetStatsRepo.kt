/*
 * Declares a suspending call that submits a SubmitNetStatsModel and returns the NetStatsResponse
 * wrapped in Resource.
 */
package com.elnorel.logging.domain.repository

import com.elnorel.logging.data.model.NetStatsResponse
import com.elnorel.logging.data.model.SubmitNetStatsModel
import com.elnorel.network.utils.Resource

interface INetStatsRepo {

    suspend fun submitNetStats(model : SubmitNetStatsModel) : Resource<NetStatsResponse>
}
