/*
 * Turns each system event into a one-key JSON object, passes it through removeSpaces and stores it
 * under the "system" type via the base class. For example, emitBatteryEvent("80") builds
 * {"battery_status":"80%"} before storing it.
 */
package com.elnorel.logging.domain.usecase

import android.content.Context
import com.elnorel.logging.domain.repository.IRoomRepo
import com.elnorel.utility.removeSpaces
import org.json.JSONObject

class SystemEventUseCase(context: Context, roomRepo: IRoomRepo) :
        BaseEventLogUseCase(context, roomRepo) {

  suspend fun execute(key: String, value: String) {
    val finalValue = JSONObject().put(key, value).toString().removeSpaces()
    insertEvent("system", finalValue)
  }

  /** Records the battery level, for example 80 as "80%". */
  suspend fun emitBatteryEvent(level: String) {
    execute("battery_status", "$level%")
  }

  suspend fun emitScreenStateEvent(state: String) {
    execute("screen_state", state)
  }

  /** Records "foreground" or "background". */
  suspend fun emitAppStateEvent(state: String) {
    execute("app_state", state)
  }
}
