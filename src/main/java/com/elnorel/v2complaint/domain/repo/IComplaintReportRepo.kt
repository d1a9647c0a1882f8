/*
 * Declares the complaint report data calls: one loads the partials data, and the other submits a
 * ComplaintReportModel with ready-built OkHttp multipart attachment parts. Both return a Resource.
 */
package com.elnorel.v2complaint.domain.repo

import com.elnorel.network.utils.Resource
import com.elnorel.shared.data.model.ComplaintReportResponse
import com.elnorel.v2complaint.data.model.ComplaintReportModel
import com.elnorel.v2complaint.data.model.LoadPartialsResponse
import okhttp3.MultipartBody

interface IComplaintReportRepo {

    suspend fun fetchLoadPartials(): Resource<LoadPartialsResponse>

    suspend fun submitComplaint(
        bugReportData: ComplaintReportModel,
        multipartAttachments: List<MultipartBody.Part>
    ): Resource<ComplaintReportResponse>
}
