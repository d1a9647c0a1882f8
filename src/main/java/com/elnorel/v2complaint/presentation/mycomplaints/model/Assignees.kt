package com.elnorel.v2complaint.presentation.mycomplaints.model

import com.elnorel.shared.data.model.Assignee
import com.elnorel.shared.session.BugReportingAndComplaintSession

/** The assignees that BugReportingAndComplaintSession holds (the mention suggestions of a complaint's comments). */
val listOfAssignee: List<Assignee> get() = BugReportingAndComplaintSession.mAssignees.toList()
