/*
 * Searches bugs by passing a query, optional status, category and tag filters, and a page number
 * straight to the search repository.
 */
package com.elnorel.v2.domain.usecase

import com.elnorel.network.utils.Resource
import com.elnorel.shared.data.model.MyBugsResponse
import com.elnorel.v2.domain.repo.IMyBugsSearchRepo

class MyBugsSearchUseCase(
    private val myBugsSearchRepo: IMyBugsSearchRepo
    ){

    /**
     * With only a query given, the repository receives empty status, category and tag lists and
     * page 0.
     */
    suspend operator fun invoke(
        query: String,
        statuses: List<String> = emptyList(),
        categories: List<String> = emptyList(),
        tags: List<String> = emptyList(),
        page: Int = 0
    ) : Resource<MyBugsResponse> {

        return myBugsSearchRepo.myBugsSearch(query, statuses, categories, tags, page)

    }

}
