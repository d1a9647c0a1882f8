package com.elnorel.v2.presentation.mybugs.model

import com.elnorel.shared.data.model.Assignee
import com.elnorel.shared.session.BugReportingAndComplaintSession

/** The assignees loaded for this session (the mention suggestions of a bug's comments). */
fun getListOfAssignee(): List<Assignee> = BugReportingAndComplaintSession.mAssignees.toList()
