package com.elnorel.network.utils

object ErrorCode {
    /**
     * HTTP status, compared against ErrorModel.responseCode.
     */
    const val UNAUTHORIZED_ACCESS = 401
    /**
     * A string, so it compares with ErrorModel.code, not with the HTTP status.
     */
    const val INVALID_CREDENTIALS = "IC401"
    /**
     * A string, compared with ErrorModel.code.
     */
    const val ERROR_USER_EXITED = "USER_EXITED"
}
