/*
 * Contract for submitting bug reproduction steps with multipart parts. Because it is a suspend
 * operator invoke, an instance is called like a function, e.g. repo(request, parts).
 */
package com.elnorel.v2.domain.repo

import com.elnorel.network.utils.Resource
import com.elnorel.shared.data.model.BugReportReproResponse
import com.elnorel.v2.data.model.BugReproRequest
import okhttp3.MultipartBody

interface ISubmitBugReproRepo {
    suspend operator fun invoke(
        reproStep: BugReproRequest,
        bugReproPartList: List<MultipartBody.Part>,
    ): Resource<BugReportReproResponse>
}
