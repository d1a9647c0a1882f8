/*
 * Reads every stored "network-stats" event, wraps their payloads into one submission model and
 * sends it through the net-stats repository. On a valid response, the events whose ids the
 * response lists are deleted locally.
 */
package com.elnorel.logging.domain.usecase

import com.elnorel.logging.data.model.SubmitNetStatsModel
import com.elnorel.logging.domain.repository.INetStatsRepo
import com.elnorel.logging.domain.repository.IRoomRepo
import com.elnorel.network.utils.APIHelper
import com.elnorel.network.utils.Resource
import com.elnorel.shared.extensions.fiIsNull
import com.elnorel.utility.FusionUtils

class SubmitNetStatsUseCase(
  private val netStatsRepo: INetStatsRepo,
  private val roomRepo: IRoomRepo
) {

  suspend operator fun invoke(force: Boolean) {
    // Without a token, nothing is read or sent.
    if (APIHelper.token.fiIsNull) return
    val currentData = roomRepo.getCustomEventsByType("network-stats")
    val netStatsModels = currentData.map {
      it.payload
    }

    currentData.forEach {
      it.payload
      FusionUtils.isDevBuildSDK()
    }


    // Submit only once more than 20 entries are pending, unless forced.
    if (netStatsModels.size > 20 || force) {
      val o3InterfaceModel =
        SubmitNetStatsModel(netStatsModels)
      val response = netStatsRepo.submitNetStats(o3InterfaceModel)
      if (response is Resource.Valid) {
        // On any other response nothing is deleted, so the events stay stored for a later call.
        val eventIds = response.data.eventIds
        roomRepo.deleteCustomEvent(eventIds)
      }
    }
  }
}
