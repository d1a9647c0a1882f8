/*
 * Loads one page of complaints by passing the page number to IMyComplaintsRepo. Unlike the search
 * use case, page has no default and must always be given.
 */
package com.elnorel.v2complaint.domain.usecase

import com.elnorel.network.utils.Resource
import com.elnorel.v2complaint.domain.repo.IMyComplaintsRepo
import com.elnorel.v2complaint.presentation.mycomplaints.model.MyComplaintResponse

class MyComplaintsUseCase(private val myComplaintsRepo: IMyComplaintsRepo) {
    suspend operator fun invoke(page: Int): Resource<MyComplaintResponse> {
        return myComplaintsRepo.myComplaints(page)
    }
}
