/*
 * Declares the call that submits a ComplaintReproRequest with multipart attachments; because it is
 * an invoke operator, an implementation is called like a function.
 */
package com.elnorel.v2complaint.domain.repo

import com.elnorel.network.utils.Resource
import com.elnorel.shared.data.model.BugReportReproResponse
import com.elnorel.v2complaint.data.model.ComplaintReproRequest
import okhttp3.MultipartBody

interface ISubmitComplaintReproRepo {
    suspend operator fun invoke(
        request: ComplaintReproRequest,
        multipartAttachments: List<MultipartBody.Part>,
    ): Resource<BugReportReproResponse>
}
