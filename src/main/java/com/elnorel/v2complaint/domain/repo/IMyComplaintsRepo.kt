/*
 * Declares the suspending call that loads one page of complaints, chosen by its page number.
 */
package com.elnorel.v2complaint.domain.repo

import com.elnorel.network.utils.Resource
import com.elnorel.v2complaint.presentation.mycomplaints.model.MyComplaintResponse

interface IMyComplaintsRepo {
    suspend fun myComplaints(
        page: Int
    ): Resource<MyComplaintResponse>
}
