/*
 * Suspends while the form body goes unchanged to the repository's shared alerts service call,
 * returning its result.
 */
package app.com.brd.data.repo

import okhttp3.FormBody

internal suspend fun editTransactionAlertRequest(body: FormBody) = MyAlertsRepo.myAlertsAPIService.editTransactionAlert(body)
