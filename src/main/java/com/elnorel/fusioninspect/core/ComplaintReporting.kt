package com.elnorel.fusioninspect.core

import androidx.fragment.app.FragmentActivity
import com.dev.ccm.dicomplaint.complaintouterdi._CCMDIManagerNew
import com.dev.ccm.presentation.ui.activites.MainActivityCCM
import com.elnorel.dicomplaint.complaintouterdi._CCMDIManager
import com.elnorel.network.utils.APIHelper
import com.elnorel.v2complaint.presentation.activity.ComplaintReportingActivity
import kotlin.jvm.JvmStatic

object ComplaintReporting {
    @JvmStatic
    /**
     * Opens the "My Complaints" activity.
     */
    fun openMyComplaintsActivity(activity: FragmentActivity){
        // The complaint dependencies are initialized from the application before the screen
        // starts.
        _CCMDIManager._Init(activity.application)
        ComplaintReportingActivity.startToMyComplaint(activity)
    }

    @JvmStatic
    /**
     * Opens the complaint activity with an optional source identifier.
     *
     * @param activity The FragmentActivity launching the complaint activity.
     * @param source An optional string representing the source that triggered the complaint.
     */
    fun openComplaintActivityNew(activity: FragmentActivity, source: String = ""){
        // This path uses _CCMDIManagerNew and MainActivityCCM and, unlike openComplaintActivity,
        // does not set the APIHelper extension flag.
        _CCMDIManagerNew._Init(activity.application)
        MainActivityCCM.takeScreenshotAndStartActivity(activity, source)
    }

    @JvmStatic
    /**
     * Opens the complaint activity with an optional source identifier.
     *
     * @param activity The FragmentActivity launching the complaint activity.
     * @param source An optional string representing the source that triggered the complaint.
     */
    fun openComplaintActivity(activity: FragmentActivity, source: String = ""){
        _CCMDIManager._Init(activity.application)
        // Set before the screenshot is taken and the complaint screen starts.
        APIHelper.isExtension = true
        ComplaintReportingActivity.takeScreenshotAndStartActivity(activity, source)
    }
}
