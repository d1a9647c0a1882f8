/*
 * Contract for loading partials data and for submitting a bug report together with a list of
 * multipart parts, each result wrapped in Resource.
 */
package com.elnorel.v2.domain.repo

import com.elnorel.network.utils.Resource
import com.elnorel.shared.data.model.BugReportResponse
import com.elnorel.v2.data.model.BugReportModel
import com.elnorel.v2.data.model.LoadPartialsResponse
import okhttp3.MultipartBody

interface IBugReportRepo {
    suspend fun fetchLoadPartials(): Resource<LoadPartialsResponse>
    suspend fun submitBug(
        model: BugReportModel,
        parts: List<MultipartBody.Part>,
    ): Resource<BugReportResponse>
}
