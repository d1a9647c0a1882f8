/*
 * Records the device battery level as a system event: launch blocks on a coroutine in which a new
 * sender passes the level, with a percent sign added, to the checker's event use case.
 */
package com.elnorel.fusioninspect.traceoptions

import kotlinx.coroutines.runBlocking

internal class BatteryStatusLauncher(
    private val batteryChecker: FusionBatteryChecker,
    private val batteryLevel: Int
) {
    // Blocks the calling thread until the battery event has been recorded
    fun launch() {
        runBlocking {
            BatteryStatusSender(batteryChecker, batteryLevel).send()
        }
    }

    class BatteryStatusSender(
        private val batteryChecker: FusionBatteryChecker,
        private val batteryLevel: Int
    ) {
        suspend fun send() {
            // When the use case is null, nothing is recorded and send returns normally; a level of
            // 80 is sent as "80%".
            batteryChecker.systemEventUseCase
                ?.execute(
                    "battery_status",
                    "$batteryLevel%"
                )
        }
    }
}
