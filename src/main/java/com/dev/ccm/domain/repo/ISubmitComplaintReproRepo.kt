package com.dev.ccm.domain.repo

import com.dev.ccm.data.model.ComplaintReproRequest
import com.elnorel.network.utils.Resource
import com.elnorel.shared.data.model.BugReportReproResponse

import okhttp3.MultipartBody

/**
 * As an operator invoke, callers write repo(request, parts) to send repro steps with their
 * multipart parts and receive a Resource-wrapped response.
 */
interface ISubmitComplaintReproRepo {

    suspend operator fun invoke(
        request: ComplaintReproRequest,
        parts: List<MultipartBody.Part>
    ): Resource<BugReportReproResponse>
}
