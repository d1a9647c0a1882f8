package app.com.brd.data.repo

import okhttp3.FormBody
import retrofit2.Response

// Deferred call that posts the given form to the profile API's CIF data endpoint when invoked.
internal fun getCIFDataRequest(body: FormBody): suspend () -> Response<String> = {
    ProfileRepo.profileApiService.getCIFData(body)
}
