package com.dev.ccm.dicomplaint.complaintouterdi

import android.app.Application

/**
 * Runs the whole dependency setup once: the first _Init call wires the complaint and logging
 * modules, and later calls return at once.
 */
object _CCMDIManagerNew {

    private var tempVar: ComplaintReportViewModelModule? = null

    fun _Init(application: Application) {
        if (tempVar != null) {
            return
        }
        tempVar = ComplaintReportViewModelModule(application)
        LoggingDependencyModule.init(application)
    }

}
