/*
 * Declares a suspending invoke operator, so an instance is called like a function with a request
 * and multipart parts.
 */
package com.elnorel.logging.domain.repository

import com.elnorel.logging.data.model.CrashReproRequest
import com.elnorel.logging.data.model.CrashReproResponse
import com.elnorel.network.utils.Resource

import okhttp3.MultipartBody

interface ICrashReproRepo {
    suspend operator fun invoke(request : CrashReproRequest, parts: List<MultipartBody.Part>) : Resource<CrashReproResponse>
}
