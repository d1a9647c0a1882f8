/*
 * Fetches the details of one bug by passing its id straight to the bug-details repository and
 * returning that Resource unchanged.
 */
package com.elnorel.v2.domain.usecase

import com.elnorel.network.utils.Resource
import com.elnorel.shared.data.model.BugDetailsResponse
import com.elnorel.v2.domain.repo.IBugDetailsRepo

class BugDetailsUseCase(private val iBugDetailsRepo: IBugDetailsRepo) {

    suspend operator fun invoke(bugId: String): Resource<BugDetailsResponse> {
        return iBugDetailsRepo.bugDetails(bugId)
    }
}
