package com.elnorel.v2.domain.repo

import com.elnorel.network.utils.Resource
import com.elnorel.shared.data.model.BugDetailsResponse

/**
 * Repository contract for loading one bug's details by its id.
 */
interface IBugDetailsRepo {
    /**
     * Fetch details for a given bug.
     * @param bugId The identifier of the bug
     * @return Resource wrapping [BugDetailsResponse]
     */
    suspend fun bugDetails(bugId: String): Resource<BugDetailsResponse>
}
