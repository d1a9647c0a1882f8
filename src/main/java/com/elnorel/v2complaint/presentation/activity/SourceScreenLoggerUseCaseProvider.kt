/*
 * Supplies the source screen logging use case from the logging dependency manager, or null when
 * its get() returns null.
 */
package com.elnorel.v2complaint.presentation.activity

import com.elnorel.logging.di.LoggingDependencyManager
import com.elnorel.logging.domain.usecase.SourceScreenLogUseCase

internal object SourceScreenLoggerUseCaseProvider : () -> SourceScreenLogUseCase?  {
    override fun invoke(): SourceScreenLogUseCase? {
        return LoggingDependencyManager.get()?.SourceScreenLogUseCase()
    }
}
