/*
 * Logs a touch as an "interactions" event with the coordinates, formatted view name, fragment and
 * optional screen reference, with spaces stripped.
 */
package com.elnorel.logging.domain.usecase

import android.content.Context
import com.elnorel.logging.constants.LoggingConstants
import com.elnorel.logging.domain.repository.IRoomRepo
import com.elnorel.utility.removeSpaces
import org.json.JSONObject

class ClickLogUseCase(context: Context, roomRepo: IRoomRepo) : BaseEventLogUseCase(context, roomRepo) {
    suspend operator fun invoke(x: Float, y: Float, view: String, fragment: String, screenReference: String?) {
        val eventData = JSONObject().apply {
            // toInt truncates toward zero: 12.9 becomes 12 and -0.5 becomes 0.
            put("x", x.toInt())
            put("y", y.toInt())
            put("view", with(LoggingConstants) { view.viewFormatted() })
            put("fragment", fragment)
            screenReference?.let {
                put("screen_reference", screenReference)
            }
        }.toString()
        super.insertEvent("interactions", eventData.removeSpaces())
    }
}
