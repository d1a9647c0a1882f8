package com.elnorel.v2.domain.repo

import com.elnorel.network.utils.Resource
import com.elnorel.shared.data.model.MyBugsResponse

interface IMyBugsSearchRepo {
    /**
     * Search for bugs for the current user with filters and pagination.
     * @param pageNo page index as string
     */
    suspend fun myBugsSearch(
        pageNo: String,
        assignedTo: List<String>,
        createdBy: List<String>,
        status: List<String>,
        rowNum: Int
    ): Resource<MyBugsResponse>
}
