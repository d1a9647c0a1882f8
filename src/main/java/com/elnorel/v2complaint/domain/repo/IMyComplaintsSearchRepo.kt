/*
 * Declares the suspending call that searches complaints by free text plus status, category and
 * priority filter lists, and returns one page of results.
 */
package com.elnorel.v2complaint.domain.repo

import com.elnorel.network.utils.Resource
import com.elnorel.v2complaint.presentation.mycomplaints.model.MyComplaintResponse

interface IMyComplaintsSearchRepo {
    suspend fun myComplaintsSearch(
        searchText: String,
        statuses: List<String>,
        categories: List<String>,
        priorities: List<String>,
        page: Int
    ): Resource<MyComplaintResponse>
}
