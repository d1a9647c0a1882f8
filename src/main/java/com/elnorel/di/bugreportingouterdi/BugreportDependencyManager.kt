/*
 * Owns the containers for the bug-reporting feature and keeps one process-wide instance in a
 * companion property. Building it creates the network, use case, repository, helper and Room
 * containers, then the view model module, whose constructor wires everything into
 * BugReportDependencyManager. Host code reaches the auth helper and base view model through
 * getHostAppSharedData.
 */
package com.elnorel.di.bugreportingouterdi

import android.app.Application
import com.elnorel.logging.di.RoomContainer
import com.elnorel.network.NetworkContainer
import com.elnorel.shared.utils.HostAppSharedData

class BugreportDependencyManager(application: Application) {

    private val networkContainer = NetworkContainer()
    private val useCaseContainer = UseCaseContainer()
    private val bugRepositoryContainer = BugReportRepositoryModule()
    private val otherContainer = OtherContainer(application)
    private val roomContainer = RoomContainer(application)

    /**
     * Declared after the containers it receives, because properties are initialized in declaration
     * order. Putting it earlier would pass containers that are still null.
     */
    private val viewModelContainer:BugReportViewModelModule = BugReportViewModelModule(application = application, roomContainer = roomContainer, otherContainer = otherContainer, useCaseContainer = useCaseContainer, bugReportRepositoryModule = bugRepositoryContainer, networkContainer = networkContainer)


    fun getHostAppSharedData(): HostAppSharedData {
        // Builds a new HostAppSharedData on every call, though the helper and view model inside it
        // come from the same containers.
        return HostAppSharedData(otherContainer.authHelper, viewModelContainer.getBaseBugReportViewModel())
    }

    companion object {
        var dependencyManager: BugreportDependencyManager? = null

        /**
         * Check-then-assign with no lock. After the first call, later calls keep the existing
         * instance and ignore their Application argument.
         */
        fun initialize(application: Application) {
            if (dependencyManager == null) dependencyManager = BugreportDependencyManager(application)
        }
    }
}
