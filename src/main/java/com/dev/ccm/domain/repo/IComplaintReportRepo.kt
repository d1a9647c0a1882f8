/*
 * Declares the suspend call that sends a complaint model with multipart attachments and returns
 * the server reply wrapped in a Resource.
 */
package com.dev.ccm.domain.repo

import com.dev.ccm.data.model.ComplaintReportModel
import com.elnorel.network.utils.Resource
import com.elnorel.shared.data.model.ComplaintReportResponse

import okhttp3.MultipartBody

interface IComplaintReportRepo {
    suspend fun submitComplaint(model: ComplaintReportModel, parts: List<MultipartBody.Part>): Resource<ComplaintReportResponse>
}
