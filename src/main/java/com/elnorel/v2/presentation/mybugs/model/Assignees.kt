package com.elnorel.v2.presentation.mybugs.model

import com.elnorel.shared.data.model.Assignee
import com.elnorel.shared.session.BugReportingAndComplaintSession

/** The assignees that BugReportingAndComplaintSession holds (the mention suggestions of a bug's comments). */
fun getListOfAssignee(): List<Assignee> = BugReportingAndComplaintSession.mAssignees.toList()
