/*
 * Replaces the current session's "source_screen" event: the stored one is deleted through the
 * repository, then the base screen logger records the new transition under that name.
 */
package com.elnorel.logging.domain.usecase

import android.content.Context
import com.elnorel.logging.domain.repository.IRoomRepo
import com.elnorel.logging.session.LoggingSession

class SourceScreenLogUseCase(
    context: Context,
    private val roomRepo: IRoomRepo
) : BaseScreenLogUseCase(context, roomRepo) {
    suspend operator fun invoke(screen: String, from: String, to: String) {
        roomRepo.deleteEvent(LoggingSession.currentSessionId, "source_screen")
        super.invoke(screen, from, to, "source_screen")
    }
}
