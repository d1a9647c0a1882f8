/*
 * Sends complaint reports and load-partials requests through the shared API service, and turns
 * each HTTP reply into a Resource paired with a status code. Both request methods follow one path:
 * log the request on dev builds, perform the call, accept a body only on HTTP 200, try to decrypt
 * its "res" field, then parse either the decrypted text or the raw body depending on the
 * encryption flag read from BaseRepository. A parse miss or a non-200 reply becomes
 * Resource.Invalid built by ApiErrorHandler, and a thrown exception becomes Resource.Invalid with
 * code -1. Each pair then passes through applyApiLog before its Resource is returned. The
 * companion's decodeString and buildName produce, at call time, the part name under which the
 * report payload is attached to the multipart request.
 */
package com.elnorel.v2complaint.data.repo

import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.google.gson.Gson
import com.elnorel.network.RequestModel
import com.elnorel.network.api.FusionInspectApiService
import com.elnorel.network.utils.APIHelper
import com.elnorel.network.utils.APINames
import com.elnorel.network.utils.ApiErrorHandler
import com.elnorel.network.utils.ErrorModel
import com.elnorel.network.utils.Resource
import com.elnorel.network.utils.fiDecrypt
import com.elnorel.network.utils.toErrorModel
import com.elnorel.shared.base.BaseRepository
import com.elnorel.shared.data.model.ComplaintReportResponse
import com.elnorel.shared.extensions.fiToMultiParts
import com.elnorel.shared.extensions.fiToPrettyJson
import com.elnorel.utility.FusionUtils
import com.elnorel.v2complaint.data.model.ComplaintReportModel
import com.elnorel.v2complaint.data.model.LoadPartialsModel
import com.elnorel.v2complaint.data.model.LoadPartialsResponse
import com.elnorel.v2complaint.domain.repo.IComplaintReportRepo

import app.reflect.IntHolder
import java.net.HttpURLConnection
import reflect.MethodLookup

import okhttp3.MultipartBody

import java.lang.reflect.Method

/**
 * Hands the service to BaseRepository as sharedApiService, which both request methods use for
 * their network calls.
 */
class ComplaintReportRepoImpl(
    service: FusionInspectApiService,
) : BaseRepository(sharedApiService = service),
    IComplaintReportRepo {
    /**
     * Adds the report as one more multipart part to the caller's parts and posts them all in one
     * request. partsV2 is copied by toMutableList, so adding the report part does not change the
     * caller's list.
     */
    override suspend fun submitComplaint(
        complaintReport: ComplaintReportModel,
        partsV2: List<MultipartBody.Part>,
    ): Resource<ComplaintReportResponse> {
        val api = APINames.COMPLAINT_REPORT
        // Read once into a local, so the send and the parse branch below both act on the same
        // value for this call.
        val isEncryptionEnabled = isEncryptionEnabled
        // Declared var because the pair is replaced by the result of applyApiLog after the try
        // block.
        var resPair =
            try {
                // The pretty JSON is always built here, but it is only written to the log on dev
                // builds.
                val request = "Request --> $api\n${complaintReport.fiToPrettyJson(true)}"
                if (FusionUtils.isDevBuildSDK()) {
                    Log.e("${BaseRepository::class.simpleName ?: "TAG"}", request)
                }
                val nParts = partsV2.toMutableList()
                val payload = complaintReport.toPayload()
                // One-slot out array: decodeString returns nothing and writes its result into
                // index 0.
                val partName = arrayOfNulls<Any>(1)
                // The first three arguments are the start offset into encodedChars, the key mixed
                // into each character, and the number of characters to produce.
                decodeString(
                    ViewConfiguration.getTapTimeout() shr 16,
                    (4095 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar(),
                    Drawable.resolveOpacity(0, 0) + 7,
                    partName,
                )
                // The cast relies on decodeString storing a String in slot 0, which it does as its
                // last step; intern returns the pooled instance of that string.
                val reportPart =
                    payload.fiToMultiParts((partName[0] as String).intern())
                // Appended last, so the report part follows every part the caller supplied.
                nParts.add(reportPart)
                // Any exception thrown by the call, such as a network failure, skips the reply
                // handling and lands in the outer catch.
                val response = sharedApiService.performMultiPartRequest(api, nParts)
                // The body is taken only for HTTP 200, so a non-200 reply never reaches the
                // parsing code, even when it carries a body.
                val body = if (response.code() == HttpURLConnection.HTTP_OK) response.body() else null
                val responseCode = response.code()
                if (body != null && responseCode == HttpURLConnection.HTTP_OK) {
                    // To manage encrypted response
                    var decRes = ""
                    // Decryption is attempted whether or not encryption is enabled. If "res" is
                    // missing, is not a string or fails to decrypt, the error is only printed and
                    // decRes stays empty.
                    try {
                        decRes = body.get("res").asString.fiDecrypt()
                        val log = "Decrypted response $decRes"
                        if (FusionUtils.isDevBuildSDK()) {
                            Log.e("${BaseRepository::class.simpleName ?: "TAG"}", log)
                        }
                        val log1 = "Decrypted response API $decRes"
                        if (FusionUtils.isDevBuildSDK()) {
                            Log.e("${BaseRepository::class.simpleName ?: "TAG"}", log1)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // Encrypted mode parses decRes. When decryption failed, decRes is empty, which
                    // Gson parses to null, so the reply falls into the Invalid branch below.
                    if (isEncryptionEnabled) {
                        val responseModel: ComplaintReportResponse? =
                            Gson().fromJson(
                                decRes,
                                ComplaintReportResponse::class.java,
                            )
                        // A null model turns even a 200 reply into an error built from the raw
                        // response, and the pair still carries the real status code.
                        if (responseModel == null) {
                            val em =
                                ApiErrorHandler
                                    .getErrorModel(response = response, gson = Gson())
                                    .toErrorModel(response.code())
                            val errResponse = Resource.Invalid<ComplaintReportResponse>(em)
                            Pair(responseCode, errResponse)
                        } else {
                            val log1 = "Response --> \n${responseModel.fiToPrettyJson()}"
                            if (FusionUtils.isDevBuildSDK()) {
                                Log.e("${BaseRepository::class.simpleName ?: "TAG"}", log1)
                            }
                            // A valid result keeps the HTTP code, for example 200, as the pair's
                            // first element.
                            Pair(responseCode, Resource.Valid(responseModel))
                        }
                    } else {
                        // And for simple response using body
                        val responseModel: ComplaintReportResponse? =
                            Gson().fromJson(
                                body,
                                ComplaintReportResponse::class.java,
                            )
                        // Plain mode parses the JSON body directly and ignores decRes; a null
                        // result again maps to Invalid.
                        if (responseModel == null) {
                            val em =
                                ApiErrorHandler
                                    .getErrorModel(response = response, gson = Gson())
                                    .toErrorModel(response.code())
                            val errResponse = Resource.Invalid<ComplaintReportResponse>(em)
                            Pair(responseCode, errResponse)
                        } else {
                            // Logs the raw body rather than the parsed model, unlike the encrypted
                            // branch, which logs the model.
                            val log1 = "Response --> \n${body.fiToPrettyJson()}"
                            if (FusionUtils.isDevBuildSDK()) {
                                Log.e("${BaseRepository::class.simpleName ?: "TAG"}", log1)
                            }
                            Pair(responseCode, Resource.Valid(responseModel))
                        }
                    }
                } else {
                    // Reached for any non-200 code, or for a 200 whose body is null; the error
                    // model is built from the response and its code.
                    val em =
                        ApiErrorHandler
                            .getErrorModel(response = response, gson = Gson())
                            .toErrorModel(response.code())
                    val errResponse = Resource.Invalid<ComplaintReportResponse>(em)
                    Pair(responseCode, errResponse)
                }
            } catch (e: Exception) {
                // Exceptions from the request, the decryption logging or the parsing end here. -1
                // marks that no HTTP code was obtained, and the message comes from
                // getNetworkErrorMessage.
                e.printStackTrace()
                val em = ApiErrorHandler.getNetworkErrorMessage(e)
                val errResponse = Resource.Invalid<ComplaintReportResponse>(ErrorModel(em))
                Pair(-1, errResponse)
            }

        // The request text given to applyApiLog is the model's toString, not the pretty JSON
        // written to the dev log above.
        val reqString = complaintReport.toString()
        // The method returns the second element of whatever applyApiLog gives back, not of the
        // pair built above.
        resPair = resPair.applyApiLog(api, reqString)
        return resPair.second
    }

    /**
     * Posts a LoadPartialsModel holding the current token, and parses the reply with the same
     * encrypted-or-plain steps as submitComplaint.
     */
    override suspend fun fetchLoadPartials(): Resource<LoadPartialsResponse> {
        val api = APINames.LOAD_PARTIALS
        // Extension mode uses tokenExt, otherwise token; a null token is sent as an empty string.
        val token =
            if (APIHelper.isExtension) {
                APIHelper.tokenExt
            } else {
                APIHelper.token
            }
        val request = LoadPartialsModel(token ?: "")
        // Unlike submitComplaint, this pretty JSON serves both as the dev log text and as the
        // request string given to applyApiLog.
        val reqString = request.fiToPrettyJson(true)
        val log =
            "Request --> $api\n$reqString"
        if (FusionUtils.isDevBuildSDK()) {
            Log.e("${BaseRepository::class.simpleName ?: "TAG"}", log)
        }
        val isEncryptionEnabled = isEncryptionEnabled
        var resPair =
            try {
                // The payload is wrapped in a RequestModel and sent as a plain POST rather than as
                // multipart parts.
                val response =
                    sharedApiService.performPostRequest(
                        api,
                        RequestModel(request.toPayload()),
                    )

                // As in submitComplaint, a body is only accepted with HTTP 200, so every other
                // code goes straight to the error branch.
                val body = if (response.code() == HttpURLConnection.HTTP_OK) response.body() else null
                val responseCode = response.code()
                if (body != null && responseCode == HttpURLConnection.HTTP_OK) {
                    // To manage encrypted response
                    var decRes = ""
                    // Failures here are only printed and leave decRes empty, which later parses to
                    // null in encrypted mode.
                    try {
                        decRes = body.get("res").asString.fiDecrypt()
                        val log1 = "Decrypted response $decRes"
                        if (FusionUtils.isDevBuildSDK()) {
                            Log.e("${BaseRepository::class.simpleName ?: "TAG"}", log1)
                        }
                        val log2 = "Decrypted response API $decRes"
                        if (FusionUtils.isDevBuildSDK()) {
                            Log.e("${BaseRepository::class.simpleName ?: "TAG"}", log2)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // The flag captured before the request picks the parse source: decrypted text
                    // when enabled, raw body otherwise.
                    if (isEncryptionEnabled) {
                        val responseModel: LoadPartialsResponse? =
                            Gson().fromJson(
                                decRes,
                                LoadPartialsResponse::class.java,
                            )
                        if (responseModel == null) {
                            val em =
                                ApiErrorHandler
                                    .getErrorModel(response = response, gson = Gson())
                                    .toErrorModel(response.code())
                            val errResponse = Resource.Invalid<LoadPartialsResponse>(em)
                            Pair(responseCode, errResponse)
                        } else {
                            val log1 = "Response --> \n${responseModel.fiToPrettyJson()}"
                            if (FusionUtils.isDevBuildSDK()) {
                                Log.e("${BaseRepository::class.simpleName ?: "TAG"}", log1)
                            }
                            Pair(responseCode, Resource.Valid(responseModel))
                        }
                    } else {
                        // And for simple response using body
                        val responseModel: LoadPartialsResponse? =
                            Gson().fromJson(
                                body,
                                LoadPartialsResponse::class.java,
                            )
                        // A null parse of the raw body becomes Invalid, with the error model taken
                        // from the response.
                        if (responseModel == null) {
                            val em =
                                ApiErrorHandler
                                    .getErrorModel(response = response, gson = Gson())
                                    .toErrorModel(response.code())
                            val errResponse = Resource.Invalid<LoadPartialsResponse>(em)
                            Pair(responseCode, errResponse)
                        } else {
                            val log1 = "Response --> \n${body.fiToPrettyJson()}"
                            if (FusionUtils.isDevBuildSDK()) {
                                Log.e("${BaseRepository::class.simpleName ?: "TAG"}", log1)
                            }
                            Pair(responseCode, Resource.Valid(responseModel))
                        }
                    }
                } else {
                    // Non-200 replies and null bodies both end here with the response's own status
                    // code.
                    val em =
                        ApiErrorHandler
                            .getErrorModel(response = response, gson = Gson())
                            .toErrorModel(response.code())
                    val errResponse = Resource.Invalid<LoadPartialsResponse>(em)
                    Pair(responseCode, errResponse)
                }
            } catch (e: Exception) {
                // Any thrown exception yields code -1 and an ErrorModel holding the network error
                // message.
                e.printStackTrace()
                val em = ApiErrorHandler.getNetworkErrorMessage(e)
                val errResponse = Resource.Invalid<LoadPartialsResponse>(ErrorModel(em))
                Pair(-1, errResponse)
            }
        // The final Resource is whatever applyApiLog returns as the pair's second element.
        resPair = resPair.applyApiLog(api, reqString)
        return resPair.second
    }

    /**
     * Holds the static inputs read by decodeString and buildName: encodedChars, encodedBytes and
     * seedValue.
     */
    companion object {
        private var frameCursorA = 0
        private var frameCursorB = 1
        private val sizeLimit = 200
        /**
         * decodeString reads encodedChars[offset + i] for i from 0 until length, so the array
         * needs at least offset + length entries.
         */
        private var encodedChars: CharArray = charArrayOf()

        /**
         * buildName reads encodedBytes only when its requested size is greater than 1.
         */
        private val encodedBytes: ByteArray  =byteArrayOf()

        private var guardCounter = 0
        /**
         * Passed unchanged as the third argument of the mixing step for every character.
         */
        private var seedValue = -4978996579019617158L
        private var stepCounter = 1

        // Rebuilds a string from encodedChars through reflectively resolved steps; result goes to out[0].
        private fun decodeString(offset: Int, key: Char, length: Int, out: Array<Any?>) {
            // IntHolder gives the loop counter a mutable box that can be handed to the reflected
            // step at the end of each pass; the loop re-reads holder.value on every check.
            val holder = IntHolder()
            // Stores one Long per output character; the second loop turns these into chars.
            val values = LongArray(length)
            holder.value = 0
            // This loop only ends if the reflected step at the bottom advances holder.value. index
            // is copied first, so all steps in one pass use the same position.
            while (holder.value < length) {
                val index = holder.value
                val encoded = encodedChars[offset + index]
                val first: Long
                try {
                    // Each step first asks MethodLookup.find for a method by its number and calls
                    // MethodLookup.load only when that returns null. The Class array given to load
                    // lists the parameter types of the later invoke, here a single int.
                    var method = MethodLookup.find(-723015336)
                    if (method == null) {
                        val nanos = SystemClock.elapsedRealtimeNanos()
                        val nanosSign = if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1
                        method =
                            MethodLookup.load(
                                KeyEvent.getDeadChar(0, 0) + 112,
                                (Process.myTid() shr 22) + 6,
                                (nanosSign - 1).toChar(),
                                1787546822,
                                false,
                                buildName(0, 0, 0),
                                arrayOf<Class<*>>(Integer.TYPE),
                            )
                    }
                    // This is a static invoke (null receiver) with the character's code, and its
                    // result is unboxed as a Long.
                    first = (method as Method).invoke(null, encoded.code) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps anything the target throws in InvocationTargetException.
                    // Rethrowing the cause passes the original exception to the caller, and other
                    // failures are rethrown as they are.
                    throw e.cause ?: e
                }
                val mixed: Long
                try {
                    // The four types given to load match the invoke below: the first step's Long,
                    // the position as a Long, seedValue, and the key's char code.
                    var method = MethodLookup.find(-1106379734)
                    if (method == null) {
                        val realtime = SystemClock.elapsedRealtime()
                        val realtimeSign = if (realtime < 0L) -1 else if (realtime == 0L) 0 else 1
                        method =
                            MethodLookup.load(
                                TextUtils.indexOf("", '0') + 536,
                                (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 3,
                                (realtimeSign - 1).toChar(),
                                6396340,
                                false,
                                buildName(0, 0, 1),
                                arrayOf<Class<*>>(
                                    java.lang.Long.TYPE,
                                    java.lang.Long.TYPE,
                                    java.lang.Long.TYPE,
                                    Integer.TYPE,
                                ),
                            )
                    }
                    mixed = (method as Method).invoke(null, first, index.toLong(), seedValue, key.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                values[index] = mixed
                try {
                    // The third step takes holder twice and its result is not used; it is the only
                    // code in this loop that can change holder.value.
                    var method = MethodLookup.find(-1087935850)
                    if (method == null) {
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val degreesSign = if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1
                        method =
                            MethodLookup.load(
                                414 - View.resolveSizeAndState(0, 0, 0),
                                10 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                                degreesSign.toChar(),
                                21696264,
                                false,
                                buildName(0, 0, 2),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java),
                            )
                    }
                    (method as Method).invoke(null, holder, holder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The second pass keeps the low 16 bits of each Long. For example, 65601 (0x10041)
            // becomes char code 0x0041.
            val chars = CharArray(length)
            // holder is reset to 0 and advanced by the same lookup number as in the first loop, so
            // both loops step through positions the same way.
            holder.value = 0
            while (holder.value < length) {
                chars[holder.value] = values[holder.value].toInt().toChar()
                try {
                    // This uses the same number and the same buildName arguments as the counter
                    // step in the first loop, so the same call advances holder here.
                    var method = MethodLookup.find(-1087935850)
                    if (method == null) {
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val fractionSign = if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1
                        val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                        val packedSign = if (packed < 0L) -1 else if (packed == 0L) 0 else 1
                        method =
                            MethodLookup.load(
                                414 - fractionSign,
                                packedSign + 11,
                                (TextUtils.lastIndexOf("", '0') + 1).toChar(),
                                21696264,
                                false,
                                buildName(0, 0, 2),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java),
                            )
                    }
                    (method as Method).invoke(null, holder, holder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The built string is the only result and goes into out[0] for the caller to read.
            out[0] = String(chars)
        }

        // Builds the name handed to MethodLookup.load from encodedBytes.
        private fun buildName(start: Short, sizeSeed: Byte, valueSeed: Byte): String {
            // With start 0, index begins at 4. With valueSeed 0, 1 or 2, the first value is 105,
            // 107 or 109.
            var index = start * 3 + 4
            var value = valueSeed * 2 + 105
            val source = encodedBytes
            // Every call in this class passes sizeSeed 0, which gives size 1. The loop then writes
            // the first value and returns before it reads encodedBytes at all.
            val size = 1 - sizeSeed * 4
            val result = ByteArray(size)
            var position = 0
            while (true) {
                val next = position + 1
                result[position] = value.toByte()
                if (next == size) {
                    // Each byte is masked to 0..255 before it becomes a char, so negative bytes
                    // map to codes 128..255 instead of negative codes.
                    return String(CharArray(size) { (result[it].toInt() and 0xFF).toChar() })
                }
                // Each later value is the previous value minus the next source byte, and it is
                // truncated by toByte when stored.
                val current = source[index]
                index++
                value = -current + value
                position = next
            }
        }
    }
}
