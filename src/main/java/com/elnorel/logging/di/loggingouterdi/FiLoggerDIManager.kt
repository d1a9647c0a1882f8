/*
 * Creates a single DependencyManager on the first fiInit call, and later calls do nothing.
 */
package com.elnorel.logging.di.loggingouterdi

import android.app.Application

object FiLoggerDIManager {
     private var tempVar : DependencyManager? = null

    fun fiInit(app: Application) {
        if (tempVar != null) return
        tempVar = DependencyManager(app)
    }
}
