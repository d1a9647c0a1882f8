/*
 * Passes the given screen state unchanged as a "screen_state" system event to the checker's use
 * case; report suspends until that call returns.
 */
package com.elnorel.fusioninspect.traceoptions

internal class ScreenStateReporter(
    private val screenStateChecker: FusionScreenStateChecker,
    private val screenState: String
) {
    suspend fun report() {
        screenStateChecker.systemEventUseCase.execute(
            "screen_state",
            screenState
        )
    }
}
