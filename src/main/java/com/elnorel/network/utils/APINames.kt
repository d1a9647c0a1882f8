/*
 * Keeps each endpoint path as a compile-time constant, grouped by feature: handshake and sign-in,
 * bugs, complaints, rating and surveys, and crash and network-statistics uploads.
 */
package com.elnorel.network.utils

/**
 * Endpoints of the Fusion service. Every call passes one of these as its @Url, so they resolve
 * against the base URL that NetworkModule gives Retrofit.
 */
object APINames {
    /**
     * Paths have no leading slash, so Retrofit appends them to the base URL's path; a leading
     * slash would resolve from the host root and drop any path in the base URL.
     */
    const val CLIENT_HANDSHAKE = "sdk/client/handshake"
    const val PASSPORT_AUTH = "sdk/auth/passport"
    const val SIGN_IN = "sdk/auth/sign-in"
    const val LOAD_PARTIALS = "sdk/partials"

    /**
     * The bug paths and the complaint paths below mirror each other: the same actions under a
     * different resource segment.
     */
    const val BUG_REPORT = "sdk/bugs/report"
    const val BUG_REPRO_STEPS = "sdk/bugs/repro-steps"
    const val BUG_DETAILS = "sdk/bugs/details"
    const val MY_DEVICE_BUGS = "sdk/bugs/device"
    const val MY_DEVICE_BUGS_SEARCH = "sdk/bugs/device/search"
    const val FETCH_COMMENTS = "sdk/bugs/comments"
    const val POST_COMMENTS = "sdk/bugs/comments/post"
    const val DELETE_COMMENTS = "sdk/bugs/comments/delete"

    const val COMPLAINT_REPORT = "sdk/complaints/report"
    const val COMPLAINT_REPRO_STEPS = "sdk/complaints/repro-steps"
    const val COMPLAINT_DETAILS = "sdk/complaints/details"
    const val MY_DEVICE_COMPLAINTS = "sdk/complaints/device"
    const val MY_DEVICE_COMPLAINTS_SEARCH = "sdk/complaints/device/search"
    const val FETCH_COMPLAINT_COMMENTS = "sdk/complaints/comments"
    const val POST_COMPLAINT_COMMENT = "sdk/complaints/comments/post"
    const val DELETE_COMPLAINT_COMMENT = "sdk/complaints/comments/delete"

    const val RATING_ENGINE_SUBMIT = "sdk/rating-engine/submit"
    const val RATING_ENGINE_FEEDBACK = "sdk/rating-engine/feedback"
    const val SURVEY_ASK_FEEDBACK = "sdk/surveys/ask-feedback"
    const val SURVEYS_SUBMIT_FEEDBACK = "sdk/surveys/submit-feedback"

    /**
     * Crash reports have their own repro-steps path, like bugs and complaints.
     */
    const val SUBMIT_CRASH = "sdk/crashes/submit"
    const val CRASH_REPRO_STEPS = "sdk/crashes/repro-steps"
    const val SUBMIT_NET_STATS = "sdk/net-stats/submit"
}
