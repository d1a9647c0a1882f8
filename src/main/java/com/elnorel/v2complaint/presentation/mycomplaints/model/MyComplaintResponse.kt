package com.elnorel.v2complaint.presentation.mycomplaints.model

/**
 * total is kept as given and is never derived from myComplaints.size.
 */
data class MyComplaintResponse(
    val myComplaints: List<MyComplaintModel>,
    val total: Int
)
