/*
 * Builds the complaint and logging dependencies once. Later _Init calls return early because
 * viewModelModule is already set.
 */
package com.elnorel.dicomplaint.complaintouterdi

import android.app.Application

object _CCMDIManager {

    private var viewModelModule : ComplaintReportViewModelModule? = null




    fun _Init(application: Application) {

        if(viewModelModule != null)
            return

        viewModelModule = ComplaintReportViewModelModule(application)

        LoggingDependencyModule.init(application)
    }




}
