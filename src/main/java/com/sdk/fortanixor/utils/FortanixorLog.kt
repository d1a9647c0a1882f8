/*
 * Carries one SDK event as a user id, device id, type string and JSON payload, and hands it to any
 * implementer of the nested Logger callback. Each companion constant's value equals its own name,
 * so a logged type can be matched back to its constant by text.
 */
package com.sdk.fortanixor.utils

import org.json.JSONObject

/**
 * All four properties are var, so a listener can change them. additionalData is kept by reference,
 * so later edits to that JSONObject show up in this log.
 */
class FortanixorLog(var userId: String, var deviceId: String, var logType: String, var additionalData: JSONObject) {

    interface Logger {
        /**
         * Nothing in this class calls onLog, so when and on which thread a log is delivered is up
         * to the caller.
         */
        fun onLog(log: FortanixorLog)
    }
    override fun toString(): String {
        // The payload is printed through JSONObject.toString() as compact JSON; type
        // LOG_AUTH_SUCCESS yields a line starting "[FortanixorLog][LOG_AUTH_SUCCESS]".
        return "[FortanixorLog][$logType] userId = $userId, deviceId = $deviceId, additionalData = $additionalData"
    }

    companion object {
        // Authentication Logs
        const val LOG_AUTH_SUCCESS = "LOG_AUTH_SUCCESS"
        const val LOG_AUTH_FAILURE = "LOG_AUTH_FAILURE"
        const val LOG_AUTH_ABORTED = "LOG_AUTH_ABORTED"
        const val LOG_BIOMETRIC_AUTH_ERROR = "LOG_BIOMETRIC_AUTH_ERROR"
        const val LOG_BIOMETRIC_PROMPT_SHOWN = "LOG_BIOMETRIC_PROMPT_SHOWN"

        // Registration Logs
        const val LOG_REGISTRATION_SUCCESS = "LOG_REGISTRATION_SUCCESS"
        const val LOG_REGISTRATION_FAILURE = "LOG_REGISTRATION_FAILURE"
        const val LOG_USER_REGISTRATION_CHECK = "LOG_USER_REGISTRATION_CHECK"

        // Key Management Logs
        const val LOG_KEY_GENERATION_SUCCESS = "LOG_KEY_GENERATION_SUCCESS"
        const val LOG_KEY_GENERATION_FAILURE = "LOG_KEY_GENERATION_FAILURE"
        const val LOG_KEY_REMOVED = "LOG_KEY_REMOVED"
        const val LOG_KEY_VALIDATION_SUCCESS = "LOG_KEY_VALIDATION_SUCCESS"
        const val LOG_KEY_VALIDATION_FAILURE = "LOG_KEY_VALIDATION_FAILURE"
        const val LOG_PUBLIC_KEY_RETRIEVED = "LOG_PUBLIC_KEY_RETRIEVED"
        const val LOG_PUBLIC_KEY_GENERATION_ERROR = "LOG_PUBLIC_KEY_GENERATION_ERROR"

        // Session Logs
        const val LOG_ATM_SESSION_DETECTED = "LOG_ATM_SESSION_DETECTED"
        const val LOG_ATM_SESSION_PARSE_ERROR = "LOG_ATM_SESSION_PARSE_ERROR"
        const val LOG_USER_LOGGED_OUT = "LOG_USER_LOGGED_OUT"

        // Security and Device State Logs
        const val LOG_NO_STRONGBOX = "LOG_NO_STRONGBOX"
        const val LOG_DEVICE_NOT_SECURE = "LOG_DEVICE_NOT_SECURE"
        const val LOG_SECURITY_DIALOG_SHOWN = "LOG_SECURITY_DIALOG_SHOWN"

        const val LOG_NO_DEVICE_ID = "LOG_NO_DEVICE_ID"
        const val LOG_UNAUTHORIZE_PACKAGE = "LOG_UNAUTHORIZE_PACKAGE"

        const val LOG_KEY_GENERATION_STARTED = "LOG_KEY_GENERATION_STARTED"

        const val LOG_FAILED_TO_SIGN = "LOG_FAILED_TO_SIGN"
        const val LOG_CHALLENGE_SOLUTION_FAILURE = "LOG_CHALLENGE_SOLUTION_FAILURE"
        const val LOG_CHALLENGE_SOLUTION_SUCCESS = "LOG_CHALLENGE_SOLUTION_SUCCESS"
        const val LOG_NO_KEY_GENERATED = "LOG_NO_KEY_GENERATED"
    }
}
