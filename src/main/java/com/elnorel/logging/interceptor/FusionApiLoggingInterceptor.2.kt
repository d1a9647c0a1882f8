/*
 * Builds JSON records describing a finished HTTP call and hands them to logging use cases in the
 * background. createNetStatInterceptorModel turns a request, its nanoTime start stamp and its
 * outcome into a netstats JSON object. performNetStatsOperation then launches IO coroutines, gated
 * by LoggingSession capture flags, that store the payloads. Stats submissions from every call
 * share one file-level mutex. getCharSet picks a response body's charset.
 */
package com.elnorel.logging.interceptor

import com.elnorel.logging.domain.usecase.NetworkLogUseCase
import com.elnorel.logging.domain.usecase.SubmitNetStatsUseCase
import com.elnorel.logging.session.LoggingSession
import com.elnorel.network.utils.NetworkUtils
import com.elnorel.shared.extensions.getCurrentTime
import com.elnorel.shared.extensions.getTodayDate
import com.elnorel.shared.utils.HostAppData
import com.elnorel.utility.removeSpaces

import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import okhttp3.Request
import okhttp3.Response

import org.json.JSONObject

private fun createNetStatInterceptorModel(
    request: Request,
    startTime: Long,
    responseCode: String,
    recId: String,
    isTcpError:String = "0",
    errorMessage:String = ""
): JSONObject {
    val netStat = NetStatInterceptorModel(
        url = request.url.toString(),
        endpoint = request.url.pathSegments.last(),
        method = request.method,
        responseCode=responseCode

    )
    // startTime must come from System.nanoTime(): a start of 1_000_000_000 and a current reading
    // of 1_250_000_000 give 250_000_000 ns, which is 250 ms.
    val elapsedNanos = System.nanoTime() - startTime
    val responseTimeMillis = TimeUnit.NANOSECONDS.toMillis(elapsedNanos)

    val logsJson = JSONObject().apply {
        put("netstats_id", recId)
        put("network_connection", NetworkUtils.getNetworkConnectionType())
        put("connection_strength", "")
        put("api_endpoint", netStat.endpoint)
        put("api_endpoint_method", netStat.method)
        put("activity_time", getCurrentTime())
        put("activity_date", getTodayDate())
        put("timezone", "+GMT5")
        put("response_time", responseTimeMillis)
        put("response_code", responseCode)
        put("host_app_version", HostAppData.VERSION_NAME_CODE)
        put("deviceSessionId", LoggingSession.getCurrentSessionId())
        put("is_tcp_error",isTcpError)
        put("error_message",errorMessage)
    }
    return logsJson
}

/**
 * There is one mutex per process, so stats submissions from concurrent calls run one at a time.
 */
private val netStatsSubmitMutex = Mutex()

private fun performNetStatsOperation(
    useCaseNetworkLog: NetworkLogUseCase,
    useCaseNetStats:SubmitNetStatsUseCase,
    networkJsonObj: JSONObject,
    netStatId: String,
    networkStatsPayLoad: JSONObject,
    responseCode:Int
) {
    // A new untracked scope is made on each call, so this function returns at once while the
    // launched jobs run on.
    val scope = CoroutineScope(Dispatchers.IO)

    // The flags are read at call time; the two launches are independent and may finish in either
    // order.
    if (LoggingSession.getCaptureNetworkLogs()) {
        scope.launch {
            val networkCallObj = networkJsonObj.toString().removeSpaces()
            useCaseNetworkLog(networkCallObj)
        }
    }

    if (LoggingSession.getCaptureNetworkStats()) {
        scope.launch {
            val networkCallObj = networkStatsPayLoad.toString().removeSpaces()
            useCaseNetworkLog(netStatId, "network-stats", networkCallObj)
            netStatsSubmitMutex.withLock {
                // Any code above 399 counts as a failure, so 404 passes true and 399 passes false.
                useCaseNetStats(responseCode>399)
            }
        }
    }
}

fun Response?.getCharSet(): Charset {
    var charset = StandardCharsets.UTF_8
    if (this != null) {
        // A null body or missing content type leaves the UTF-8 default.
        this.body?.contentType()?.charset(StandardCharsets.UTF_8)?.let {
            charset = it
        }
    }
    return charset
}
