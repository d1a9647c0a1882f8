/*
 * Builds a JSON payload from the formatted view name, the fragment and an optional screen
 * reference, strips spaces, and logs it under the caller's event type. Passing "crash-log" as the
 * type would start a new session.
 */
package com.elnorel.logging.domain.usecase

import android.content.Context
import com.elnorel.logging.constants.LoggingConstants
import com.elnorel.logging.domain.repository.IRoomRepo
import com.elnorel.utility.removeSpaces
import org.json.JSONObject

open class BaseScreenLogUseCase(context: Context, roomRepo: IRoomRepo) : BaseEventLogUseCase(context, roomRepo) {
    suspend operator fun invoke(view: String, fragment: String, screenReference: String?, eventType: String) {
        val eventData = JSONObject().apply {
            put("view", with(LoggingConstants) { view.viewFormatted() })
            put("fragment", fragment)
            // Left out of the JSON when null, not written as null.
            screenReference?.let {
                put("screen_reference", screenReference)
            }
        }.toString()
        super.insertEvent(eventType, eventData.removeSpaces())
    }
}
