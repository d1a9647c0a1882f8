/*
 * Runs a voice-command request: it checks that an audio file exists and lasts no more than 15
 * seconds, and compares a stored daily call count with a per-instance limit. It then turns
 * beneficiary, contact and bill-type lists into JSON arrays and passes them to an API service for
 * transcription. The service's callback ends progress, reports errors, increments the daily count,
 * parses the response and keeps the returned file id in a process-wide holder, which validResponse
 * later uses to update that record. Fields are set only when the constructor's package check
 * passes. Companion helpers build some JSON keys at run time through reflectively resolved
 * methods.
 */
package com.sdk.fortanixor

import android.media.MediaMetadataRetriever
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import androidx.appcompat.app.AppCompatActivity
import com.sdk.fortanixor.network.FortanixorApiService
import com.sdk.fortanixor.utils.FortanixorHelper
import com.sdk.fortanixor.utils.FortanixorPreferenceHelper
import java.io.File
import java.lang.reflect.Method
import org.json.JSONArray
import org.json.JSONObject
import guard.CipherState
import guard.MethodCache

/**
 * The maxPerDay argument reaches the field only when the package check passes; otherwise the field
 * keeps its own default of 100.
 */
class FortanixorVoiceCommand(activity: AppCompatActivity, API_URL: String, appId: String, key: String, maxPerDay: Int = 100 ) {
    private object StaticData {
        /**
         * This holder is an object, so every instance in the process shares one value; it stays
         * null until a callAgent response is parsed.
         */
        var lastId: String? = null // Store in RAM only
    }

    private var maxPerDay: Int = 100
    /**
     * If the package check failed, reading any of these lateinit fields throws
     * UninitializedPropertyAccessException; inside callAgent that surfaces as
     * ERROR_SOMETHING_WENT_WRONG.
     */
    private lateinit var activity: AppCompatActivity
    private lateinit var appId: String
    private lateinit var key: String
    private lateinit var fortanxiorApiService: FortanixorApiService

    // Fields stay uninitialized when the package check fails
    init {
        if (FortanixorHelper.verifyPackage(activity)) {
            this.activity = activity
            this.appId = appId
            this.key = key
            this.maxPerDay = maxPerDay
            fortanxiorApiService = FortanixorApiService(API_URL)
        }
    }

    companion object {
        val ACTION_UNKNOWN = "unknown"
        // Command codes
        val ACTION_SEND_MONEY = "send_money"
        val ACTION_PAY_BILL = "pay_bill"
        val ACTION_MOBILE_TOPUP = "mobile_topup"
        val ACTION_DOWNLOAD_STATEMENT = "download_statement"

        // Error Codes
        val ERROR_NO_AUDIO_FILE = "ERROR_NO_AUDIO_FILE"
        val ERROR_SOMETHING_WENT_WRONG = "ERROR_SOMETHING_WENT_WRONG"
        val ERROR_NETWORK = "ERROR_NETWORK"
        val ERROR_INVALID_COMMAND = "ERROR_INVALID_COMMAND"
        val ERROR_AUDIO_TO_LONG = "ERROR_AUDIO_TO_LONG"
        val ERROR_DAILY_LIMIT_OVER = "ERROR_DAILY_LIMIT_OVER"

        private val NAME_BYTES = byteArrayOf()
        private val NAME_OFFSET = 1
        private val keySchedule = intArrayOf()

        // Decodes a string packed as pairs of ints, using the transformed key schedule
        private fun decodeString(outputLength: Int, blocks: IntArray, out: Array<Any?>) {
            // CipherState carries the block index and the two 32-bit halves that the reflective
            // helpers below read and update.
            val state = CipherState()
            val chars = CharArray(4)
            val decoded = CharArray(blocks.size * 2)

            val firstPass = IntArray(keySchedule.size)
            for (index in keySchedule.indices) {
                firstPass[index] = try {
                    // Resolution runs only when the cache has no entry for this id; the resolved
                    // static method takes one int and transforms one key-schedule entry.
                    var method = MethodCache.getCached(-642622809)
                    if (method == null) {
                        val cpuTime = Process.getElapsedCpuTime()
                        method = MethodCache.resolve(
                            (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1) + 510,
                            3 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                            (TextUtils.indexOf("", '0', 0) + 37199).toChar(),
                            1742618425,
                            false,
                            decodeName((-NAME_OFFSET).toByte(), NAME_BYTES[2], NAME_BYTES[2].toShort()),
                            arrayOf<Class<*>>(Integer.TYPE)
                        )
                    }
                    (method as Method).invoke(null, keySchedule[index]) as Int
                } catch (t: Throwable) {
                    // Reflective calls wrap errors in InvocationTargetException, so the cause is
                    // rethrown to surface the invoked method's own exception.
                    throw t.cause ?: t
                }
            }
            val keyCount = firstPass.size
            val keyCopy = IntArray(keyCount)

            // This second pass runs the same transform under the same cache id, and its results
            // are the ones copied into keyCopy.
            val secondPass = IntArray(keySchedule.size)
            for (index in keySchedule.indices) {
                secondPass[index] = try {
                    var method = MethodCache.getCached(-642622809)
                    if (method == null) {
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        method = MethodCache.resolve(
                            (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 510,
                            2 - KeyEvent.getModifierMetaStateMask().toByte(),
                            (37246 - AndroidCharacter.getMirror('0').code).toChar(),
                            1742618425,
                            false,
                            decodeName((-NAME_OFFSET).toByte(), NAME_BYTES[2], NAME_BYTES[2].toShort()),
                            arrayOf<Class<*>>(Integer.TYPE)
                        )
                    }
                    (method as Method).invoke(null, keySchedule[index]) as Int
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
            }
            System.arraycopy(secondPass, 0, keyCopy, 0, keyCount)

            state.index = 0
            // Each loop reads two ints as one block, so blocks must have an even size or
            // blocks[index + 1] goes out of range.
            while (state.index < blocks.size) {
                // Each int is split into its high and low 16-bit halves and then rebuilt
                // unchanged; for example 0x00410042 gives chars 0x0041 and 0x0042, and left
                // becomes 0x00410042 again.
                chars[0] = (blocks[state.index] shr 16).toChar()
                chars[1] = blocks[state.index].toChar()
                chars[2] = (blocks[state.index + 1] shr 16).toChar()
                chars[3] = blocks[state.index + 1].toChar()
                state.left = (chars[0].code shl 16) + chars[1].code
                state.right = (chars[2].code shl 16) + chars[3].code
                // The keys are mixed at the start and the end of each block, so every block is
                // processed with changed key state.
                CipherState.mixKeys(keyCopy)
                // Each of the 16 rounds XORs left with a round key, then passes the round-function
                // output and the state to a helper whose result becomes the new right, while the
                // old right becomes left.
                for (round in 0 until 16) {
                    state.left = state.left xor keyCopy[round]
                    val mixed = CipherState.roundFunction(state.left)
                    val next = try {
                        var method = MethodCache.getCached(1115630962)
                        if (method == null) {
                            method = MethodCache.resolve(
                                535 - TextUtils.getOffsetAfter("", 0),
                                (Process.myPid() shr 22) + 3,
                                (ViewConfiguration.getScrollBarSize() shr 8).toChar(),
                                -65845012,
                                false,
                                decodeName((-NAME_OFFSET).toByte(), NAME_OFFSET.toByte(), NAME_BYTES[2].toShort()),
                                arrayOf<Class<*>>(Any::class.java, Integer.TYPE, Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, mixed, state, state) as Int
                    } catch (t: Throwable) {
                        throw t.cause ?: t
                    }
                    state.left = state.right
                    state.right = next
                }
                // The swap undoes the last round's exchange; the whitening steps then read
                // keyCopy[16] and keyCopy[17], so the schedule needs at least 18 entries.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor keyCopy[16]
                state.left = state.left xor keyCopy[17]
                // ushr keeps the high halves free of sign bits when a half is negative.
                chars[0] = (state.left ushr 16).toChar()
                chars[1] = state.left.toChar()
                chars[2] = (state.right ushr 16).toChar()
                chars[3] = state.right.toChar()
                CipherState.mixKeys(keyCopy)
                decoded[state.index * 2] = chars[0]
                decoded[state.index * 2 + 1] = chars[1]
                decoded[state.index * 2 + 2] = chars[2]
                decoded[state.index * 2 + 3] = chars[3]
                // Advances the block index
                try {
                    // The index is advanced by this resolved helper rather than in the loop, so
                    // the loop's progress depends entirely on it.
                    var method = MethodCache.getCached(-286704317)
                    if (method == null) {
                        method = MethodCache.resolve(
                            23 - TextUtils.indexOf("", '0'),
                            (ViewConfiguration.getTouchSlop() shr 8) + 6,
                            (10249 - ((Process.getThreadPriority(0) + 20) shr 6)).toChar(),
                            1350916317,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
            }
            // Only the first outputLength chars are kept, which trims the unused tail of the last
            // four-char block.
            out[0] = String(decoded, 0, outputLength)
        }

        // Builds a reflective member name from NAME_BYTES
        private fun decodeName(first: Byte, second: Byte, third: Short): String {
            // The index starts at first + 4 and is incremented before each read, so the first byte
            // added comes from NAME_BYTES[first + 5].
            var index = first + 4
            var value = second + 100
            val source = NAME_BYTES
            val doubled = third * 2
            // The output length is 1 - 2 * third, so third must be zero or negative; with third =
            // 0 the loop writes a single byte equal to second + 100 and returns.
            val result = ByteArray(1 - doubled)
            val last = 0 - doubled
            var position = -1
            while (true) {
                position++
                index++
                result[position] = value.toByte()
                // The loop stops on the last slot before the add, so NAME_BYTES is read once for
                // every byte after the first.
                if (position == last) {
                    // Each byte becomes one char with a zero high byte
                    return String(CharArray(result.size) { (result[it].toInt() and 0xFF).toChar() })
                }
                value += source[index]
            }
        }
    }

    /**
     * This does nothing, and never calls the callback, when no file id has been stored; it
     * otherwise updates the record from the most recent response of any instance.
     */
    fun validResponse(callback: (success: Boolean) -> Unit){
        val recordId = StaticData.lastId
        if(!recordId.isNullOrEmpty()){
            fortanxiorApiService.updateVoiceCommandRecord(recordId, callback = callback)
        }
    }

    /**
     * The result is true when the limit is reached: with maxPerDay 100 and a stored count of 100,
     * callAgent stops with ERROR_DAILY_LIMIT_OVER.
     */
    private fun canDoMore(): Boolean {
        val currentCount = FortanixorPreferenceHelper.getDailyCallCount(activity.baseContext)

        if(currentCount >= maxPerDay){
            return true
        }

        return false
    }

    /**
     * MediaMetadataRetriever reports duration in milliseconds as a string; when that key is
     * absent, 0 is returned, which passes the length check.
     */
    fun getAudioDuration(filePath: String): Long {
        val retriever = MediaMetadataRetriever()
        retriever.setDataSource(filePath)

        val durationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
        retriever.release()

        return durationStr?.toLong() ?: 0L // duration in milliseconds
    }

    /**
     * The checks run in a fixed order (file exists, duration, daily limit), and each failure
     * reports one error, ends progress and returns before any request is made.
     */
    fun callAgent(fortCallAgentBody: FortCallAgentBody, responseCallback: IVoiceCommandResponse, progessCallback: IProgessing ) {
        progessCallback.onStart()

        try {
            val audioFile = File(fortCallAgentBody.audioFilePath)
            if (!audioFile.exists()) {
                responseCallback.onError(ERROR_NO_AUDIO_FILE)
                progessCallback.onEnd()
                return
            }

            // Check if audio file is to long
            val duration = getAudioDuration(fortCallAgentBody.audioFilePath)
            // The comparison is strict, so a clip of exactly 15000 ms is accepted.
            if (duration > 15 * 1000L) { // 15 seconds
                responseCallback.onError(ERROR_AUDIO_TO_LONG)
                progessCallback.onEnd()
                return
            }

            val canDoMore = canDoMore()

            // Check if user can do more action according to max limit
            if(canDoMore){
                responseCallback.onError(ERROR_DAILY_LIMIT_OVER)
                progessCallback.onEnd()
                return
            }

            val beneficiariesJson = fortBeneficiaryListToJson(fortCallAgentBody.beneficiary_list)
            val contactsJson = fortContactListToJson(fortCallAgentBody.phone_number_list)
            val billsJson = fortBillTypeListToJson(fortCallAgentBody.bills_type_list)

            // The request is asynchronous; progress ends and results arrive only through this
            // callback, and the daily count grows only after a response with no error.
            fortanxiorApiService.transcribeAudioCommand(
                activity.baseContext,
                audioFile,
                beneficiariesJson.toString(),
                contactsJson.toString(),
                billsJson.toString(),
                this@FortanixorVoiceCommand.appId,
                this@FortanixorVoiceCommand.key
            ) { response, error ->
                progessCallback.onEnd()
                // Any non-empty error string maps to ERROR_NETWORK whatever its content.
                if (!error.isNullOrEmpty()) {
                    responseCallback.onError(ERROR_NETWORK,)
                    return@transcribeAudioCommand
                }

                // Count jo limit ha usko hum is helper ki help se overwatch karge
                FortanixorPreferenceHelper.incrementDailyCallCount(activity.baseContext)

                val responseData = ResponseDataParser.parseResponse(response)
                // Each parsed response overwrites the shared id, so validResponse always targets
                // the latest record.
                StaticData.lastId = responseData.fileId
                ResponseDataParser.parsedDataCallbackMapper(responseData, responseCallback)
            }

        } catch (ex: Exception) {
            // Exceptions thrown before or while the request starts land here; this branch reports
            // the error but does not call onEnd.
            responseCallback.onError(ERROR_SOMETHING_WENT_WRONG,)
        }
    }


    // Convert list to JSONArray
    private fun fortBeneficiaryListToJson(items: List<FortBeneficiary>): JSONArray {
        // Each beneficiary becomes one object in list order, and an empty list gives an empty
        // array; with org.json, a null name or bankName leaves that key out.
        val jsonArray = JSONArray()
        items.forEach { item ->
            val jsonItem = JSONObject().apply {
                put("", item.id)
                put("name", item.name)
                put("bankName", item.bankName)
            }
            jsonArray.put(jsonItem)
        }
        return jsonArray
    }

    /**
     * Contacts follow the same one-object-per-item shape, with the phone number under its own key.
     */
    private fun fortContactListToJson(items: List<FortContact>): JSONArray {
        val jsonArray = JSONArray()
        items.forEach { item ->
            val jsonItem = JSONObject().apply {
                put("", item.id)
                put("name", item.name)
                put("number", item.number)
            }
            jsonArray.put(jsonItem)
        }
        return jsonArray
    }

    private fun fortBillTypeListToJson(items: List<FortBillType>): JSONArray {
        val jsonArray = JSONArray()
        items.forEach { item ->
            val jsonItem = JSONObject().apply {
                put("", item.id)
                put("name", item.name)
                val typeKey = arrayOfNulls<Any>(1)
                // The key used for item.type is built at run time into the one-slot array for
                // every item, and intern returns a canonical instance of it.
                decodeString(TextUtils.indexOf("", '0', 0) + 5, intArrayOf(-116727805, -647014199), typeKey)
                put((typeKey[0] as String).intern(), item.type)
            }
            jsonArray.put(jsonItem)
        }
        return jsonArray
    }

}
