/*
 * Logs a screen transition by handing it to the base screen logger with the fixed category
 * "navigation".
 */
package com.elnorel.logging.domain.usecase

import android.content.Context
import com.elnorel.logging.domain.repository.IRoomRepo

class ScreenLogUseCase(
    context: Context,
    roomRepo: IRoomRepo
) : BaseScreenLogUseCase(context, roomRepo) {
    suspend operator fun invoke(screen: String, from: String, to: String) {
        super.invoke(screen, from, to, "navigation")
    }
}
