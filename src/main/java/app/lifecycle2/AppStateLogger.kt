/*
 * Sends the state string it was built with as an "app_state" system event.
 */
package app.lifecycle2

import com.elnorel.fusioninspect.traceoptions.FusionAppStateChecker

class AppStateLogger(
    private val checker: FusionAppStateChecker,
    private val state: String
) {
    suspend fun log(){
        checker.systemEventUseCase.value.execute("app_state", state)
    }
}
