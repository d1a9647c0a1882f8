/*
 * Removes one session's on-disk folder with everything in it, then deletes that session's stored
 * records through the repository, both keyed by the given id.
 */
package com.elnorel.logging.domain.usecase

import android.content.Context
import com.elnorel.cache.getCurrentSessionFolder
import com.elnorel.logging.domain.repository.IRoomRepo

class DeleteSessionUseCase(private val roomRepo: IRoomRepo, private val context: Context) {
    suspend operator fun invoke(sessionId: String) {
        context.getCurrentSessionFolder(sessionId).deleteRecursively()
        roomRepo.deleteSession(sessionId)
    }
}
