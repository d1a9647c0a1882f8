/*
 * Declares a suspending call that submits a crash report together with multipart parts and returns
 * the CrashReportResponse wrapped in Resource.
 */
package com.elnorel.logging.domain.repository

import com.elnorel.logging.data.model.CrashReportResponse
import com.elnorel.logging.data.model.SubmitCrashRequest
import com.elnorel.network.utils.Resource

import okhttp3.MultipartBody

interface ICrashReportRepo {
   suspend fun submitCrash(request: SubmitCrashRequest,
                           parts: List<MultipartBody.Part>
    ) : Resource<CrashReportResponse>
}
