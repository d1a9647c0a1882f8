package com.elnorel.logging.domain.usecase

import android.content.Context
import com.elnorel.cache.getSessionsFolder
import com.elnorel.logging.domain.repository.IRoomRepo

class DeleteAllSessionsExceptCurrentUseCase(
    private val roomRepo: IRoomRepo,
    private val context: Context
) {
    suspend operator fun invoke(currentSessionId: String) {

        // Step 1: Delete all session folders and files except the current one
        val sessionFolders = context.getSessionsFolder().listFiles()
        // listFiles() returns null when the sessions folder is missing or unreadable; then no
        // files are removed, but the database rows still are.
        sessionFolders?.forEach { session ->
            if (session.name != currentSessionId) {
                session.deleteRecursively()
                session.delete()
            }
        }
        // Step 2: Delete all session data except the current one
        roomRepo.deleteAllSessionsExceptCurrent(currentSessionId)
    }
}
