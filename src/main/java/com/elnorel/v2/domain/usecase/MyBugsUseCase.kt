/*
 * Loads one page of bugs by passing the page number to the repository and returning its Resource
 * unchanged.
 */
package com.elnorel.v2.domain.usecase

import com.elnorel.network.utils.Resource
import com.elnorel.shared.data.model.MyBugsResponse
import com.elnorel.v2.domain.repo.IMyBugsRepo

class MyBugsUseCase(
    private val myBugsRepo: IMyBugsRepo,
    ) {

    suspend operator fun invoke(page: Int) : Resource<MyBugsResponse> {

        return myBugsRepo.myBugs(page)

    }

}
