/*
 * Forwards a complaint search to IMyComplaintsSearchRepo, passing the arguments in the same order,
 * and returns its Resource unchanged.
 */
package com.elnorel.v2complaint.domain.usecase

import com.elnorel.network.utils.Resource
import com.elnorel.v2complaint.domain.repo.IMyComplaintsSearchRepo
import com.elnorel.v2complaint.presentation.mycomplaints.model.MyComplaintResponse

class MyComplaintsSearchUseCase(private val myComplaintsSearchRepo: IMyComplaintsSearchRepo) {
    /**
     * Every filter list defaults to empty and page defaults to 0, so invoke("abc") searches the
     * text "abc" with no filters on page 0.
     */
    suspend operator fun invoke(
        searchText: String,
        statuses: List<String> = listOf(),
        categories: List<String> = listOf(),
        priorities: List<String> = listOf(),
        page: Int = 0
    ): Resource<MyComplaintResponse> {
        return myComplaintsSearchRepo.myComplaintsSearch(searchText, statuses, categories, priorities, page)
    }
}
