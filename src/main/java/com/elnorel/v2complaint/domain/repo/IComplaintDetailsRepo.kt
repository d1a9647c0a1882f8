/*
 * Declares the suspending call that fetches the details of a single complaint by its id, wrapped
 * in a Resource.
 */
package com.elnorel.v2complaint.domain.repo

import com.elnorel.network.utils.Resource
import com.elnorel.v2complaint.data.model.ComplaintDetailsResponse

interface IComplaintDetailsRepo {
    suspend fun complaintDetails(complaintId: String): Resource<ComplaintDetailsResponse>
}
