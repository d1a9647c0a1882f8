/*
 * Sends the orientation string it was built with as an "orientation_change" system event.
 */
package app.lifecycle2

class OrientationLogger(
    private val monitor: OrientationMonitor,
    private val orientation: String
) {
    suspend fun log(){
        monitor.systemEventUseCase.value.execute("orientation_change", orientation)
    }
}
