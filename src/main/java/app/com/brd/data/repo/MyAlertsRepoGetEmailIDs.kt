/*
 * Forwards a form body to the alerts API's getEmailIDs call, returning its Retrofit response
 * unchanged.
 */
package app.com.brd.data.repo

import okhttp3.FormBody
import retrofit2.Response

class MyAlertsRepoGetEmailIDs {
    suspend operator fun invoke(body: FormBody): Response<String> =
        MyAlertsRepo.myAlertsAPIService.getEmailIDs(body)
}
