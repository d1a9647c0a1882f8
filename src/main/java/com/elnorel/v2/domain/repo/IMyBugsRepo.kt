package com.elnorel.v2.domain.repo

import com.elnorel.network.utils.Resource
import com.elnorel.shared.data.model.MyBugsResponse

interface IMyBugsRepo {
    /**
     * Fetch a paginated list of bugs for the current user.
     * @param pageNo page index
     */
    suspend fun myBugs(pageNo: Int): Resource<MyBugsResponse>
}
