/*
 * Records network events through the base event logger: one overload stores a custom event from
 * type, key and value; the other stores raw data labelled "network".
 */
package com.elnorel.logging.domain.usecase

import android.content.Context
import com.elnorel.logging.domain.repository.IRoomRepo

class NetworkLogUseCase(context: Context, roomRepo: IRoomRepo): BaseEventLogUseCase(context, roomRepo) {
    suspend operator fun invoke(type: String, key: String, value: String) {
        insertCustomEvent(key, value, type)
    }
    suspend operator fun invoke(data: String) {
        insertEvent("network", data)
    }
}
