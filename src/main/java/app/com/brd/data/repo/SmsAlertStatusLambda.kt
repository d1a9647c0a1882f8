package app.com.brd.data.repo

import app.com.brd.data.api.services.BaseMyAlertsAPIService
import okhttp3.FormBody
import retrofit2.Response

// The service is passed in because it is private to MyAlertsRepo.
internal suspend fun smsAlertStatusLambda(service: BaseMyAlertsAPIService, body: FormBody): Response<String> = service.getSmsAlertStatus(body)
