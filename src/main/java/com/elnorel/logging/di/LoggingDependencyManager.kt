/*
 * Holds one shared LoggingDependencyManager whose use cases, apart from the net stats one, are
 * built from the same Application and IRoomRepo. Callers must run init in the companion before get
 * returns anything but null, and each later init replaces the stored instance. The net stats use
 * case is passed in and returned unchanged, while every other use case is built anew on each
 * property access or call.
 */
package com.elnorel.logging.di

import android.app.Application

import com.elnorel.logging.domain.repository.IRoomRepo
import com.elnorel.logging.domain.usecase.ClickLogUseCase
import com.elnorel.logging.domain.usecase.NetworkLogUseCase
import com.elnorel.logging.domain.usecase.ScreenLogUseCase
import com.elnorel.logging.domain.usecase.SourceScreenLogUseCase
import com.elnorel.logging.domain.usecase.SubmitNetStatsUseCase
import com.elnorel.logging.domain.usecase.SystemEventUseCase

// Manager class to provide use cases
class LoggingDependencyManager(
    private val context: Application,
    private val roomRepo: IRoomRepo,
    private val netStatsUseCase: SubmitNetStatsUseCase
) {

    val netStatsUSeCase : SubmitNetStatsUseCase
        get() = netStatsUseCase

    // Provides NetworkLogUseCase instance
    val networkLogUseCase: NetworkLogUseCase
        get() = NetworkLogUseCase(context, roomRepo)

    // Provides SystemEventUseCase instance
    val systemEventUseCase: SystemEventUseCase
        get() = SystemEventUseCase(context, roomRepo)

    // Provides ClickLogUseCase instance
    val clickLogUseCase: ClickLogUseCase
        get() = ClickLogUseCase(context, roomRepo)

    // Provides ScreenLogUseCase instance
    val screenLogUseCase: ScreenLogUseCase
        get() = ScreenLogUseCase(context, roomRepo)

    // Provides SourceScreenLogUseCase instance
    fun SourceScreenLogUseCase(): SourceScreenLogUseCase {
        // Two arguments select the class constructor, not this no-argument member function, so the
        // call does not recurse.
        return SourceScreenLogUseCase(context, roomRepo)
    }


    companion object {
        /**
         * Null until the first init call.
         */
        private var INSTANCE: LoggingDependencyManager? = null

        // Provide the context when initializing the manager
        fun init(
            app: Application,
            roomRepo: IRoomRepo,
            netStatsUseCase: SubmitNetStatsUseCase
        ): Unit {
            INSTANCE = LoggingDependencyManager(app, roomRepo, netStatsUseCase)
        }

        fun get(): LoggingDependencyManager? {
            return INSTANCE
        }
    }
}
